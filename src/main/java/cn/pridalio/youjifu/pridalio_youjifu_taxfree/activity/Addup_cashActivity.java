/*
 * Shows a member's accumulated cash. One request fetches the total amount shown at the top, and a
 * paged request fills a pull-to-refresh list of balance-flow records filtered by a status code.
 * setContentView triggers onContentChanged, which binds views with ButterKnife and then builds the
 * filter popup, loads the total and loads page 1 with an empty status. Refresh, load-more, the
 * retry button and filter choices all go through initData, with curpage, curState and stutas as
 * shared state deciding which page is requested and whether the response replaces or extends
 * mList.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter.AddCashAdapter;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.BalanceFlowEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.Home_GroupReqEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.BalanceFlowResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.Arith;
import cn.pridalio.youjifu.utilsorview.view.MyPopupWindow;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Addup_cashActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener{
    @BindView(R.id.xlist_view)
    XListView mListView;
    @BindView(R.id.rl_title)
    RelativeLayout mRl_Title;
    @BindView(R.id.iv_title)
    ImageView mIv_Title;
    @BindView(R.id.tv_title)
    TextView mTv_Title;
    @BindView(R.id.ll_black)
    LinearLayout mLl_Black;
    @BindView(R.id.tv_money)
    TextView mTv_money;
    @BindView(R.id.rl_nodata)
    LinearLayout mRl_NoData;
    @BindView(R.id.rl_nodata_a)
    LinearLayout mRl_NoData_a;
    private MyTitleView mTitle;
    /**
     * Popup labels from the all, tax_raws and cash_bankcard strings; the chosen index picks both
     * the title text and the status code in GuoLvCard.
     */
    private String[] mTitles = null;
    private int card_time_index;
    private MyPopupWindow mPopup;

    private List<BalanceFlowResEntity> mList = new ArrayList<>();
    private BaseBaseAdapter<BalanceFlowResEntity> mAdapter;
    /**
     * Page count from the last successful response; onLoadMore stops requesting once curpage
     * reaches it.
     */
    private int totalPage = 0;
    /**
     * 1-based page sent with each list request; refresh and filter changes reset it to 1.
     */
    private int curpage = 1;
    private int currows = 10;
    /**
     * What triggered the pending list request: 0 for the initial load or a filter change, 1 for
     * pull-to-refresh, 2 for load-more. Only state 2 keeps existing rows and has its page rolled
     * back on failure.
     */
    private int curState = 0;
    /**
     * Status filter sent with each list request: empty for all, otherwise "01" or "02" as set in
     * GuoLvCard.
     */
    private String stutas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addup_cash);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // setContentView in onCreate triggers this callback, so binding happens here once the
        // layout exists. The init steps run in order because initData relies on the list listener
        // and stutas that initView sets up. Any exception is only printed, leaving the screen
        // partly initialised.
        ButterKnife.bind(this);
        try {
            initView();
            initAllData();
            initData(stutas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        stutas = "";
        mTitles = new String[]{getResources().getString(R.string.all), getResources().getString(R.string.tax_raws), getResources().getString(R.string.cash_bankcard)};
        // The activity is passed as the popup's click listener, so a tapped entry arrives in
        // onClick below.
        mPopup = new MyPopupWindow(mTitles, this, this, 1);

        // However the popup is closed, this hides the dim overlay and rotates the title arrow
        // back, undoing what the rl_title click does.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mLl_Black.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(mIv_Title, "rotationX", 180, 0).setDuration(300).start();
            }
        });
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
    }

    /**
     * Requests the member's total. A failed footer toasts the server message; otherwise the body's
     * "amount" value is formatted by getMoney, and parse errors are only printed, leaving the
     * previous text.
     */
    private void initAllData() {
        Home_GroupReqEntity groupEntity = new Home_GroupReqEntity();
        groupEntity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    try {
                        JSONObject jb = new JSONObject(respone.getmBody().getParaORrest());
                        String mRaw = jb.getString("amount");
                        if (mRaw != null) {
                            mTv_money.setText(getMoney(mRaw));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, ProtocolUtils.URL_ADDUPCOMMIT);
        net.Connect(net.getJsonString(groupEntity));
    }

    /**
     * Parses the string, passes it with 100.0 to Arith.div and formats the result with two
     * decimals, so a result of 12.3 shows as "12.30". A value that fails to parse leaves moneys
     * null, and the placeholder text is returned instead.
     */
    private String getMoney(String money) {
        DecimalFormat format = new DecimalFormat("0.00");
        String moneys = null;
        try {
            moneys = format.format(Arith.div(Double.parseDouble(money), 100.0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (moneys == null) {
            moneys = "暂无数据";
        }
        return moneys;
    }

    /**
     * Sends one page request for the given status using the shared curpage and currows. mHint is
     * shown before the call and dismissed first thing in the callback.
     */
    private void initData(String stutas) {
        BalanceFlowEntity entity = new BalanceFlowEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        entity.status = stutas;
        entity.page = curpage;
        entity.rows = currows;
        mHint.show();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                if (!respone.getmFooter().respStatus) {
                    // On failure the rows already loaded stay; the no-data view appears only when
                    // nothing was loaded before.
                    if (mList.size() <= 0) {
                        mRl_NoData.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    } else {
                        mRl_NoData.setVisibility(View.GONE);
                    }
                    mListView.stopLoadMore();
                    mListView.stopRefresh();
                    // A failed load-more undoes the increment from onLoadMore so the same page is
                    // requested next time.
                    if (curState == 2) {
                        curpage--;
                    }
                } else {
                    // Refresh and filter responses replace the rows; load-more responses append to
                    // them.
                    if (curState != 2) {
                        mList.clear();
                    }
                    try {
                        JSONArray ja = new JSONArray(respone.getmBody().getParaORrest());
                        int num = respone.getmBody().getTotalCount();
                        // Ceiling division: a total of 25 with 10 rows gives 25 % 10 = 5, so 2 + 1
                        // = 3 pages, while a total of 20 gives exactly 2.
                        totalPage = num % currows == 0 ? num / currows : num / currows + 1;
                        for (int i = 0; i < ja.length(); i++) {
                            BalanceFlowResEntity entity1 = new BalanceFlowResEntity();
                            entity1 = gson.fromJson(ja.getJSONObject(i).toString(), BalanceFlowResEntity.class);
                            mList.add(entity1);
                        }
                        // mRl_NoData_a marks an empty successful result, kept apart from
                        // mRl_NoData, which the failure branch uses.
                        if (mList.size() <= 0) {
                            mRl_NoData_a.setVisibility(View.VISIBLE);
                            mRl_NoData.setVisibility(View.GONE);
                        } else {
                            mRl_NoData_a.setVisibility(View.GONE);
                            mRl_NoData.setVisibility(View.GONE);
                            setListView();
                        }
                        // Only the indicator matching the trigger is stopped; state 0 stops
                        // neither.
                        if (curState == 1) {
                            mListView.stopRefresh();
                        }
                        if (curState == 2) {
                            mListView.stopLoadMore();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, ProtocolUtils.URL_BALANCEADD);
        net.Connect(net.getJsonString(entity));
    }

    /**
     * Sends the tapped record as the SWING_DATA extra, plus this class's simple name as className,
     * to SCDealsActivity.
     */
    @OnItemClick(R.id.xlist_view)
    void itemclick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(this, SCDealsActivity.class);
        Bundle bundle = new Bundle();
        // list header occupies position 0
        bundle.putSerializable("SWING_DATA", mList.get(position - 1));
        intent.putExtras(bundle);
        intent.putExtra("className", this.getClass().getSimpleName());
        startActivity(intent);
    }

    @OnClick({R.id.rl_title, R.id.rl_left, R.id.bt_cxjz})
    void click(View view) {
        // rl_title flips the arrow, drops the filter popup below the title bar and shows the dim
        // overlay. bt_cxjz reruns the current filter without touching curpage or curState.
        switch (view.getId()) {
            case R.id.rl_left:
                this.finish();
                break;
            case R.id.rl_title:
                ObjectAnimator.ofFloat(mIv_Title, "rotationX", 0, 180).setDuration(300).start();
                mPopup.showAsDropDown(mRl_Title);
                mLl_Black.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_cxjz:
                initData(stutas);
                break;
        }
    }

    /**
     * Creates the adapter on the first non-empty result; afterwards it hands the same mList to the
     * adapter and refreshes it.
     */
    private void setListView() {
        if (mList.size() > 0) {
            mListView.setVisibility(View.VISIBLE);
        }
        if (mAdapter == null) {
            mAdapter = new AddCashAdapter(this, mList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setDataToAdapter(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int poptextID = v.getId();
        // The index is the tapped view's ID minus mPopup.getID(); with an index of 1, the status
        // becomes "01" and the title shows mTitles[1].
        card_time_index = poptextID - mPopup.getID();
        GuoLvCard();
    }

    private void GuoLvCard() {

        // A new filter starts over at page 1 as a fresh load, so its response replaces the current
        // rows.
        curpage = 1; curState = 0;
        switch (card_time_index) {
            case 0:
                stutas = "";
                break;
            case 1:
                stutas = "01";
                break;
            case 2:
                stutas = "02";
                break;
            default:
                break;
        }
        initData(stutas);
        mTv_Title.setText(mTitles[card_time_index]);
        mPopup.dismiss();

    }

    @Override
    public void onRefresh() {
        mListView.hideFooter(true);
        // Refresh goes back to page 1 with state 1, so the response clears mList and stops the
        // refresh indicator.
        curpage = 1;
        curState = 1;
        initData(stutas);
    }

    @Override
    public void onLoadMore() {
        // With totalPage 3 and curpage 3, nothing is requested and the all_data_soccer string is
        // toasted; otherwise the page is advanced before the request.
        if (curpage >= totalPage) {
            toastInfo(getResources().getString(R.string.all_data_soccer));
            mListView.stopLoadMore();
            mListView.hideFooter(false);
        } else {
            curpage++;
            initData(stutas);
            curState = 2;
        }
    }
}

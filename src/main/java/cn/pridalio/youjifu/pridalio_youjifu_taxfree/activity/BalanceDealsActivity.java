/*
 * Shows a paged list of CashResEntity records that can be filtered by status through a drop-down
 * popup. Querycash posts memberCode, status, page and rows to URL_CASHDEALS. Its callback replaces
 * or appends to mList according to curState (0 for the first load or a filter, 1 for pull refresh,
 * 2 for load more), then refreshes the adapter and the empty-state views. onRefresh, onLoadMore,
 * the popup's onClick and the retry button each set curpage, curState and stutas before calling
 * Querycash. Tapping a row opens SwingDealsActivity with the chosen record.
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
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter.UBiAdapter;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.CashDealsEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.CashResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.MyPopupWindow;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BalanceDealsActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    @BindView(R.id.rl_title)
    RelativeLayout mRl_Title;
    @BindView(R.id.iv_title)
    ImageView mIv_Title;
    @BindView(R.id.tv_title)
    TextView mTv_Title;
    @BindView(R.id.ll_black)
    LinearLayout mLl_Black;
    @BindView(R.id.rl_nodata)
    LinearLayout mRl_NoData;
    @BindView(R.id.rl_nodata_a)
    LinearLayout mRl_NoData_a;
    @BindView(R.id.xlist_view)
    XListView mListView;
    /**
     * These are the popup labels; their order must match the status codes chosen in GuoLvCard for
     * indices 0 to 3.
     */
    private String[] mTitles = null;
    private MyPopupWindow mPopup;
    private int card_time_index, type;
    private BaseBaseAdapter<CashResEntity> mAdapter;
    /**
     * Holds the status filter sent with later requests; initView and the first popup entry set it
     * to "".
     */
    private String stutas;
    private List<CashResEntity> mList = new ArrayList<>();
    /**
     * Paging state: totalPage comes from the server's total count, curpage starts at 1, currows is
     * the page size, and curState tells the response callback whether to replace the list (0, 1)
     * or append to it (2).
     */
    private int totalPage = 0, curpage = 1, currows = 10, curState = 0;
    private MyTitleView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_deals);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Views are bound here rather than in onCreate because onContentChanged runs after
        // setContentView has installed the layout; a failure in initView is only printed.
        ButterKnife.bind(this);
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        stutas = "";
        mTv_Title.setText(getResources().getString(R.string.tixian_raws));
        mTitles = new String[]{getResources().getString(R.string.all), getResources().getString(R.string.Arrival_success),
                getResources().getString(R.string.failure), getResources().getString(R.string.in_hand)};
        mPopup = new MyPopupWindow(mTitles, this, this, 1);
        // On dismiss, mLl_Black is hidden and mIv_Title turns back from 180 to 0 degrees, undoing
        // what the rl_title click did when it opened the popup.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mLl_Black.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(mIv_Title, "rotationX",
                        180f, 0f)
                        .setDuration(300).start();
            }

        });
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);

        // The first load asks for all statuses, page 1, with curState 0.
        Querycash("");
    }

    private void Querycash(String stutas) {
        CashDealsEntity entity = new CashDealsEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        entity.status = stutas;
        // Page and row count are read from the fields, so callers must set the paging state before
        // calling.
        entity.page = curpage;
        entity.rows = currows;
        // mHint is shown for the request and dismissed first thing in the callback, on success and
        // on failure.
        mHint.show();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                if (respone.getmFooter().respStatus) {
                    // Only a load more (curState 2) keeps the earlier pages; a refresh or a filter
                    // change replaces the list.
                    if (curState != 2) {
                        mList.clear();
                    }
                    try {
                        JSONArray ja = new JSONArray(respone.getmBody().getParaORrest());
                        int num = respone.getmBody().getTotalCount();
                        // This is a ceiling division: a total of 25 with 10 rows gives 25 % 10 =
                        // 5, so totalPage is 2 + 1 = 3; a total of 20 gives 2, and 0 gives 0.
                        totalPage = num%currows==0?num/currows:num/currows+1;
                        for (int i = 0; i < ja.length(); i++) {
                            CashResEntity entity1 = new CashResEntity();
                            // Each array element is serialised back to a string and mapped with
                            // gson; null results are skipped.
                            entity1 = gson.fromJson(ja.getJSONObject(i).toString(), CashResEntity.class);
                            if (entity1 != null) {
                                mList.add(entity1);
                            }
                        }
                        // An empty successful result shows mRl_NoData_a, whereas a failed response
                        // shows mRl_NoData.
                        if (mList.size() <= 0) {
                            mRl_NoData_a.setVisibility(View.VISIBLE);
                            mRl_NoData.setVisibility(View.GONE);
                        } else {
                            mRl_NoData_a.setVisibility(View.GONE);
                            mRl_NoData.setVisibility(View.GONE);
                            setListView();
                        }
                        // Only the indicator of the gesture that started this request is stopped;
                        // a curState 0 request has neither running.
                        if (curState ==1) {
                            mListView.stopRefresh();
                        }
                        if (curState == 2) {
                            mListView.stopLoadMore();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed response empties the list and resets to page 1. It hides mListView
                    // behind mRl_NoData, then stops both pull indicators.
                    mList.clear();
                    setListView();
                    curpage = 1;
                    if (mList.size() <= 0) {
                        mRl_NoData.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    } else {
                        mRl_NoData.setVisibility(View.GONE);

                    }
                    stopRefreshOrLoad();
                }
            }
        }, ProtocolUtils.URL_CASHDEALS);
        net.Connect(net.getJsonString(entity));
    }

    @OnItemClick({R.id.xlist_view})
    void itemclick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, SwingDealsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CashResEntitys", mList.get(position - 1));
        intent.putExtra("className", this.getClass().getSimpleName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void setListView() {
        if (mList.size() > 0) {
            mListView.setVisibility(View.VISIBLE);
        }
        if (mAdapter == null) {
            mAdapter = new UBiAdapter(this, mList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setDataToAdapter(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.rl_title, R.id.rl_left, R.id.bt_cxjz})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_title:
                ObjectAnimator.ofFloat(mIv_Title, "rotationX",
                        0f, 180f)
                        .setDuration(300).start();
                mPopup.showAsDropDown(mRl_Title);
                mLl_Black.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_cxjz:
                Querycash(stutas);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int poptextID = v.getId();
        card_time_index = poptextID - mPopup.getID();
        GuoLvCard();
    }

    private void GuoLvCard() {
        // A filter change always starts again at page 1 with curState 0, so the reply replaces the
        // list.
        curpage = 1; curState = 0;
        // Index 0 clears the filter and indices 1 to 3 map to status codes 01, 02 and 03; any
        // other index keeps the previous stutas.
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
            case 3:
                stutas = "03";
                break;
        }
        Querycash(stutas);
        // The title shows the chosen label, and dismissing the popup also runs the onDismiss
        // animation.
        mTv_Title.setText(mTitles[card_time_index]);
        mPopup.dismiss();
    }

    private void stopRefreshOrLoad() {
        // This is used on failure, when the pending gesture is not tracked, so both indicators are
        // stopped.
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with curState 1, so the reply replaces the list and stops
        // the refresh indicator.
        mListView.hideFooter(true);
        curpage = 1;
        curState = 1;
        Querycash(stutas);
    }

    @Override
    public void onLoadMore() {
        // When curpage is already at or past totalPage (3 of 3, or 1 of 0 after an empty result),
        // nothing is requested; an all_data_soccer toast is shown and the footer is reset.
        if (curpage >= totalPage) {
            toastInfo(getResources().getString(R.string.all_data_soccer));
            mListView.stopLoadMore();
            mListView.hideFooter(false);
        } else {
            // Otherwise the next page is requested with curState 2, so the reply is appended.
            curpage += 1;
            curState = 2;
            Querycash(stutas);
        }
    }

}

/*
 * Lists the member's orders, fetched from the server one page at a time for a status picked in a
 * drop-down popup, and narrowed on the device by a search box. initData sends member code, status,
 * page and rows. Its response handler replaces or appends to mList, depending on curState, and
 * recomputes totalPage. Display always passes through afterTextChangeds: empty search text shows
 * all of mList with pull gestures on, otherwise matches are copied into mListAll and shown with
 * pull gestures off. Callers set curpage and curState before calling initData so the response
 * knows whether to replace or append.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter.TaxOrderAdapter;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.TaxOrderEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.TaxOrderMerEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.MyPopupWindow;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 退税单列表
 */

public class MyTaxOrderActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    @BindView(R.id.rl_title)
    RelativeLayout mRl_Title;
    @BindView(R.id.iv_title)
    ImageView mIv_Title;
    @BindView(R.id.tv_title)
    TextView mTv_Title;
    @BindView(R.id.ll_black)
    LinearLayout mLl_Black;
    @BindView(R.id.rl_search)
    RelativeLayout mRl_Search;
    @BindView(R.id.listview)
    XListView mListView;
    @BindView(R.id.rl_nodata)
    LinearLayout mRl_NoData;
    @BindView(R.id.rl_nodata_a)
    LinearLayout mRl_NoData_a;

    private ArrayList<TextView> mTitleArr = new ArrayList<TextView>();
    /**
     * Drop-down of mTitles; clicks on its items arrive at this activity's onClick.
     */
    private MyPopupWindow mPopup;

    /**
     * Order matches the card_time_index cases in GuoLvCard, so index 3 shows the fourth title and
     * sends "03".
     */
    private String[] mTitles = null;

    @BindView(R.id.et_search)
    EditText mEt_Search;

    private TaxOrderAdapter mAdapter;
    /**
     * Rows loaded so far for the current status; a response replaces them unless it is a load-more
     * page.
     */
    private List<TaxOrderEntity> mList = new ArrayList<>();
    /**
     * Subset of mList matching the search text, rebuilt from scratch on each search.
     */
    private List<TaxOrderEntity> mListAll = new ArrayList<>();
    /**
     * Status code sent with each request: "all" or one of the codes chosen in GuoLvCard.
     */
    private String stutas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tax_order);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Binding must come before initView and initData, which use the bound views.
        ButterKnife.bind(this);
        initView();
        // First load asks for every status, with curpage 1 and curState 0 from the field
        // initialisers.
        initData("all");
    }

    private void initView() {
        mTitles = new String[]{getResources().getString(R.string.all), getResources().getString(R.string.collection_order),
                getResources().getString(R.string.received_single), getResources().getString(R.string.obsolete), getResources().getString(R.string.tax_success), getResources().getString(R.string.tax_fail)};

        stutas = "all";
        mPopup = new MyPopupWindow(mTitles, this, this, 1);
        // Undoes what the rl_title click did: hides the overlay, brings back the search bar and
        // turns the arrow from 180 back to 0.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mLl_Black.setVisibility(View.GONE);
                mRl_Search.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(mIv_Title, "rotationX", 180, 0).setDuration(300).start();
            }
        });

        // Pull-down calls onRefresh and pull-up calls onLoadMore.
        mListView.setXListViewListener(this);
    }

    private void initData(String status) {
        TaxOrderMerEntity merEntity = new TaxOrderMerEntity();
        merEntity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        merEntity.status = status;
        merEntity.page = curpage;
        merEntity.rows = currows;
        String url = ProtocolUtils.URL_TAXORDER;
        mHint.show();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                // On a failed response the rows already shown stay; the no-data view appears only
                // when nothing was ever loaded, and both pull indicators are stopped.
                if (!respone.getmFooter().respStatus) {
                    if (mList.size() <= 0) {
                        mRl_NoData.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    } else {
                        mRl_NoData.setVisibility(View.GONE);
                    }
                    mListView.stopLoadMore();
                    mListView.stopRefresh();
                    return;
                } else {
                    // curState 2 means a load-more page, which is appended; any other state starts
                    // the list again.
                    if (curState != 2) {
                        mList.clear();
                    }
                    try {
                        JSONArray ja = new JSONArray(respone.getmBody().getParaORrest());

                        int num = respone.getmBody().getTotalCount();
                        // Ceiling division, e.g. num 25 with currows 10 gives 25 % 10 = 5, so 2 +
                        // 1 = 3 pages; num 20 gives exactly 2.
                        totalPage = (num % currows == 0) ? (num / currows) : (num / currows + 1);

                        for (int i = 0; i < ja.length(); i++) {
                            TaxOrderEntity entity = new TaxOrderEntity();
                            // The placeholder entity is replaced by the Gson result; a null result
                            // is skipped.
                            entity = gson.fromJson(ja.getJSONObject(i).toString(), TaxOrderEntity.class);
                            if (entity != null) {
                                mList.add(entity);
                            }
                        }

                        // A successful but empty result uses rl_nodata_a, not the rl_nodata shown
                        // when the request fails; the list then holds no rows. Rows are shown
                        // through the search box, so a search typed before stays applied.
                        if (mList.size() <= 0) {
                            mRl_NoData_a.setVisibility(View.VISIBLE);
                            mRl_NoData.setVisibility(View.GONE);
                            setListView();
                        } else {
                            mRl_NoData_a.setVisibility(View.GONE);
                            mRl_NoData.setVisibility(View.GONE);
                            afterTextChangeds(mEt_Search.getText());
                        }

                        // Only the indicator of the gesture that started this request is stopped.
                        if (curState == 1) {
                            mListView.stopRefresh();
                        }
                        if (curState == 2) {
                            mListView.stopLoadMore();
                        }
                    } catch (Exception e) {
                        // A parse error is only printed; mList may already be cleared or partly
                        // filled at this point.
                        e.printStackTrace();
                    }
                }
            }
        }, url);
        net.Connect(net.getJsonString(merEntity));
    }

    /**
     * Shows the full mList with pull gestures on. After a search, mAdapter holds mListAll, so the
     * else branch points it back at mList.
     */
    private void setListView() {
        openRefresh();
        mListView.setVisibility(View.VISIBLE);
        if (mAdapter == null) {
            mAdapter = new TaxOrderAdapter(this, mList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setDataToAdapter(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.rl_left, R.id.rl_title, R.id.bt_cxjz, R.id.iv_clear})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            // Opens the status popup; the search bar stays hidden and the overlay visible until
            // the dismiss listener reverses this.
            case R.id.rl_title:
                ObjectAnimator.ofFloat(mIv_Title, "rotationX", 0, 180).setDuration(300).start();
                mRl_Search.setVisibility(View.GONE);
                mPopup.showAsDropDown(mRl_Title);
                mLl_Black.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_cxjz:
                // Reloads the first page of the current status and replaces the list.
                curpage = 1;
                curState = 0;
                initData(stutas);
                break;
            case R.id.iv_clear:
                // Clearing the text already fires afterTextChangeds through the watcher, so
                // setListView runs twice here.
                mEt_Search.setText("");
                setListView();
                break;
        }
    }

    /**
     * Runs on every edit and after each successful response, so the current search text is applied
     * to freshly loaded rows.
     */
    @OnTextChanged(R.id.et_search)
    void afterTextChangeds(Editable s) {
        if (TextUtils.isEmpty(mEt_Search.getText())) {
            setListView();
        } else {
            search(s.toString());
        }
    }

    private void search(String result) {
        mListAll.clear();
        // With an empty mList nothing is redrawn and the list view keeps its previous adapter.
        if (mList.size() > 0) {
            for (TaxOrderEntity entity : mList) {
                if (isContains(entity, result)) {
                    mListAll.add(entity);
                }
            }
            refreshListView();
        }
    }

    private void refreshListView() {
        // A new adapter over mListAll replaces mAdapter each time, with pull gestures off while
        // the filtered rows are shown.
        closeRefresh();
        mAdapter = new TaxOrderAdapter(MyTaxOrderActivity.this, mListAll);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Checks group name, then passenger name, then debenture code. A field that is null or empty
     * is passed over, and the next one is still consulted.
     */
    private boolean isContains(TaxOrderEntity entity, String result) {
        // The first field that contains the text decides; String.contains makes this a
        // case-sensitive substring match.
        boolean isCon = false;
        if (entity.getGroupName() != null && !entity.getGroupName().isEmpty() && entity.getGroupName().contains(result)) {
            isCon = true;
        } else if (entity.getExtPassengerName() != null && !entity.getExtPassengerName().isEmpty()
                && entity.getExtPassengerName().contains(result)) {
            isCon = true;
        } else if (entity.getDebentureCode() != null && !entity.getDebentureCode().isEmpty()
                && entity.getDebentureCode().contains(result)) {
            isCon = true;
        }
        return isCon;
    }

    /**
     * Position of the chosen popup item, 0 to 5.
     */
    private int card_time_index;

    @Override
    public void onClick(View v) {
        int poptextID = v.getId();
        // Popup item ids are offsets from mPopup.getID(), e.g. id getID() + 2 gives index 2 and
        // status "02".
        card_time_index = poptextID - mPopup.getID();
        GuoLvCard();
    }

    @OnItemClick(R.id.listview)
    void itemclick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the same list that afterTextChangeds is displaying; list position 1 maps to entry
        // 0.
        if (TextUtils.isEmpty(mEt_Search.getText())) {
            Intent intent = new Intent(this, AcquirDealsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("MyTaxOrder", mList.get(position - 1));
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, AcquirDealsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("MyTaxOrder", mListAll.get(position - 1));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Turns the popup index into the status code sent to the server, updates the title and
     * reloads.
     */
    private void GuoLvCard() {
        switch (card_time_index) {
            case 0:
                stutas = "all";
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
            case 4:
                stutas = "07";
                break;
            case 5:
                stutas = "08";
                break;
        }

        mTv_Title.setText(mTitles[card_time_index]);
        // Another status starts again from its first page and replaces the list.
        curpage = 1;
        curState = 0;
        initData(stutas);
        mPopup.dismiss();
    }

    /**
     * totalPage comes from the last response; curpage counts from 1; currows is the page size;
     * curState is 0 for a fresh load, 1 for pull-refresh and 2 for load-more.
     */
    private int totalPage = 0;
    private int curpage = 1;
    private int currows = 10;
    private int curState = 0;

    private void openRefresh() {
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
    }

    private void closeRefresh() {
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
    }

    @Override
    public void onRefresh() {
        mListView.hideFooter(true);
        curpage = 1;
        // Refresh goes back to page 1 and replaces the list.
        curState = 1;
        initData(stutas);
    }

    @Override
    public void onLoadMore() {
        // Stops once the last page is loaded, e.g. with totalPage 3 two pulls load pages 2 and 3
        // and the third pull only shows the toast.
        if (curpage >= totalPage) {
            toastInfo(getResources().getString(R.string.all_data_soccer));
            mListView.stopLoadMore();
            mListView.hideFooter(false);
        } else {
            curpage++;
            initData(stutas);
            // Set after the request is sent; the response handler appends only when it reads
            // curState 2.
            curState = 2;
        }
    }
}

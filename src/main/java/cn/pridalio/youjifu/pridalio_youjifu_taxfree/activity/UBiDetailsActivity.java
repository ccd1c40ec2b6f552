/*
 * Shows the signed-in member's balance flow as a paged, pull-to-refresh list that can be filtered
 * to income, expense or all entries. initView builds the filter popup and fires the first query.
 * Querycash posts memberCode, status, page and rows, and its response handler fills mList, the
 * list behind the adapter. The fields curpage, curState, totalPage and stutas carry paging and
 * filter state between onRefresh, onLoadMore, the popup and the response handler; curState tells
 * the handler whether to replace rows or append them. Tapping a row opens one of two detail
 * screens, chosen by the entry's extDetilFlag.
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
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter.BalanceAdapter;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.BalanceFlowEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.BalanceFlowResEntity;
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

/**
 * 余额明细交易
 */

public class UBiDetailsActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {


    @BindView(R.id.ll_black)
    LinearLayout mLl_Black;
    @BindView(R.id.tv_title)
    TextView mTv_Title;
    @BindView(R.id.rl_title)
    RelativeLayout mRl_Title;
    @BindView(R.id.iv_title)
    ImageView mIv_Title;
    @BindView(R.id.xlist_view)
    XListView mListView;
    @BindView(R.id.rl_nodata)
    LinearLayout mRl_NoData;
    @BindView(R.id.rl_nodata_a)
    LinearLayout mRl_NoData_a;

    private MyTitleView mTitle;
    /**
     * Popup item index set in onClick: 0 is income, 1 expense and 2 all, in the same order as
     * mTitles.
     */
    private int card_time_index;
    private String[] mTitles = null;
    private MyPopupWindow mPopup;
    /**
     * Status filter sent with each query after the first one; it stays null until a popup item is
     * picked.
     */
    private String stutas;
    private BaseBaseAdapter<BalanceFlowResEntity> mAdapter;
    /**
     * Created here and handed to the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<BalanceFlowResEntity> mList = new ArrayList<>();
    /**
     * Page count taken from the last successful response; onLoadMore stops asking for pages once
     * curpage reaches it.
     */
    private int totalPage = 0;

    private int curpage = 1;
    private int currows = 10;

    /**
     * 0 means a first or filtered load, 1 pull-to-refresh and 2 load-more. Only 2 keeps the
     * existing rows, and only 2 rolls curpage back on failure.
     */
    private int curState = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_deals);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Android calls onContentChanged once setContentView has inflated the layout, so the
        // @BindView fields are filled before initView uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitles = new String[]{getResources().getString(R.string.shouru), getResources().getString(R.string.zhichu),
                getResources().getString(R.string.all)};
        mPopup = new MyPopupWindow(mTitles, this, this, 1);

        // Closing the popup hides the dim overlay and turns the title arrow back, undoing what the
        // rl_title click did when it opened the popup.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mLl_Black.setVisibility(View.GONE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(mIv_Title, "rotationX", 180, 0);
                animator.setDuration(300);
                animator.start();

            }
        });

        // The first load passes an empty status, which asks for entries without a filter.
        Querycash("");
        //设置下拉刷新以及加载更多
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);

    }

    //查询余额流水
    private void Querycash(String stutas) {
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

                // On failure the rows already shown are kept; the failure empty view appears only
                // if nothing was loaded before.
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                    if (mList.size() <= 0) {
                        mRl_NoData.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    } else {
                        mRl_NoData.setVisibility(View.GONE);
                    }

                    mListView.stopLoadMore();
                    mListView.stopRefresh();
                    // Undoes the increment made in onLoadMore, so the next load-more asks for the
                    // same page again.
                    if (curState == 2) {
                        curpage--;
                    }

                } else {
                    // Load-more appends the new page; every other state replaces the list with the
                    // returned page.
                    if (curState != 2) {
                        mList.clear();
                    }

                    try {
                        JSONArray ja = new JSONArray(respone.getmBody().getParaORrest());
                        int num = respone.getmBody().getTotalCount();
                        // Ceiling division of the record count by the page size: 25 records at 10
                        // rows give 25/10+1 = 3 pages, 20 give exactly 2, and 0 give 0.
                        totalPage = num % currows == 0 ? num / currows : num / currows + 1;

                        for (int i = 0; i < ja.length(); i++) {
                            BalanceFlowResEntity entity = new BalanceFlowResEntity();
                            entity = gson.fromJson(ja.getJSONObject(i).toString(), entity.getClass());

                            mList.add(entity);
                        }

                        // An empty successful result shows the second empty view (rl_nodata_a),
                        // which is separate from the one used on failure.
                        if (mList.size() <= 0) {
                            mRl_NoData_a.setVisibility(View.VISIBLE);
                            mRl_NoData.setVisibility(View.GONE);
                        } else {
                            mRl_NoData_a.setVisibility(View.GONE);
                            mRl_NoData.setVisibility(View.GONE);
                            setListView();
                        }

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
        }, ProtocolUtils.URL_BALANCEFLOW);
        net.Connect(net.getJsonString(entity));
    }

    @OnItemClick(R.id.xlist_view)
    void itemclick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is taken as one past the mList index. Rows without a flag have no
        // detail screen and are ignored.
        if(mList.get(position-1).getExtDetilFlag()==null || mList.get(position-1).getExtDetilFlag().isEmpty()){
            return;
        }

        // Flag "01" opens SwingDealsActivity and any other non-empty flag opens SCDealsActivity.
        // Both receive the entry under "SWING_DATA" and this class's simple name under
        // "className".
        if ("01".equals(mList.get(position - 1).getExtDetilFlag())) {
            Intent intent = new Intent(this, SwingDealsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("SWING_DATA", mList.get(position - 1));
            intent.putExtra("className",this.getClass().getSimpleName());
            intent.putExtras(bundle);
            startActivity(intent);
        }else{
            Intent intent = new  Intent(this,SCDealsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("SWING_DATA", mList.get(position-1));
            intent.putExtra("className",this.getClass().getSimpleName());
            intent.putExtras(bundle);

            startActivity(intent);
        }
    }


    private void setListView() {

        if (mList.size() > 0) {
            mListView.setVisibility(View.VISIBLE);
        }
        // The adapter is created once over mList; later calls hand it the same list again and
        // notify it of the change.
        if (mAdapter == null) {
            mAdapter = new BalanceAdapter(this, mList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setDataToAdapter(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.rl_left, R.id.bt_cxjz, R.id.rl_title})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.bt_cxjz:

                // Re-runs the query with the current filter, without resetting curpage or
                // curState.
                Querycash(stutas);
                break;
            case R.id.rl_title:
                // Turns the arrow from 0 to 180 degrees, shows the popup under the title bar and
                // shows the dim overlay; onDismiss reverses all three.
                ObjectAnimator animator = ObjectAnimator.ofFloat(mIv_Title, "rotationX", 0, 180);
                animator.setDuration(300);
                animator.start();
                mPopup.showAsDropDown(mRl_Title);
                mLl_Black.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int poptextID = v.getId();
        // Popup item ids are treated as consecutive from mPopup.getID(), so their difference is
        // the index into mTitles.
        card_time_index = poptextID - mPopup.getID();

        GuoLvCard();
    }

    private void GuoLvCard() {
        // Going back to page 1 with state 0 makes the response replace the list with the first
        // filtered page.
        curpage = 1; curState = 0;
        switch (card_time_index) {
            case 0:
                stutas = "01";//收入
                break;
            case 1:
                stutas = "02";//支出
                break;
            case 2:
                stutas = "";//全部
                break;
        }
        Querycash(stutas);
        mTv_Title.setText(mTitles[card_time_index]);
        mPopup.dismiss();
    }


    @Override
    public void onRefresh() {

        // A refresh restarts from page 1. curState becomes 1, so the response handler stops the
        // refresh indicator.
        mListView.hideFooter(true);
        curpage = 1;
        Querycash(stutas);
        curState = 1;
    }

    @Override
    public void onLoadMore() {

        // With totalPage 3 and curpage 3, this shows the "all loaded" toast and hides the footer
        // instead of asking for page 4.
        if (curpage >= totalPage) {
            toastInfo(getResources().getString(R.string.all_data_soccer));
            mListView.stopLoadMore();
            mListView.hideFooter(false);

        } else {
            curpage++;
            Querycash(stutas);
            curState = 2;
        }
    }
}

/*
 * Paged list of trips fetched from URL_TRIPLIST, with pull-to-refresh and load-more on an
 * XListView. Each request sends curpage and currows. curState decides whether a reply replaces the
 * list or is appended to it, and which XListView indicator is stopped. totalPage, worked out from
 * the server's total count, stops load-more at the last page. Tapping a row opens
 * LanMuJumpActivity on a publication detail URL built from the row's best_journal code.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter.TripAdapter;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.TripReqEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.TripEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Home_MoreActivity extends BaseActivity implements View.OnClickListener,
        XListView.IXListViewListener {

    private MyTitleView mTitle;
    @BindView(R.id.xlist_view)
    XListView mListView;

    private TripAdapter mAdapter;
    private List<TripEntity> mList = new ArrayList<TripEntity>();
    @BindView(R.id.rl_nodata)
    LinearLayout mRl_NoData;
    @BindView(R.id.rl_nodata_a)
    LinearLayout mRl_NoData_a;
    /**
     * Page count derived from the total in the last successful reply; onLoadMore compares it with
     * curpage.
     */
    private int totalPage = 0;
    /**
     * Page numbers start at 1.
     */
    private int curpage = 1;
    /**
     * Page size sent as rows and used to work out totalPage.
     */
    private int currows = 10;
    /**
     * 当前状态，0表示刚进入页面，1，表示下拉刷新，2，表示上拉加载更多
     */
    private int curState = 0;



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home__more);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        // 初始化标题
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        mTitle.setTitleText(R.string.best_journal);
        mTitle.setTitleLeftButton(this);
        try {
            initView();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
    }

    private void initData() {
        TripReqEntity entity = new TripReqEntity();
        entity.page = curpage;
        entity.rows = currows;

        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                // A failed request empties the list, resets to page 1 and shows mRl_NoData, whose
                // textView_rl_nodata click retries initData.
                if (!respone.getmFooter().respStatus) {
                    stopRefreshOrLoad();
                    mList.clear();
                    initList();
                    curpage = 1;
                    if (mList.size() <= 0) {
                        mRl_NoData.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    } else {
                        mRl_NoData.setVisibility(View.GONE);
                    }
                } else {
                    // Only load-more (state 2) appends; the first load and refresh replace the
                    // list.
                    if (curState != 2) {
                        mList.clear();
                    }
                    try {
                        JSONArray ja = new JSONArray(respone.getmBody().getParaORrest());
                        int num = respone.getmBody().getTotalCount();
                        // Rounds up: 25 items at 10 per page gives 2 remainder 5, so 3 pages; 20
                        // items gives 2; 0 items gives 0.
                        totalPage = num % currows == 0 ? num / currows : num / currows + 1;
                        for (int i = 0; i < ja.length(); i++) {
                            TripEntity entity = new TripEntity();
                            entity = gson.fromJson(ja.getJSONObject(i).toString(), TripEntity.class);
                            if (entity != null) {
                                mList.add(entity);
                            }
                        }
                        // An empty successful reply shows mRl_NoData_a instead of the retry panel.
                        if (mList.size() <= 0) {
                            mRl_NoData_a.setVisibility(View.VISIBLE);
                            mRl_NoData.setVisibility(View.GONE);
                        } else {
                            mRl_NoData_a.setVisibility(View.GONE);
                            mRl_NoData.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                            initList();
                        }

                        // 收起下拉头和加载更多尾部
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
        }, ProtocolUtils.URL_TRIPLIST);
        net.Connect(net.getJsonString(entity));
    }

    /**
     * The first call builds the adapter on mList itself; later calls pass the list again and
     * refresh the view.
     */
    private void initList() {
        if (mAdapter == null) {
            mAdapter = new TripAdapter(this, mList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setDataToAdapter(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnItemClick(R.id.xlist_view)
    void itemclick(AdapterView<?> parent, View view, int position, long id) {
        // The list's position counts the XListView header row, so one is subtracted to index
        // mList.
        startActivity(new Intent(this, LanMuJumpActivity.class).putExtra("Url", getParamUrl(mList.get(position - 1).getBest_journal())));
    }

    /**
     * 刊物详情页地址
     */
    public String getParamUrl(String code) {
        // For code 42 this yields WEB_BASE followed by
        // "/120/tax/callback/publication/42/publicationDetilpage.htm".
        StringBuffer buffer = new StringBuffer();
        buffer.append(ProtocolUtils.WEB_BASE);
        buffer.append("/120/tax/callback/publication/");
        buffer.append(code);
        buffer.append("/publicationDetilpage.htm");
        return buffer.toString();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @OnClick(R.id.textView_rl_nodata)
    void click(View view) {
        initData();
    }

    // 数据请求完毕后
    private void stopRefreshOrLoad() {
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh goes back to page 1 in state 1, so the reply replaces the list and closes the
        // refresh header.
        mListView.hideFooter(true);
        curpage = 1;
        curState = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // With totalPage 3, a load-more on curpage 3 only shows a toast and stops the footer. On
        // curpage 2 it asks for page 3 and appends the result.
        if (curpage >= totalPage) {
            toastInfo("全部数据已经加载完成");
            mListView.stopLoadMore();
            mListView.hideFooter(false);
        } else {
            curpage++;
            initData();
            curState = 2;
        }
    }
}

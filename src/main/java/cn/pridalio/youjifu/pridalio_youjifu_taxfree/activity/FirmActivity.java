/*
 * Shows a pull-to-refresh list of company names fetched from ProtocolUtils.URL_COMPAY and returns
 * the index of the tapped row to the screen that opened it. onContentChanged binds the views, sets
 * up the title, reads the preselected index from the "positions" extra, registers the XListView
 * callbacks and sends the first request through initView_2. Each response either shows an
 * empty-state layout or rebuilds mPanyList, marks the preselected entry as clicked and installs a
 * new FirmAdapter. curState tells that shared callback whether the request came from a refresh (1)
 * or a load-more (2). A row pick in the adapter reaches onCountryListener, which finishes with
 * RESULT_OK.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter.FirmAdapter;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.CompanyEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FirmActivity extends BaseActivity implements
        XListView.IXListViewListener,FirmAdapter.OnCountryListener{
    /**
     * Assigned by FirmActivity_ViewBinding when ButterKnife.bind runs in onContentChanged.
     */
    @BindView(R.id.xlist_view)
    XListView mListView;
    @BindView(R.id.rl_nodata)
    LinearLayout mRl_NoData;
    @BindView(R.id.rl_nodata_a)
    LinearLayout mRl_NoData_a;
    @BindView(R.id.ll_all)
    LinearLayout mLl_all;
    /**
     * Shared by every response: it is cleared on each successful reply unless curState is 2, in
     * which case new rows are appended.
     */
    private ArrayList<CompanyEntity> mPanyList = new ArrayList<>();
    private MyTitleView mTitle;
    private LayoutInflater mInflater;
    /**
     * onLoadMore compares the page counters; curState is 0 for the first load, 1 for a refresh and
     * 2 for a load-more.
     */
    private int totalPage = 0;
    private int curpage = 1;
    private int currows = 10;
    private int curState = 0;
    private FirmAdapter mAdapter;
    /**
     * Index of the row to mark as chosen; it defaults to 0 when the caller passes no "positions"
     * extra.
     */
    private int positions;
    private int card_time_index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm);
    }

    /**
     * Runs after setContentView installs the layout, so the bound views exist; any exception from
     * setup is printed and swallowed, which can leave the screen only partly initialised.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        try {
            initTitle();
            initView();
            initView_2();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initTitle() {
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.setTitleLeftButton(this);
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        mTitle.setTitleText(getResources().getString(R.string.tax_firm));
        positions = getIntent().getIntExtra("positions",0);
    }

    private void initView() {
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
        mInflater = LayoutInflater.from(this);
    }

    private void initView_2(){
        HttpNet http = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                // On a failed status the no-data layout replaces the list only when nothing was
                // loaded before, otherwise the earlier rows stay visible; both indicators are
                // stopped whichever action started the request.
                if (!respone.getmFooter().respStatus) {
                    if (mPanyList.size() <= 0) {
                        mRl_NoData.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }else {
                        mRl_NoData.setVisibility(View.GONE);
                    }
                    mListView.stopLoadMore();
                    mListView.stopRefresh();
                } else {
                    // For example, with 10 rows shown, curState 2 keeps them and appends the new
                    // ones, while 0 or 1 replaces them.
                    if (curState != 2)
                        mPanyList.clear();
                    try {
                        // The body is a JSON array of objects, and only companyName is copied; a
                        // parse error is caught, so rows added before the bad element remain in
                        // the list.
                        JSONArray ja = new JSONArray(respone.getmBody().getParaORrest());
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo = ja.getJSONObject(i);
                            CompanyEntity entity = new CompanyEntity();
                            entity.setCompanyName(jo.getString("companyName"));
                            mPanyList.add(entity);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    /**
                     * 列表为空时，显示空数据
                     */
                    if (mPanyList.size() <= 0) {
                        // mRl_NoData_a is the layout for a successful but empty result, separate
                        // from mRl_NoData, which is used on failure.
                        mRl_NoData_a.setVisibility(View.VISIBLE);
                        mRl_NoData.setVisibility(View.GONE);
                    } else{
                        mRl_NoData_a.setVisibility(View.GONE);
                        mRl_NoData.setVisibility(View.GONE);
                        // get throws IndexOutOfBoundsException when positions is not below the
                        // list size, e.g. positions 5 with 3 companies.
                        mPanyList.get(positions).setClick(true);
                        setListView();
                    }
                    // Only the indicator for the action in progress is stopped; the first load
                    // (curState 0) stops neither.
                    if(curState == 1){
                        mListView.stopRefresh();
                    }
                    if (curState == 2) {
                        mListView.stopLoadMore();
                    }
                }
            }
        }, ProtocolUtils.URL_COMPAY);
        http.Connect("");
    }

    /**
     * Builds a fresh adapter over the shared mPanyList for each successful non-empty response and
     * registers this activity for row taps.
     */
    private void setListView() {
        mAdapter = new FirmAdapter(this, mPanyList);
        mAdapter.setOnCountryListener(this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * curState and curpage are assigned after initView_2 has started the request; the callback
     * reads curState when the response arrives.
     */
    @Override
    public void onRefresh() {
        mListView.hideFooter(true);
        initView_2();
        curpage = 1;
        curState = 1;
    }

    @Override
    public void onLoadMore() {
        // At or past the last known page only a toast is shown and the footer hidden; otherwise
        // the page counter advances and curState 2 makes the callback append.
        if(curpage >= totalPage){
            toastInfo(getResources().getString(R.string.all_data_soccer));
            mListView.stopLoadMore();
            mListView.hideFooter(false);
        }else {
            curpage++;
            initView_2();
            curState = 2;
        }
    }

    /**
     * Called by FirmAdapter for a chosen row; the index is returned under the same "positions" key
     * that initTitle reads.
     */
    @Override
    public void onCountryListener(int position) {
        positions = position;
        Intent intent = new Intent();
        intent.putExtra("positions",position);
        setResult(RESULT_OK,intent);
        finish();
    }
}

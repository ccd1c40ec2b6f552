/*
 * Shows a pull-to-refresh list of countries fetched from the country-list service, and returns the
 * index of the tapped row to the caller. onContentChanged binds the views, sets up the title and
 * the list, then sends the first request. Each response either replaces mAdress or, during
 * load-more, appends to it, and then rebuilds the adapter. curState is set by onRefresh and
 * onLoadMore and tells the response callback which mode applies and which list indicator to stop.
 * The row whose index arrived as the "positions" extra is marked as selected.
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
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter.CountryAdapter;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.CountryEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryActivity extends BaseActivity implements XListView.IXListViewListener, CountryAdapter.OnCountryListener {
    @BindView(R.id.xlist_view)
    XListView mListView;
    @BindView(R.id.rl_nodata_a)
    LinearLayout mRl_NoData_a;
    @BindView(R.id.rl_nodata)
    LinearLayout mRl_NoData;
    @BindView(R.id.ll_all)
    LinearLayout mLl_all;
    private LayoutInflater mInflater;
    private MyTitleView mTitle;
    private CountryAdapter mAdapter;
    private List<CountryEntity> mAdress = new ArrayList<>();
    private int totalPage = 0;//总页数
    private int curpage = 1; //当前页数
    private int currows = 10; //每页条数
    /**
     * 0 before any pull gesture, 1 after a refresh and 2 after a load-more; the response callback
     * reads it.
     */
    private int curState = 0;
    /**
     * Index of the preselected row, and later of the chosen row; it must be below the list size
     * when a successful response marks that row.
     */
    private int positions;
    private int card_time_index;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // This runs after setContentView, so the bound views exist before the setup calls below
        // use them.
        ButterKnife.bind(this);
        // Any exception during setup is printed and swallowed, which leaves the screen open with
        // whatever had been set up so far.
        try {
            initTitle();
            initView();
            initView_2();
        } catch (Exception e) {
           e.printStackTrace();
        }

    }

    private void initTitle() {
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.setTitleLeftButton(this);
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        mTitle.setTitleText(getResources().getString(R.string.tax_country));
        // Defaults to 0, so the first country is marked when the caller passes no index.
        positions =getIntent().getIntExtra("positions",0);
    }

    private void initView() {

        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
        mInflater = LayoutInflater.from(this);
    }

    private void initView_2(){
        HttpNet http_phone = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                // On failure, rows that are already shown stay in place; the empty view appears
                // only when nothing has loaded yet.
                if (!respone.getmFooter().respStatus) {
                    if(mAdress.size()<=0){
                        mRl_NoData.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }else{
                        mRl_NoData.setVisibility(View.GONE);
                    }
                    mListView.stopLoadMore();
                    mListView.stopRefresh();
                } else {
                    // Load-more keeps the earlier rows and appends to them; the first load and a
                    // refresh start from an empty list.
                    if (curState!=2) {
                        mAdress.clear();
                    }
                    try {
                        // A malformed item stops parsing at that point, but the items added before
                        // it stay in the list.
                        JSONArray ja = new JSONArray(respone.getmBody().getParaORrest());
                        for (int i = 0 ; i < ja.length() ;i++){
                            JSONObject jo = ja.getJSONObject(i);
                            CountryEntity entity = new CountryEntity();
                            entity.setCountryCode(jo.getString("countryCode"));
                            entity.setCountryName(jo.getString("countryName"));
                            entity.setCreateDate(jo.getString("createDate"));
                            entity.setSort(jo.getInt("sort"));
                            mAdress.add(entity);
                        }
                    }catch (Exception e){
                       e.printStackTrace();
                    }

                    if (mAdress.size()<=0){
                        mRl_NoData_a.setVisibility(View.VISIBLE);
                        mRl_NoData.setVisibility(View.GONE);
                    }else {
                        mRl_NoData_a.setVisibility(View.GONE);
                        mRl_NoData.setVisibility(View.GONE);
                        // With positions at 3, at least four countries must have loaded, or get
                        // throws IndexOutOfBoundsException.
                        mAdress.get(positions).setClick(true);
                        // A new adapter is built from the whole list on every successful response
                        // that has rows.
                        setListView();
                    }

                    // Only the indicator for the gesture that started this request is stopped; the
                    // first load, with curState 0, stops neither.
                    if (curState==1){
                        mListView.stopRefresh();
                    }
                    if (curState==2){
                        mListView.stopLoadMore();
                    }
                }
            }
        }, ProtocolUtils.URL_COUNTRYlIST);
        http_phone.Connect("");
    }
    private void setListView(){
        mAdapter = new CountryAdapter(this,mAdress);
        mAdapter.setOnCountryListener(this);
        mListView.setAdapter(mAdapter);
    }
    @Override
    public void onRefresh() {
        mListView.hideFooter(true);
        initView_2();
        curpage = 1;
        // The response callback reads curState when it runs.
        curState = 1;
    }

    @Override
    public void onLoadMore() {
        // Once curpage has reached totalPage, no request is sent and the footer is hidden.
        if (curpage >= totalPage) {
            toastInfo(getResources().getString(R.string.all_data_soccer));
            mListView.stopLoadMore();
            mListView.hideFooter(false);
            return;
        } else {
            curpage++;
            initView_2();
            curState = 2;
        }
    }

    @Override
    public void onCountryListener(int position) {
        // The index goes back under the same "positions" key that initTitle reads.
        positions = position;
        Intent intent = new Intent();
        intent.putExtra("positions",position);
        setResult(RESULT_OK,intent);
        finish();
    }
}

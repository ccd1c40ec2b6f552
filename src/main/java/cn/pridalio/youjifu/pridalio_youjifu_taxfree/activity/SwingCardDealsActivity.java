/*
 * Shows card-swipe withdrawal records for the member code held by UserInfoManager_1 in a paged
 * pull-to-refresh list, and filters them locally by typed text. Binding happens in
 * onContentChanged, which then requests page one. Each successful response replaces or extends
 * mList and rebinds the adapter through initList. Pulling down restarts at page 1, and pulling up
 * requests the next page until totalPage is reached; curState tells the response handler which of
 * the two is running. While search text is present, the adapter shows the filtered mListAll, pull
 * gestures are disabled, and item clicks read from that list instead.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter.SwingCardAdapter;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.SwingCardEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.WithEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 查看刷卡成功提现记录列表
 */
public class SwingCardDealsActivity extends BaseActivity implements XListView.IXListViewListener{
    private MyTitleView mTitle;
    @BindView(R.id.listview)
    XListView mListView;
    @BindView(R.id.rl_nodata)
    LinearLayout mRl_NoData;
    @BindView(R.id.rl_nodata_a)
    LinearLayout mRl_NoData_a;
    @BindView(R.id.et_search)
    EditText mEt_Search;
    //list集合
    private List<SwingCardEntity> mList = new ArrayList<>();
    /**
     * Holds the entries of mList that match the current search text; while the search box is
     * non-empty, the adapter shows this list and item clicks index into it.
     */
    private List<SwingCardEntity> mListAll = new ArrayList<>();
    //刷卡提现适配器
    private SwingCardAdapter mAdapter;
    /**
     * Recomputed from the server's total count on each successful response; onLoadMore stops
     * requesting once curpage reaches it.
     */
    private int totalPage = 0;
    private int curpage = 1;
    private int currows = 10;
    /**
     * Stays 0 until a pull gesture happens; the response handler uses it to choose between
     * clearing or appending to mList, which animation to stop, and whether to roll back curpage on
     * failure.
     */
    private int curState = 0;//1刷新2加载
    private int card_time_index;//刷卡提现的位置
    private String stutas;//刷卡提现的状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swing_card_deals);

    }

    @Override
    public void onContentChanged() {
        // Android calls this once setContentView has set the layout, so the views exist here for
        // ButterKnife to bind before the first request is sent.
        super.onContentChanged();
        ButterKnife.bind(this);
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51,51,51));
        mTitle.setTitleText(R.string.pos_swing_deals);
        mTitle.setTitleLeftButton(this);

        initData();
        // With mList still empty, this hides the list and registers this activity as the XListView
        // listener before any data arrives.
        initList();
    }

    /**
     * 上传到服务器获取数据
     */
    private void initData() {
        // The request carries the member code, an empty query string, the page number and the page
        // size; all filtering is done afterwards in search.
        WithEntity entity = new WithEntity();
        entity.memberCode = UserInfoManager_1.getInstance()
                .getUserInfoEntity().getMemberCode();
        entity.queryWords = ""; //检索条件
        entity.page = curpage;//页码
        entity.rows = currows;//一页行数
        // The hint is dismissed at the top of the response handler, on both the failure and
        // success paths.
        mHint.show();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {

            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                // On failure, the empty view appears only if nothing was loaded earlier, so a
                // failed refresh keeps the rows already shown.
                if (!respone.getmFooter().respStatus) {
                    if (mList.size() <= 0) {
                        mRl_NoData.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    } else {
                        mRl_NoData.setVisibility(View.GONE);
                    }
                    stopRefreshOronLoad();
                    // onLoadMore has already incremented curpage, so a failed load-more steps it
                    // back and the next pull retries the same page.
                    if (curState == 2) {
                        curpage--;
                    }
                } else {
                    // The first load and refreshes replace the list; only load-more (state 2)
                    // appends to it.
                    if (curState != 2) {
                        mList.clear();
                    }
                    try {
                        JSONArray ja = new JSONArray(respone.getmBody()
                                .getParaORrest());
                        int num = respone.getmBody().getTotalCount();
                        // Ceiling division of the total by the page size: 25 records with 10 rows
                        // gives 25 % 10 = 5, so 2 + 1 = 3 pages, while 20 records gives exactly 2.
                        totalPage = num % currows == 0 ? num / currows : num
                                / currows + 1;
                        for (int i = 0; i < ja.length(); i++) {
                            SwingCardEntity entity = new SwingCardEntity();
                            entity = gson.fromJson(ja.getJSONObject(i)
                                    .toString(), SwingCardEntity.class);
                            // Entries that parse to null are skipped.
                            if (entity != null) {
                                mList.add(entity);
                            }
                        }

                        // mRl_NoData_a marks a successful response with no rows, while mRl_NoData
                        // is used for failures.
                        if (mList.size() <= 0) {
                            mRl_NoData_a.setVisibility(View.VISIBLE);
                            mRl_NoData.setVisibility(View.GONE);
                        } else {
                            mRl_NoData_a.setVisibility(View.GONE);
                            mRl_NoData.setVisibility(View.GONE);
                            // This points the adapter back at the full mList and re-enables pull
                            // gestures, which also replaces any filtered results shown by search.
                            initList();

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
        }, ProtocolUtils.URL_WITHDRAW);
        // Sends the entity, serialised by HttpNet, to URL_WITHDRAW; the listener above handles the
        // reply.
        net.Connect(net.getJsonString(entity));
    }

    /**
     * 初始化listview
     */
    private void initList() {
        // 初始化上下拉刷新动画
        openRefresh();
        if (mList.size() <= 0) {
            mListView.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            // The adapter is created once; later calls hand it the current list and notify it,
            // whether it last showed mList or mListAll.
            if (mAdapter == null) {
                mAdapter = new SwingCardAdapter(this, mList);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.setDataToAdapter(mList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnItemClick(R.id.listview)
    void itemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index goes into whichever list is on screen: mList when the search box is empty,
        // otherwise mListAll. It is reduced by one, so position 1 opens the first record.
        if (TextUtils.isEmpty(mEt_Search.getText())) {
            Intent intent = new Intent(this, SCDealsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Swing_data", mList.get(position - 1));
            // SCDealsActivity receives the record under "Swing_data" and this class's simple name
            // under "className".
            intent.putExtra("className", getClass().getSimpleName());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SCDealsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Swing_data", mListAll.get(position - 1));
            intent.putExtra("className", getClass().getSimpleName());
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    @OnTextChanged(R.id.et_search)
    void afterTextChangeds(Editable s) {
        // This runs on every text change: empty text restores the full list with paging, and any
        // other text filters it.
        if(TextUtils.isEmpty(mEt_Search.getText())){
            initList();
        }else {
            search(s.toString());
        }

    }

    @OnClick({ R.id.iv_clear})
    void click(View view){
        switch (view.getId()){
            case R.id.iv_clear:
                // Setting the text also fires the text-change handler, so initList runs from there
                // as well.
                mEt_Search.setText("");
                initList();
                break;
        }
    }

    /**
     * 开始搜索
     * @param result
     */
    private void search(String result) {
        // mListAll is rebuilt from scratch on each change; if mList is empty, nothing is refreshed
        // and the adapter keeps its current data.
        mListAll.clear();
        if(mList.size() > 0){
            for (SwingCardEntity entity : mList){
                if(isContains(entity,result)){
                    mListAll.add(entity);
                }
            }
            refreshListView();
        }
    }

    /**
     * 依次匹配交易金额、提现金额、银行卡卡号后四位、提现流水号
     * @param entity
     * @param result
     * @return
     */
    private boolean isContains(SwingCardEntity entity, String result) {
        // Fields are tried in order (getTradeAmountE, getTradeAmountR, the card's last four
        // digits, getCashCode), each by substring match. A later field is reached only when every
        // earlier one is non-null, non-empty and did not match. For example, query "50" matches a
        // TradeAmountE of "150.00" without looking further.
        boolean isCon = false;
        //交易金额
        if(entity.getTradeAmountE() != null && !entity.getTradeAmountE().isEmpty()){
            if(entity.getTradeAmountE().contains(result)){
                isCon = true;
            }else {
                //提现金额
                if(entity.getTradeAmountR() != null && !entity.getTradeAmountR().isEmpty()){
                    if(entity.getTradeAmountR().contains(result)){
                        isCon = true;
                    }else {
                        //银行卡卡号
                        if(entity.getCardCode() != null && !entity.getCardCode().isEmpty()){
                            if(contains_card(entity.getCardCode(),result)){
                                isCon = true;
                            }else {
                                //提现流水卡号
                                if(entity.getCashCode() != null && !entity.getCashCode().isEmpty()){
                                    if(entity.getCashCode().contains(result)){
                                        isCon = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isCon;
    }

    /**
     * 检测卡号后四位是否包含result字符串
     * @param cardCode
     * @param result
     * @return
     */
    private boolean contains_card(String cardCode, String result) {

        // Takes the last four characters: "6222021234" yields "1234", so query "23" matches but
        // "0212" does not.
        String results = cardCode.substring(cardCode.length()-4,cardCode.length());

        return results.contains(result);
    }

    /**
     * 刷新listview
     */
    private void refreshListView() {
        // Pull gestures stay off while filtered results are shown; initList turns them back on.
        closeRefresh();
        if(mAdapter != null){
            mAdapter.setDataToAdapter(mListAll);
            mAdapter.notifyDataSetChanged();
        }else {
            mAdapter = new SwingCardAdapter(this, mListAll);
            mListView.setAdapter(mAdapter);
        }
    }

    /**
     * 开启刷新
     */
    private void openRefresh() {
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        // This activity receives the onRefresh and onLoadMore callbacks.
        mListView.setXListViewListener(this);
    }
    /**
     * 关闭刷新
     */
    private void closeRefresh() {
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
    }
    /**
     * 停止加载或刷新
     */
    private void stopRefreshOronLoad() {
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        mListView.hideFooter(true);
        // curState 1 makes the response handler clear mList before adding the new page.
        curpage = 1;
        initData();
        curState = 1;
    }

    @Override
    public void onLoadMore() {
        // With totalPage 3 and curpage 3, no request is sent and the all_data_soccer message is
        // shown instead.
        if (curpage >= totalPage) {
            toastInfo(getResources().getString(R.string.all_data_soccer));
            mListView.stopLoadMore();
            mListView.hideFooter(false);
        } else {
            // curpage advances before the request, and the response handler steps it back if the
            // request fails.
            curpage++;
            initData();
            curState = 2;
        }
    }
}

/*
 * Lists the user's earlier feedback in a pull-to-refresh list and submits new feedback. initData
 * posts the member code, the page number and a page size of 10 to the feedback-list URL, and
 * parses the response array into FeedbackEntity items in mList, which one FeedBackAdapter
 * displays. curpage, totalPage and curState are shared between the list callbacks and the response
 * handler: a refresh resets to page one and replaces the list, while load-more advances the page
 * and appends. The send button posts the typed text and closes the screen on success.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter.FeedBackAdapter;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.CommitFeebackEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.MessageEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.FeedbackEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils.ComplexUtil;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    private MyTitleView mTitle;

    @BindView(R.id.xlist_view)
    XListView mListView;

    @BindView(R.id.et_content)
    TextView mTv_content;

    private BaseBaseAdapter<FeedbackEntity> mAdapter;

    private List<FeedbackEntity> mList = new ArrayList<>();

    /**
     * Page count computed from the last response's totalCount; it is 0 until data arrives, so a
     * load-more before then only reports that everything is loaded.
     */
    private int totalPage = 0;

    /**
     * One-based page sent as entity.page on the next request.
     */
    private int curpage = 1;

    // 每页的条数   固定
    private int currows = 10;

    // 当前状态  0初始化  1刷新 2加载更多
    private int curState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.setTitleLeftButton(this);
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        mTitle.setTitleText(R.string.feedback_complain);
        mTitle.setTitleRightButton(this, getResources().getString(R.string.service_tel));
        mTitle.setTitleRightTextColor(Color.rgb(55, 96, 200));
        // Errors during setup are printed and swallowed, so the screen stays open even if the
        // first load never starts.
        try {
            initView();
            initData();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void initView() {
        // Both pull gestures are enabled, with this activity as the listener that receives
        // onRefresh and onLoadMore.
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
    }

    @OnClick({R.id.btn_next})
    void click(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                commitFeeback();
                break;
        }
    }

    private void initData() {
        MessageEntity entity = new MessageEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        entity.rows = currows;
        entity.page = curpage;
        HttpNet net = new HttpNet(FeedBackActivity.this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (respone.getmFooter().respStatus) {
                    // For the initial load and a refresh (state 0 or 1), the old rows are dropped
                    // first; for load-more (state 2), the new page is appended to them.
                    if (curState != 2) {
                        stopRefreshOrLoad();
                        mList.clear();
                    }
                    try {
                        JSONArray array = new JSONArray(respone.getmBody().getParaORrest());
                        int totalCount = respone.getmBody().getTotalCount();
                        // Ceiling division: a totalCount of 25 with 10 rows gives 2 remainder 5,
                        // so 3 pages; 30 gives exactly 3; 0 gives 0.
                        totalPage = (totalCount % currows == 0 ? (totalCount / currows) : (totalCount / currows + 1));
                        for (int i = 0; i < array.length(); i++) {
                            FeedbackEntity item = new FeedbackEntity();
                            // Rows that Gson returns as null are skipped; a parse error jumps to
                            // the catch, which skips setListView and the stop calls for this
                            // response.
                            item = gson.fromJson(array.getJSONObject(i).toString(), FeedbackEntity.class);
                            if (item != null) {
                                mList.add(item);
                            }
                        }
                        setListView();
                        // States 0 and 1 already stopped both indicators before parsing, so only
                        // load-more needs its footer stopped here.
                        if (curState == 1) {
                            mListView.stopRefresh();
                        }
                        if (curState == 2) {
                            mListView.stopLoadMore();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed response empties the list whatever the state, so a failed load-more
                    // also clears the pages already shown.
                    toastInfo(respone.getmFooter().respMessage);
                    stopRefreshOrLoad();
                    mList.clear();
                    setListView();
                }
            }
        }, ProtocolUtils.URL_FEEDBACKLIST);
        net.Connect(net.getJsonString(entity));
    }

    private void setListView() {
        // The adapter is created once, on the first response, over mList; later responses hand it
        // the list again and notify it of the change.
        if (mAdapter == null) {
            mAdapter = new FeedBackAdapter(this, mList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setDataToAdapter(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 提交反馈
     */
    private void commitFeeback() {
        CommitFeebackEntity entity = new CommitFeebackEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        // The title is always the fixed feedback string and only the content comes from the input,
        // which is sent even when empty.
        entity.title = getResources().getString(R.string.feedback);
        entity.content = mTv_content.getText().toString();
        HttpNet net = new HttpNet(FeedBackActivity.this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (respone.getmFooter().respStatus) {
                    FeedbackEntity result = new FeedbackEntity();
                    try {
                        result = gson.fromJson(respone.getmBody().getParaORrest(), FeedbackEntity.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // Success depends only on respStatus; the toast is shown and then the screen
                    // closes.
                    toastInfo(getResources().getString(R.string.commit_soccer));
                    finish();
                } else {
                    toastInfo(respone.getmFooter().respMessage);
                }
            }
        }, ProtocolUtils.URL_COMMITFEEDBACK);
        net.Connect(net.getJsonString(entity));
    }

    /**
     * Title-bar clicks: the back id closes the screen, and the right button, labelled with the
     * service phone string, goes to ComplexUtil.contactNumber.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_title_right:
                ComplexUtil.contactNumber(this);
                break;
        }
    }

    /**
     * Stops both the refresh header and the load-more footer; it is used whenever the whole list
     * is about to be replaced.
     */
    private void stopRefreshOrLoad() {
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // Resets paging to page one and sets the state to refresh before reloading, so the
        // response replaces mList.
        mListView.hideFooter(true);
        curpage = 1;
        curState = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // When the current page is the last one (for example 25 items give totalPage 3 and curpage
        // 3), the footer is stopped and no request is sent.
        if (curpage >= totalPage) {
            toastInfo("全部数据已经加载完成");
            mListView.stopLoadMore();
            mListView.hideFooter(false);
        } else {
            // Advances to the next page and requests it; with curState set to 2, the response
            // handler appends the new rows instead of replacing the list.
            curpage++;
            initData();
            curState = 2;
        }
    }
}

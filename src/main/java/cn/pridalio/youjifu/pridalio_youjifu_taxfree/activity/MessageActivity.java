/*
 * Shows the member's messages from the server, 10 rows per request, with pull-to-refresh,
 * load-more, opening a detail screen and deleting. initData posts memberCode, page and rows. Its
 * callback rebuilds or extends mList depending on curState: 0 for first load or retry, 1 for
 * refresh, 2 for load-more. Every change to mList is pushed to the screen by setListView, which
 * builds a new MsgAdapter. The activity registers itself as the adapter's delete listener, so
 * onDeletemsg posts the messageCode and removes the row only after the server succeeds.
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
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter.MsgAdapter;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.DeleteMessageEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.MessageEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.MessageResEntity;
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
 * 消息中心
 */

public class MessageActivity extends BaseActivity implements
        XListView.IXListViewListener, MsgAdapter.OnDeleteMsglistener {

    @BindView(R.id.xlist_view)
    XListView mListView;

    private MyTitleView mTitle;
    private MsgAdapter mAdapter;
    private List<MessageResEntity> mList = new ArrayList<MessageResEntity>();
    /**
     * curpage is 1-based; totalPage is recomputed from the server's total count on every
     * successful response.
     */
    private int totalPage = 0, curpage = 1, currows = 10;
    /**
     * 1 means the last request came from a refresh and 2 from a load-more; any other value
     * replaces the list.
     */
    private int curState = 0;
    @BindView(R.id.rl_nodata_a)
    LinearLayout mRl_NoData_a;
    @BindView(R.id.rl_nodata)
    LinearLayout mRl_NoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.setTitleLeftButton(this);
        mTitle.setTitleText(R.string.message_center);
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        initView();
        initData();
    }

    private void initView() {
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
    }

    @OnItemClick(R.id.xlist_view)
    void itemclick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(MessageActivity.this, MessageDealsActivity.class);
        Bundle bundle = new Bundle();
        // 需要传递的参数
        bundle.putSerializable("MSG_DATA", mList.get(i - 1));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.bt_cxjz)
    void click(View view) {
        initData();
    }

    private void initData() {
        MessageEntity entity = new MessageEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity()
                .getMemberCode();
        entity.page = curpage;
        entity.rows = currows;
        HttpNet net = new HttpNet(MessageActivity.this,
                new HttpNet.ListenerBack() {
                    @Override
                    public void onRespone(ResultEnity respone) {
                        // On failure the list is emptied and paging restarts at 1. Because mList
                        // was just cleared, the failure view is shown and the list hidden.
                        if (respone.getmFooter().respStatus == false) {
                            toastInfo(respone.getmFooter().respMessage);
                            stopRefreshOrLoad();
                            mList.clear();
                            setListView();
                            curpage = 1;
                            if (mList.size() <= 0) {
                                mRl_NoData.setVisibility(View.VISIBLE);
                                mListView.setVisibility(View.GONE);
                            } else {
                                mRl_NoData.setVisibility(View.GONE);
                            }
                        } else {
                            // Only load-more keeps the earlier pages and appends; every other
                            // state starts from an empty list.
                            if (curState != 2) {
                                mList.clear();
                            }
                            try {
                                JSONArray ja = new JSONArray(respone.getmBody()
                                        .getParaORrest());
                                int num = respone.getmBody().getTotalCount();
                                // Ceiling division: 25 messages at 10 rows gives 2 + 1 = 3 pages,
                                // 20 gives 2, and 0 gives 0.
                                totalPage = num % currows == 0 ? num
                                        / currows : num
                                        / currows + 1;
                                for (int i = 0; i < ja.length(); i++) {
                                    MessageResEntity resEntity = new MessageResEntity();
                                    resEntity = gson.fromJson(ja.getJSONObject(i)
                                            .toString(), MessageResEntity.class);
                                    // Entries that parse to null are skipped, so mList can hold
                                    // fewer items than the array.
                                    if (resEntity != null) {
                                        mList.add(resEntity);
                                    }
                                }
                                // An empty successful result uses rl_nodata_a, kept separate from
                                // rl_nodata, which marks a failed request.
                                if (mList.size() <= 0) {
                                    mRl_NoData_a.setVisibility(View.VISIBLE);
                                    mRl_NoData.setVisibility(View.GONE);
                                } else {
                                    mRl_NoData_a.setVisibility(View.GONE);
                                    mRl_NoData.setVisibility(View.GONE);
                                    mListView.setVisibility(View.VISIBLE);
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
                },
                ProtocolUtils.URL_MESSAGELIST);
        net.Connect(net.getJsonString(entity));
    }

    /**
     * Builds a new adapter over the same mList on every call and registers the delete listener
     * again.
     */
    private void setListView() {
        mAdapter = new MsgAdapter(MessageActivity.this,
                mList);
        mAdapter.setOnDeleteMsglistener(this);
        mListView.setAdapter(mAdapter);
    }

    private void stopRefreshOrLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    /**
     * Restarts at page 1 with state 1, so the response replaces the list.
     */
    @Override
    public void onRefresh() {
        mListView.hideFooter(true);
        curpage = 1;
        curState = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPage 3 and curpage 3, a toast is shown and the footer hidden without
        // a request. With curpage 2, page 3 is requested and appended.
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

    /**
     * The position is captured when the delete is tapped, and that index is removed only after the
     * server reports success.
     */
    @Override
    public void onDeletemsg(final int position) {
        DeleteMessageEntity entity = new DeleteMessageEntity();
        entity.messageCode = mList.get(position).getMessageCode();
        HttpNet net = new HttpNet(MessageActivity.this,
                new HttpNet.ListenerBack() {
                    @Override
                    public void onRespone(ResultEnity respone) {
                        if (respone.getmFooter().respStatus == false) {
                            toastInfo(respone.getmFooter().respMessage);
                        } else {
                            mList.remove(position);
                            setListView();
                        }

                    }
                },
                ProtocolUtils.URL_DELETEMESSAGE);
        net.Connect(net.getJsonString(entity));

    }

}

/*
 * Lists the bank card of the member held by UserInfoManager_1 and offers a button that opens
 * My_Bind_BankCardActivity. After the layout is set, onContentChanged binds views, sets up the
 * title bar and XListView, and then initData posts the member code to the member-info endpoint. A
 * successful response replaces the stored user info, adds its card to mList, and initList switches
 * between the list and an empty-state panel. mList is shared by the response handler and the
 * adapter, which is made once and refreshed on later calls.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter.BankAdapter;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.Home_GroupReqEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.MemberBackcardReq;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class MyBankCardActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    private MyTitleView mTitle;
    @BindView(R.id.xlist_view)
    XListView mListView;
    @BindView(R.id.ll_nodata)
    LinearLayout mLl_data;
    @BindView(R.id.tv_tishi)
    TextView mTv_tishi;

    /**
     * Created by initList on the first non-empty result and reused after that.
     */
    private BaseBaseAdapter<MemberBackcardReq> mAdapter;
    private List<MemberBackcardReq> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        mTitle.setTitleText(R.string.my_bank_card);
        mTitle.setTitleLeftButton(this);
        // An exception from view setup or from building the request is only logged, and the screen
        // stays as the layout drew it.
        try {
            initView();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Pull-to-refresh is enabled, but onRefresh only calls stopRefresh and sends no new
        // request.
        mListView.hideFooter(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
    }

    private void initData() {
        Home_GroupReqEntity reqEntity = new Home_GroupReqEntity();
        reqEntity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity enity) {
                // A failed response only shows its message as a toast; initList is not called, so
                // the views keep their layout state.
                if (!enity.getmFooter().respStatus) {
                    toastInfo(enity.getmFooter().respMessage);
                } else {
                    UserInfoEntity mEntity = new UserInfoEntity();
                    try {
                        // If parsing throws, mEntity keeps the empty UserInfoEntity made above; if
                        // fromJson returns null, the update below is skipped.
                        mEntity = gson.fromJson(enity.getmBody().getParaORrest(), UserInfoEntity.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (mEntity != null) {
                        // The stored user info is replaced even when the response has no card.
                        UserInfoManager_1.getInstance().updataUserInfo(mEntity);
                        // Each successful response appends at most one card to mList.
                        if (mEntity.getMemberBackcardReq()!=null)
                        mList.add(mEntity.getMemberBackcardReq());
                    }

                   initList();
                }
            }
        }, ProtocolUtils.URL_GETMEMBERINFOBYID);
        net.Connect(net.getJsonString(reqEntity));

    }

    private void initList() {
        // For example, a response with no card leaves mList empty, so the no-data panel shows and
        // both the list and the hint text are hidden.
        if (mList.size() <= 0) {
            mLl_data.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            mTv_tishi.setVisibility(View.GONE);
        } else {
            mLl_data.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            mTv_tishi.setVisibility(View.VISIBLE);
            // Later calls hand the same mList to the adapter and then notify it to redraw.
            if (mAdapter == null) {
                mAdapter = new BankAdapter(this, mList);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.setDataToAdapter(mList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @OnClick(R.id.btn_liji_bind)
    void click(View view) {
        // Only btn_liji_bind is bound to this method, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.btn_liji_bind:
                startActivity(new Intent(this, My_Bind_BankCardActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onRefresh() {
        mListView.stopRefresh();
    }

    @Override
    public void onLoadMore() {

    }
}

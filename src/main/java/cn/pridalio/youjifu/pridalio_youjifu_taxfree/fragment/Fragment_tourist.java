/*
 * Shows a paged list of the member's tourist groups, fetched from the server and loaded into an
 * XListView through TourAdapter. Pull-to-refresh, scrolling to load more, resuming the fragment
 * and the bt_cxjz button all go through initData, which posts the member code, page and row count
 * as JSON. Its response handler then replaces or appends rows in mList depending on curState.
 * mList is shared with the adapter, so every change to it is followed by setListView or a notify
 * call. Tapping a row opens AddGuestActivity with that group, the title's right button opens group
 * creation or login, and the adapter's clear callback confirms and then deletes a group on the
 * server.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.AddGuestActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.CreateTouristActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.LoginActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MainActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter.TourAdapter;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.DeleteTouristEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.SelectToristEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.TaxGroupEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.ToastUtil;
import cn.pridalio.youjifu.utilsorview.view.HintView;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.whell.CurstorDialog_1;
import cn.pridalio.youjifu.utilsorview.view.whell.TelPhoneDialog;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Fragment_tourist extends Fragment implements View.OnClickListener, TourAdapter.OnClearClick, XListView.IXListViewListener {
    private View mTourist;
    @BindView(R.id.rl_nodata)
    LinearLayout mRl_NoData;
    @BindView(R.id.rl_nodata_a)
    LinearLayout mRl_NoData_a;
    @BindView(R.id.xlist_view)
    XListView mListView;
    /**
     * Created lazily by setListView on the first fill and reused after that.
     */
    private TourAdapter mAdapter;
    private MyTitleView mTitle;
    /**
     * Number of pages the server reports; it stays 0 until the first successful response, so
     * onLoadMore treats that state as having no more pages.
     */
    private int totalPage = 0;
    /**
     * Page number sent with the next request; 1-based and reset to 1 by onRefresh and by a failed
     * query.
     */
    private int curpage = 1;
    /**
     * Rows per page, sent with each query and used as the divisor for totalPage.
     */
    private int currows = 10;
    /**
     * Backing list handed to TourAdapter; item clicks, deletes and paging all index into it.
     */
    private List<TaxGroupEntity> mList = new ArrayList<TaxGroupEntity>();
    private Gson gson = new Gson();
    /**
     * Selects how the query response is merged: 1 after a refresh, 2 after load more, 0 otherwise;
     * only 2 keeps the existing rows.
     */
    private int curState = 0;
    private CurstorDialog_1 mDialog;
    private HintView mHint;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mTourist = inflater.inflate(R.layout.activity_tour_group, null);
        ButterKnife.bind(this, mTourist);
        // Exceptions from initView are only printed, so the inflated layout is returned even if
        // setup stops part way.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mTourist;
    }

    private void initView() {
        mTitle = new MyTitleView(mTourist.findViewById(R.id.top_in));
        mTitle.setTitleText(R.string.tourist_1);
        //设置标题右侧文字颜色
        mTitle.setTitleRightTextColor(this.getResources().getColor(R.color.background_3761c8));
        mTitle.setTitleRightButton(this, getResources().getString(R.string.create));
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        // This fragment receives both the refresh and the load-more callbacks from the list.
        mListView.setXListViewListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mDialog = new CurstorDialog_1(getContext());
        mHint = new HintView(MainActivity.mainActivity);
    }

    private void initData() {
        SelectToristEntity entity = new SelectToristEntity();
        // memberCode is copied only when present; otherwise it stays null and nections sends an
        // empty string.
        if (UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode() != null) {
            entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();

        }
        entity.page = curpage;
        entity.rows = currows;
        HttpNet net = new HttpNet(this.getActivity(), new HttpNet.ListenerBack() {

            @Override
            public void onRespone(ResultEnity respone) {
                // On a failed query the list is emptied, the page resets to 1 and the no-data
                // layout replaces the list.
                if (!respone.getmFooter().respStatus) {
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
                    mListView.setVisibility(View.VISIBLE);
                    // Anything but load more replaces the current rows instead of appending to
                    // them.
                    if (curState != 2) {
                        mListView.stopRefresh();
                        mList.clear();
                    }
                    try {
                        JSONArray ja = new JSONArray(respone.getmBody().getParaORrest());
                        int num = respone.getmBody().getTotalCount();
                        // Rounds up: 25 rows at 10 per page gives 25 % 10 = 5, so 25 / 10 + 1 = 3
                        // pages, while 20 rows gives exactly 2.
                        totalPage = (num % currows == 0) ? (num / currows) : (num / currows + 1);
                        for (int i = 0; i < ja.length(); i++) {
                            TaxGroupEntity entity = new TaxGroupEntity();
                            entity = gson.fromJson(ja.getJSONObject(i).toString(), TaxGroupEntity.class);
                            // Rows that Gson turns into null are skipped.
                            if (entity != null) {
                                mList.add(entity);
                            }
                        }
                        // An empty successful result shows the second no-data layout,
                        // mRl_NoData_a, rather than mRl_NoData.
                        if (mList.size() <= 0) {
                            mRl_NoData_a.setVisibility(View.VISIBLE);
                            mRl_NoData.setVisibility(View.GONE);
                        } else {
                            mRl_NoData_a.setVisibility(View.GONE);
                            mRl_NoData.setVisibility(View.GONE);
                        }
                        if (curState == 1) {
                            setListView();
                            mListView.stopRefresh();
                        } else if (curState == 2) {
                            mAdapter.setDataToAdapter(mList);
                            mAdapter.notifyDataSetChanged();
                            mListView.stopLoadMore();
                        } else {
                            setListView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, ProtocolUtils.URL_QUERYLIST);
        net.Connect(nections(entity));
    }

    private void setListView() {
        if (mAdapter == null) {
            mAdapter = new TourAdapter(getContext(), mList);
            mAdapter.setOnClearClick(this);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setDataToAdapter(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the query body by hand: every value is sent as a string, and a null memberCode or
     * queryWords becomes an empty string.
     */
    private String nections(SelectToristEntity entity) {
        JsonObject json = new JsonObject();
        json.addProperty("memberCode", entity.memberCode == null ? "" : String.valueOf(entity.memberCode));
        json.addProperty("queryWords", entity.queryWords == null ? "" : String.valueOf(entity.queryWords));
        json.addProperty("page", String.valueOf(entity.page));
        json.addProperty("rows", String.valueOf(entity.rows));
        return json.toString();
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            onRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnItemClick(R.id.xlist_view)
    void itemclick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is shifted down by one to index mList, so position 1 opens
        // mList.get(0); with an empty list a click runs a new query instead.
        if (mList.size() > 0) {
            Intent intent = new Intent(this.getActivity(), AddGuestActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("TAXORDER", mList.get(position - 1));
            // The hosting activity's simple class name travels under className alongside the group
            // under TAXORDER.
            intent.putExtra("className", getActivity().getClass().getSimpleName());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            initData();
        }
    }

    @OnClick(R.id.bt_cxjz)
    void click(View view) {
        initData();
    }

    @Override
    public void onClick(View v) {
        if (UserInfoManager_1.getInstance().isLogin()) {
            startActivity(new Intent(getActivity(), CreateTouristActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }

    }

    @Override
    public void onClear(final int position) {
        final int count = position;
        mDialog.setMessagecolor(Color.rgb(51, 51, 51));
        mDialog.setmMessage(getResources().getString(R.string.jingao_1));
        mDialog.setRightcolor(Color.rgb(51, 51, 51));
        mDialog.setmOnClickEnter(new TelPhoneDialog.OnClickEnter() {
            @Override
            public void onClickEnter() {
                deleteData(count);
            }
        });
        mDialog.show();
    }

    /**
     * Sends the member code and the group code of the row at position; mHint stays shown until the
     * response arrives.
     */
    private void deleteData(final int position) {
        final DeleteTouristEntity entity = new DeleteTouristEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        entity.groupCode = mList.get(position).getGroupCode();
        mHint.show();
        final HttpNet net = new HttpNet(getActivity(), new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                if(!respone.getmFooter().respStatus){
                    ToastUtil.showToast(MainActivity.mainActivity, respone.getmFooter().respMessage, Toast.LENGTH_SHORT);
                }else{
                    // The row is removed locally only after the server accepts the delete, using
                    // the position captured when the dialog opened.
                    mList.remove(position);
                    setListView();
                }
            }
        }, ProtocolUtils.URL_DELETEGROUP);
        net.Connect(net.getJsonString(entity));

    }
    /**
     * Stops both list animations, since a failed query may come from either a refresh or a load
     * more.
     */
    private void stopRefreshOrLoad() {
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }
    @Override
    public void onRefresh() {
        mListView.hideFooter(true);
        curpage = 1;
        curState = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        if (curpage >= totalPage) {
            Toast.makeText(getActivity(), getResources().getString(R.string.all_data_soccer), Toast.LENGTH_SHORT).show();
            mListView.stopLoadMore();
            mListView.hideFooter(false);
        } else {
            curpage++;
            initData();
            curState = 2;
        }
    }
}

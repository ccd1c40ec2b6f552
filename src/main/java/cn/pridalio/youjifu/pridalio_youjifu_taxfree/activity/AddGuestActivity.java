/*
 * Shows the tourists of one tour group in a pull-to-refresh list, with paging and a local name
 * search. initView reads the launching intent's className to pick which serialized group entity to
 * take from the extras, fills the title and date range, and records the group code; initDatas then
 * posts a paged query and fills mToristList through setList. Typing in the search box filters
 * mToristList into mListAll and swaps in a separate adapter, with pull actions disabled until the
 * box is empty again. Refresh, load-more and the response callback coordinate through curpage,
 * totalPage and curState.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter.AddGusetAdapter;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.QueryGroupEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.TouristEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.CreateResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.Home_GroupEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.TaxGroupEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.ToristResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.contactlist.PingYinUtil;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself in initView as the XListView's refresh and load-more listener.
 */
public class AddGuestActivity extends BaseActivity implements XListView.IXListViewListener {
    @BindView(R.id.tv_title)
    TextView mTv_Title;

    @BindView(R.id.tv_time)
    TextView mTv_Time;

    @BindView(R.id.tv_add_people)
    TextView mTv_add;

    @BindView(R.id.xlist_view)
    XListView mListView;

    @BindView(R.id.btn_add_tourist)
    LinearLayout mLl_tourist;

    @BindView(R.id.rl_search)
    RelativeLayout mRl_search;

    @BindView(R.id.et_search)
    EditText mEt_search;

    /**
     * Group sources taken from the intent; initView and initDatas test them in the order
     * mGroupEntity, mTaxEntity, then mEntity, so the first non-null one supplies the group code.
     */
    private CreateResEntity mGroupEntity = null;
    private TaxGroupEntity mTaxEntity = null;

    private boolean mIsOpen = false;
    private String mAdd;
    /**
     * Static, so one value is shared by every instance of this activity, and the latest initView
     * call decides it: 1 for CreateTouristActivity, 3 for AddGuestDealsActivity, 2 for anything
     * else.
     */
    private static int CLASS_TYPE;
    private BaseBaseAdapter<ToristResEntity> mAdapter_Add;
    /**
     * Search results; while the search text is non-empty the adapter shows this list instead of
     * mToristList, and item clicks index into it.
     */
    private List<ToristResEntity> mListAll = new ArrayList<>();
    private boolean isSearch;
    private Gson gson = new Gson();
    /**
     * Rows loaded from the server; a load-more response appends to it, and any other response
     * replaces it.
     */
    private List<ToristResEntity> mToristList = new ArrayList<>();
    /**
     * Page count derived from the server's total count and currows; onLoadMore stops once curpage
     * reaches it.
     */
    private int totalPage = 0;
    private int curpage = 1;
    private int currows = 10;
    /**
     * 0 before any pull, 1 after a refresh, 2 after a load-more; the response callback reads it to
     * decide between appending and replacing and which pull indicator to stop.
     */
    private int curState = 0;
    private String mGroupCode;
    private Home_GroupEntity mEntity;
    private ToristResEntity mResEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_guest);
    }

    /**
     * Runs after setContentView installs the layout, so the bound views exist here; any exception
     * from initView or initDatas is printed and the screen stays up with whatever was set.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        try {
            initView();
            initDatas();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Hides the navigation bar only on devices whose manufacturer string is exactly "HUAWEI".
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            closeBroad();
        }
        String className = getIntent().getStringExtra("className");
        if (className.equals("CreateTouristActivity")) {
            CLASS_TYPE = 1;
        } else if (className.equals("AddGuestDealsActivity")) {
            CLASS_TYPE = 3;
        } else {
            CLASS_TYPE = 2;
        }


        // For type 2 the two extras are read under separate try blocks, so a missing or mismatched
        // one leaves its field null without skipping the other.
        if (CLASS_TYPE == 2) {
            try {
                mTaxEntity = (TaxGroupEntity) getIntent().getExtras().getSerializable("TAXORDER");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                mEntity = (Home_GroupEntity) getIntent().getExtras().getSerializable("HOME_GROUP");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CLASS_TYPE == 3) {
            mResEntity = (ToristResEntity) getIntent().getExtras().getSerializable("RESENTITY");

        } else {
            Intent intent = getIntent();
            mGroupEntity = (CreateResEntity) intent.getExtras().getSerializable("CREATE_GROUP");
        }

        // Title and date range come from the first non-null entity; for mResEntity only the group
        // code is known locally, so initTitle fetches the group to fill the header.
        if (mGroupEntity != null) {
            mTv_Title.setText(mGroupEntity.getGroupName());
            mTv_Time.setText(getDates(mGroupEntity.getStartDate()) + getResources().getString(R.string.till)
                    + getDates(mGroupEntity.getEndDate()));
            mGroupCode = mGroupEntity.getGroupCode();
        } else if (mTaxEntity != null) {
            mTv_Title.setText(mTaxEntity.getGroupName());
            mTv_Time.setText(getDates(mTaxEntity.getStartDate()) + getResources().getString(R.string.till)
                    + getDates(mTaxEntity.getEndDate()));
            mGroupCode = mTaxEntity.getGroupCode();
        } else if (mEntity != null) {
            mTv_Title.setText(mEntity.getGroupName());
            mTv_Time.setText(getDates(mEntity.getStartDate()) + getResources().getString(R.string.till)
                    + getDates(mEntity.getEndDate()));
            mGroupCode = mEntity.getGroupCode();
        } else if (mResEntity != null) {
            mGroupCode = mResEntity.getGroupCode();
            initTitle();
        }
        // Both pull directions start enabled; closeRefresh turns them off during a search and
        // openRefresh, called from setList, turns them back on.
        mListView.setXListViewListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
    }

    /**
     * Queries the group by mResEntity's code; on success it parses the body into mTaxEntity, fills
     * the header from it and calls initDatas again, which now finds mTaxEntity and uses its group
     * code.
     */
    private void initTitle() {
        QueryGroupEntity entity = new QueryGroupEntity();
        entity.groupCode = mResEntity.getGroupCode();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                // On a failed status only the server message is shown; the header and list are
                // left unchanged.
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    try {
                        mTaxEntity = gson.fromJson(respone.getmBody().getParaORrest(), TaxGroupEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mTaxEntity != null) {
                        mTv_Title.setText(mTaxEntity.getGroupName());
                        mTv_Time.setText(getDates(mTaxEntity.getStartDate()) + getResources().getString(R.string.till)
                                + getDates(mTaxEntity.getEndDate()));
                    }
                    initDatas();
                }
            }
        }, ProtocolUtils.URL_GROUPNAME);
        net.Connect(net.getJsonString(entity));

    }

    /**
     * Converts an eight-digit year-month-day string into the dotted year.month.day form for the
     * header; an input that does not parse, or any other exception, yields a fixed error text
     * instead.
     */
    private String getDates(String times) {
        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy.MM.dd");
        String time;
        try {
            Date date = format.parse(times);
            time = format1.format(date);
            if (time == null) {
                time = "时间解析错误";
            }
        } catch (Exception e) {
            e.printStackTrace();
            time = "时间格式错误";
        }

        return time;
    }

    /**
     * Requests page curpage of currows tourists for the current group; the busy hint shown here is
     * dismissed first in the callback.
     */
    private void initDatas() {
        TouristEntity entity = new TouristEntity();
        if (mGroupEntity != null) {
            entity.groupCode = mGroupEntity.getGroupCode();
        } else if (mTaxEntity != null) {
            entity.groupCode = mTaxEntity.getGroupCode();
        } else {
            entity.groupCode = mEntity.getGroupCode();
        }
        // The server query never carries search words; searching only filters the rows already
        // loaded.
        entity.queryWords = "";
        entity.page = curpage;
        entity.rows = currows;
        mHint.show();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                // On failure both pull indicators are stopped and the list is emptied, so a failed
                // refresh or load-more shows no rows.
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                    mListView.stopLoadMore();
                    mListView.stopRefresh();
                    mToristList.clear();
                    setList();
                } else {
                    // Only a load-more response keeps earlier pages; a refresh or the first load
                    // replaces the list.
                    if (curState != 2) {
                        mToristList.clear();
                    }
                    try {
                        JSONArray ja = new JSONArray(respone.getmBody().getParaORrest());
                        int num = respone.getmBody().getTotalCount();
                        // Rounds up: a total of 25 with 10 rows per page gives 25 % 10 = 5, so 25
                        // / 10 + 1 = 3 pages; a total of 20 gives exactly 2.
                        totalPage = num % currows == 0 ? num / currows : num / currows + 1;
                        for (int i = 0; i < ja.length(); i++) {
                            ToristResEntity entity = new ToristResEntity();
                            JSONObject jo = ja.getJSONObject(i);
                            entity = gson.fromJson(jo.toString(), ToristResEntity.class);
                            if (entity != null) {
                                mToristList.add(entity);
                            }
                        }
                        setList();
                        // A parse failure jumps past setList and these calls, leaving the current
                        // indicator running.
                        if (curState == 1) {
                            mListView.stopRefresh();
                        }
                        if (curState == 2) {
                            mListView.stopLoadMore();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, ProtocolUtils.URL_QUERYPASSENGER);
        net.Connect(net.getJsonString(entity));
    }

    /**
     * Reuses the adapter when one exists by handing it mToristList, which also restores the full
     * list after a search replaced the adapter; the list view is made visible once there is at
     * least one row.
     */
    private void setList() {
        openRefresh();
        if (mToristList.size() > 0) {

            mListView.setVisibility(View.VISIBLE);
        }
        if (mAdapter_Add == null) {
            mAdapter_Add = new AddGusetAdapter(this, mToristList);
            mListView.setAdapter(mAdapter_Add);
        } else {
            mAdapter_Add.setDataToAdapter(mToristList);
            mAdapter_Add.notifyDataSetChanged();
        }
    }

    /**
     * Routes the back, add-tourist and search-toggle buttons by view id.
     */
    @OnClick({R.id.back, R.id.btn_add_tourist, R.id.btn_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_add_tourist:
                // The add screen receives only the group code chosen in initView.
                Intent intent = new Intent(this, AddGuest_1Activity.class);
                intent.putExtra("GROUP_CODE", mGroupCode);
                startActivity(intent);
                break;
            case R.id.btn_search:
                if (isSearch) {
                    closeSearch();
                } else {
                    openSearch();
                }
                break;
        }

    }

    private void openSearch() {
        isSearch = true;
        mLl_tourist.setVisibility(View.GONE);
        mRl_search.setVisibility(View.VISIBLE);
    }

    private void closeSearch() {
        isSearch = false;
        mLl_tourist.setVisibility(View.VISIBLE);
        mRl_search.setVisibility(View.GONE);
    }

    /**
     * An empty box restores the full list through setList; any other text filters the loaded rows.
     */
    @OnTextChanged(R.id.et_search)
    void afterTextChangeds(Editable s) {
        if (TextUtils.isEmpty(mEt_search.getText())) {
            setList();
        } else {
            falterOrder(s.toString());
        }
    }

    /**
     * Rebuilds mListAll from scratch on each keystroke; with nothing loaded it falls back to
     * setList instead.
     */
    private void falterOrder(String result) {
        mListAll.clear();
        if (mToristList.size() <= 0) {
            setList();
        } else {
            for (ToristResEntity entity : mToristList) {
                if (searchName(entity, result)) {
                    mListAll.add(entity);
                }
            }
            refreshListView();
        }
    }


    /**
     * Installs a fresh adapter over mListAll and disables both pull actions, so refresh or paging
     * cannot mix server pages into a filtered view.
     */
    private void refreshListView() {
        closeRefresh();
        mAdapter_Add = new AddGusetAdapter(this, mListAll);
        mListView.setAdapter(mAdapter_Add);
    }

    private void closeRefresh() {
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
    }

    private void openRefresh() {
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
    }

    /**
     * Case-sensitive substring match tried on the English surname, then the English given name,
     * then the pinyin of the Chinese name; the first non-empty field that contains the query
     * decides a match.
     */
    private boolean searchName(ToristResEntity entity, String result) {
        boolean isCon = false;
        if (entity.getEnglishSurname() != null && !entity.getEnglishSurname().isEmpty()
                && entity.getEnglishSurname().contains(result)) {
            isCon = true;
        } else if (entity.getEnglishName() != null && !entity.getEnglishName().isEmpty()
                && entity.getEnglishName().contains(result)) {
            isCon = true;
        } else if (entity.getChineseName() != null && !entity.getChineseName().isEmpty()
                && PingYinUtil.getPingYin(entity.getChineseName()).contains(result)) {
            isCon = true;
        }
        return isCon;
    }

    /**
     * Chooses the source list by the same empty-text test as the search handler, so the clicked
     * row matches what the adapter shows.
     */
    @OnItemClick(R.id.xlist_view)
    void itemclick(AdapterView<?> parent, View view, int position, long id) {
        if (TextUtils.isEmpty(mEt_search.getText())) {

            Intent intent = new Intent(this, AddGuestDealsActivity.class);
            Bundle bundle = new Bundle();
            // The position is taken as one ahead of the data index, so position 1 opens element 0.
            bundle.putSerializable("RESENTITY", mToristList.get(position - 1));
            intent.putExtra("className", this.getClass().getSimpleName());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, AddGuestDealsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("RESENTITY", mListAll.get(position - 1));
            intent.putExtra("className", this.getClass().getSimpleName());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void closeBroad() {
        WindowManager.LayoutParams params;
        Window window = this.getWindow();
        params = window.getAttributes();
        // Immersive mode together with hide-navigation keeps the navigation bar hidden until the
        // user swipes it back.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide navigationBar
        window.setAttributes(params);
    }

    /**
     * Restarts at page 1; the callback then sees curState 1, replaces the list and stops the
     * refresh indicator.
     */
    @Override
    public void onRefresh() {
        mListView.hideFooter(true);
        curpage = 1;
        initDatas();
        curState = 1;
    }

    /**
     * With totalPage 3 and curpage 3 no request is sent and the user is told all data is loaded;
     * otherwise the next page is requested and the callback appends it.
     */
    @Override
    public void onLoadMore() {
        if (curpage >= totalPage) {
            toastInfo(getResources().getString(R.string.all_data_soccer));
            mListView.stopLoadMore();
            mListView.hideFooter(false);
        } else {
            curpage++;
            initDatas();
            curState = 2;
        }
    }
}

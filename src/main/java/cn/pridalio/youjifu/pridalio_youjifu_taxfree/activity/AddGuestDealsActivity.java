/*
 * Shows one tourist's details and a paged list of their tax-refund orders, with search, voiding
 * and navigation to related screens. After the views are bound, the tourist passed in the intent
 * drives three requests: one for the group name, one that reloads the tourist record, and one for
 * the orders. The tourist request fills the header and then starts the order request. Loaded
 * orders build up in mList, and mListAll holds the subset that matches the search text. The
 * adapter callbacks pick between the two lists by whether that text is empty. The fields curpage,
 * curState and totalPage tie pull-to-refresh and load-more to the order request.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter.GusetDataAdapter;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.GroupEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.GuestDataquesEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.QueryGroupEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.TPADEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.TaxOrderEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.CreateResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.GusetDataEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.TaxGroupEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.ToristResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.whell.CurstorDialog;
import cn.pridalio.youjifu.utilsorview.view.whell.CurstorDialog_1;
import cn.pridalio.youjifu.utilsorview.view.whell.TelPhoneDialog;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

import com.google.gson.JsonSyntaxException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as the XListView listener for pull-to-refresh and load-more, and as the adapter's listener
 * for item taps and void requests.
 */
public class AddGuestDealsActivity extends BaseActivity implements XListView.IXListViewListener, GusetDataAdapter.OnCloses {
    @BindView(R.id.tv_title_right)
    TextView mTv_right;
    @BindView(R.id.tv_add_people)
    TextView mTv_add;
    @BindView(R.id.tv_title)
    TextView mTv_Title;
    @BindView(R.id.tv_englishname)
    TextView mTv_name;
    @BindView(R.id.textView)
    TextView mTv_pass_type;
    @BindView(R.id.tv_pass_num)
    TextView mTv_pass;
    @BindView(R.id.tv_country)
    TextView mTv_country;
    @BindView(R.id.tv_bank_card)
    TextView mTv_bank;
    @BindView(R.id.iv_last)
    ImageView mIv_last;
    @BindView(R.id.ll_data)
    LinearLayout mLl_data;
    @BindView(R.id.rl_search)
    RelativeLayout mRl_search;
    @BindView(R.id.et_search)
    EditText mEt_search;
    @BindView(R.id.btn_add_tourist)
    LinearLayout mLl_tourist;
    @BindView(R.id.xlist_view)
    XListView mListView;
    @BindView(R.id.tv_time)
    TextView mTv_Time;
    /**
     * These are mLl_data's own layout params; the animation threads change their height directly
     * and then ask for a layout pass.
     */
    private LinearLayout.LayoutParams params;
    private CurstorDialog mDialog;
    private CurstorDialog_1 mDialogs;
    /**
     * True while the details panel is expanded or expanding; it is flipped on each tap on rl_data.
     */
    private boolean mIsOpen = false;
    private boolean isSearch;
    /**
     * True only when the tourist's getExtBankCard() is "01"; creating a tax order is allowed only
     * then, otherwise a bind-card prompt is shown.
     */
    private boolean isBindCard;
    /**
     * The panel's full height, captured in onWindowFocusChanged; opens() grows the panel up to
     * this value.
     */
    private int mHeight;
    /**
     * The last animation thread; a new open or close animation is started only when this one is
     * absent or finished.
     */
    private Thread mThread;
    private ToristResEntity mResEntity = new ToristResEntity();
    private CreateResEntity mGroupEntity = null;
    private TaxGroupEntity mTaxEntity = null;
    /**
     * mList holds every order loaded so far across pages; mListAll is rebuilt from it on each
     * search.
     */
    private List<TaxOrderEntity> mList = new ArrayList<>();
    private List<TaxOrderEntity> mListAll = new ArrayList<>();
    private ToristResEntity resEntity = null;
    private String mAdd;
    private String className;
    /**
     * Number of pages, derived from the server's total count in initData.
     */
    private int totalPage = 0;
    /**
     * One-based page number sent with the next order request.
     */
    private int curpage = 1;
    private int currows = 10;
    /**
     * 0 is the first load or a reload after voiding, 1 is pull-to-refresh and 2 is load-more; only
     * 2 makes initData append instead of replace.
     */
    private int curState = 0;
    private int CLASS_TYPE = 0;
    private GusetDataAdapter mAdapter;
    private GusetDataEntity mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_guest_deals);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Binding happens here so the annotated views exist before initView uses them; any
        // exception from initView is only printed.
        ButterKnife.bind(this);
        //注解注入控件
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化控件布局
    private void initView() {
        mTv_right.setText(getResources().getString(R.string.add_tourist_1));
        mTv_Title.setText(getResources().getString(R.string.tax_orders_1));
        mTv_add.setText(getResources().getString(R.string.add_tax_order));
        // The cast needs mLl_data to sit inside a LinearLayout.
        params = (LinearLayout.LayoutParams) mLl_data.getLayoutParams();
        mDialog = new CurstorDialog(this);
        mDialogs = new CurstorDialog_1(this);
        try {
            Intent intent = getIntent();
            // If there are no extras, the exception is caught and mResEntity keeps its initial
            // empty object. If the extra is missing, getSerializable gives null and the requests
            // below are skipped.
            mResEntity = (ToristResEntity) intent.getExtras().getSerializable("RESENTITY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mResEntity != null) {
            initTitle();
            // The tourist is fetched again by passenger code, and the response replaces mResEntity
            // before the screen is filled.
            selectGroupData(mResEntity.getPassengerCode());
        }
        mListView.setXListViewListener(this);
        // Load-more is turned on here, but pull-to-refresh only when initViews finds a card code.
        mListView.setPullLoadEnable(true);
        mListView.setPullLoadEnable(true);

    }

    //初始化团队名称
    private void initTitle() {
        QueryGroupEntity entity = new QueryGroupEntity();
        entity.groupCode = mResEntity.getGroupCode();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                // On a failed response, only the server's message is shown.
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    String json = respone.getmBody().getParaORrest();
                    try {
                        // If parsing fails, mTaxEntity keeps its previous value, which starts as
                        // null, so the group name is not shown.
                        mTaxEntity = gson.fromJson(json, TaxGroupEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mTaxEntity != null) {
                        mTv_Time.setText(mTaxEntity.getGroupName());
                    }
                }
            }
        }, ProtocolUtils.URL_GROUPNAME);
        net.Connect(net.getJsonString(entity));
    }


    //查询游客信息
    private void selectGroupData(String passengerCode) {
        GroupEntity entity = new GroupEntity();
        entity.passengerCode = passengerCode;
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    String json = respone.getmBody().getParaORrest();
                    try {
                        // On a parse error, mResEntity keeps the entity from the intent, and the
                        // screen is still filled from it.
                        mResEntity = gson.fromJson(json, ToristResEntity.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mResEntity != null) {
                        initViews(mResEntity);
                        initData(mResEntity);
                    }
                }
            }
        }, ProtocolUtils.URL_PASSENGER);
        net.Connect(net.getJsonString(entity));
    }

    //初始化其他数据
    private void initViews(ToristResEntity entity) {
        // Surname and given name are joined with a space for display.
        mTv_name.setText(entity.getEnglishSurname() + " " + entity.getEnglishName());
        mTv_pass_type.setText(Conver_pass(entity.getIdType()));
        mTv_pass.setText(entity.getIdCode());
        mTv_country.setText(entity.getNationality());
        // No card response leaves the card text blank. A card response without a card number also
        // hides the details panel. Otherwise the masked number is shown and the bind flag is set.
        if (entity.getExtMemberBackcardResp() == null) {
            mTv_bank.setText("");
        } else if (entity.getExtMemberBackcardResp().getCardCode() == null) {
            mTv_bank.setText("");
            mLl_data.setVisibility(View.GONE);
        } else {
            mTv_bank.setText(Conver_string(entity.getExtMemberBackcardResp().getCardCode()));
            if (entity.getExtBankCard() != null && entity.getExtBankCard().equals("01")) {
                isBindCard = true;
            } else {
                isBindCard = false;
            }
            mListView.setXListViewListener(this);
            mListView.setPullRefreshEnable(true);
            mListView.setPullLoadEnable(true);
        }
    }

    /**
     * Returns the passport label only for "01"; every other value gets the ID-card label. A null
     * idType throws.
     */
    private String Conver_pass(String idType) {
        String type;
        if (idType.equals("01")) {
            type = "护照号";
        } else {
            type = "身份证";
        }
        return type;
    }

    /**
     * Converts an eight-digit year-month-day string to the dotted year.month.day form. If parsing
     * throws, the format-error text is returned instead.
     */
    private String getDates(String times) {
        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat outFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date date;
        String time;
        try {
            date = format.parse(times);
            time = outFormat.format(date);
            if (time == null) {
                time = "时间解析错误";
            }
            return time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "时间格式错误";
    }

    /**
     * Masks all but the last four characters, for example "123456789" becomes "**** **** ****
     * 6789". Codes shorter than four characters give the no-information string.
     */
    private String Conver_string(String cardCode) {
        String result;
        if (cardCode.length() < 4) {
            result = getResources().getString(R.string.no_information);
        } else {
            String last4 = cardCode.substring(cardCode.length() - 4, cardCode.length());
            result = "**** **** **** " + last4;
        }

        return result;
    }

    //初始化退税单数据
    private void initData(ToristResEntity entity) {
        // The loading hint is dismissed first thing in the response callback, whether the request
        // succeeded or failed.
        mHint.show();
        GuestDataquesEntity queryEntity = new GuestDataquesEntity();
        queryEntity.passengerCode = entity.getPassengerCode();
        queryEntity.page = curpage;
        queryEntity.rows = currows;
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                if (!respone.getmFooter().respStatus) {
                    // On failure the list is emptied, the adapter is rebuilt, and both refresh
                    // indicators are stopped so none stays spinning.
                    toastInfo(respone.getmFooter().respMessage);
                    mList.clear();
                    setListView();
                    stopRefreshOrLoad();
                } else {
                    // Load-more (state 2) appends the new page; the first load, refresh and
                    // post-void reload replace the list.
                    if (curState != 2) {
                        mList.clear();
                    }
                    String josn = respone.getmBody().getParaORrest();
                    try {
                        JSONArray ja = new JSONArray(josn);
                        int num = respone.getmBody().getTotalCount();
                        // Ceiling division: a total of 25 with 10 rows gives 25 % 10 = 5, which is
                        // not zero, so 25 / 10 + 1 = 3 pages.
                        totalPage = num % currows == 0 ? num / currows : num / currows + 1;
                        for (int i = 0; i < ja.length(); i++) {
                            TaxOrderEntity taxOrder = null;
                            try {
                                // An entry that fails to parse is skipped and the rest of the page
                                // is still added.
                                taxOrder = gson.fromJson(ja.getJSONObject(i).toString(), TaxOrderEntity.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (taxOrder != null) {
                                mList.add(taxOrder);
                            }
                        }
                        // Re-applies the current search text, so the shown adapter reflects the
                        // new data. Empty text rebuilds the adapter over mList; otherwise it shows
                        // the filtered subset.
                        afterTextChangeds(mEt_search.getText());
                        // Stops only the indicator that matches the gesture that started this
                        // request.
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
        }, ProtocolUtils.URL_UPDATEPASSENGER);
        net.Connect(net.getJsonString(queryEntity));
    }

    //为退税单创建适配器
    private void setListView() {
        // Turns pull gestures back on, since a search turns them off, then builds a new adapter
        // over the full mList.
        openRefresh();
        mListView.setVisibility(View.VISIBLE);
        mAdapter = new GusetDataAdapter(this, mList);
        mAdapter.setOnCloses(this);
        mListView.setAdapter(mAdapter);
    }

    //作废退税单
    private void scraps(int position) {
        mHint.show();
        TPADEntity entity = new TPADEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        // Positions from the adapter refer to whichever list it was built on, so the same
        // empty-text test picks mList or mListAll.
        entity.debentureCode = (TextUtils.isEmpty(mEt_search.getText()) ? mList : mListAll).get(position).getDebentureCode();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                if (!respone.getmFooter().respStatus) {
                    Toast.makeText(AddGuestDealsActivity.this, respone.getmFooter().respMessage, Toast.LENGTH_SHORT).show();
                } else {
                    // After a successful void, reload from page 1 in replace mode so the voided
                    // order's new state is shown.
                    curpage = 1;
                    curState = 0;
                    initData(mResEntity);
                }

            }
        }, ProtocolUtils.URL_SCRAPSORDER);
        net.Connect(net.getJsonString(entity));
    }

    //控件点击事件
    @OnClick({R.id.tv_edit, R.id.rl_data, R.id.btn_search, R.id.btn_add_tourist, R.id.rl_title_right, R.id.back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Opens the editor with the current tourist.
                Intent intent = new Intent(this, EditorGroupActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("EDITOR", mResEntity);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.back:
                // Same as the back key: returns to AddGuestActivity with the tourist and this
                // class's simple name, then finishes.
                Intent intent4 = new Intent(this, AddGuestActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putSerializable("RESENTITY", mResEntity);
                intent4.putExtra("className", this.getClass().getSimpleName());
                intent4.putExtras(bundle4);
                // CLEAR_TOP finishes any activities above an existing AddGuestActivity in the
                // task, so it comes to the front instead of being stacked again.
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent4);
                finish();
                break;
            case R.id.rl_data:
                if (mIsOpen) {
                    closese();
                } else {
                    opens();
                }
                break;
            case R.id.btn_search:
                if (isSearch) {
                    closeSearch();
                } else {
                    openSearch();
                }
                break;
            case R.id.btn_add_tourist:
                // A bound card opens the tax form with create_type 1; without one, the user is
                // asked to bind a card first.
                if (isBindCard) {
                    Intent intent11 = new Intent(this, WriteTaxActivity.class);
                    Bundle bundle11 = new Bundle();
                    bundle11.putSerializable("ADD_TOURIST", mResEntity);
                    intent11.putExtra("create_type", 1);
                    intent11.putExtras(bundle11);
                    startActivity(intent11);
                } else {
                    openDialog();
                }
                break;
            case R.id.rl_title_right:
                Intent intent1 = new Intent(this, AddGuest_1Activity.class);
                Bundle bundle1 = new Bundle();
                // Passes either the created-group entity or the tax-group entity, chosen by
                // CLASS_TYPE, plus the tourist's group code.
                if (CLASS_TYPE == 1) {
                    bundle1.putSerializable("GroupENTITY", mGroupEntity);
                } else {
                    bundle1.putSerializable("TAXORDER", mTaxEntity);
                }
                intent1.putExtra("GROUP_CODE", mResEntity.getGroupCode());
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            default:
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

    @OnTextChanged(R.id.et_search)
    void afterTextChangeds(Editable s) {
        // Reads the field's text rather than s. Both are the same field, and this method is also
        // called directly from initData.
        if (TextUtils.isEmpty(mEt_search.getText())) {
            setListView();
        } else {
            falterOrder(s.toString());
        }
    }

    /**
     * Rebuilds mListAll from scratch on each call. With nothing loaded, it falls back to the
     * full-list adapter.
     */
    private void falterOrder(String result) {
        mListAll.clear();
        if (mList.size() <= 0) {
            setListView();
        } else {
            for (TaxOrderEntity entity : mList) {
                if (searchName(entity, result)) {
                    mListAll.add(entity);
                }
            }
            refreshListView();
        }
    }

    //搜索后刷新适配器
    private void refreshListView() {
        // While a filtered list is shown, refresh and load-more are off. Paging fills mList, not
        // mListAll, and setListView turns the gestures back on.
        closeRefresh();
        mAdapter = new GusetDataAdapter(this, mListAll);
        mAdapter.setOnCloses(this);
        mListView.setAdapter(mAdapter);
    }

    private void closeRefresh() {
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
    }

    private void openRefresh() {
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
    }

    //搜索的时候根据条件对退税单进行过滤
    private boolean searchName(TaxOrderEntity entity, String result) {
        boolean isCon = false;
        if (entity.getDebentureCode() != null && !entity.getDebentureCode().isEmpty()) {
            if (entity.getDebentureCode().contains(result)) {
                isCon = true;
            }
        }
        return isCon;
    }

    //返回键按返回时的事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to AddGuestActivity with the tourist, the same way as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent4 = new Intent(this, AddGuestActivity.class);
            Bundle bundle4 = new Bundle();
            bundle4.putSerializable("RESENTITY", mResEntity);
            intent4.putExtra("className", this.getClass().getSimpleName());
            intent4.putExtras(bundle4);
            intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent4);
            finish();
        }
        // Returns true for every key, so all key events are consumed here, not just back.
        return true;
    }

    //打开提示框提示绑卡
    private void openDialog() {
        mDialog.setmMessage(getResources().getString(R.string.add_tishi));
        mDialog.setmLeftTitle(getResources().getString(R.string.cancel));
        mDialog.setmRightTitle(getResources().getString(R.string.liji_bind));
        // Sets the colours of the dialog's confirm button, message and cancel button.
        mDialog.setmTv_rightColor(Color.rgb(55, 96, 200));
        mDialog.setmTv_messageColor(Color.rgb(51, 51, 51));
        mDialog.setmTv_left(Color.rgb(51, 51, 51));
        mDialog.setOnClicks(new CurstorDialog.OnClicks() {
            @Override
            public void onLeftClick() {
                mDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // Sends the tourist to the card-binding screen and closes the dialog.
                Intent intent = new Intent(AddGuestDealsActivity.this, AddCreditCardActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("RESENTITY", mResEntity);
                intent.putExtras(bundle);
                startActivity(intent);
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Records the panel's laid-out height whenever it is positive, then hides the panel. This
        // runs on each focus change, so the panel is hidden each time.
        if (mLl_data.getHeight() > 0) {
            mHeight = mLl_data.getHeight();
        }
        mLl_data.setVisibility(View.GONE);
    }

    //打开布局信息
    private void opens() {
        mIsOpen = true;
        // Opening starts from zero height so the panel grows in from nothing.
        params.height = 0;
        mLl_data.setVisibility(View.VISIBLE);
        // If an animation thread is still running, only the flag changes and no new animation
        // starts.
        if (mThread == null || !mThread.isAlive()) {
            ObjectAnimator.ofFloat(mIv_last, "rotationX", 0, 180).setDuration(300).start();
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Grows 10 pixels per step with a 1 ms pause, clamped at mHeight. For example,
                    // with mHeight 95 the steps are 10, 20, up to 90, then 100 is clamped to 95.
                    // The layout request is posted so it runs on the UI thread.
                    while (params.height < mHeight) {
                        params.height += 10;
                        if (params.height > mHeight) {
                            params.height = mHeight;
                        }
                        mLl_data.post(new Runnable() {
                            @Override
                            public void run() {
                                mLl_data.requestLayout();
                            }
                        });

                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            mThread.start();
        }
    }

    //关闭布局信息
    private void closese() {
        mIsOpen = false;
        if (mThread == null || !mThread.isAlive()) {
            ObjectAnimator.ofFloat(mIv_last, "rotationX", 180, 0).setDuration(300).start();
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Shrinks 10 pixels per step down to a clamp of 0. The panel stays VISIBLE at
                    // zero height rather than GONE.
                    while (params.height > 0) {
                        params.height -= 10;
                        if (params.height < 0) {
                            params.height = 0;
                        }
                        mLl_data.post(new Runnable() {
                            @Override
                            public void run() {
                                mLl_data.requestLayout();
                            }
                        });
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            mThread.start();
        }
    }

    //停止刷新
    private void stopRefreshOrLoad() {
        // Stops both indicators, because a failed request may have come from either gesture.
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 in state 1, so the response replaces the list.
        mListView.hideFooter(true);
        curpage = 1;
        curState = 1;
        initData(mResEntity);
    }

    @Override
    public void onLoadMore() {
        // With no pages left, for example curpage 3 of totalPage 3, the user is told and the
        // footer is hidden. totalPage is 0 until a response arrives, so this branch is taken then
        // too.
        if (curpage >= totalPage) {
            toastInfo("全部数据已经加载完成");
            mListView.stopLoadMore();
            mListView.hideFooter(false);
        } else {
            curpage++;
            initData(mResEntity);
            // The response callback reads curState, so it must be 2 by the time the response is
            // handled for the page to be appended.
            curState = 2;
        }
    }

    //废弃退税单
    @Override
    public void oncloses(final int position) {
        // Asks for confirmation before voiding. The position is captured and passed to scraps only
        // when the user confirms.
        mDialogs.setmMessage("是否要废弃当前退税单？");
        mDialogs.setLeftcolor(Color.rgb(51, 51, 51));
        mDialogs.setRightcolor(Color.rgb(51, 51, 51));
        mDialogs.setmOnClickEnter(new TelPhoneDialog.OnClickEnter() {
            @Override
            public void onClickEnter() {
                scraps(position);
            }
        });
        mDialogs.show();
    }

    //查看退税单详情
    @Override
    public void onItemclick(int position) {
        // Picks the list the adapter was built on, the full list or the filtered one, and opens
        // that order's details.
        if (TextUtils.isEmpty(mEt_search.getText())) {
            Intent intent = new Intent(this, AcquirDealsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("MyTaxOrder", mList.get(position));
            intent.putExtra("className", this.getClass().getSimpleName());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, AcquirDealsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("MyTaxOrder", mListAll.get(position));
            intent.putExtra("className", this.getClass().getSimpleName());
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }
}

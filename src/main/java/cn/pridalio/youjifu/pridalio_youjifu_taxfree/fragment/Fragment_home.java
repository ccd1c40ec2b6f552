/*
 * Home screen of the tax-refund app. When the view is created it either asks the server for the
 * member's groups and builds one pager page per group, or opens the login screen and shows a
 * single placeholder page. It also fetches a country list, whose first name replaces the address
 * text, and a publication list that fills up to three cover cards linking to web detail pages.
 * onResume repeats the group request, so pages are rebuilt each time the fragment comes back. A
 * broadcast receiver lives from onCreate to onDestroy and can offer to save a detected city to
 * shared preferences.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.Mapplication;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.AddGuestActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.CreateTouristActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.Home_MoreActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.LanMuJumpActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.LoginActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MainActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter.mPagerAdapter;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.HomeMoneyEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.Home_GroupReqEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.CountryEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.Home_GroupEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.DensityUtil;
import cn.pridalio.youjifu.utilsorview.utils.ScreenUtils;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */
public class Fragment_home extends Fragment {

    /**
     * Pager that holds either one item_tax page per entry of mList, or a single placeholder page
     * from initNoData or initNoData_error.
     */
    @BindView(R.id.vp_1)
    ViewPager mVp_1;
    /**
     * First of three publication cards; initTripView fills card i (icon, title, message) from
     * entry i of mMoneyList.
     */
    @BindView(R.id.iv_icon_1)
    ImageView mIv_Title_1;
    @BindView(R.id.tv_title_1)
    TextView mTv_title_1;
    @BindView(R.id.tv_message_1)
    TextView mTv_msg_1;

    @BindView(R.id.iv_icon_2)
    ImageView mIv_Title_2;
    @BindView(R.id.tv_title_2)
    TextView mTv_title_2;
    @BindView(R.id.tv_message_2)
    TextView mTv_msg_2;

    @BindView(R.id.iv_icon_3)
    ImageView mIv_Title_3;
    @BindView(R.id.tv_title_3)
    TextView mTv_title_3;
    @BindView(R.id.tv_message_3)
    TextView mTv_msg_3;

    /**
     * Clickable containers of the three cards; mRl_1's right padding also feeds the image height
     * worked out in initView.
     */
    @BindView(R.id.rl_1)
    RelativeLayout mRl_1;
    @BindView(R.id.rl_2)
    RelativeLayout mRl_2;
    @BindView(R.id.rl_3)
    RelativeLayout mRl_3;

    /**
     * Starts as Mapplication.App_addressStr and is overwritten with the first country name when
     * initAdress gets a successful response.
     */
    @BindView(R.id.tv_adress)
    TextView mTv_adress;


    private int mCount = 0;
    /**
     * Kept so that onDestroy unregisters the same instance that onCreate registered.
     */
    private BroadcastReceiver receiver;


    private mPagerAdapter mAdapter;
    /**
     * Layout params of the three card images, read in initView and given a new height inside the
     * one-time layout listener.
     */
    private RelativeLayout.LayoutParams params;
    private RelativeLayout.LayoutParams params1;
    private RelativeLayout.LayoutParams params2;
    /**
     * Inflater from onCreateView, reused later by network callbacks and onResume to inflate pager
     * pages; it is set before any of those can run.
     */
    private LayoutInflater mInflater;
    /**
     * Groups from the last successful group response; page index s in initData is the index into
     * this list.
     */
    private ArrayList<Home_GroupEntity> mList = new ArrayList<>();
    private ArrayList<HomeMoneyEntity> mMoneyList = new ArrayList<>();
    private ArrayList<View> mVpList = new ArrayList<>();
    private View mHome;
    private Gson gson = new Gson();
    private ArrayList<CountryEntity> mAdress = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onCreateView, so it stays live across view recreation
        // until onDestroy.
        initReceiver();
    }

    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        // onReceive compares actions with equals, so senders must use these exact strings.
        filter.addAction("Server not responding");
        filter.addAction("Successful login immediately refresh the data");
        filter.addAction("City address inconsistencies detected");
        filter.addAction("Toll success");
        filter.addAction("the push message has been accepted requesting a refresh");
        getActivity().registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("Server not responding")) {

                } else if (intent.getAction().equals("Toll success")) {

                } else if (intent.getAction().equals("the push message has been accepted requesting a refresh")) {

                } else if (intent.getAction().equals("Successful login immediately refresh the data")) {
                    if (UserInfoManager_1.getInstance().isLogin()) {
                    }
                } else if (intent.getAction().equals("City address inconsistencies detected")) {
                    // The dialog is shown first and its window content replaced afterwards; the
                    // exit and phone buttons of phone_alert_dialog act as cancel and confirm.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    final AlertDialog dialog2 = builder.create();
                    dialog2.show();
                    Window window = dialog2.getWindow();
                    View view = View.inflate(getActivity(),
                        R.layout.phone_alert_dialog,
                        null);
                    TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
                    tv_phone.setText("系统定位到您在" + Mapplication.App_cityStr + ",需要切换到" + Mapplication.App_cityStr + "吗?");
                    tv_phone.setTextSize(DensityUtil.sp2px(getContext(), 5));
                    Button bt_exit = (Button) view.findViewById(R.id.bt_exit);
                    Button bt_phone = (Button) view.findViewById(R.id.bt_phone);
                    bt_phone.setText("确定");
                    bt_exit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog2.dismiss();
                        }
                    });

                    bt_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirm stores App_cityStr under "city" in the private "Save_City"
                            // preferences; commit writes synchronously before the dialog closes.
                            SharedPreferences pre = getActivity().getSharedPreferences("Save_City", Context.MODE_PRIVATE);
                            SharedPreferences.Editor ed = pre.edit();
                            ed.putString("city", Mapplication.App_cityStr);
                            ed.commit();
                            dialog2.dismiss();
                        }
                    });
                    assert window != null;
                    window.setContentView(view);
                }
            }
        }, filter);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; it needs the fragment to still be attached so
        // getActivity returns the host.
        getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds every @BindView field to this tree, so those fields can be used only
        // after bind.
        mHome = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, mHome);
        // Any exception during setup is printed and the inflated view is still returned.
        try {
            mInflater = inflater;
            // When logged out, the login screen starts and a placeholder page shows meanwhile;
            // onResume reloads the groups once the user returns logged in.
            if (UserInfoManager_1.getInstance().isLogin()) {
                initDatas();
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                initNoData();
            }
            initView();
            initAdress();
            initTrip();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mHome;
    }

    private void initView() {
        mTv_adress.setText(Mapplication.App_addressStr);
        params = (RelativeLayout.LayoutParams) mIv_Title_1.getLayoutParams();
        params1 = (RelativeLayout.LayoutParams) mIv_Title_2.getLayoutParams();
        params2 = (RelativeLayout.LayoutParams) mIv_Title_3.getLayoutParams();

        // The image size depends on mRl_1's padding, which is known only after layout, so the
        // listener waits for the first global layout and then removes itself to run once.
        ViewTreeObserver vot = mRl_1.getViewTreeObserver();
        vot.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRl_1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = ScreenUtils.getScreenWidth(MainActivity.mainActivity);
                int paddingright = mRl_1.getPaddingRight();
                // Example: screen width 1080 and right padding 10 give (1080 - 60) / 3 = 340 per
                // image, and a height of 340 * 1.24 = 421.6, truncated to 421.
                int ivwidth = (width - (paddingright * 6)) / 3;
                int height = (int) (ivwidth * 1.24);
                params.height = height;
                params1.height = height;
                params2.height = height;
                mIv_Title_1.setLayoutParams(params);
                mIv_Title_2.setLayoutParams(params1);
                mIv_Title_3.setLayoutParams(params2);
            }
        });
    }

    /**
     * Sends the member code to the group-home endpoint. A failed status shows the error
     * placeholder. On success the JSON array body is parsed into mList, then initData builds
     * pages, or initNoData runs if the array was empty. A JSONException is only printed and leaves
     * the pager as it was.
     */
    private void initDatas() {
        //团组首页
        Home_GroupReqEntity entity = new Home_GroupReqEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        HttpNet net = new HttpNet(MainActivity.mainActivity, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (!respone.getmFooter().respStatus) {
                    initNoData_error();
                } else {
                    // Clearing before parsing makes the repeated requests from onCreateView and
                    // onResume replace the list rather than append to it.
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    try {
                        JSONArray ja = new JSONArray(respone.getmBody().getParaORrest());
                        for (int i = 0; i < ja.length(); i++) {
                            Home_GroupEntity entity = new Home_GroupEntity();
                            entity = gson.fromJson(ja.getJSONObject(i).toString(), Home_GroupEntity.class);
                            // Entries that Gson parses to null are skipped, so page count can be
                            // lower than the array length.
                            if (entity != null) {
                                mList.add(entity);
                            }
                        }
                        if (mList.size() > 0) {
                            initData();
                        } else {
                            initNoData();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("返回值", respone.toString());
                }
            }
        }, ProtocolUtils.URL_QUERYGROUPHOME);
        net.Connect(net.getJsonString(entity));
    }


    /**
     * Builds one page per group with name, refund, consumption and commission amounts, a mask
     * toggle, left and right arrows, and a tap that opens AddGuestActivity. A fresh adapter
     * replaces the old page set.
     */
    private void initData() {
        if (mVpList.size() > 0) {
            mVpList.clear();
        }
        for (int i = 0; i < mList.size(); i++) {
            // Final copy of i so each page's listeners refer to their own group index.
            final int s = i;
            View view = mInflater.inflate(R.layout.item_tax, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_tourist_num);
            tv.setText(mList.get(i).getGroupName());

            final TextView tv_tax_total = (TextView) view.findViewById(R.id.tv_tax_money);
            // A null or empty amount shows "0.00"; any other value goes through converts, which
            // divides by 100.
            if (mList.get(i).getDrawbackAmount() == null || mList.get(i).getDrawbackAmount().isEmpty()) {
                tv_tax_total.setText("0.00");
            } else {
                tv_tax_total.setText(converts(mList.get(i).getDrawbackAmount()));
            }

            final TextView tv_fee_total = (TextView) view.findViewById(R.id.tv_fee_money);
            if (mList.get(i).getConsumeAmount() == null || mList.get(i).getConsumeAmount().isEmpty()) {
                tv_fee_total.setText("0.00");
            } else {
                tv_fee_total.setText(converts(mList.get(i).getConsumeAmount()));
            }

            final TextView tv1 = (TextView) view.findViewById(R.id.tv_money);
            if (mList.get(i).getCommission() == null || mList.get(i).getCommission().isEmpty()) {
                tv1.setText("0.00");
            } else {
                tv1.setText(converts(mList.get(i).getCommission()));
            }
            ImageView iv = (ImageView) view.findViewById(R.id.iv_eye);

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The masked state is recognised only by the commission text being six
                    // asterisks; unmasking recomputes all three amounts from mList, and masking
                    // shows five asterisks for refund and consumption and six for commission.
                    if (tv1.getText().toString().equals("******")) {
                        if (mList.get(s).getCommission() == null || mList.get(s).getCommission().isEmpty()) {
                            tv1.setText("0.00");
                        } else {
                            tv1.setText(converts(mList.get(s).getCommission()));
                        }
                        if (mList.get(s).getConsumeAmount() == null || mList.get(s).getConsumeAmount().isEmpty()) {
                            tv_fee_total.setText("0.00");
                        } else {
                            tv_fee_total.setText(converts(mList.get(s).getConsumeAmount()));
                        }
                        if (mList.get(s).getDrawbackAmount() == null || mList.get(s).getDrawbackAmount().isEmpty()) {
                            tv_tax_total.setText("0.00");
                        } else {
                            tv_tax_total.setText(converts(mList.get(s).getDrawbackAmount()));
                        }
                    } else {
                        tv_tax_total.setText("*****");
                        tv_fee_total.setText("*****");
                        tv1.setText("******");
                    }
                }
            });


            final ImageView iv_left = (ImageView) view.findViewById(R.id.iv_scrool_left);
            iv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrows move the pager one page at a time and stay within 0 to
                    // mList.size() - 1.
                    if (s > 0) {
                        mVp_1.setCurrentItem(s - 1);
                    }
                }
            });
            final ImageView iv_right = (ImageView) view.findViewById(R.id.iv_scrool_right);
            iv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (s < mList.size() - 1) {
                        mVp_1.setCurrentItem(s + 1);
                    }
                }
            });
            // The first page gets left_no and the last gets right_no; with a single group, only
            // the s == 0 branch applies.
            if (s == 0) {
                iv_left.setImageResource(R.drawable.left_no);
                iv_right.setImageResource(R.drawable.right_off);
            } else if (s == mList.size() - 1) {
                iv_left.setImageResource(R.drawable.left_off);
                iv_right.setImageResource(R.drawable.right_no);
            } else {
                iv_left.setImageResource(R.drawable.left_off);
                iv_right.setImageResource(R.drawable.right_off);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AddGuestActivity.class);
                    Bundle bundle = new Bundle();
                    // The group is passed as a Serializable under "HOME_GROUP" together with a
                    // "className" extra taken from getClass() of this listener.
                    bundle.putSerializable("HOME_GROUP", mList.get(s));
                    intent.putExtra("className", getClass().getSimpleName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            mVpList.add(view);
        }
        mAdapter = new mPagerAdapter(mVpList);
        mVp_1.setAdapter(mAdapter);
    }

    /**
     * Placeholder page for the logged-out or no-group case: home_tishi as title and both arrows
     * hidden.
     */
    private void initNoData() {
        if (mVpList.size() > 0) {
            mVpList.clear();
        }
        View view = mInflater.inflate(R.layout.item_tax, null);
        TextView mTv_title = (TextView) view.findViewById(R.id.tv_tourist_num);
        mTv_title.setText(getResources().getString(R.string.home_tishi));

        ImageView mIv_left = (ImageView) view.findViewById(R.id.iv_scrool_left);
        mIv_left.setVisibility(View.GONE);

        ImageView mIv_right = (ImageView) view.findViewById(R.id.iv_scrool_right);
        mIv_right.setVisibility(View.GONE);

        mVpList.add(view);
        mAdapter = new mPagerAdapter(mVpList);
        mVp_1.setAdapter(mAdapter);
    }


    /**
     * Same placeholder as initNoData, but the title is left at the layout's own text.
     */
    private void initNoData_error() {
        if (mVpList.size() > 0) {
            mVpList.clear();
        }
        View view = mInflater.inflate(R.layout.item_tax, null);
        ImageView mIv_left = (ImageView) view.findViewById(R.id.iv_scrool_left);
        mIv_left.setVisibility(View.GONE);

        ImageView mIv_right = (ImageView) view.findViewById(R.id.iv_scrool_right);
        mIv_right.setVisibility(View.GONE);
        mVpList.add(view);
        mAdapter = new mPagerAdapter(mVpList);
        mVp_1.setAdapter(mAdapter);

    }

    /**
     * "Create tourist" and "more" need a login, and without one they open LoginActivity instead;
     * the tax-flow row opens the URL_TAXLIUCHENG web page in any case.
     */
    @OnClick({R.id.tv_create_tourist, R.id.tv_more, R.id.rl_tax_flow})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_create_tourist:
                if (UserInfoManager_1.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), CreateTouristActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_tax_flow:
                startActivity(new Intent(getActivity(), LanMuJumpActivity.class).putExtra("Url", ProtocolUtils.URL_TAXLIUCHENG));
                break;
            case R.id.tv_more:
                if (UserInfoManager_1.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), Home_MoreActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }


    /**
     * 当登录成功时，刷新团组数据
     */
    @Override
    public void onResume() {
        // Runs on every resume. On first display it follows onCreateView's own initDatas, so two
        // group requests go out, and the list clearing keeps the pages from doubling.
        super.onResume();
        try {
            if (UserInfoManager_1.getInstance().isLogin()) {
                initDatas();
            } else {
                initNoData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnPageChange(R.id.vp_1)
    void onPageSelected(int position) {
        // Tracks the page selected in the pager.
        mCount = position;
    }


    /**
     * Posts an empty body to the country-list endpoint, fills mAdress from each object's code,
     * name, date and sort, and shows the first country's name. A parse error stops the loop, but
     * countries parsed before it are still used.
     */
    private void initAdress() {
        HttpNet net = new HttpNet(MainActivity.mainActivity, new HttpNet.ListenerBack() {

            @Override
            public void onRespone(ResultEnity respone) {
                if (respone.getmFooter().respStatus) {
                    try {
                        JSONArray ja = new JSONArray(respone.getmBody().getParaORrest());
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo = ja.getJSONObject(i);
                            CountryEntity entity = new CountryEntity();
                            entity.setCountryCode(jo.getString("countryCode"));
                            entity.setCountryName(jo.getString("countryName"));
                            entity.setCreateDate(jo.getString("createDate"));
                            entity.setSort(jo.getInt("sort"));
                            mAdress.add(entity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mAdress.size() > 0) {
                        mTv_adress.setText(mAdress.get(0).getCountryName());
                    }
                }
            }
        }, ProtocolUtils.URL_COUNTRYlIST);
        net.Connect("");
    }


    /**
     * Posts an empty body to the publication endpoint and copies eight string fields per object
     * into mMoneyList. getString throws when a key is missing, which skips initTripView because
     * the call sits inside the same try.
     */
    private void initTrip() {
        HttpNet net = new HttpNet(MainActivity.mainActivity, new HttpNet.ListenerBack() {

            @Override
            public void onRespone(ResultEnity respone) {
                if (respone.getmFooter().respStatus) {
                    try {
                        JSONArray ja = new JSONArray(respone.getmBody().getParaORrest());
                        for (int i = 0; i < ja.length(); i++) {
                            HomeMoneyEntity entity = new HomeMoneyEntity();
                            JSONObject jo = ja.getJSONObject(i);
                            entity.setCreateDate(jo.getString("createDate"));
                            entity.setCoverCode(jo.getString("coverCode"));
                            entity.setMainTitle(jo.getString("mainTitle"));
                            entity.setSubTitle(jo.getString("subTitle"));
                            entity.setCoverPhotoUrl(jo.getString("coverPhotoUrl"));
                            entity.setBrowsingCount(jo.getString("browsingCount"));
                            entity.setAuthor(jo.getString("author"));
                            entity.setHomeRecommend(jo.getString("homeRecommend"));
                            mMoneyList.add(entity);
                        }
                        if (mMoneyList.size() > 0) {
                            initTripView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, ProtocolUtils.URL_PUBLICATIONHOME);
        net.Connect("");
    }

    /**
     * Only indices 0 to 2 have cards; further entries fall to default and are ignored.
     */
    private void initTripView() {
        for (int i = 0; i < mMoneyList.size(); i++) {
            switch (i) {
                case 0:
                    ImageLoader.getInstance().displayImage(mMoneyList.get(i).getCoverPhotoUrl(),
                        mIv_Title_1);
                    mRl_1.setOnClickListener(onLanMu(mMoneyList.get(i).getCoverCode()));
                    mTv_title_1.setText(mMoneyList.get(i).getMainTitle());
                    mTv_msg_1.setText(mMoneyList.get(i).getSubTitle());
                    break;
                case 1:
                    ImageLoader.getInstance().displayImage(mMoneyList.get(i).getCoverPhotoUrl(),
                        mIv_Title_2);
                    mRl_2.setOnClickListener(onLanMu(mMoneyList.get(i).getCoverCode()));
                    mTv_title_2.setText(mMoneyList.get(i).getMainTitle());
                    mTv_msg_2.setText(mMoneyList.get(i).getSubTitle());
                    break;
                case 2:
                    ImageLoader.getInstance().displayImage(mMoneyList.get(i).getCoverPhotoUrl(),
                        mIv_Title_3);
                    mRl_3.setOnClickListener(onLanMu(mMoneyList.get(i).getCoverCode()));
                    mTv_title_3.setText(mMoneyList.get(i).getMainTitle());
                    mTv_msg_3.setText(mMoneyList.get(i).getSubTitle());
                    break;
                default:
                    break;
            }
        }
    }


    private View.OnClickListener onLanMu(String i) {
        // The URL is built once when the listener is created, not on each click.
        final String url = getParamUrl(i);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.mainActivity, LanMuJumpActivity.class).putExtra("Url", url));
            }
        };
        return clickListener;
    }


    /**
     * Parses the amount as a double, divides it by 100 and formats it with two decimals: "12345"
     * gives "123.45" and "5" gives "0.05". A string that is not a number makes parseDouble throw,
     * so null is returned.
     */
    private String converts(String money) {
        String moneys = null;
        double result = 0.0;
        try {
            result = Double.parseDouble(money);
            DecimalFormat df = new DecimalFormat("0.00");
            moneys = df.format(result / 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return moneys;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a recreated view rebuilds its cards and pages from new responses instead
        // of appending to entries from the old view.
        mMoneyList.clear();
        mVpList.clear();
    }

    public String getParamUrl(String code) {
        // Example: code "ABC" gives WEB_BASE +
        // "/120/tax/callback/publication/ABC/publicationDetilpage.htm".
        StringBuffer buffer = new StringBuffer();
        buffer.append(ProtocolUtils.WEB_BASE);
        buffer.append("/120/tax/callback/publication/");
        buffer.append(code);
        buffer.append("/publicationDetilpage.htm");
        return buffer.toString();
    }
}

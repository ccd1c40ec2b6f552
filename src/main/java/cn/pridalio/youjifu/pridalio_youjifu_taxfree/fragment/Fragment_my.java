/*
 * The "My" tab fragment shows the user's avatar, nickname, balance and card count, and routes taps
 * on its rows to other activities. onCreateView inflates the layout and binds the fields, then
 * fills them. onResume repeats the same fill, so when the fragment is first shown both run and the
 * balance request is sent twice. A logged-in user gets a loaded avatar, the nickname and a balance
 * request. A logged-out user sees a default image, a login prompt and zeroed figures. Most rows
 * open their screen only when logged in and otherwise open LoginActivity; the about row always
 * opens.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.AboutOurActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.BalanceActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.FeedBackActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.LoginActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MainActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MessageActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MyBankCardActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MyTaxOrderActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.SettingActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.SwingCardDealsActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.UserDealsActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.BalanceEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.BanlanceResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.Arith;
import cn.pridalio.youjifu.utilsorview.view.CircleImageView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

/**
 * 功能：我的模块
 */

public class Fragment_my extends Fragment {

    /**
     * These four fields are filled by ButterKnife.bind in onCreateView, which must run before
     * initView or onResume touch them.
     */
    @BindView(R.id.iv_head)
    CircleImageView mIv_head;
    @BindView(R.id.tv_nick)
    TextView mTv_nick;
    @BindView(R.id.tv_balance)
    TextView mTv_balance;
    @BindView(R.id.tv_card_num)
    TextView mTv_cardnum;

    /**
     * Root of the inflated layout, which is also the view the fragment returns.
     */
    private View mMy;
    /**
     * A single Gson instance is reused to parse every balance response.
     */
    private Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the returned view is attached by the fragment machinery.
        mMy = inflater.inflate(R.layout.fragment_my, null);
        ButterKnife.bind(this, mMy);

        // Any exception while filling the views is printed and swallowed, so the layout is still
        // returned.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mMy;
    }


    /**
     * Same fill as in onResume: the login state picks which values the four views show.
     */
    private void initView() {
        // 初始化View
        if (UserInfoManager_1.getInstance().isLogin()) {
            // The avatar is requested only for a non-null, non-empty URL; otherwise the view keeps
            // its current image.
            if (UserInfoManager_1.getInstance().getUserInfoEntity().getHeadPic() != null && !UserInfoManager_1.getInstance().getUserInfoEntity().getHeadPic().isEmpty()) {
                ImageLoader.getInstance().displayImage( UserInfoManager_1.getInstance().getUserInfoEntity().getHeadPic(), mIv_head);
            }
            mTv_nick.setText(UserInfoManager_1.getInstance().getUserInfoEntity().getNickname());
            // Balance and card count are not set here; they are filled from the response in
            // querybalance.
            querybalance();
        } else {
            mIv_head.setImageResource(R.drawable.default_head);
            mTv_nick.setText(getResources().getString(R.string.login_immediately));
            mTv_balance.setText("0.00");
            mTv_cardnum.setText("0");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 初始化数据
        if (UserInfoManager_1.getInstance().isLogin()) {
            if (UserInfoManager_1.getInstance().getUserInfoEntity().getHeadPic() != null && !UserInfoManager_1.getInstance().getUserInfoEntity().getHeadPic().isEmpty()) {
                ImageLoader.getInstance().displayImage(UserInfoManager_1.getInstance().getUserInfoEntity().getHeadPic(), mIv_head);
            }
            mTv_nick.setText(UserInfoManager_1.getInstance().getUserInfoEntity().getNickname());
            querybalance();
        } else {
            mIv_head.setImageResource(R.drawable.default_head);
            mTv_nick.setText(getResources().getString(R.string.login_immediately));
            mTv_balance.setText("0.00");
            mTv_cardnum.setText("0");
        }
    }



    /**
     * Sends the logged-in member's code as JSON to URL_BALANCEORBANK through HttpNet, using
     * MainActivity.mainActivity as its context. The response listener then writes the balance and
     * card count.
     */
    private void querybalance() {
        BalanceEntity entity = new BalanceEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        HttpNet net = new HttpNet(MainActivity.mainActivity, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                // When the footer status is false, nothing is updated and the views keep their
                // previous values.
                if (respone.getmFooter().respStatus) {
                    BanlanceResEntity resEntity = new BanlanceResEntity();
                    try {
                        // If parsing throws, the error is printed and resEntity stays the empty
                        // instance created above.
                        resEntity = gson.fromJson(respone.getmBody().getParaORrest(), BanlanceResEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    double result = Double.parseDouble(resEntity.getBalanceAmount());
                    // The amount is treated as hundredths, divided by 100 through Arith.div and
                    // formatted with exactly two decimals, so a balance of 12345 is shown as
                    // 123.45.
                    mTv_balance.setText(new DecimalFormat("0.00").format(Arith.div(result, 100.00)));
                    mTv_cardnum.setText(resEntity.getCardCount());
                }
            }
        }, ProtocolUtils.URL_BALANCEORBANK);
        net.Connect(net.getJsonString(entity));
    }


    /**
     * One handler serves all nine rows, choosing the target screen by view id.
     */
    @OnClick({R.id.rl_message, R.id.rl_setting, R.id.rl_user_deals, R.id.rl_banace, R.id.rl_debenture, R.id.rl_credit, R.id.rl_bank_card, R.id.rl_my_about, R.id.rl_feedback})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_message:// 消息
                if (UserInfoManager_1.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_setting:// 设置
                if (UserInfoManager_1.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_user_deals:// 交易
                if (UserInfoManager_1.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), UserDealsActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_banace:// 余额
                if (UserInfoManager_1.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), BalanceActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.rl_bank_card:// 银行卡
                if (UserInfoManager_1.getInstance().isLogin()) {
                    // The host activity's simple class name is passed under the "className" extra,
                    // so the bank card screen can see where it was opened from.
                    startActivity(new Intent(getActivity(), MyBankCardActivity.class).putExtra("className", getActivity().getClass().getSimpleName()));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_debenture:// 债权
                if (UserInfoManager_1.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), MyTaxOrderActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_credit:// 授信
                if (UserInfoManager_1.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), SwingCardDealsActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            // The only row that opens its screen without checking the login state.
            case R.id.rl_my_about:
                startActivity(new Intent(getActivity(), AboutOurActivity.class));
                break;
            case R.id.rl_feedback:
                if (UserInfoManager_1.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), FeedBackActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }
}

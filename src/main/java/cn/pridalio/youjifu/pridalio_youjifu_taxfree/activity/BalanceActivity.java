/*
 * Shows the member's balance and accumulated commission, both fetched from the server as cent
 * amounts and shown as two-decimal yuan text through getMoney. setContentView in onCreate triggers
 * onContentChanged, which binds the views, builds the title bar and sends the balance and
 * commission requests. onResume repeats the balance request and replays a short arc animation
 * driven by MyCountTime and the shared count field. The balance response also sets isPay from the
 * card count. The withdraw button reads isPay and the stored Chinese name to choose between a
 * bind-card prompt, a set-name prompt and opening BalanceCashActivity.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.BalanceEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.QueryAddEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.BanlanceResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.view.ClearArcView;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.Arith;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.whell.CurstorDialog_1;
import cn.pridalio.youjifu.utilsorview.view.whell.TelPhoneDialog;

import java.text.DecimalFormat;

import org.json.JSONObject;

public class BalanceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_balance)
    TextView mTv_balance;

    private LinearLayout mLlcashing;
    private LinearLayout mLlPostal;

    private MyTitleView mTitle;
    private ClearArcView mArcView;

    /**
     * Starts false and becomes true only when a balance response reports a card count above zero;
     * nothing in this class sets it back to false.
     */
    private boolean isPay;
    /**
     * One dialog instance is reused by both prompt methods, and each call overwrites its message,
     * colours, right-button title and enter callback before showing it.
     */
    private CurstorDialog_1 mDialog;

    //余额
    private TextView mTv_balanace;
    @BindView(R.id.tv_leiji)
    TextView mTv_leiji;

    private static String UBProductId = null;
    /**
     * Current arc angle for the animation: reset to 0 in onResume and raised by 5 on every timer
     * tick.
     */
    private int count =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Binding happens here because setContentView calls onContentChanged, so the layout
        // already exists when ButterKnife looks up the bound views.
        ButterKnife.bind(this);

        // All three calls share one try, so an exception from initView also skips both requests.
        try {
            initView();
            querybalance();
            queryticheng();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {

        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.setTitleText("余额");
        // Both title buttons report to onClick below, which tells them apart by view id.
        mTitle.setTitleLeftButton(this);
        mTitle.setBackground(Color.WHITE);
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleRightButton(this, "明细");
        mTitle.setTitleTextColor(Color.BLACK);
        mTitle.setTitleRightTextColor(Color.rgb(55, 96, 200));

        mArcView = (ClearArcView) findViewById(R.id.cav_1);

        mLlcashing = (LinearLayout) findViewById(R.id.ll_cashing);
        mLlPostal = (LinearLayout) findViewById(R.id.ll_postal);
        mDialog = new CurstorDialog_1(this);


    }

    @OnClick({R.id.btn_next, R.id.ll_cashing, R.id.ll_postal})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_cashing://累计提成
                startActivity(new Intent(this, Addup_cashActivity.class));
                break;
            case R.id.ll_postal://余额流水
                startActivity(new Intent(this, BalanceDealsActivity.class).putExtra("className", getClass().getSimpleName()));
                break;
            case R.id.btn_next://提现
                // Without a bound card (isPay false) the user is sent to bind one. With a card, a
                // null or empty Chinese name takes priority over opening the withdraw screen,
                // which must receive the className extra because its initView calls equals on it.
                if (!isPay) {
                    startActivityToBindCard();
                } else {
                    if (UserInfoManager_1.getInstance().getUserInfoEntity().getChineseName() == null || UserInfoManager_1.getInstance().getUserInfoEntity().getChineseName().isEmpty()) {

                        startActivityToSetName();
                    } else
                        startActivity(new Intent(this, BalanceCashActivity.class).putExtra("className", getClass().getSimpleName()));
                }
                break;
        }
    }

    //去设置姓名
    private void startActivityToSetName() {

        mDialog.setmMessage(getResources().getString(R.string.shezhi_xingming));
        mDialog.setMessagecolor(Color.BLACK);
        mDialog.setRightcolor(Color.rgb(55, 96, 200));
        mDialog.setmRightTitle(getResources().getString(R.string.qu_shezhi_1));
        mDialog.setmOnClickEnter(new TelPhoneDialog.OnClickEnter() {
            @Override
            public void onClickEnter() {
                // Passes getClass().toString(), which yields "class " plus the full class name,
                // not the simple name used for the other screens.
                startActivity(new Intent(BalanceActivity.this, SheZhiXingMingActivity.class).putExtra("className",BalanceActivity.this.getClass().toString()));
            }
        });
        mDialog.show();
    }

    private void startActivityToBindCard() {
        mDialog.setmMessage(getResources().getString(R.string.bindcard_2));
        mDialog.setMessagecolor(Color.BLACK);
        mDialog.setRightcolor(Color.rgb(55, 96, 200));
        mDialog.setmRightTitle(getResources().getString(R.string.qu_shezhi));
        mDialog.setmOnClickEnter(new TelPhoneDialog.OnClickEnter() {
            @Override
            public void onClickEnter() {
                startActivity(new Intent(BalanceActivity.this, MyBankCardActivity.class).putExtra("className",BalanceActivity.this.getClass().toString()));
            }
        });
        mDialog.show();
    }

    //UB宝余额查询
    private void querybalance() {
        BalanceEntity entity = new BalanceEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                // A failed response only shows the server message, and the label and isPay keep
                // their previous values.
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    BanlanceResEntity resEntity = new BanlanceResEntity();
                    try {
                        // If parsing throws, resEntity stays the empty entity created above, and
                        // whatever it returns goes to getMoney, whose fallback covers a null or
                        // unparsable value.
                        resEntity = gson.fromJson(respone.getmBody().getParaORrest(), BanlanceResEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //UB宝
                    mTv_balance.setText(getMoney(resEntity.getBalanceAmount()));

                    // A null or empty count leaves isPay untouched, and a non-numeric one is
                    // caught below; for example "2" sets isPay while "0" does not.
                    if (resEntity.getCardCount() != null && !resEntity.getCardCount().isEmpty()) {
                        try {
                            int cardnum = Integer.parseInt(resEntity.getCardCount());
                            if (cardnum > 0) {
                                isPay = true;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, ProtocolUtils.URL_BALANCEORBANK);
        net.Connect(net.getJsonString(entity));
    }

    //获取提成
    private void queryticheng() {
        QueryAddEntity addEntity = new QueryAddEntity();
        addEntity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    try {
                        // Reads the amount field from the raw body; a non-JSON body or a missing
                        // key raises a JSONException, which lands in the catch and leaves the
                        // commission label unchanged.
                        String mRaw = new JSONObject(respone.getmBody().getParaORrest()).getString("amount");
                        if (mRaw != null) {
                            mTv_leiji.setText(getMoney(mRaw));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, ProtocolUtils.URL_ADDUPCOMMIT);
        net.Connect(net.getJsonString(addEntity));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onContentChanged on first launch, so the first visit sends
        // the balance request twice, and each return to the screen refreshes the balance and the
        // card state.
        querybalance();
        mArcView.setArcColor(Color.rgb(245,245,245));
        // Restarting from angle 0 with a 2000 ms timer ticking every 23 ms gives about 2000 / 23 ≈
        // 87 ticks, so the angle climbs in steps of 5 toward roughly 435.
        count =0;
        new MyCountTime(2000, 23).start();
    }

    @Override
    public void onClick(View v) {
        // Handles only the title bar: the left button closes the screen and the right one opens
        // the details list.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_title_right:
                startActivity(new Intent(this, UBiDetailsActivity.class));
                break;
        }
    }

    class MyCountTime extends CountDownTimer {

        public MyCountTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Increments the shared count before passing it on, so the first tick draws at 5.
            mArcView.setAngle(count = count + 5);
        }

        @Override
        public void onFinish() {
        }

    }

    private String getMoney(String money) {
        DecimalFormat format = new DecimalFormat("0.00");
        String moneys = null;
        try {
            // Treats the input as cents: "12345" parses to 12345.0, divided by 100 gives 123.45
            // and is formatted as "123.45"; "5" becomes "0.05".
            moneys = format.format(Arith.div(Double.parseDouble(money), 100.0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null input (NullPointerException) or a non-numeric one (NumberFormatException) leaves
        // moneys null, so the caller shows the no-data text instead.
        if (moneys == null)
            moneys = "暂无数据";
        return moneys;

    }
}

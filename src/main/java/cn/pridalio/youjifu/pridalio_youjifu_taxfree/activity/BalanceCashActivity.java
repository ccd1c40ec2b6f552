/*
 * Lets a member withdraw balance to their bound bank card. onContentChanged sets up the title and
 * then builds a notice dialog carrying a date three days ahead. It next requests the member info
 * that fills the bank card labels, and then the balance, whose raw cent string is kept in
 * mBalances. While the amount is typed, balanceorcash compares it in yuan against mBalances and
 * caps it at the full balance. The withdraw button checks for a pay password (extPay "02"),
 * converts the amount to cents and hands it to SetPayPasswordActivity_JiDe_3; a launch whose
 * className extra names that class shows the notice dialog.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.BalanceEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.Home_GroupReqEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.BanlanceResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.Arith;
import cn.pridalio.youjifu.utilsorview.utils.Conver;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.whell.CurstorDialog_1;
import cn.pridalio.youjifu.utilsorview.view.whell.TelPhoneDialog;

import com.google.gson.JsonSyntaxException;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BalanceCashActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_2)
    TextView mTv_2;
    @BindView(R.id.et_1)
    TextView mEt_1;
    @BindView(R.id.et_2)
    EditText mEt_2;
    @BindView(R.id.et_3)
    TextView mTv_3;

    @BindView(R.id.iv_1)
    ImageView mIv_1;
    private MyTitleView mTitle;
    private CurstorDialog_1 mDialog;
    /**
     * Raw balance string from the last successful balance response, read by balanceorcash as
     * cents. It is null until that response arrives, so amounts typed before then fail to parse
     * and only raise a prompt toast.
     */
    private String mBalances;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_cash);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.setTitleText(getResources().getString(R.string.tixian));
        mTitle.setTitleLeftButton(this);
        mTitle.setBackground(Color.WHITE);
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.BLACK);
        // The three steps share one try, so an exception in initView, such as one from a missing
        // className extra, also skips both requests.
        try {
            initView();
            initUserInfo();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        mDialog = new CurstorDialog_1(this);
        mDialog.setTypes(2);
        // The message is built once here, so the date it shows is fixed when the screen is
        // created.
        mDialog.setmMessage(getResources().getString(R.string.tixian_tishi) + conver_time());
        mDialog.setmOnClickEnter(new TelPhoneDialog.OnClickEnter() {
            @Override
            public void onClickEnter() {
                startActivity(new Intent(BalanceCashActivity.this, BalanceActivity.class));
                finish();
            }
        });
        // getStringExtra returns null when no className extra is set, and calling equals on it
        // then throws; the dialog appears only when the launcher passed
        // "SetPayPasswordActivity_JiDe_3".
        if (getIntent().getStringExtra("className").equals("SetPayPasswordActivity_JiDe_3")) {
            mDialog.show();

        }

    }

    private String Conver_string(String cardCode) {
        // Keeps the last four characters, e.g. "6222021234567890" gives "7890" and the "00000000"
        // fallback gives "0000"; a string shorter than four characters throws
        // StringIndexOutOfBoundsException.
        cardCode = cardCode.substring(cardCode.length() - 4, cardCode.length());
        return cardCode;
    }

    //获取UserInfo
    private void initUserInfo() {
        Home_GroupReqEntity entity = new Home_GroupReqEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    UserInfoEntity userInfoEntity = new UserInfoEntity();
                    try {
                        // If parsing throws, the empty entity created above is still stored in the
                        // manager below.
                        userInfoEntity = gson.fromJson(respone.getmBody().getParaORrest(), UserInfoEntity.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (userInfoEntity != null) {
                        UserInfoManager_1.getInstance().updataUserInfo(userInfoEntity);
                        // Also copies extPay into the manager's current entity, which is the value
                        // click checks for a set pay password.
                        UserInfoManager_1.getInstance().getUserInfoEntity().setExtPay(userInfoEntity.getExtPay());
                        // The bank labels are filled only when the response carries card data;
                        // otherwise they keep their layout text.
                        if (userInfoEntity.getMemberBackcardReq() != null) {
                            userInfo = userInfoEntity;
                            UserInfoManager_1.getInstance().updataUserInfo(userInfoEntity);
                            initBank(userInfoEntity);
                        }
                    }
                }
            }
        }, ProtocolUtils.URL_GETMEMBERINFOBYID);
        net.Connect(net.getJsonString(entity));

    }

    private void initBank(UserInfoEntity userInfoEntity) {
        String cardCode = null;
        String bankcardType = null;
        String bank = null;
        if (userInfoEntity.getMemberBackcardReq() != null) {
            // A null or empty card number falls back to eight zeros so Conver_string always has
            // four characters to cut.
            if (userInfoEntity.getMemberBackcardReq().getCardCode() != null &&
                    !userInfoEntity.getMemberBackcardReq().getCardCode().isEmpty()) {
                cardCode = userInfoEntity.getMemberBackcardReq().getCardCode();

            } else
                cardCode = "00000000";

            // Empty type and bank strings get placeholder text, but null ones leave the locals
            // null. A null bank leaves mEt_1 empty, and cashing then returns without doing
            // anything.
            if (userInfoEntity.getMemberBackcardReq().getBankcardType() != null) {
                if (!userInfoEntity.getMemberBackcardReq().getBankcardType().isEmpty()) {
                    bankcardType = userInfoEntity.getMemberBackcardReq().getBankcardType();

                } else
                    bankcardType = "未知卡";
            }

            if (userInfoEntity.getMemberBackcardReq().getBank() != null) {
                if (!userInfoEntity.getMemberBackcardReq().getBank().isEmpty()) {
                    bank = userInfoEntity.getMemberBackcardReq().getBank();
                } else
                    bank = getResources().getString(R.string.no_information);
            }

        } else {
            cardCode = "00000000";
            bankcardType = "未知卡";
            bank = getResources().getString(R.string.no_information);
        }
        // Joins the 尾号 prefix, the last four digits and the card type into one label, e.g. 尾号 then
        // "7890" then the type.
        mTv_3.setText("尾号" + Conver_string(cardCode) + bankcardType);
        mEt_1.setText(bank);
    }

    //查询UBi
    private void initData() {
        BalanceEntity entity = new BalanceEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    BanlanceResEntity resEntity = new BanlanceResEntity();
                    try {
                        resEntity = gson.fromJson(respone.getmBody().getParaORrest(), BanlanceResEntity.class);
                        // mBalances is assigned before the parse on the next line, so a
                        // non-numeric amount is still stored even though the display update is
                        // skipped.
                        mBalances = resEntity.getBalanceAmount();//UBi余额
                        //UB宝
                        double result = Double.parseDouble(resEntity.getBalanceAmount());
                        // Same cents-to-yuan display as the balance screen: "5000" shows as
                        // "50.00".
                        mTv_2.setText(new DecimalFormat("0.00").format(Arith.div(result, 100.0)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, ProtocolUtils.URL_BALANCEORBANK);
        net.Connect(net.getJsonString(entity));
    }

    @OnClick(R.id.btn_next)
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_next://提现
                // "02".equals is null-safe, so a missing extPay counts as no pay password and
                // leads to the prompt dialog.
                if ("02".equals(UserInfoManager_1.getInstance().getUserInfoEntity().getExtPay()))
                    cashing();
                else {
                    CurstorDialog_1 dialog_1 = new CurstorDialog_1(this);
                    dialog_1.setmMessage(getResources().getString(R.string.setting_pay_pwd_1));
                    dialog_1.setMessagecolor(Color.rgb(51, 51, 51));
                    dialog_1.setmTitle_1(getResources().getString(R.string.pay_pass_noset));
                    dialog_1.setTypes(1);
                    dialog_1.setmRightTitle(getResources().getString(R.string.qushezhi));
                    dialog_1.setRightcolor(Color.rgb(55, 96, 200));
                    dialog_1.setmOnClickEnter(new TelPhoneDialog.OnClickEnter() {
                        @Override
                        public void onClickEnter() {
                            startActivity(new Intent(BalanceCashActivity.this, Setting_PaypwdActivity.class));
                        }
                    });
                    dialog_1.show();

                }
                break;
        }
    }

    private void cashing() {
        // Nothing happens while either the amount or the bank name is empty.
        if (TextUtils.isEmpty(mEt_2.getText()) || TextUtils.isEmpty(mEt_1.getText())) {
            return;
        } else {
            String result = null;
            try {
                double ss = Double.parseDouble(mEt_2.getText().toString());
                // Converts the typed yuan to whole cents: "12.34" times 100 formats as "1234" with
                // no decimal places. If parsing fails, result stays null and is still passed on as
                // tixianjine.
                result = new DecimalFormat("0").format(Arith.mul(ss, 100.0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this, SetPayPasswordActivity_JiDe_3.class);
            intent.putExtra("className", getClass().getSimpleName());
            intent.putExtra("tixianjine", result);

            startActivity(intent);

        }

    }

    @OnTextChanged(R.id.et_2)
    void afterTextChangeds(Editable s) {
        // An empty field is skipped, so clearing the input does not trigger the parse-failure
        // toast.
        if (TextUtils.isEmpty(mEt_2.getText())) {
        } else
            balanceorcash(s.toString());
    }

    private void balanceorcash(String s) {
            double balance, cash_money;
        try {
            //余额
            balance = Double.parseDouble(mBalances);
            //现金
            cash_money = Double.parseDouble(s);
        } catch (Exception e) {
            e.printStackTrace();
            toastInfo(getResources().getString(R.string.qingshuru));
            return;
        }
        // A zero balance only shows "0.00" and leaves the typed amount as it is; a typed zero is
        // also left alone.
        if (balance == 0) {
            mTv_2.setText("0.00");
        } else {

            if (cash_money == 0) {
            } else {
                // Amounts below or equal to the balance are left alone, and an amount above it is
                // reset to the full balance. With mBalances "5000", typing 60 rewrites the field
                // as "50.00"; the text change this causes then compares equal, so it does not
                // repeat.
                if ((new BigDecimal(cash_money).compareTo(new BigDecimal(Arith.div(balance, 100.0)))) != 0) {
                    if ((new BigDecimal(cash_money).compareTo(new BigDecimal(Arith.div(balance, 100.0)))) < 0) {

                    } else if ((new BigDecimal(cash_money).compareTo(new BigDecimal(Arith.div(balance, 100.0)))) > 0) {
                        mEt_2.setText(new DecimalFormat("0.00").format(Arith.div(balance, 100.0)));
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back button is handled here.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Builds the month and day three days from today, treating Conver.getCurrentMonthDay() as the
     * month length. With 30 and today 29, the day is at least 28, so the month goes up by one and
     * the day becomes 29 + 3 - 30 = 2; today 10 gives 13. On any exception it returns null.
     */
    private String conver_time() {
        String mm = null;
        String dd = null;
        String result = null;
        try {
            mm = Conver.getSysMM();
            dd = Conver.getSysdd();

            int mms = Integer.parseInt(mm);
            int dds = Integer.parseInt(dd);
            if (dds >= Conver.getCurrentMonthDay() - 2) {
                mms = mms + 1;
                dds = dds + 3 - Conver.getCurrentMonthDay();

            } else {
                dds = dds + 3;
            }
            result = mms + getResources().getString(R.string.month) + dds + getResources().getString(R.string.day) + getResources().getString(R.string.tixian_tishi_1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}

/*
 * Screen where the user enters an email address and asks the server to send a message to it.
 * setContentView triggers onContentChanged, which binds the views and builds the title and a
 * confirmation dialog. Tapping send with non-empty text posts the member code and the address; a
 * failure shows the server message as a toast, and a success shows the dialog, whose confirm
 * button closes the screen.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.SendEmailReqEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.whell.CurstorDialog_1;
import cn.pridalio.youjifu.utilsorview.view.whell.TelPhoneDialog;

public class ChangeBindEmailActivity extends BaseActivity {
    @BindView(R.id.et_email)
    EditText mEt_email;
    private MyTitleView mTitle;
    private CurstorDialog_1 mDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bind_email);
    }

    /**
     * Runs once setContentView has inflated the layout, so ButterKnife can bind the views here
     * rather than in onCreate.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleText(R.string.change_bind_email);
        mTitle.setTitleTextColor(Color.rgb(0x33, 0x33, 0x33));
        mTitle.setTitleLeftButton(this);
        // Built once and reused for every successful send; its confirm callback finishes the
        // activity.
        mDialog = new CurstorDialog_1(this);
        mDialog.setmOnClickEnter(new TelPhoneDialog.OnClickEnter() {
            @Override
            public void onClickEnter() {
                finish();
            }
        });
    }
    @OnClick(R.id.btn_send_email)
    void click(View view){
        switch (view.getId()){
            case R.id.btn_send_email:
                // Empty input is ignored with no message.
                if(!TextUtils.isEmpty(mEt_email.getText())){
                    sendEmail(mEt_email.getText().toString());
                }
                break;
        }
    }
    private void sendEmail(String emailadress) {
        SendEmailReqEntity reqEntity = new SendEmailReqEntity();
        reqEntity.memberCode=UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        reqEntity.businessType="04";
        reqEntity.email=emailadress;
        // Replaces the shared hint text, which then stays changed for later uses in this activity.
        mHint.setMessage(getResources().getString(R.string.send_email_1));
        mHint.show();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                // The hint is dismissed before either branch runs, so it closes on failure as well
                // as on success.
                mHint.dismiss();
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    mDialog.setMessagecolor(Color.rgb(0x33,0x33,0x33));
                    mDialog.setmTitle_1(getResources().getString(R.string.forget_1));
                    mDialog.setMessagecolor(Color.rgb(0x33,0x33,0x33));
                    mDialog.setmMessage(getResources().getString(R.string.register_2));
                    mDialog.setTypes(2);
                    mDialog.setRightcolor(Color.rgb(0x37,0x60,0xc8));
                    mDialog.setmRightTitle(getResources().getString(R.string.good));
                    mDialog.show();
                }
            }

        }, ProtocolUtils.URL_SENDEMAIL);
        net.Connect(net.getJsonString(reqEntity));
    }
}

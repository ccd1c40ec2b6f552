/*
 * Screen that checks a password typed into a SixEditText with the server before it lets the user
 * go on to SetPayPasswordActivity_JiDe_2. When the input listener reports a non-empty password,
 * the next button's background changes and the password's MD5 is sent with the member code to
 * ProtocolUtils.URL_TESTPAYPASS. If the server accepts it, the plain password and an isPay flag
 * are kept; if not, the server message is shown and the last character is deleted. The next button
 * only opens the next screen once isPay is set, and it passes the kept password as "oldpass".
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.CashSoccerEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.view.SixEditText;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.MD5Util;

public class IdentityActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.btn_next)
    Button mBtn_next;
    private SixEditText text;
    /**
     * Set to true only after a successful server check and never reset in this class, so a later
     * rejected attempt does not clear it.
     */
    private boolean isPay;
    /**
     * Holds the plain password, not its MD5, from the last accepted check; it is forwarded as the
     * "oldpass" extra.
     */
    private String oldpass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
    }

    /**
     * setContentView calls onContentChanged, so binding here runs after the layout is installed;
     * an exception from initView is only logged.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);    //初始化view
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(){
        mTitle.setText(R.string.identity_test);
        text = (SixEditText) findViewById(R.id.mEdt_num);
        text.setOnEditTextListener(new SixEditText.OnEditTextListener() {
            @Override
            public void inputComplete(int state, String password) {
                // A null or empty password both give the inactive background; only a non-empty one
                // is sent to the server.
                if(password == null){
                    mBtn_next.setBackgroundResource(R.drawable.btn_dddddd_5);
                }else{
                    if(password.isEmpty()){
                        mBtn_next.setBackgroundResource(R.drawable.btn_dddddd_5);
                    }else{
                        mBtn_next.setBackgroundResource(R.drawable.btn_register);
                        startSetPayPwd(password);
                    }
                }
            }
        });
    }

    private void startSetPayPwd(final String password) {
        CashSoccerEntity addEntity = new CashSoccerEntity();
        addEntity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        // Only the MD5 digest travels in the request; the plain value stays in the closure for
        // oldpass.
        addEntity.payPassword = MD5Util.md5(password);
        // mHint stays visible until the response callback dismisses it.
        mHint.setMessage(getResources().getString(R.string.pay_tishi_1));
        mHint.show();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                // On rejection, removing the last character leaves the field incomplete so the
                // user has to type again.
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                    text.delLastText();
                }else{
                    oldpass = password;
                    isPay = true;
                }
            }
        }, ProtocolUtils.URL_TESTPAYPASS);
        net.Connect(net.getJsonString(addEntity));
    }

    @OnClick({R.id.tv_left, R.id.btn_next})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_next:
                // Without a successful check, a tap on the button does nothing.
                if(isPay){
                    startActivity(new Intent(this,SetPayPasswordActivity_JiDe_2.class).putExtra("oldpass",oldpass));
                }
                break;
        }
    }
}

/*
 * Lets the user edit their nickname. onCreate sizes a status-bar spacer on API 19 and above, then
 * builds the title bar. Its right "save" button sends the edit text's content, if it is non-empty,
 * with the member code to the update-member-info endpoint. The field is prefilled with the stored
 * nickname. On success the stored nickname is set, the response body is parsed into a
 * UserInfoEntity and passed to the user manager, and the activity finishes; on failure the server
 * message is shown.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.UpdateUserInfoEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.ScreenUtils;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

import com.google.gson.JsonSyntaxException;

public class SheZhiNiChengActivity extends BaseActivity{

    private MyTitleView title;
    private EditText et_ps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_she_zhi_nick);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){// 4.4以上版本
            // Gives the spacer view the height reported by ScreenUtils.getStatusHeight so the
            // title sits below the status bar.
            findViewById(R.id.view_status).getLayoutParams().height= ScreenUtils.getStatusHeight(this);//设置状态栏高度
        }

        try {
            setView();
        } catch (Exception e) {

            // Any exception during setup closes the screen instead of leaving it partly built.
            finish();
        }
    }

    private void setView() {
        title=new MyTitleView(findViewById(R.id.top_in));
        title.setTitleText(getResources().getString(R.string.setting_nick));
        title.setTitleTextColor(Color.rgb(51, 51, 51));
        title.setTitleLeftButton(this);
        title.getLeftButton().setImageResource(R.drawable.return_back);
        title.setTitleRightButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored with no message; whitespace-only text has a non-zero
                // length and is sent as it is.
                if (et_ps.getText().toString().length()!=0){
                    ModifyNick(et_ps.getText().toString());
                }

            }
        }, getResources().getString(R.string.save));
        title.setTitleRightTextColor(Color.rgb(55,96,200));
        // et_ps is assigned after the save listener is created; this is fine because the listener
        // reads it only when clicked.
        et_ps=(EditText) findViewById(R.id.et_ps);

        try {
            String nick=UserInfoManager_1.getInstance().getUserInfoEntity().getNickname();
            if (nick!=null&&!nick.isEmpty()){
                et_ps.setText(nick);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ModifyNick(String nick) {
        try {
            // Wrapped so that a failure to show the hint does not stop the request from being
            // sent.
            mHint.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        UpdateUserInfoEntity entity=new UpdateUserInfoEntity();
        entity.memberCode=UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        entity.nickname=nick;
        HttpNet http=new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                try {
                    mHint.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                if (respone.getmFooter().respStatus) {
                    // The local nickname is set first, so it is kept even if the body below fails
                    // to parse.
                    UserInfoManager_1.getInstance().getUserInfoEntity().setNickname(nick);
                    UserInfoEntity entity=new UserInfoEntity();
                    try {
                        // On a JsonSyntaxException, entity keeps the empty instance created above
                        // and that is passed to updataUserInfo; only a null result skips the
                        // update.
                        entity=gson.fromJson(respone.getmBody().getParaORrest(), UserInfoEntity.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (entity!=null){
                        UserInfoManager_1.getInstance().updataUserInfo(entity);
                    }

                    // Success message meaning "changed successfully"; finish then returns to the
                    // previous screen.
                    toastInfo("修改成功");
                    finish();
                }else {
                    toastInfo(respone.getmFooter().respMessage);
                }


            }
        }, ProtocolUtils.URL_UPDATE_MEMBERINFO);
        http.Connect(http.getJsonString(entity));
    }
}

/*
 * Shows a tourist's saved details for editing and posts the changes to the server. The
 * ToristResEntity arrives as the serializable extra "EDITOR". After the layout is set,
 * onContentChanged binds the views, sets up the title bar and fills the fields, masking the bank
 * card number to its last four characters. Save builds an UpdatePeopleEntity from the member code,
 * the passenger code and each non-empty field, and sends it to ProtocolUtils.URL_DATA. On success
 * it opens AddGuestDealsActivity with the same entity and closes this screen.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.UpdatePeopleEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.ToristResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

public class EditorGroupActivity extends BaseActivity implements View.OnClickListener {

    private MyTitleView mTitle;

    @BindView(R.id.tv_5)
    TextView mTv_5;

    /**
     * Stays null if the extra is missing or is not a ToristResEntity, and then the form fields are
     * left as the layout defines them.
     */
    private ToristResEntity mEntity;

    @BindView(R.id.et_chinaname)
    EditText mEt_chinaname;

    @BindView(R.id.et_englishlast)
    EditText mEt_englishlast;

    @BindView(R.id.et_1)
    EditText mEt_1;

    @BindView(R.id.et_2)
    EditText mEt_2;

    @BindView(R.id.et_3)
    EditText mEt_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_group);
    }

    /**
     * Android calls this once setContentView has attached the layout, so the views that
     * ButterKnife binds exist at this point.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        // The left button reports to this activity's onClick, which closes the screen.
        mTitle.setTitleLeftButton(this);
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        mTitle.setTitleText(R.string.editor_group_data);
        // Any failure while filling the fields is printed and swallowed, leaving the screen open
        // with whatever was set before it.
        try {
            initView();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }



    private void initView() {
        try {
            // getExtras() is null when no extras were passed; the catch turns that, or an extra of
            // the wrong type, into a null mEntity.
            mEntity = (ToristResEntity) getIntent().getExtras().getSerializable("EDITOR");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mEntity != null) {
            mEt_chinaname.setText(mEntity.getChineseName());
            mEt_englishlast.setText(mEntity.getEnglishSurname());
            mEt_1.setText(mEntity.getEnglishName());
            mEt_2.setText(mEntity.getIdCode());
            mEt_3.setText(mEntity.getNationality());
            // The card label is filled only when both the card response and its code are present;
            // otherwise mTv_5 keeps its layout text.
            if(mEntity.getExtMemberBackcardResp()!=null) {
                if (mEntity.getExtMemberBackcardResp().getCardCode() != null) {
                    mTv_5.setText(Conver_string(mEntity.getExtMemberBackcardResp().getCardCode()));
                }
            }
        }
    }

    /**
     * Masks a card code to its last four characters, so "1234567890123456" becomes "**** **** ****
     * 3456"; a code shorter than four characters shows the no_information string instead.
     */
    private String Conver_string(String cardCode) {
        String  result;
        if(cardCode.length()<4){
            result = getResources().getString(R.string.no_information);
        }else{
            String lastFour = cardCode.substring(cardCode.length()-4, cardCode.length());
            result="**** **** **** "+lastFour;
        }
        return result;
    }

    private String Conver_pass(String idType) {
        String type;
        if (idType.equals("01")) {
            type = "护照号";
        } else {
            type = "身份证";

        }
        return type;
    }

    @OnClick(R.id.btn_save)
    void click(View v) {
        // Only btn_save is bound to this method, so the switch always leads to updatePasseng.
        switch (v.getId()) {
            case R.id.btn_save:
                updatePasseng();
                break;
        }
    }

    private void updatePasseng() {
        // The progress hint is shown before the request and dismissed first in the callback,
        // whatever the result.
        mHint.setMessage(getResources().getString(R.string.zhengzai_update));
        mHint.show();
        UpdatePeopleEntity entity = new UpdatePeopleEntity();
        // The current user's member code and the passenger code of the entity being edited
        // identify the record, so mEntity must be non-null here.
        entity.memberCode= UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        entity.passengerCode = mEntity.getPassengerCode();
        // Each field is copied only when its input is non-empty, so a field the user clears is
        // left out of the request rather than sent as an empty string.
        if(!TextUtils.isEmpty(mEt_chinaname.getText())){
            entity.chineseName = mEt_chinaname.getText().toString();
        }
        if(!TextUtils.isEmpty(mEt_englishlast.getText())){
            entity.englishSurname = mEt_englishlast.getText().toString();
        }
        if(!TextUtils.isEmpty(mEt_1.getText())){
            entity.englishName = mEt_1.getText().toString();
        }
        if(!TextUtils.isEmpty(mEt_2.getText())){
            entity.idCode = mEt_2.getText().toString();
        }
        if(!TextUtils.isEmpty(mEt_3.getText())){
            entity.nationality = mEt_3.getText().toString();
        }
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                if (respone.getmFooter().respStatus) {
                    Intent intent = new Intent(EditorGroupActivity.this, AddGuestDealsActivity.class);
                    Bundle bundle = new Bundle();
                    // The entity forwarded is the one originally received, not the edited values,
                    // so the next screen gets the data as it was before this update.
                    bundle.putSerializable("RESENTITY", mEntity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    toastInfo(respone.getmFooter().respMessage);
                }
            }
        }, ProtocolUtils.URL_DATA);
        net.Connect(net.getJsonString(entity));
    }

    /**
     * Handles the title bar's left button, the only view registered with this listener, by closing
     * the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

}

/*
 * Shows a person's passport-style details (names, passport number, issuing country) and a picture
 * so the user can check and edit them, then passes them on. Calling setContentView in onCreate
 * triggers onContentChanged, which binds the views, sets up the title bar and reads the entity,
 * group code and picture path from the launching intent. If an entity arrived, initView copies its
 * non-empty values into the fields and shows a compressed copy of the picture. Save writes the
 * edited text back into the same entity and starts AddGuest_1Activity with it and the group code,
 * closing this screen.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.PhotoReconEntity;
import cn.pridalio.youjifu.utilsorview.utils.BitmapCompression;
import cn.pridalio.youjifu.utilsorview.utils.Conver;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

public class Writer_enterActivity extends BaseActivity {

    private MyTitleView mTitle;

    @BindView(R.id.et_name) EditText mEt_name;
    @BindView(R.id.et_english_name) EditText mEt_englishname;
    @BindView(R.id.et_englishfirst) EditText mEt_englishfirst;
    @BindView(R.id.et_pass) EditText mEt_pass;
    @BindView(R.id.et_country) EditText mEt_country;
    @BindView(R.id.iv_huzhao) ImageView mIv_photo;
    private Bitmap mBitmap;
    private PhotoReconEntity entity;
    private String mGroup, picPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writer_enter);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Binding happens here and not in onCreate because Activity calls onContentChanged from
        // setContentView, after the layout views exist.
        ButterKnife.bind(this);
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.setTitleText(getResources().getString(R.string.enter_pass));
        mTitle.setTitleTextColor(Color.BLACK);
        mTitle.setTitleLeftButton(this);
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);

        // If the intent has no extras, getSerializable throws a NullPointerException, which is
        // caught; entity, mGroup and picPath then stay null and initView is skipped.
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            entity = (PhotoReconEntity) bundle.getSerializable("Photo_add");
            mGroup = getIntent().getStringExtra("GROUP_CODE");
            picPath = getIntent().getStringExtra("pic_url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity != null) {
            initView();
        }
    }

    private void initView() {
        // A null or empty value leaves the field with the layout's own text; getResult() itself
        // must not be null.
        if (entity.getResult().getCountryName() != null && !entity.getResult().getCountryName().isEmpty()) {
            mEt_name.setText(entity.getResult().getCountryName());
        }
        if (entity.getResult().getEnglishLastName() != null &&!entity.getResult().getEnglishLastName().isEmpty() ) {
            mEt_englishname.setText(entity.getResult().getEnglishLastName());
        }
        if(entity.getResult().getEnglishFirstName() != null && !entity.getResult().getEnglishFirstName().isEmpty()) {
            mEt_englishfirst.setText(entity.getResult().getEnglishFirstName());
        }
        if (entity.getResult().getPassportNo() != null && !entity.getResult().getPassportNo().isEmpty()) {
            mEt_pass.setText(entity.getResult().getPassportNo());
        }
        if (entity.getResult().getCountryOfIssue() != null && !entity.getResult().getCountryOfIssue().isEmpty()) {
            mEt_country.setText(entity.getResult().getCountryOfIssue());
        }
        // The extension check is case-sensitive and exact, so "scan.jpg" passes but "scan.jpeg" or
        // "scan.Jpg" shows the error toast and no picture.
        if (picPath != null && (picPath.endsWith(".png") || picPath.endsWith(".PNG") || picPath.endsWith(".jpg") || picPath.endsWith(".JPG"))) {
            String dir = Environment.getExternalStorageDirectory().getPath() + "/myImage/";
            String filename = Conver.ConverToSystemyy()+"compressPic.jpg";
            // The bitmap is decoded from whatever path compressImage returns, not from picPath.
            String comPress = BitmapCompression.compressImage(picPath, dir + filename,30);
            mBitmap = BitmapFactory.decodeFile(comPress);
            mIv_photo.setImageBitmap(mBitmap);
        } else {
            Toast.makeText(this,getResources().getString(R.string.opt_photo_file_error),Toast.LENGTH_LONG).show();
        }

    }

    //下一步
    @OnClick(R.id.btn_save)
    void click(View view) {
        // With no entity, the first setter throws, the exception is caught, and a null entity is
        // still forwarded below.
        try {
            entity.getResult().setCountryName(mEt_name.getText().toString());
            entity.getResult().setEnglishLastName(mEt_englishname.getText().toString());
            entity.getResult().setPassportNo(mEt_pass.getText().toString());
            entity.getResult().setCountryOfIssue(mEt_country.getText().toString());
            entity.getResult().setEnglishFirstName(mEt_englishfirst.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this,AddGuest_1Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Photo_add",entity);
        intent.putExtra("GROUP_CODE",mGroup);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing means the back button from the next screen does not return here.
        finish();
    }

}

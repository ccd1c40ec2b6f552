/*
 * Screen where the user enters a bank card number for a passenger, either typed or filled in from
 * a photo that a recognition endpoint reads. The ToristResEntity received from the launching
 * intent supplies the passenger code for the add request. It is also passed back in every intent
 * this screen sends to AddGuestDealsActivity. The photo path runs from the dialog to takePhoto or
 * pickPhoto, then onActivityResult, then doPhoto, which compresses the image. From there
 * idCodeIden posts it, and its OkHttp callback hands the parsed result to mHandler so initView_1
 * can fill the number field. mHint and gson are inherited from BaseActivity.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.AddBankCardEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.AddBankResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.PhotoReconEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.ToristResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.net.okHttpNet.NetClient;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.utils.BitmapUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.BitmapCompression;
import cn.pridalio.youjifu.utilsorview.utils.Commons;
import cn.pridalio.youjifu.utilsorview.utils.Conver;
import cn.pridalio.youjifu.utilsorview.utils.Log;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.whell.CaramerDialog;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 说明：添加银行卡
 */
public class AddCreditCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by ButterKnife in onContentChanged; its background is switched between the grey and
     * register styles by afterTextChangedse.
     */
    @BindView(R.id.btn_add)
    Button mBtn_add;                //添加按钮
    @BindView(R.id.et_bank_num)
    EditText mEt_num;               //银行卡号
    @BindView(R.id.iv_photo)
    ImageView mIv_photo;            //拍照识别按钮
    /**
     * Request codes for startActivityForResult; doPhoto uses them to tell a camera result from a
     * gallery pick.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    private MyTitleView mTitle;
    /**
     * Filled from the add-card response body; it stays a blank AddBankResEntity if the body fails
     * to parse.
     */
    private AddBankResEntity mEntity;
    private MyCount mCount;
    /**
     * If the launching intent has no extras, the exception in initView is caught and this stays
     * null.
     */
    private ToristResEntity mResentity;     //接受上个界面传过来的信息
    private CaramerDialog mDialog;
    /**
     * For the camera, set before launch to the MediaStore entry the camera writes to; for the
     * gallery, replaced by the picked URI in doPhoto.
     */
    private Uri mPhotoUri;      //图片的uri
    private String picPath;     //选中图片的路径
    private Bitmap mBitmap;
    /**
     * Created during field initialisation on the main thread, so the no-argument Handler posts
     * messages to the main looper.
     */
    private MyHandler mHandler = new MyHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_card);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Binding works here because setContentView calls onContentChanged after inflating the
        // layout, so the views already exist when ButterKnife looks them up.
        ButterKnife.bind(this);
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        //左按钮
        mTitle.getLeftButton().setOnClickListener(this);
        mTitle.getLeftButton().setVisibility(View.VISIBLE);     //左按钮可见
        mTitle.setTitleText(R.string.add_bankcard);          //标题内容
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(0x33, 0x33, 0x33));               //设置颜色
        // 2000 ms total with 1000 ms ticks; onTick does nothing, so the only effect is onFinish
        // about two seconds after start().
        mCount = new MyCount(2000, 1000);
        initView();
    }

    /*初始化控件*/
    private void initView() {
        Intent intent = getIntent();
        try {
            // getExtras() returns null when no extras were sent, and the resulting exception is
            // caught here.
            mResentity = (ToristResEntity) intent.getExtras().getSerializable("RESENTITY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDialog = new CaramerDialog(this);
        // Each choice starts an activity for a result and then closes the dialog; the result
        // arrives in onActivityResult.
        mDialog.setmOnCaramerClick(new CaramerDialog.OnCaramerClick() {
            @Override
            public void onCaramerClick() {
                takePhoto();
                mDialog.dismiss();
            }

            @Override
            public void onPhotoClick() {
                pickPhoto();
                mDialog.dismiss();
            }
        });
    }

    /**
     * One handler for three views; the binding class routes all of their clicks here.
     */
    @OnClick({R.id.btn_add, R.id.tv_noadd, R.id.rl_photo})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_photo:     //上传
                mDialog.show();
                break;
            case R.id.btn_add:      //添加
                add_bank();
                break;
            case R.id.tv_noadd:     //暂不添加
                // Skips adding a card; unlike the back paths, this one does not call finish().
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                // AddGuestDealsActivity in the task, and "className" tells the receiver which
                // screen sent it.
                Intent intent = new Intent(AddCreditCardActivity.this, AddGuestDealsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("RESENTITY", mResentity);
                intent.putExtra("className", getClass().getSimpleName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /*EditText的监听*/
    @OnTextChanged(R.id.et_bank_num)
    void afterTextChangedse(Editable s) {
        // Runs on every edit with the new text: an empty field gets the grey background, and any
        // text gets the register style.
        if (TextUtils.isEmpty(mEt_num.getText())) {
            mBtn_add.setBackgroundResource(R.drawable.btn_dddddd_5);
        } else if (s.toString().length() > 0) {
            mBtn_add.setBackgroundResource(R.drawable.btn_register);
        }
    }

    /*添加*/
    private void add_bank() {
        // Only emptiness is checked; any non-empty text is sent as the card number.
        if (TextUtils.isEmpty(mEt_num.getText())) {
            toastInfo(getResources().getString(R.string.add_bank));
        } else {
            addBankCard();
        }
    }

    /*添加银行卡*/
    private void addBankCard() {
        // The progress dialog is dismissed at the start of the response listener, whatever the
        // outcome.
        mHint.show();
        AddBankCardEntity entity = new AddBankCardEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        entity.passengerCode = mResentity.getPassengerCode();
        entity.cardCode = mEt_num.getText().toString();
        // HttpNet posts the entity as JSON to URL_ADDBANKCARD. A false footer respStatus shows the
        // server's message; otherwise the body is parsed, a success toast is shown and the timer
        // is started.
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                if (!respone.getmFooter().respStatus)
                    toastInfo(respone.getmFooter().respMessage);
                else {
                    mEntity = new AddBankResEntity();
                    try {
                        // A parse failure is only printed; the success toast and delayed
                        // navigation still follow.
                        mEntity = gson.fromJson(respone.getmBody().getParaORrest(), AddBankResEntity.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    toastInfo(getResources().getString(R.string.add_bankcard_socce));
                    mCount.start();
                }
            }
        }, ProtocolUtils.URL_ADDBANKCARD);
        net.Connect(net.getJsonString(entity));
    }

    /*CountDownTimer的实现*/
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            Intent intent = new Intent(AddCreditCardActivity.this, AddGuestDealsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("RESENTITY", mResentity);
            intent.putExtra("className", AddCreditCardActivity.this.getClass().getSimpleName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    /*左上角返回*/
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AddCreditCardActivity.this, AddGuestDealsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("RESENTITY", mResentity);
        intent.putExtra("className", getClass().getSimpleName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /*手机端返回*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to AddGuestDealsActivity and closes this screen; the method returns true
        // for every key, so no key reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(AddCreditCardActivity.this, AddGuestDealsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("RESENTITY", mResentity);
            intent.putExtra("className", getClass().getSimpleName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
        return true;
    }

    /*拍照*/
    private void takePhoto() {
        // Capture is offered only when external storage is mounted. An empty MediaStore image row
        // is inserted first so the camera writes the full image to mPhotoUri, which doPhoto reads
        // later.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            mPhotoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);//获取url
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);// 获取图片存放的位置
            startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }
    private void pickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled camera or gallery leaves everything unchanged.
        switch (resultCode) {
            case RESULT_OK:
                doPhoto(requestCode, data);
                break;
        }
    }

    /*获取图片*/
    private void doPhoto(int requestCode, Intent data) {
        // Only gallery results read the intent; a camera result keeps the mPhotoUri set in
        // takePhoto.
        if (requestCode == SELECT_PIC_BY_PICK_PHOTO) {
            if (data == null) {
                Toast.makeText(this, getResources().getString(R.string.add_photo_error), Toast.LENGTH_LONG).show();
                return;
            }
            mPhotoUri = data.getData();
            if (mPhotoUri == null) {
                Toast.makeText(this, getResources().getString(R.string.opt_photo_error), Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The URI is resolved to a file path. Only paths ending in .png, .PNG, .jpg or .JPG pass,
        // so for example .jpeg or .Jpg shows the file-type error.
        picPath = BitmapUtils.getPath(AddCreditCardActivity.this, mPhotoUri);
        Log.i("imagePath = " + picPath);
        if ((picPath != null) && (picPath.endsWith(".png") || picPath.endsWith(".PNG") || picPath.endsWith(".jpg") || picPath.endsWith(".JPG"))) {
            //压缩图片
            String targetPath = Environment.getExternalStorageDirectory().getPath() + "/myImage/" + Conver.ConverToSystemyy() + "compressPic.jpg";
            String path = BitmapCompression.compressImage(picPath, targetPath, 30);
            mBitmap = BitmapFactory.decodeFile(path);
            // Recognition reads the file at targetPath, while mBitmap is decoded from the path
            // compressImage returned.
            idCodeIden(targetPath);
        } else {
            Toast.makeText(this, getResources().getString(R.string.opt_photo_file_error), Toast.LENGTH_LONG).show();
        }
    }

    /*银行卡识别*/
    private void idCodeIden(String imagePath) {
        mHint.setMessage(getResources().getString(R.string.shibie_2));
        mHint.show();
        OkHttpClient client = NetClient.getInstance().getOkHttpClient();
        String imageBase64 = null;
        try {
            // The converted image is sent as the "pic" form field. If conversion throws, the
            // dialog is dismissed, an error toast is shown, and no request is made.
            imageBase64 = Commons.stringtoBitmaps(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            mHint.dismiss();
            Toast.makeText(this, getResources().getString(R.string.opt_photo_error), Toast.LENGTH_LONG).show();
            return;
        }
        FormBody.Builder formEncodingBuilder = new FormBody.Builder().add("pic", imageBase64);
        Request request = new Request.Builder()
                .url(ProtocolUtils.URL_BAKNCARDS)
                .post(formEncodingBuilder.build())
                .build();
        Call call = client.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, so the EditText update is
        // handed to mHandler instead of being made here.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only the exception class is logged; the user sees no
                // message.
                mHint.dismiss();
                android.util.Log.d("Add_1", e.getClass().getSimpleName());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHint.dismiss();
                // The body can be read only once, so it is kept in json for parsing.
                String json = response.body().string();
                try {
                    JSONObject jo = new JSONObject(json);
                    ResultEnity resopn = new ResultEnity();
                    if (jo.has("body"))
                        resopn.setBody(jo.getString("body"));
                    if (jo.has("footer"))
                        resopn.setFooter(jo.getString("footer"));
                    if (!resopn.getmFooter().respStatus) {
                        toastInfo(resopn.getmFooter().respMessage);       //出错说明图片错误
                    } else {
                        PhotoReconEntity entity1 = new PhotoReconEntity();
                        entity1 = gson.fromJson(resopn.getmBody().getParaORrest(), PhotoReconEntity.class);
                        // A response without a recognised result leaves the field untouched and
                        // shows nothing.
                        if (entity1 == null || entity1.getResult() == null) {
                            return;
                        }
                        Message msg = new Message();
                        msg.obj = entity1;
                        // what = 1 is the only case MyHandler acts on.
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*处理服务器返回数据*/
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PhotoReconEntity entity1 = (PhotoReconEntity) msg.obj;
                    if (entity1 != null) {
                        initView_1(entity1);
                    }
                    break;
            }
        }
    }

    /*显示内容*/
    private void initView_1(PhotoReconEntity entity) {
        //注意字符串和null的比较
        if (entity.getResult().getNumber() != null && !entity.getResult().getNumber().isEmpty()) {mEt_num.setText(entity.getResult().getNumber());}
    }
}

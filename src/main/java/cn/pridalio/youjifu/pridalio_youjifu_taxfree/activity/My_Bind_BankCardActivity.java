/*
 * Lets the user register a bank card. They type the holder name and card number, or photograph or
 * pick a card image that is compressed, converted by Commons.stringtoBitmaps and posted as form
 * field "pic" to the card recognition URL. The recognition callback runs off the main thread. It
 * stores its PhotoReconEntity in the shared entity field and posts it through MyHandler, which
 * writes the recognised number into the number field on the UI thread. The next button posts an
 * AddBankCardEntity built from the member code, both fields, and the card type and bank name of
 * the last recognition, then opens My_Bank_addActivity on success.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.AddBankCardEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.VerifyBankEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.PhotoReconEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoEntity;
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

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 绑定新卡
 */

public class My_Bind_BankCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Title bar wrapper over the included top_in view; its left button is wired to this activity's
     * onClick, which finishes it.
     */
    private MyTitleView mTitle;

    /**
     * Camera-or-album chooser created in onContentChanged; if its constructor throws, the
     * exception is only printed and the field stays null.
     */
    private CaramerDialog mDialog;
    /**
     * Request code for the camera capture; doPhoto treats every code other than
     * SELECT_PIC_BY_PICK_PHOTO the same way, reading the image from mPhotoUri.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    /**
     * Request code for the album pick; only this code makes doPhoto read the Uri from the result
     * Intent.
     */
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    private Bitmap mBitmap;
    /**
     * Camera case: set in takePhoto before launching the camera and read back in doPhoto. Album
     * case: overwritten with the Uri returned by the picker.
     */
    private Uri mPhotoUri;
    private String picPath;
    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so it is
     * tied to the main thread's Looper and handleMessage may touch views.
     */
    private MyHandler mHandler = new MyHandler();
    /**
     * Holds the last recognition result: starts as an empty PhotoReconEntity, is replaced on each
     * successful recognition response, and supplies card type and bank name to addBankCard.
     */
    private PhotoReconEntity entity = new PhotoReconEntity();

    /**
     * Filled by ButterKnife.bind in onContentChanged; null before that call.
     */
    @BindView(R.id.et_cardholder_name)
    EditText mEt_name;
    @BindView(R.id.et_bank_num)
    EditText mEt_num;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView triggers onContentChanged, where views are bound and the title and dialog
        // are set up.
        setContentView(R.layout.activity_my__bind__bank_card);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Must precede any use of mEt_name, mEt_num or the click bindings.
        ButterKnife.bind(this);
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        mTitle.setTitleText(R.string.bind_bank_card);
        mTitle.setTitleLeftButton(this);
        try {
            mDialog = new CaramerDialog(My_Bind_BankCardActivity.this);
            // Each option starts its flow first, then closes the chooser.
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
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only two ids are handled in the switch: iv_2 opens the chooser and btn_next submits; any
     * other clicked id does nothing.
     */
    @OnClick({2131493079, 2131492986, 2131492988})
    void click(View v) {
        switch (v.getId()) {
            case R.id.iv_2:
                mDialog.show();
                break;
            case R.id.btn_next:
                // Both fields must be non-empty, else the tap is ignored without feedback;
                // whitespace-only text counts as non-empty.
                if (!TextUtils.isEmpty(mEt_num.getText()) && !TextUtils.isEmpty(mEt_name.getText())) {
                    addBankCard(mEt_num.getText().toString(), mEt_name.getText().toString());
                }
                break;
        }
    }

    /*
    * 校验银行卡
    * */
    private void verifybankcard(String cardcode, String name) {
        // Posts the card number and holder name as a VerifyBankEntity to URL_GETVERIFYCARD through
        // HttpNet; only a failed status is reported, as a toast of the server message.
        VerifyBankEntity bankEntity = new VerifyBankEntity();
        bankEntity.bankcard = cardcode;
        bankEntity.realname = name;

        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {

                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                }
            }
        }, ProtocolUtils.URL_GETVERIFYCARD);
        net.Connect(net.getJsonString(bankEntity));
    }


    /*
    *添加银行卡
    * */
    private void addBankCard(String cardcode, String name) {
        // Card number and holder name are read again from the two fields, so the request carries
        // what is on screen at send time.
        AddBankCardEntity entity1 = new AddBankCardEntity();
        entity1.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        entity1.cardCode = mEt_num.getText().toString();
        entity1.accountName = mEt_name.getText().toString();
        // Card type and bank each default to an empty string unless the recognition result carries
        // a non-empty value; for example a result with type set and an empty bank name sends
        // bankcardType equal to that type and bank as "".
        if (entity == null) {
            entity1.bankcardType = "";
            entity1.bank = "";
        } else if (entity.getResult() == null) {
            entity1.bankcardType = "";
            entity1.bank = "";
        } else {
            if (entity.getResult().getType() == null || entity.getResult().getType().isEmpty()) {
                entity1.bankcardType = "";
            } else {
                entity1.bankcardType = entity.getResult().getType();
            }
            if (entity.getResult().getBankname() == null || entity.getResult().getBankname().isEmpty()) {
                entity1.bank = "";
            } else {
                entity1.bank = entity.getResult().getBankname();
            }
        }
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {

                // A failed status shows the server message; a successful one opens
                // My_Bank_addActivity while this activity stays on the back stack.
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    UserInfoEntity entity = new UserInfoEntity();
                    startActivity(new Intent(My_Bind_BankCardActivity.this, My_Bank_addActivity.class));
                }
            }
        }, ProtocolUtils.URL_BINDBANKCARD);
        // getJsonString serialises the request entity and Connect sends it to URL_BINDBANKCARD.
        net.Connect(net.getJsonString(entity1));
    }

    @Override
    public void onClick(View v) {
        // Registered only as the title's left-button listener, so it acts as the back button.
        finish();
    }

    /**
     * 拍照
     */
    private void takePhoto() {

        // The camera output goes to external storage, so it is only launched when that storage is
        // mounted; otherwise a toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            // Inserting an empty MediaStore image row yields a content Uri; passing it as
            // EXTRA_OUTPUT makes the camera save the full image there, which is why doPhoto reads
            // mPhotoUri instead of the result Intent.
            mPhotoUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
            startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * 从相册中挑选照片
     */
    private void pickPhoto() {
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        /* 使用Intent.ACTION_GET_CONTENT这个Action */
        intent.setAction(Intent.ACTION_GET_CONTENT);
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker returns another result code, so nothing is processed and
        // the previous recognition stays in entity.
        if (resultCode == RESULT_OK) // 是否选择，没选择就不会继续
        {
            doPhoto(requestCode, data);
        }
    }

    private void doPhoto(int requestCode, Intent data) {

        // Album results carry the image Uri in the Intent; a null Intent or a null Uri stops here
        // with a toast.
        if (requestCode == SELECT_PIC_BY_PICK_PHOTO)  //从相册取图片，有些手机有异常情况，请注意
        {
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
        // Resolves the content Uri to a file path; a null path falls through to the
        // unsupported-file toast below.
        picPath = BitmapUtils.getPath(this, mPhotoUri);

        Log.i("imagePath = " + picPath);
        // Only names ending in .png, .PNG, .jpg or .JPG pass; for example photo.jpeg or photo.Jpg
        // are rejected with a toast.
        if (picPath != null && (picPath.endsWith(".png") || picPath.endsWith(".PNG") || picPath.endsWith(".jpg") || picPath.endsWith(".JPG"))) {
            // The compressed copy goes under myImage on external storage, named with the
            // Conver.ConverToSystemyy() value followed by compressPic.jpg.
            String targetPath = Environment.getExternalStorageDirectory().getPath() + "/myImage/" + Conver.ConverToSystemyy() + "compressPic.jpg";
            // The compressed file is decoded into mBitmap, and recognition reads the file at
            // targetPath.
            String compressImage = BitmapCompression.compressImage(picPath, targetPath, 30);
            mBitmap = BitmapFactory.decodeFile(compressImage);
            idCodeIden(targetPath);
        } else {
            Toast.makeText(this, getResources().getString(R.string.opt_photo_file_error), Toast.LENGTH_LONG).show();
        }
    }

    /*
    * 银行卡识别
    *
    * */
    private void idCodeIden(String imagePath) {
        // The progress hint is dismissed on every exit: conversion failure, network failure and
        // any received response.
        mHint.setMessage(getResources().getString(R.string.shibie_2));
        mHint.show();
        OkHttpClient client = NetClient.getInstance().getOkHttpClient();
        String imageBase64 = null;
        try {
            // If the image cannot be converted, no request is sent.
            imageBase64 = Commons.stringtoBitmaps(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            mHint.dismiss();
            Toast.makeText(this, getResources().getString(R.string.opt_photo_error), Toast.LENGTH_LONG).show();
            return;
        }
        FormBody.Builder formEncodingBuilder = new FormBody.Builder().add("pic", imageBase64);
        Request request = new Request.Builder().url(ProtocolUtils.URL_BAKNCARDS).post(formEncodingBuilder.build()).build();
        Call call1 = client.newCall(request);
        // enqueue runs the call asynchronously; OkHttp invokes these callbacks on a background
        // thread, which is why the view update goes through mHandler.
        call1.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                mHint.dismiss();
                // A network failure only logs the exception class name under tag Add_1; the user
                // gets no message.
                android.util.Log.d("Add_1", e.getClass().getSimpleName());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHint.dismiss();
                // The body is parsed as JSON whose optional body and footer members fill a
                // ResultEnity.
                String json = response.body().string();
                try {
                    JSONObject jo = new JSONObject(json);
                    ResultEnity resopn = new ResultEnity();
                    if (jo.has("body"))
                        resopn.setBody(jo.getString("body"));
                    if (jo.has("footer"))
                        resopn.setFooter(jo.getString("footer"));
                    // A failed status shows the server message; otherwise the body's
                    // getParaORrest() text is parsed by Gson into entity.
                    if (!resopn.getmFooter().respStatus) {
                        toastInfo(resopn.getmFooter().respMessage);
                    } else {
                        // entity is replaced even when its result is null, and a later addBankCard
                        // then sends empty type and bank.
                        entity = gson.fromJson(resopn.getmBody().getParaORrest(), PhotoReconEntity.class);
                        if (entity != null) {
                            if (entity.getResult() != null) {
                                // what = 1 is the only code MyHandler handles.
                                Message msg = new Message();
                                msg.obj = entity;
                                msg.what = 1;
                                mHandler.sendMessage(msg);
                            }
                        }
                    }


                } catch (Exception e) {
                    // A malformed response is only printed; the number field is left unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only the recognised card number is copied into its field, and only when non-empty; the
     * holder name is left as typed.
     */
    private void initView_1(PhotoReconEntity entity) {
        if (entity.getResult().getNumber() != null && !entity.getResult().getNumber().isEmpty()) {
            mEt_num.setText(entity.getResult().getNumber());
        }

    }

    /**
     * Runs on the main thread and unpacks the recognition result for message code 1.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PhotoReconEntity entity = (PhotoReconEntity) msg.obj;
                    if (entity != null) {
                        initView_1(entity);
                    }
                    break;
            }

        }
    }
}

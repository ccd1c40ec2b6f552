/*
 * Collects a tourist's identity details, optionally pre-filled from a passport photo recognition
 * result, and submits them to create the tourist record. onContentChanged binds the views and
 * calls initView, which reads a group code and a recognition result from the intent and fills the
 * form. Tapping the photo opens a camera-or-gallery dialog. The chosen image passes through
 * onActivityResult and doPhoto, is compressed, and is posted for recognition. A usable result goes
 * through MyHandler to the main thread, which opens Writer_enterActivity and finishes this screen.
 * Saving checks six fields, posts an AddPeopleEntity, and on success opens AddCreditCardActivity.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.AddPeopleEntity;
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
import cn.pridalio.youjifu.utilsorview.utils.ScreenUtils;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.whell.CaramerDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class AddGuest_1Activity extends BaseActivity {

    @BindView(R.id.et_guest_name)
    EditText mEt_name;

    @BindView(R.id.et_english_name_first)
    EditText mEt_english_first;

    @BindView(R.id.et_english_name)
    EditText mEt_english_name;

    @BindView(R.id.et_paper_type)
    EditText mEt_pass_type;

    @BindView(R.id.et_paper_num)
    EditText mEt_num;

    @BindView(R.id.et_contry)
    EditText mEt_country;

    @BindView(R.id.iv_photo)
    ImageView mIv_photo;

    /**
     * The Handler is created while the activity is constructed, so it uses the main thread's
     * looper. It carries recognition results off OkHttp's callback thread.
     */
    private MyHandler mHandler = new MyHandler();

    // 拍照
    private Uri mPhotoUri;
    /**
     * These request codes go to startActivityForResult and are compared in doPhoto to decide where
     * the image Uri comes from.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;

    /**
     * The recognition result passed in under the "Photo_add" extra; it stays null when the
     * activity is started without one.
     */
    private PhotoReconEntity entity;

    private MyTitleView mTitle;

    /**
     * Read from the "GROUP_CODE" extra and possibly null. It is copied into the create request and
     * forwarded to Writer_enterActivity.
     */
    private String mGroupCode;

    private CaramerDialog mDialog;
    private Bitmap mBitmap;

    /**
     * The server's reply to the create request, handed to AddCreditCardActivity under "RESENTITY".
     */
    private ToristResEntity mResentity;

    public static final String KEY_PHOTO_PATH = "photo_path";

    /**
     * The file path resolved from the picked image's Uri, forwarded as "pic_url" once recognition
     * succeeds.
     */
    private String picPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_guest_1);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Binding happens here because onContentChanged runs after setContentView installs the
        // layout, so the annotated views already exist.
        ButterKnife.bind(this);

        View viewl = findViewById(R.id.view_status);
        // Sizes the spacer view to the status bar height so the title bar sits below it.
        viewl.getLayoutParams().height = ScreenUtils.getStatusHeight(this);

        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.setTitleLeftButton(this);
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleText(R.string.add_tourist);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));

        // Any failure in initView is logged and swallowed so the screen still opens, possibly with
        // an empty form.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {

        try {
            mGroupCode = getIntent().getStringExtra("GROUP_CODE");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // getExtras() returns null when the intent has no extras; the resulting exception is
            // caught and entity stays null.
            entity = (PhotoReconEntity) getIntent().getExtras().getSerializable("Photo_add");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each dialog choice launches its picker first and then closes the dialog; both results
        // come back through onActivityResult.
        mDialog = new CaramerDialog(this);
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

        // The form is pre-filled only when a recognition result came with the intent.
        if (entity != null) {
            initView_1(entity);
        }

    }

    /**
     * One handler serves the photo, save and back views, told apart by id.
     */
    @OnClick({R.id.iv_photo, R.id.btn_save, R.id.back})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_photo:
                mDialog.show();
                break;

            case R.id.back:
                finish();
                break;

            case R.id.btn_save:
                addTorist();
                break;
            default:

                break;

        }
    }

    // 上传游客资料
    private void addTorist() {

        // Fields are checked in order: name, document type, number, country, surname, given name.
        // The first empty one shows its message and nothing is sent.
        if (TextUtils.isEmpty(mEt_name.getText())) {
            toastInfo(getResources().getString(R.string.name_notnull));
        } else if (TextUtils.isEmpty(mEt_pass_type.getText())) {
            toastInfo(getResources().getString(R.string.pass_type_notnull));
        } else if (TextUtils.isEmpty(mEt_num.getText())) {
            toastInfo(getResources().getString(R.string.pass_num_notnull));
        } else if (TextUtils.isEmpty(mEt_country.getText())) {
            toastInfo(getResources().getString(R.string.country_notnull));
        } else if (TextUtils.isEmpty(mEt_english_name.getText())) {
            toastInfo(getResources().getString(R.string.add_guset_1));
        } else if (TextUtils.isEmpty(mEt_english_first.getText())) {
            toastInfo(getResources().getString(R.string.add_guset_2));
        }
        else {
            // The progress hint stays up until the HttpNet callback dismisses it.
            mHint.setMessage(getResources().getString(R.string.add_tourist_2));
            mHint.show();
            AddPeopleEntity entity = new AddPeopleEntity();
            // The member code comes from the logged-in user held by UserInfoManager_1.
            entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();

            if (mGroupCode != null) {
                entity.groupCode = mGroupCode;
            }

            if (!TextUtils.isEmpty(mEt_name.getText())) {
                entity.chineseName = mEt_name.getText().toString();
            }

            if (TextUtils.isEmpty(mEt_english_name.getText())) {
                entity.englishSurname = "";
            } else {
                entity.englishSurname = mEt_english_name.getText().toString();
            }
            if (TextUtils.isEmpty(mEt_english_first.getText())) {
                entity.englishName = "";
            } else {
                entity.englishName = mEt_english_first.getText().toString();
            }

            // Sex is always sent empty; the form has no field for it.
            entity.sex = "";
            // The document type text is turned into the code the server receives; see Conver_pass.
            entity.idType = Conver_pass(mEt_pass_type.getText().toString());
            entity.idCode = mEt_num.getText().toString();
            entity.nationality = mEt_country.getText().toString();
            HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
                @Override
                public void onRespone(ResultEnity respone) {
                    mHint.dismiss();

                    // When the footer status is false, the server's own message is shown and the
                    // user stays on the form.
                    if (!respone.getmFooter().respStatus) {
                        toastInfo(respone.getmFooter().respMessage);
                    } else {
                        // If gson throws, mResentity keeps this empty instance and the success
                        // path still runs. Only a null return from gson reaches the
                        // conversion-error toast.
                        mResentity = new ToristResEntity();
                        try {
                            mResentity = gson.fromJson(respone.getmBody().getParaORrest(), ToristResEntity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mResentity == null) {
                            toastInfo(getResources().getString(R.string.data_conver_exception));
                        } else {
                            toastInfo(getResources().getString(R.string.add_tourist_soccer));

                            startActivitys();
                        }

                    }
                }
            }, ProtocolUtils.URL_CREATEPASS);
            // The entity is serialised to JSON by HttpNet and posted to URL_CREATEPASS; the reply
            // arrives in the listener above.
            net.Connect(net.getJsonString(entity));
        }
    }

    /**
     * Only the identity-card label maps to "02"; every other value yields "". For example, the
     * passport label sets "" in the first test, then fails the second test and again gets "" from
     * the else branch.
     */
    private String Conver_pass(String idtype) {

        String type;

        if (idtype.equals(getResources().getString(R.string.huzhao))) {
            type = "";
        }

        if (idtype.equals(getResources().getString(R.string.shenfenz))) {
            type = "02";
        } else {
            type = "";
        }

        return type;
    }

    /**
     * This activity is not finished here, so going back from the card screen returns to this form.
     */
    private void startActivitys() {

        Intent intent = new Intent(this, AddCreditCardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("RESENTITY", mResentity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 使用后一定要回收Bitmap, Drawable, ImageView
     *
     * @param imageView
     */
    public static void releaseImageViewResouce(ImageView imageView) {
        // Recycles the bitmap only when the drawable is a BitmapDrawable whose bitmap is not
        // already recycled. The ImageView still holds that drawable, so it must not be drawn again
        // afterwards.
        if (imageView == null) return;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * An empty MediaStore entry is inserted first and its Uri is kept in mPhotoUri, because the
     * camera writes to EXTRA_OUTPUT. doPhoto then reads the image from that Uri rather than from
     * the result intent.
     */
    private void takePhoto() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            mPhotoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);

            startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * The picked image's Uri comes back in the result intent's data, which doPhoto reads.
     */
    private void pickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored without any message.
        if (resultCode == RESULT_OK) {
            doPhoto(requestCode, data);
        }
    }

    private void doPhoto(final int requestCode, final Intent data) {


        // Only the gallery path reads the Uri from the intent; the camera path relies on mPhotoUri
        // set in takePhoto.
        if (requestCode == SELECT_PIC_BY_PICK_PHOTO) // 从相册取图片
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

        // The extension test is case-sensitive over four suffixes, so "a.jpg" passes while
        // "a.jpeg" or "a.Jpg" is rejected. A Uri that resolves to no path is also rejected.
        picPath = BitmapUtils.getPath(this, mPhotoUri);
        Log.i("imagePath = " + picPath);
        if (picPath == null || (!picPath.endsWith(".png") && !picPath.endsWith(".PNG")
                && !picPath.endsWith(".jpg") && !picPath.endsWith(".JPG"))) {
            Toast.makeText(this, getResources().getString(R.string.opt_photo_file_error), Toast.LENGTH_LONG).show();
            return;
        }

        // The output file sits under /myImage/ on external storage, named from
        // Conver.ConverToSystemyy() followed by "compressPic.jpg".
        String targetPath = Environment
                .getExternalStorageDirectory().getPath() + "/myImage/"
                + Conver.ConverToSystemyy() + "compressPic.jpg";
        // mBitmap is decoded from the returned path, but recognition below reads from targetPath.
        String path = BitmapCompression.compressImage(picPath, targetPath, 30);
        mBitmap = BitmapFactory.decodeFile(path);

        idCodeIden(targetPath);

    }

    /**
     * The parameter is a file path, not a bitmap. If the conversion fails, a toast is shown and no
     * request is made.
     */
    private void idCodeIden(String bitmap) {

        OkHttpClient mOkHttpClient = NetClient.getInstance().getOkHttpClient();
        String baseString = null;
        try {
            baseString = Commons.stringtoBitmaps(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            toastInfo(getResources().getString(R.string.opt_photo_error));
            return;
        }

        // The converted image is sent as the form field "pic" in a POST to URL_IDCARDIDEN.
        RequestBody requestBody = new FormBody.Builder().add("pic", baseString).build();
        Request request = new Request.Builder().url(ProtocolUtils.URL_IDCARDIDEN).post(requestBody).build();
        Call call = mOkHttpClient.newCall(request);
        mHint.setMessage(getResources().getString(R.string.shibie_1));
        mHint.show();
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, not the main
        // thread.
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                mHint.dismiss();
                // On a network failure only the exception's class name is logged, and the user
                // sees no message.
                android.util.Log.d("Add_1", e.getClass().getSimpleName());
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHint.dismiss();
                // The body can be read only once, so it is kept as a string before parsing.
                String json1 = response.body().string();
                try {
                    JSONObject jo = new JSONObject(json1);
                    ResultEnity resopn = new ResultEnity();
                    // The reply is an envelope whose "body" and "footer" keys are each optional;
                    // ResultEnity parses them.
                    if (jo.has("body"))
                        resopn.setBody(jo.getString("body"));
                    if (jo.has("footer"))
                        resopn.setFooter(jo.getString("footer"));

                    if (!resopn.getmFooter().respStatus) {
                        toastInfo(resopn.getmFooter().respMessage);
                    } else {

                        PhotoReconEntity entity = new PhotoReconEntity();
                        entity = gson.fromJson(resopn.getmBody().getParaORrest(), PhotoReconEntity.class);
                        // Navigation happens only for a non-null result with a non-null
                        // getResult(); otherwise the hint closes and nothing else happens.
                        if (entity != null) {
                            if (entity.getResult() != null) {
                                // what = 1 is the only case MyHandler acts on.
                                Message msg = new Message();
                                msg.obj = entity;
                                msg.what = 1;
                                mHandler.sendMessage(msg);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // 初始化识别数据

    private void initView_1(PhotoReconEntity entity) {

        // Requires getResult() to be non-null. Each field is set only when its recognised value is
        // non-null and non-empty, and otherwise keeps what the layout gave it.
        if (entity.getResult().getCountryName() != null && !entity.getResult().getCountryName().isEmpty()) {
            mEt_name.setText(entity.getResult().getCountryName());
        }

        if (entity.getResult().getEnglishLastName() != null && !entity.getResult().getEnglishLastName().isEmpty()) {
            mEt_english_name.setText(entity.getResult().getEnglishLastName());
        }

        if (entity.getResult().getEnglishFirstName() != null && !entity.getResult().getEnglishFirstName().isEmpty()) {
            mEt_english_first.setText(entity.getResult().getEnglishFirstName());
        }

        if (entity.getResult().getPassportType() != null && !entity.getResult().getPassportType().isEmpty()) {
            mEt_pass_type.setText(entity.getResult().getPassportType());
        }

        if (entity.getResult().getPassportNo() != null && !entity.getResult().getPassportNo().isEmpty()) {
            mEt_num.setText(entity.getResult().getPassportNo());
        }

        if (entity.getResult().getCountryOfIssue() != null && !entity.getResult().getCountryOfIssue().isEmpty()) {
            mEt_country.setText(entity.getResult().getCountryOfIssue());
        }
    }

    /**
     * Runs on the main thread. For what = 1 it opens Writer_enterActivity with the result under
     * "Photo_add", plus the group code and picPath, then closes this screen; other codes are
     * ignored.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PhotoReconEntity entity = (PhotoReconEntity) msg.obj;
                    if (entity != null) {
                        Intent intent = new Intent(AddGuest_1Activity.this, Writer_enterActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Photo_add", entity);
                        intent.putExtra("GROUP_CODE", mGroupCode);
                        intent.putExtra("pic_url", picPath);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                    break;

            }
        }
    }
}

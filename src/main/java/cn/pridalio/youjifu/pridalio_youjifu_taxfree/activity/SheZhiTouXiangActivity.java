/*
 * Lets the user replace their avatar by taking a photo or picking one from the gallery, cropping
 * it to a 100x100 square in the system crop activity, uploading it, and saving the returned URL as
 * the member's head picture. onClick starts the camera (OPEN_CAMERA) or a picker (OPEN_GERY).
 * onActivityResult turns each result into a URI and starts a crop with SET_IMAGE. The crop result
 * goes to setPicToView or setPicToView_N, which call uploadfile. Its OkHttp callback posts the
 * uploaded file's URL to MyHandler, which runs verifyAndSubmit on the main thread. The fields
 * temp, uri, outUri and photo carry state between these steps, so the calls must come in that
 * order.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.UpdateUserInfoEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.UploadResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.net.okHttpNet.NetClient;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.BitmapUtils;
import cn.pridalio.youjifu.utilsorview.utils.Commons;
import cn.pridalio.youjifu.utilsorview.utils.Conver;
import cn.pridalio.youjifu.utilsorview.utils.SDCardUtils;
import cn.pridalio.youjifu.utilsorview.utils.ScreenUtils;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class SheZhiTouXiangActivity extends BaseActivity implements View.OnClickListener {
	private MyTitleView title;
	private RelativeLayout rl_from_picture;
	private RelativeLayout rl_pai_zhao;
	private ImageView iv_she_zhi_tou_xiang;
	/**
	 * Last cropped bitmap. The back button and onBackPressed use it to report whether a new photo
	 * was produced.
	 */
	private Bitmap photo;
	/**
	 * Request codes that onActivityResult uses to tell apart the camera, gallery and crop results.
	 */
	public static final int OPEN_CAMERA = 1;
	public static final int OPEN_GERY = 2;
	public static final int SET_IMAGE = 3;
	/**
	 * Camera output file, created again on each camera click. A null value means that creation
	 * failed.
	 */
	private File temp;// 临时文件
	/**
	 * On API 24+ this is the FileProvider content URI of temp. It is given to the camera and then
	 * reused as both the crop input and the crop output.
	 */
	private Uri uri;
	protected String request;

	/**
	 * Created during activity construction on the main thread, so messages sent from OkHttp's
	 * worker thread are handled on the main thread.
	 */
	private MyHandler mHandler = new MyHandler();
	/**
	 * Location of the cropped image read by setPicToView_N. It is cleared for gallery picks and
	 * replaced by the crop result's data URI when there is one.
	 */
	private Uri outUri;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_she_zhi_tou_xiang);
		
		// On API 19 and up, sets the view_status placeholder to the height of the status bar.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			View v = this.findViewById(R.id.view_status);
			v.getLayoutParams().height = ScreenUtils.getStatusHeight(this);
		}
		// If setup throws, the screen is closed instead of being left with listeners only half
		// attached.
		try {
			setView();
			setListener();
		} catch (Exception e) {
			finish();
		}

	}

	private void setView() {
		title = new MyTitleView(findViewById(R.id.top_in));
		title.setTitleText("设置头像");
		title.setTitleTextColor(Color.rgb(51, 51, 51));
		title.getLeftButton().setImageResource(R.drawable.return_back);
		title.getLeftButton().setVisibility(View.VISIBLE);
		// Returns RESULT_OK with a flag saying whether a photo was produced. Unlike onBackPressed,
		// it does not attach the bitmap.
		title.getLeftButton().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				if (photo != null) {
					data.putExtra("toMyAccountDetail", "havePhoto");
				} else {
					data.putExtra("toMyAccountDetail", "noHavePhoto");
				}
				setResult(RESULT_OK, data);
				finish();
			}
		});

		rl_from_picture = (RelativeLayout) findViewById(R.id.rl_from_picture);
		rl_pai_zhao = (RelativeLayout) findViewById(R.id.rl_pai_zhao);

		iv_she_zhi_tou_xiang = (ImageView) findViewById(R.id.iv_she_zhi_tou_xiang);

		// 显示当前的用户头像
		ImageLoader.getInstance().displayImage(
				UserInfoManager_1.getInstance().getUserInfoEntity()
						.getHeadPic(), iv_she_zhi_tou_xiang);

	}

	private void setListener() {
		rl_from_picture.setOnClickListener(this);
		rl_pai_zhao.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_pai_zhao:// 拍照选取
			try {
				// A new file named by the current millisecond time, so each shot gets its own file
				// under /youjifuTempPic.
				temp = SDCardUtils.createFileToSD("/youjifuTempPic",System.currentTimeMillis() + ".jpg");
				if (Build.VERSION.SDK_INT >= 24) {
					showCameraAction();
				} else {
					Intent intent_camera = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
					startActivityForResult(intent_camera, OPEN_CAMERA);
				}
			} catch (Exception e) {
				// If creating the file or launching the camera fails, the error is only logged and
				// no message is shown.
				e.printStackTrace();
			}
			break;
		case R.id.rl_from_picture:// 相册选取
			Intent intent_from_picture = new Intent(Intent.ACTION_GET_CONTENT);
			intent_from_picture.setType("image/*");
			startActivityForResult(intent_from_picture, OPEN_GERY);
			break;
		}
	}

	/**
	 * Saves the FileProvider URI in the uri field so that crop() can reuse it later. The authority
	 * string must match a provider declared for this app, or getUriForFile throws.
	 */
	private void showCameraAction() {
		// 跳转到调用系统相机
		Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		ContentValues contentValues = new ContentValues(1);
		contentValues.put(MediaStore.Images.Media.DATA,
				temp.getAbsolutePath());
		uri = FileProvider.getUriForFile(SheZhiTouXiangActivity.this,
				"cn.pridalio.youjifu.pridalio_youjifu_taxfree.myapp.fileprovider",
				temp);
		getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
				uri);

		startActivityForResult(getImageByCamera,
				OPEN_CAMERA);

	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case OPEN_CAMERA:
			if (resultCode == RESULT_OK) {
				if (temp != null) {
					// The crop input is the uri field set in showCameraAction, and crop writes
					// back into the same file. outUri here points to the same temp file, and
					// setPicToView_N reads from it.
					if (Build.VERSION.SDK_INT >= 24) {
						try {
							outUri = FileProvider
									.getUriForFile(
											SheZhiTouXiangActivity.this,
											"cn.pridalio.youjifu.pridalio_youjifu_taxfree.myapp.fileprovider",
											temp);
						} catch (Exception e) {
							e.printStackTrace();
						}
						crop(uri, 100, 100, SET_IMAGE);

					} else {
						Uri uri = Uri.fromFile(temp);
						cropImage(uri, 100, 100, SET_IMAGE);
					}

				} else {
					// Reached when temp is null, which happens when creating the camera file
					// failed.
					toastInfo("拍照失败请重试");
				}

			}
			break;
		case OPEN_GERY:
			if (resultCode == RESULT_OK && null != data) {
				outUri = null;// 相册的图片不在拍照的输出里
				try {
					Uri uri = data.getData();
					// A documents-provider ID has the form "image:42". split(":")[1] takes the
					// MediaStore row ID "42", which is then queried for its file path in the DATA
					// column.
					if (uri.toString().contains("com.android.providers.media.documents")) {
						if (DocumentsContract
								.isDocumentUri(SheZhiTouXiangActivity.this,
										uri)) {
							// 如果是document类型的Uri，则通过document id处理
							String wholeID = DocumentsContract
									.getDocumentId(uri);
							String id = wholeID.split(":")[1];
							String[] column = { MediaStore.Images.Media.DATA };
							String sel = MediaStore.Images.Media._ID + "=?";

							Cursor cursor = getContentResolver().query(
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									column, sel, new String[] { id }, null);

							int columnIndex = cursor
									.getColumnIndex(column[0]);

							// If no row matches, no crop is started and the cursor is only closed.
							if (cursor.moveToFirst()) {
								String filePath = cursor
										.getString(columnIndex);
								uri = Uri.fromFile(new File(filePath));
								cropImage(uri, 100, 100, SET_IMAGE);

							}

							cursor.close();

						} else {
							// Other document URIs are queried for DATA directly.
							// getColumnIndexOrThrow throws when the column is missing, and the
							// catch below turns that into a toast.
							String[] projection = { MediaStore.Images.Media.DATA };
							Cursor cursor = getContentResolver().query(uri,
									projection, null, null, null);
							int column_index = cursor
									.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
							cursor.moveToFirst();
							String filePath = cursor
									.getString(column_index);
							uri = Uri.fromFile(new File(filePath));
							cropImage(uri, 100, 100, SET_IMAGE);
							cursor.close();

						}
					} else {
						// A plain content URI is resolved to a file path when the resolver returns
						// a cursor. When the cursor is null, the original URI is passed to the
						// crop unchanged.
						String[] filePathColumn = { MediaStore.Images.Media.DATA };
						Cursor cursor = getContentResolver().query(uri,
								filePathColumn, null, null, null);
						if (cursor != null) {
							cursor.moveToFirst();
							int columnIndex = cursor
									.getColumnIndex(filePathColumn[0]);
							String picturePath = cursor.getString(columnIndex);
							uri = Uri.fromFile(new File(picturePath));
							cursor.close();
							cropImage(uri, 100, 100, SET_IMAGE);
						} else {
							cropImage(uri, 100, 100, SET_IMAGE);
						}

					}
				} catch (Exception e) {
					// Any failure in resolving the path, such as a missing column or a null path,
					// ends here with a suggestion to use the camera instead.
					toastInfo("抱歉，获取图片失败,请尝试使用拍照功能上传头像");
				}

			}
			break;
		case SET_IMAGE:
			if (resultCode == RESULT_OK && null != data) {
				// crop() asks for no inline bitmap, so on N and up a result without a "data" extra
				// is read from a URI. If the crop returns no data URI, outUri keeps its earlier
				// value; after a camera shot that is temp's content URI, the same file the crop
				// wrote to.
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !data.hasExtra("data")) {
					if (data.getData() != null) {
						outUri = data.getData();// 裁剪程序交回的图片
					}
					setPicToView_N();
				} else {
					setPicToView(data);

				}

			}
			break;
		default:
			break;
		}

	}

	/**
	 * 下面是将拍照或者相册获取到的结果的uri传回裁剪方法来实现截取。
	 * 
	 * uri 本地图片地址
	 * 
	 * outputX 输出的宽度
	 * 
	 * outputY 输出的高度
	 * 
	 * @param uri
	 */
	public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
		// With return-data set to true, the cropped 1:1 bitmap of outputX by outputY pixels comes
		// back in the "data" extra of the result Intent, and setPicToView reads it from there.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("outputFormat", "JPEG");// 图片格式
		intent.putExtra("noFaceDetection", true);// 取消人脸识别
		intent.putExtra("return-data", true);
		startActivityForResult(intent, requestCode);
	}

	@TargetApi(24)
	private void crop(Uri uri, int outputX, int outputY, int code) {
		// Unlike cropImage, this writes the result to EXTRA_OUTPUT rather than returning a bitmap,
		// because content URIs are used on API 24 and up.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		// Lists every activity that can handle the crop Intent. Each one is granted read and write
		// access to the input URI and to outUri, because a content URI cannot be opened by another
		// app without a grant.
		List<ResolveInfo> resInfoList = getPackageManager()
				.queryIntentActivities(intent,
						PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo resolveInfo : resInfoList) {
			String packageName = resolveInfo.activityInfo.packageName;
			grantUriPermission(packageName, uri,
					Intent.FLAG_GRANT_WRITE_URI_PERMISSION
							| Intent.FLAG_GRANT_READ_URI_PERMISSION);
			grantUriPermission(packageName, outUri,
					Intent.FLAG_GRANT_WRITE_URI_PERMISSION
							| Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		// Output goes to the same URI as the input, so the crop overwrites the camera file in
		// place.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);// 目标文件
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 目标文件格式
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, code);

	}

	/**
	 * 
	 * 提取保存裁剪之后的图片数据
	 * 
	 * 
	 * 
	 * @param picdata
	 */
	private void setPicToView(Intent picdata) {
		// If the result has no extras, nothing is saved or uploaded.
		Bundle extras = picdata.getExtras();

		if (extras != null) {

			photo = extras.getParcelable("data");

			try {
				// Writes the bitmap as a PNG to the fixed name UserHead.jpg, overwriting the
				// previous one. PNG ignores the quality value of 100. The file is then read back
				// with Commons.loadBitmap and uploaded.
				File file = SDCardUtils.createFileToSD("/youjifuTempPic",
						"UserHead.jpg");
				FileOutputStream out = new FileOutputStream(file);
				photo.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close();
				uploadfile(Commons.loadBitmap(file.getAbsolutePath()));
			} catch (Exception e) {
				// 上传出错
				e.printStackTrace();

			}

		}
	}

	/***
	 * 
	 * @Description: 对于在 Android 7 + (API 级别 24) 中对外公开 file:// Uri 的行为施加了更加严格的限制。
	 *               因此将不能再传递 file:// URI
	 */
	@TargetApi(24)
	private void setPicToView_N() {

		try {
			// Decodes the cropped image from outUri. A decode or upload failure is only logged, so
			// no upload happens.
			photo = BitmapUtils.getBitmapFormUri(this, outUri);
			uploadfile(photo);
		} catch (Exception e) {
			e.printStackTrace();

			// 上传出错

		}
	}

	/**
	 * Second step after the upload: sends the uploaded file URL as headPic, together with the
	 * member code, to the member-info update endpoint.
	 */
	protected void verifyAndSubmit(String url) {
		UpdateUserInfoEntity entity = new UpdateUserInfoEntity();
		entity.memberCode = 
				UserInfoManager_1.getInstance().getUserInfoEntity()
				.getMemberCode();
		entity.headPic = url;
		mHint.setMessage(getResources().getString(R.string.touxiang_tishi));
		mHint.show();

		HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {

			@Override
			public void onRespone(ResultEnity respone) {

				mHint.dismiss();
				// On success, the response body is parsed into a fresh UserInfoEntity, and the
				// cached user in UserInfoManager_1 and the userInfo field are both updated. If
				// parsing throws, the empty entity created at 417 is used instead.
				if (respone.getmFooter().respStatus) {
					UserInfoEntity entity = new UserInfoEntity();
					try {
						entity = gson.fromJson(respone.getmBody()
								.getParaORrest(),
								UserInfoEntity.class);
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
					}
					toastInfo(getResources().getString(R.string.update_head));
					ImageLoader.getInstance().displayImage(entity.getHeadPic(),
							iv_she_zhi_tou_xiang);
					UserInfoManager_1.getInstance().getUserInfoEntity()
							.setHeadPic(entity.getHeadPic());
					UserInfoManager_1.getInstance().SetUserInfoEntity(entity);
					userInfo = entity;
					UserInfoManager_1.getInstance().updataUserInfo(entity);
				} else {
					// On failure, the server's message is shown and the current avatar is left
					// unchanged.
					toastInfo(respone.getmFooter().respMessage);
				}
			}
		}, ProtocolUtils.URL_UPDATE_MEMBERINFO);

		net.Connect(net.getJsonString(entity));
	}

	/**
	 * 上传文件
	 */
	private void uploadfile(Bitmap bitmap) {

		// First step: the bitmap is Base64-encoded and posted as the form field "content". The
		// file name is built from Conver.ConverToSystemyy() with ".png" appended.
		final Bitmap bm = bitmap;
		OkHttpClient client = NetClient.getInstance().getOkHttpClient();

		String imageBase64 = null;
		try {
			imageBase64 = Commons.getBitmapStrBase64(bm);
		} catch (Exception e) {
			e.printStackTrace();
		}

		FormBody.Builder formEncodingBuilder = new FormBody.Builder()
				.add("content", imageBase64)
				.add("fileName",
						Conver.ConverToSystemyy() + ".png");

		Request request = new Request.Builder()
				.url(ProtocolUtils.URL_LOADFILE)
				.post(formEncodingBuilder.build()).build();

		Call call = client.newCall(request);
		
		mHint.setMessage(getResources().getString(R.string.touxiang_updata));
		mHint.show();

		// enqueue runs these callbacks on an OkHttp worker thread, so the follow-up request is
		// handed to mHandler to reach the main thread.
		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				mHint.dismiss();
				// A network failure only logs the exception class name. There is no retry and no
				// message to the user.
				Log.d("Add_1", e.getClass().getSimpleName());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				mHint.dismiss();
				String json = response.body().string();
				try {
					JSONObject jo = new JSONObject(json);

					// Rebuilds a ResultEnity from the "body" and "footer" strings, so the upload
					// reply is checked the same way as HttpNet replies, through footer.respStatus.
					ResultEnity resopn = new ResultEnity();
					if (jo.has("body")) {
						resopn.setBody(jo.getString("body"));
					}
					if (jo.has("footer")) {
						resopn.setFooter(jo.getString("footer"));
					}

					if (resopn.getmFooter().respStatus) {
						UploadResEntity entity = new UploadResEntity();
						try {
							entity = gson.fromJson(resopn.getmBody()
									.getParaORrest(),
									UploadResEntity.class);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Only a non-null parsed entity moves on. It travels as msg.obj with what
						// == 1.
						if (entity != null) {
							Message msg = new Message();
							msg.obj = entity;
							msg.what = 1;
							mHandler.sendMessage(msg);
						}

					} else {
						toastInfo(resopn.getmFooter().respMessage);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});
	}

	/**
	 * what == 1 carries an UploadResEntity, and its URL is passed to verifyAndSubmit. Any other
	 * code is ignored.
	 */
	class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				UploadResEntity entity = (UploadResEntity) msg.obj;
				verifyAndSubmit(entity.getUrl());
				break;

			default:
				break;
			}
		}
	}
	@Override
	public void onBackPressed() {
		Intent data = new Intent();
		if (photo != null) {
			data.putExtra("toMyAccountDetail", "havePhoto");
			data.putExtra("iconPhoto", photo);
		} else {
			data.putExtra("toMyAccountDetail", "noHavePhoto");
		}
		setResult(RESULT_OK, data);
		finish();
	}
}

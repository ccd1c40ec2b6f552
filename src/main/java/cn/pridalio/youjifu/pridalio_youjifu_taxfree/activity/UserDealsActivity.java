/*
 * Shows the member's avatar, nickname, city and real name from UserInfoManager_1, and opens an
 * editor screen for each item when its row is tapped. initView reads the stored user info when the
 * content loads and again in every onResume, so values saved by the other screens appear when the
 * user comes back. Only the city result returns through onActivityResult. There update_data sends
 * the city to the server and, on success, writes the returned user info and the chosen city into
 * UserInfoManager_1.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.UpdateUserInfoEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 用户详细信息
 */

public class UserDealsActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTv_name;
    @BindView(R.id.iv_touxiang)
    ImageView mIv_touxiang;
    @BindView(R.id.tv_nick)
    TextView mTv_nick;
    @BindView(R.id.tv_adress)
    TextView mTv_city;

    private MyTitleView mTitle;

    /**
     * Request codes for startActivityForResult; onActivityResult handles only ToCity.
     */
    private int ToPick = 2, ToNick = 3, ToName = 4;
    public static final int ToCity = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_deals);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        // top_in is the title bar inside the layout, and this activity is set as the listener of
        // its left button.
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        mTitle.setTitleText(R.string.user_deals);
        mTitle.setTitleLeftButton(this);
        // Any exception from initView is printed instead of crashing, for example a
        // NullPointerException when no user info entity is present. onResume calls initView
        // without this guard.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {

        // A null field leaves the view's current image or text unchanged; the name also has to be
        // non-empty before it is shown.
        if (UserInfoManager_1.getInstance().getUserInfoEntity().getHeadPic() != null) {
            ImageLoader.getInstance().displayImage(UserInfoManager_1.getInstance().getUserInfoEntity().getHeadPic(),
                    mIv_touxiang);
        }
        if (UserInfoManager_1.getInstance().getUserInfoEntity().getNickname() != null) {
            mTv_nick.setText(UserInfoManager_1.getInstance().getUserInfoEntity().getNickname());
        }
        if (UserInfoManager_1.getInstance().getUserInfoEntity().getCity() != null) {
            mTv_city.setText(UserInfoManager_1.getInstance().getUserInfoEntity().getCity());
        }
        if (UserInfoManager_1.getInstance().getUserInfoEntity().getChineseName() != null &&
                !UserInfoManager_1.getInstance().getUserInfoEntity().getChineseName().isEmpty()) {
            mTv_name.setText(UserInfoManager_1.getInstance().getUserInfoEntity().getChineseName());
        }
    }


    @OnClick({R.id.rl_touxiang, R.id.rl_nichen, R.id.rl_adress,R.id.rl_name})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_touxiang:
                startActivityForResult(new Intent(this, SheZhiTouXiangActivity.class), ToPick);
                break;
            case R.id.rl_nichen:
                //设置昵称
                startActivityForResult(new Intent(this, SheZhiNiChengActivity.class), ToNick);
                break;
            case R.id.rl_adress:
                //选择城市
                startActivityForResult(new Intent(this, CitySelectActivity.class), ToCity);
                break;
            case R.id.rl_name:
                //设置姓名
                startActivityForResult(new Intent(this,SheZhiXingMingActivity.class),ToName);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored, as are all request codes other than ToCity.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ToCity:
                    final String city = data.getStringExtra("city");
                    // The chosen city is shown at once, before the server confirms it.
                    mTv_city.setText(city);
                    update_data(city);
                    break;
            }
        }
    }

    //城市修改
    private void update_data(String city) {
        final String citys = city;
        UpdateUserInfoEntity entity = new UpdateUserInfoEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        entity.city = city;

        // On failure only a toast appears, so the label keeps the city set in onActivityResult.
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    UserInfoEntity entity = new UserInfoEntity();
                    try {
                        // A JsonSyntaxException leaves entity as the empty instance created above,
                        // which is non-null and is still stored. Gson returns null for an empty
                        // body, and in that case the update is skipped.
                        entity = gson.fromJson(respone.getmBody().getParaORrest(), entity.getClass());
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (entity != null) {
                        UserInfoManager_1.getInstance().updataUserInfo(entity);
                        // The city is set after updataUserInfo, so the stored entity carries the
                        // chosen city even when the response does not include it.
                        UserInfoManager_1.getInstance().getUserInfoEntity().setCity(citys);
                        mTv_city.setText(citys);
                    }
                }
            }
        }, ProtocolUtils.URL_UPDATE_MEMBERINFO);
        net.Connect(net.getJsonString(entity));
    }

}

/*
 * Shows the current user's bound email and leads to the screen for changing it. After the layout
 * is set, onContentChanged binds the label and builds the title bar. The email is read from
 * UserInfoManager_1, and the change button opens ChangeBindEmailActivity without closing this
 * screen.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

public class EmailActivity extends BaseActivity {
    private MyTitleView mTitle;
    @BindView(R.id.tv_email)
    TextView mTv_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleText(R.string.email);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        mTitle.setTitleLeftButton(this);
        // Only an exactly empty email string gets the no_information text; any other value,
        // including one made only of spaces, is shown as it is.
        if ("".equals(UserInfoManager_1.getInstance().getUserInfoEntity().getEmail())) {
            mTv_email.setText(getResources().getString(R.string.no_information));
        } else {
            mTv_email.setText(UserInfoManager_1.getInstance().getUserInfoEntity().getEmail());
        }
    }

    @OnClick(R.id.btn_change)
    void click(View v) {
        switch (v.getId()) {
            case R.id.btn_change:
                // The email is read only when the content is first set, so a change made on the
                // next screen is not shown here until this activity rebuilds its content.
                startActivity(new Intent(this, ChangeBindEmailActivity.class));
                break;
        }
    }

}

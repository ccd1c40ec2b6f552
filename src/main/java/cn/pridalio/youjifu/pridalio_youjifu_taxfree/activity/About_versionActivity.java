/*
 * Shows whatever text arrives in the `VERSION_DATA` extra as its title, and picks one of two
 * layouts. If the text equals the `tel_my` resource, the two rows are visible with the `ujifu`
 * text; otherwise the rows are hidden and a version hint is shown. View binding and setup run in
 * `onContentChanged`, which `setContentView` triggers, so the bound fields exist before `initView`
 * uses them.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

public class About_versionActivity extends BaseActivity implements View.OnClickListener{

    private MyTitleView title;
    private String mCode;
    @BindView(R.id.rl_1)
    RelativeLayout mRl_1;
    @BindView(R.id.rl_2)
    RelativeLayout mRl_2;
    @BindView(R.id.tv_1)
    TextView mTv_1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_version);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Binding here, after the layout is installed, fills `mRl_1`, `mRl_2` and `mTv_1`. Binding
        // before `setContentView` would find no views.
        ButterKnife.bind(this);
        title = new MyTitleView(findViewById(R.id.top_in));
        title.setTitleTextColor(Color.BLACK);
        title.setTitleLeftButton(this);
        title.getLeftButton().setImageResource(R.drawable.return_back);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        try {
            mCode = intent.getStringExtra("VERSION_DATA");//获得数据
        } catch (Exception e) {
            e.printStackTrace();
        }
        // `mCode` stays null when the extra is absent, and the title falls back to
        // `no_information`.
        if (mCode == null) {
            title.setTitleText(getResources().getString(R.string.no_information));//设置标题
        } else {
            title.setTitleText(mCode);
        }

        // Calling `equals` on the resource string means a null `mCode` does not throw and goes to
        // the version branch.
        if (getResources().getString(R.string.tel_my).equals(mCode)){
            initmyView();
        }else {
            initVersionView();
        }


    }

    /**
     * 版本号
     */
    private void initVersionView() {
        mRl_1.setVisibility(View.GONE);
        mRl_2.setVisibility(View.GONE);
        mTv_1.setText(R.string.tishi_version);
    }

    /**
     * 联系我们
     */
    private void initmyView() {
        mRl_1.setVisibility(View.VISIBLE);
        mRl_2.setVisibility(View.VISIBLE);
        mTv_1.setText(R.string.ujifu);
    }


    @Override
    public void onClick(View view) {
        // Only the title's left button registers this listener, so any click it receives closes
        // the screen.
        finish();
    }
}

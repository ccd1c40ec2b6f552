/*
 * Shows an add-bank-card screen whose title bar has a back button that closes it and a right-hand
 * text button. The right-hand button returns to MyBankCardActivity with this screen's class name,
 * clearing any screens stacked above that activity.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

public class My_Bank_addActivity extends BaseActivity implements View.OnClickListener {
    private MyTitleView mTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__bank_add);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        // onClick matches R.id.back and R.id.rl_title_right, so these must be the ids of the
        // title's buttons inside top_in.
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        mTitle.setTitleText(R.string.add_bankcard);
        mTitle.setTitleLeftButton(this);
        mTitle.setTitleRightButton(this, getResources().getString(R.string.soccer));
        mTitle.setTitleRightTextColor(Color.rgb(55, 96, 200));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_title_right:
                Intent intent = new Intent(this, MyBankCardActivity.class);
                // The extra carries the simple class name, "My_Bank_addActivity", so the receiving
                // screen can tell where it was opened from.
                intent.putExtra("className", getClass().getSimpleName());
                // FLAG_ACTIVITY_CLEAR_TOP reuses a MyBankCardActivity already in the task and
                // finishes the activities above it; finish then closes this screen too.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }


}

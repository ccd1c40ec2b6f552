/*
 * Shows a screen with a title bar and a btn_next button that opens CheckCodeActivity. MyTitleView
 * builds the title bar from the included top_in view once the layout is set. This activity is
 * handed to it as the left-button listener, and its onClick simply finishes.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

public class BankCard_dealsActivity extends BaseActivity implements View.OnClickListener {
    private MyTitleView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_deals);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        // The title bar is built in onContentChanged so that findViewById sees the layout
        // installed by setContentView.
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(0x33, 0x33, 0x33));
        mTitle.setTitleText(R.string.write_bankcard_deals);
        mTitle.setTitleLeftButton(this);
    }

    @OnClick({R.id.btn_next})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                startActivity(new Intent(this,CheckCodeActivity.class));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}

/*
 * Shows one message's title and content, read from the launching Intent's extras under the key
 * MSG_DATA, below a title bar whose left button closes the screen. Views are bound in
 * onContentChanged, which setContentView triggers, so the bound TextViews exist before initView
 * reads the extra.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.MessageResEntity;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

public class MessageDealsActivity extends BaseActivity implements View.OnClickListener{

    private MyTitleView mTitle;
    private MessageResEntity mResEntity;

    @BindView(R.id.tv_1)
    TextView mTv_title;
    @BindView(R.id.tv_2)
    TextView mTv_msg;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_deals);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.setTitleLeftButton(this);
        mTitle.setTitleText(R.string.message_content);
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        initView();
    }

    private void initView() {
       // If the extras are missing or hold another type, the exception is only logged and
       // mResEntity stays null.
       try {
           mResEntity=(MessageResEntity) getIntent().getExtras().getSerializable("MSG_DATA");
       }catch (Exception e){
           e.printStackTrace();
       }

        // With no entity, initData is skipped and both TextViews keep the text the layout gives
        // them.
        if(mResEntity!=null){
            initData();
        }
    }

    private void initData() {
        mTv_msg.setText(mResEntity.getContent());
        mTv_title.setText(mResEntity.getTitle());
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}

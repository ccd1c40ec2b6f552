/*
 * Shows the detail screen for a trip record. setContentView triggers onContentChanged, which sets
 * up the title bar with this activity as the left button's listener. It then reads the TripEntity
 * passed under TRIP_DATA and hands it to initData only when that entity is present.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.TripEntity;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

/**
 * 行程记录详情
 */

public class Trip_dealsActivity extends BaseActivity implements View.OnClickListener {

    private MyTitleView mTitle ;
    private TripEntity mEntity ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_deals);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        mTitle = new MyTitleView(findViewById(R.id.top_in)) ;
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51,51,51));
        mTitle.setTitleText(R.string.best_journal);
        mTitle.setTitleLeftButton(this);
        initView();
    }
    private void initView(){
        try {
            // A missing or wrongly typed extra throws here; the exception is printed and mEntity
            // stays null, so initData is skipped.
            mEntity = (TripEntity) getIntent().getExtras().getSerializable("TRIP_DATA");
        }catch (Exception e){
            e.printStackTrace();
        }
        if(mEntity!=null){
            initData();
        }
    }
    private void initData(){

    }

    @Override
    public void onClick(View v) {
        // This is the left title button's listener, so any click on it closes the screen and
        // returns to the previous one.
        finish();
    }
}

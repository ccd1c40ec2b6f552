/*
 * Shows a city picker dialog over an otherwise empty activity and ends the activity whenever the
 * dialog is dismissed.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.pridalio.youjifu.utilsorview.view.dialogview.city.CityDialog;

/**
 * 城市选择：打开三级城市选择框，确定后把选中的城市放在extra "city"里返回；取消则不返回结果。
 */

public class CitySelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CityDialog dialog = new CityDialog(this);
        dialog.setmOnCity(new CityDialog.OnCityProvier() {
            @Override
            public void onCityProvier(String county, String citys, String city) {
                // Only the third argument is sent back; the county and the other city string are
                // dropped.
                setResult(RESULT_OK, new Intent().putExtra("city", city));
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any dismissal, whether or not a city was chosen, finishes the activity.
                finish();
            }
        });
        dialog.show();
    }
}

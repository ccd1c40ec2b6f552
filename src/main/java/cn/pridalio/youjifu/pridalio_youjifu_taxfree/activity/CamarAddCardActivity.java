/*
 * Displays the activity_camar_add_card layout; it extends AppCompatActivity directly, so none of
 * BaseActivity's shared behaviour applies.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class CamarAddCardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camar_add_card);
    }
}

/*
 * Shows a dialog built from the addressdialog layout, with three ScrollerNumberPicker wheels and
 * confirm and cancel text buttons. onCreate sets the layout first, then initView looks up the
 * views, then setListen wires the buttons. That order matters because the listeners attach to the
 * views found by initView. Confirm reads all three selected texts, hands them to the OnCityProvier
 * callback and dismisses the dialog; cancel only dismisses it.
 */
package cn.pridalio.youjifu.utilsorview.view.dialogview.city;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.pridalio.youjifu.utilsorview.R;

public class CityDialog extends Dialog {
	private Context mContext;
	private CityPicker mCityPicker;
	private ScrollerNumberPicker mCounty;
	private ScrollerNumberPicker mCity;
	private ScrollerNumberPicker mCitys;

	private TextView mEnter;

	private TextView mExit;

	public CityDialog(Context context) {
		super(context, R.style.ShareDialog);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addressdialog);
		initView();
		setListen();
	}

	private OnCityProvier mOnCity;

	public void setmOnCity(OnCityProvier mOnCity) {
		this.mOnCity = mOnCity;
	}
	private void setListen() {
		mEnter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Texts are read at the moment of the tap. The callback receives the province
				// picker's text, then the text of the picker with id couny, then the one with id
				// city.
				String count=mCounty.getSelectedText();
				String citys=mCitys.getSelectedText();
				String city=mCity.getSelectedText();
				// setmOnCity must be called before confirm is tapped, because this call is made
				// without a null check.
				mOnCity.onCityProvier(count, citys,city);
				dismiss();
			}
		});
		mExit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});

	}

	private void initView() {
		mCityPicker=(CityPicker) findViewById(R.id.citypicker);
		mCounty=(ScrollerNumberPicker) findViewById(R.id.province);
		mCity=(ScrollerNumberPicker) findViewById(R.id.city);
		mCitys=(ScrollerNumberPicker) findViewById(R.id.couny);
		mEnter = (TextView) findViewById(R.id.btn_enter);
		mExit = (TextView) findViewById(R.id.btn_exit);
	}

	public static interface OnCityProvier {
		public void onCityProvier(String county,String citys,String city);
	}

	@Override
	public void show() {
		Window window = getWindow();
		window.setWindowAnimations(R.style.PopupWindowVerticalAnimation);
		super.show();
	}
}

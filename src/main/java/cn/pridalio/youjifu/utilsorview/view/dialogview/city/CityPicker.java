/*
 * Builds three linked wheels in onFinishInflate. The raw file is read into a province list, a
 * province-to-cities map, and a "province|city"-to-districts map, and the province wheel is
 * filled. Picking a province refills the city wheel and the district wheel for the first city.
 * Picking a city looks up its districts with the currently selected province. Wheel setData does
 * not fire the listeners, so each refill is done here by hand.
 */
package cn.pridalio.youjifu.utilsorview.view.dialogview.city;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.pridalio.youjifu.utilsorview.R;

/**
 * Holds three linked ScrollerNumberPicker children (from the layout), left to right: province,
 * city, district. Turning a wheel refills the ones to its right. Data: res/raw/china_city.txt, one
 * province a line, "province|city:district,district|city:district,...".
 */
public class CityPicker extends LinearLayout {
	/**
	 * Provinces are kept in the order of the lines in the file.
	 */
	private final List<String> mProvinces = new ArrayList<String>();
	/** province -> its cities */
	private final Map<String, List<String>> mCities = new HashMap<String, List<String>>();
	/** "province|city" -> its districts */
	private final Map<String, List<String>> mDistricts = new HashMap<String, List<String>>();
	private ScrollerNumberPicker mProvincePicker;
	private ScrollerNumberPicker mCityPicker;
	private ScrollerNumberPicker mDistrictPicker;

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The layout must put exactly these three picker views as the first children, in this
		// order; otherwise the casts fail.
		mProvincePicker = (ScrollerNumberPicker) getChildAt(0);
		mCityPicker = (ScrollerNumberPicker) getChildAt(1);
		mDistrictPicker = (ScrollerNumberPicker) getChildAt(2);
		// The data must be loaded before any wheel is filled below.
		readData();
		mProvincePicker.setData(mProvinces);
		// The first province and its first city are shown at the start.
		showCities(mProvinces.get(0));
		mProvincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
			@Override
			public void onSelect(int id, String text) {
				showCities(text);
			}
		});
		mCityPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
			@Override
			public void onSelect(int id, String text) {
				// The key combines the selected province with the city, because the same city name
				// can appear under different provinces.
				mDistrictPicker.setData(mDistricts.get(mProvincePicker.getSelectedText() + "|" + text));
			}
		});
	}

	private void showCities(String province) {
		List<String> cities = mCities.get(province);
		mCityPicker.setData(cities);
		// setData selects index 0 without calling the city listener, so the first city's districts
		// are set here directly.
		mDistrictPicker.setData(mDistricts.get(province + "|" + cities.get(0)));
	}

	private void readData() {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					getResources().openRawResource(R.raw.china_city), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// The pipe is escaped because split takes a regex, and a bare | would split
				// between every character.
				String[] parts = line.trim().split("\\|");
				// Lines with no city part, such as blank lines, are skipped.
				if (parts.length < 2) {
					continue;
				}
				List<String> cities = new ArrayList<String>();
				for (int i = 1; i < parts.length; i++) {
					// For example, the line "A|B:c,d|E:f" gives province A, cities [B, E], and the
					// districts "A|B" to [c, d] and "A|E" to [f].
					String[] city = parts[i].split(":");
					cities.add(city[0]);
					mDistricts.put(parts[0] + "|" + city[0], Arrays.asList(city[1].split(",")));
				}
				mProvinces.add(parts[0]);
				mCities.put(parts[0], cities);
			}
			reader.close();
		} catch (IOException e) {
			// On a read error, whatever lines were already parsed are kept.
			e.printStackTrace();
		}
	}
}

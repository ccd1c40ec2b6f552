/*
 * Binds CashResEntity records to item_ubi rows, showing the amount with two decimals, a
 * reformatted creation time, a masked card code and a label for the result code. Rows are recycled
 * through a ViewHolder kept in the view's tag, and the list is read back from BaseBaseAdapter
 * after the constructor hands it over. The card, time and result fields are written only when the
 * entity value is non-null. typesourein is static and reads its strings through
 * Mapplication.appContext, so it needs no adapter instance.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.Mapplication;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.CashResEntity;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * U币提现中间适配器
 *
 */

public class UBiAdapter extends BaseBaseAdapter<CashResEntity> {

    private List<CashResEntity> mList = new ArrayList<>();
    private Context mContext;

    public UBiAdapter(Context context, List<CashResEntity> list) {
        super(context);
        this.mContext = context;
        this.setDataToAdapter(list);
        this.mList = this.getDataList();

    }

    @Override
    public View getItemView(int position, View converView, ViewGroup parent) {
        ViewHodler hodler = null;
        if (converView == null) {
            hodler = new ViewHodler();
            converView = layoutInflater.inflate(R.layout.item_ubi, null);
            hodler.mTvUb = (TextView) converView.findViewById(R.id.tv_ubi);
            hodler.mTvTimeYY = (TextView) converView.findViewById(R.id.tv_bank_card);
            hodler.mTvTimeHH = (TextView) converView.findViewById(R.id.tv_time_hh);
            hodler.mTvMoneyType = (TextView) converView.findViewById(R.id.tv_money_type);
            hodler.mTvTradeType = (TextView) converView.findViewById(R.id.tv_tradeType);
            converView.setTag(hodler);
        } else {
            hodler = (ViewHodler) converView.getTag();
        }
        DecimalFormat format = new DecimalFormat("0.00");
        // Starts at 0 so a non-integer amount shows "0.00"; otherwise the integer is divided by
        // 100.0, not 100, so "1234" shows "12.34" instead of dropping the fraction.
        int amount = 0;
        try {
            amount = Integer.parseInt(mList.get(position).getAmount());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        hodler.mTvUb.setText(format.format(amount / 100.0));
        // deformat gives the exception text on a parse failure, so the time field gets either the
        // reformatted time or that message.
        if (deformat(mList.get(position).getCreateDate()) != null) {
            hodler.mTvTimeHH.setText(deformat(mList.get(position).getCreateDate()));
        }
        // Card and result are written only when present, so a null leaves whatever text the
        // recycled row already had.
        if (mList.get(position).getCardCode() != null) {
            hodler.mTvTimeYY.setText(conver_card(mList.get(position).getCardCode()));
        }
        if (mList.get(position).getResult() != null) {
            hodler.mTvMoneyType.setText(typesourein(mList.get(position).getResult()));
        }
        return converView;
    }

    class ViewHodler {
        TextView mTvUb, mTvTimeYY, mTvTimeHH, mTvMoneyType, mTvTradeType;
    }

    /**
     * 显示银行卡前四位和后四位数字, 中间以"**** ****"隐藏
     *
     * @param cardCode 银行卡
     */
    private String conver_card(String cardCode) {
        StringBuffer buffer = new StringBuffer();
        String card = null;
        // Codes shorter than 8 characters cannot yield two separate groups of four, so the failure
        // string is shown instead. Otherwise the first four and last four are kept, e.g.
        // "1234567890123456" becomes "1234**** ****3456".
        if (cardCode.length() < 8) {
            card = mContext.getResources().getString(R.string.conver_card_fiar);
        } else {
            buffer.append(cardCode.substring(0, 4));
            buffer.append("**** ****");
            buffer.append(cardCode.substring(cardCode.length() - 4, cardCode.length()));
            card = buffer.toString();
        }
        return card;
    }

    private String deformat(String times) {
        // Turns a yyyyMMddHHmmss stamp into year-month-day, two spaces, hours:minutes; a
        // ParseException yields the data-conversion-exception string instead.
        String time = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat formatYYMMDD = new SimpleDateFormat("yyyy-MM-dd  HH:mm");

        try {
            Date date = dateFormat.parse(times);
            time = formatYYMMDD.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            time = mContext.getResources().getString(R.string.data_conver_exception);
        }
        return time;
    }

    private String deformathh(String times) {
        String time = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat formatHHMMss = new SimpleDateFormat("HH:mm:ss");
        try {
            Date date = dateFormat.parse(times);
            time = formatHHMMss.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String typesourein(String sourein) {
        // Result codes 1, 2 and 3 each map to a string resource. A non-numeric code leaves source
        // at 0, which, like any other number, matches no case and returns null.
        String sourin = null;
        int source = 0;
        try {
            source = Integer.parseInt(sourein);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        switch (source) {
            case 1:
                sourin = Mapplication.appContext.getResources().getString(R.string.daozhang_soccer);
                break;
            case 2:
                sourin = Mapplication.appContext.getResources().getString(R.string.failure);
                break;
            case 3:
                sourin = Mapplication.appContext.getResources().getString(R.string.taren_zengsong);
                break;
        }
        return sourin;
    }
}

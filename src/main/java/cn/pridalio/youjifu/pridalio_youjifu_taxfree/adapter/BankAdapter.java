/*
 * Lists bank cards as rows showing the card type, the bank name and the last four characters of
 * the card code. The constructor passes the list to the base adapter and keeps the list read back
 * from it. getItemView indexes that list by position and clears each text field when its value is
 * null or empty.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.MemberBackcardReq;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BankAdapter extends BaseBaseAdapter<MemberBackcardReq> {
    /**
     * Holds the list read back from the base adapter after the constructor's setDataToAdapter;
     * rows are read from it.
     */
    private List<MemberBackcardReq> mList = new ArrayList<>();
    private Context mContext;

    public BankAdapter(Context context, List<MemberBackcardReq> list) {
        super(context);
        mContext = context;
        setDataToAdapter(list);
        mList = getDataList();
    }

    @Override
    public View getItemView(int position, View converView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates item_bank_card and stores its five views in a holder tag for reuse.
        if (converView == null) {
            holder = new ViewHolder();
            converView = layoutInflater.inflate(R.layout.item_bank_card, null);
            holder.mIv_logo = (ImageView) converView.findViewById(R.id.iv_1);
            holder.mTv_top = (TextView) converView.findViewById(R.id.tv_top);
            holder.mTv_bottom = (TextView) converView.findViewById(R.id.tv_bottom);
            holder.mTv_bank = (TextView) converView.findViewById(R.id.tv_bank_name);
            holder.mTv_bank_type = (TextView) converView.findViewById(R.id.bank_type);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }
        // Type and bank name are written when non-empty and cleared otherwise, so a recycled row
        // keeps nothing of another card.
        if (mList.get(position).getBankcardType() != null && !mList.get(position).getBankcardType().isEmpty()) {
            holder.mTv_bank_type.setText(mList.get(position).getBankcardType());

        } else {
            holder.mTv_bank_type.setText("");
        }
        if (mList.get(position).getBank() != null && !mList.get(position).getBank().isEmpty()) {
            holder.mTv_bank.setText(mList.get(position).getBank());
        } else {
            holder.mTv_bank.setText("");
        }
        // The card-number tail is set for a non-empty code and cleared otherwise.
        if (mList.get(position).getCardCode() != null && !mList.get(position).getCardCode().isEmpty())
            holder.mTv_bottom.setText(convers(mList.get(position).getCardCode()));
        else
            holder.mTv_bottom.setText("");
        return converView;
    }

    /**
     * Returns the last four characters, so "123456789" gives "6789". num needs at least four
     * characters: a shorter string gives a negative start index, and substring throws
     * StringIndexOutOfBoundsException.
     */
    private String convers(String num) {
        String str = num.substring(num.length()-4,num.length());
        return str;
    }

    /**
     * Per-row view cache kept in the row's tag.
     */
    class ViewHolder {
        ImageView mIv_logo;
        TextView mTv_top;
        TextView mTv_bottom;
        TextView mTv_bank;
        TextView mTv_bank_type;
    }
}

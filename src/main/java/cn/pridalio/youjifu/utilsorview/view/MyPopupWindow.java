/*
 * Builds a single-choice drop-down list inside a PopupWindow. The constructor turns each string
 * into a clickable row inside an ElasticScrollView. Rows get consecutive ids starting at getID(),
 * and the caller's click listener is attached to every row, so a clicked row's id minus getID()
 * gives its index. Each row also holds a check-mark TextView, stored in views at the same index as
 * its string. setCheck shows the mark of one row and hides all the others. The remaining methods
 * pass through to the wrapped PopupWindow.
 */
package cn.pridalio.youjifu.utilsorview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pridalio.youjifu.utilsorview.R;

import java.util.ArrayList;

/**
 * 以popupwindow为基础的，纵向滚动的列表选择
 */
public class MyPopupWindow {

    private PopupWindow popupWindow;
    //默认样式
    int bgColor = (Color.WHITE);//popupwindow的背景色
    /**
     * The literal is an octal zero, i.e. 0, which is a fully transparent colour, so rows show the
     * white container background.
     */
    int textbgColor = (00000000);//popuwindow 上面一个item的初始背景色
    int textColor = (0xFF323232);//颜色值
    float textSize = 14;//默认大小sp
    int lineColor = (0xFFD8D8D8);//分割线的颜色 默认
    /**
     * Replaced in the constructor before any row is built, so rows never use this default.
     */
    int R_id = 10000;//默认的ID
    int defaultCheck = -1;//默认选中位置
    ArrayList<TextView> views = new ArrayList<>();

    //1,构造函数
    public MyPopupWindow(String[] strs, Context context, View.OnClickListener listener, int ID_TYPE) {
        // Separate ID_TYPE values keep different pickers' row ids apart; for example, ID_TYPE 2
        // gives rows the ids 20000, 20001 and so on.
        R_id = 10000 * ID_TYPE;//第几个界面点击的id
        initPopupWindow(strs, context, listener);
    }

    public int getID() {//返回当前前选择框的id
        return R_id;
    }

    //2.设置默认初始选中位置
    public void setDefaultCheck(int index) {
        defaultCheck = index;
    }

    //3.设置选中
    public void setCheck(int index) {
        // An out-of-range index is ignored and leaves the current marks unchanged.
        if (index >= 0 && index < views.size()) {
            for (TextView view : views) {
                view.setVisibility(View.INVISIBLE);
            }
            views.get(index).setVisibility(View.VISIBLE);
        }
    }

    public PopupWindow getPopupWindow() {//返回当前的popupwindow
        return popupWindow;
    }

    public void dismiss() {//关闭
        popupWindow.dismiss();
    }

    public void showAsDropDown(View view) {//显示到某个view下面
        popupWindow.showAsDropDown(view);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {//设置释放监听
        popupWindow.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    private void initPopupWindow(String[] strs, Context context, View.OnClickListener listener) {
        popupWindow = new PopupWindow(getpopupWindowLayout(strs, context, listener),
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable, even a transparent one, is set alongside focusability so the
        // window can be closed by an outside touch or the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        popupWindow.setFocusable(true);
    }

    private View getpopupWindowLayout(String[] strs, Context context, View.OnClickListener listener) {
        ElasticScrollView esView = new ElasticScrollView(context);
        esView.setVerticalScrollBarEnabled(false);
        LinearLayout view = new LinearLayout(context);
        view.setBackgroundColor(bgColor);
        view.setGravity(Gravity.CENTER);
        view.setClickable(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // Each row gets a 10-pixel top margin inside the vertical list.
        params.setMargins(0, 10, 0, 0);
        view.setOrientation(LinearLayout.VERTICAL);
        View line = new View(context);
        line.setBackgroundColor(lineColor);
        // One divider goes above the first row and one after each row, so n strings produce n + 1
        // one-pixel lines.
        view.addView(line, lineParams);
        // j tracks i offset by R_id, so a row's id is always R_id plus its index.
        for (int i = 0, j = R_id; i < strs.length; i++, j++) {
            RelativeLayout child = new RelativeLayout(context);
            child.setOnClickListener(listener);//设置监听点击事件
            child.setId(j);//必须设置ID,否则不知道选择那个
            TextView tv = new TextView(context);
            tv.setText(strs[i]);
            tv.setTextColor(textColor);

            tv.setTextSize(textSize);
            tv.setPadding(50, 30, 0, 30);
            tv.setBackgroundColor(textbgColor);

            child.addView(tv);
            TextView tv1 = new TextView(context);
            // Added in row order, so views.get(i) is the mark for strs[i], which setCheck relies
            // on.
            views.add(tv1);
            tv1.setBackgroundResource(R.drawable.xemmzf_click_ico);

            RelativeLayout.LayoutParams pl = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            pl.addRule(RelativeLayout.CENTER_VERTICAL);
            pl.setMargins(0, 0, 30, 0);

            // defaultCheck is read only while rows are being built, and the rows are built in the
            // constructor.
            if (defaultCheck == i) {
                tv1.setVisibility(View.VISIBLE);
            } else {
                tv1.setVisibility(View.INVISIBLE);
            }
            child.addView(tv1, pl);

            view.addView(child, params);
            View line1 = new View(context);
            line1.setBackgroundColor(lineColor);
            view.addView(line1, lineParams);

        }
        esView.addView(view);
        return esView;
    }


}

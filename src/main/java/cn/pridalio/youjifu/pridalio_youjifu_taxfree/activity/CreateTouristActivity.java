/*
 * Lets the user name a tourist group and pick its start and end dates from one shared date dialog,
 * then posts the group to the create-group service. type records which date field the dialog is
 * filling, and isOpen records whether the dialog is believed to be open; the dismiss listener
 * clears isOpen again. Each picked date is shown as month and day with a relative-day label, and
 * the two dates are swapped whenever the start is not earlier than the end. After a successful
 * create, a one-second countdown opens AddGuestActivity with the returned entity.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.CreateGroupEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.CreateResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.Conver;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.whell.ChangeDateDialog;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateTouristActivity extends BaseActivity implements ChangeDateDialog.OnAddressCListener {

    @BindView(R.id.rl_start)
    RelativeLayout mRl_start;
    @BindView(R.id.rl_end)
    RelativeLayout mRl_end;
    @BindView(R.id.tv_start_msg)
    TextView mTv_start_msg;
    @BindView(R.id.tv_start_time)
    TextView mTv_start;
    @BindView(R.id.tv_end_msg)
    TextView mTv_end_msg;
    @BindView(R.id.tv_end_time)
    TextView mTv_end;
    @BindView(R.id.et_tourist)
    EditText mEt_name;
    @BindView(R.id.tv_end_day)
    TextView mTv_end_day;
    @BindView(R.id.tv_start_day)
    TextView mTv_start_day;
    private MyTitleView mTitle;
    private ChangeDateDialog mDialog;
    /**
     * Fixed-width year, month and day digit strings taken from the dialog; each stays null until
     * its field has been picked.
     */
    private String starttime, endtime;
    private int type;/*1是开始时间2是结束时间*/
    /**
     * Set by startTime, cleared by endTime and by the dialog's dismiss listener, which lets
     * onClick retarget or reopen the dialog.
     */
    private boolean isOpen;
    private MyCount mCount;
    private CreateGroupEntity mGroupEntity;
    /**
     * The create response; MyCount passes it on to AddGuestActivity.
     */
    private CreateResEntity mEntity;
    private float height;
    private Gson gson = new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_tourist);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.setTitleLeftButton(this);
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleText(R.string.create_tourist);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        // Runs for one second; only its onFinish does any work.
        mCount = new MyCount(1000, 1000);
        mDialog = new ChangeDateDialog(this);
        mDialog.setAddresskListener(this);
        // Clearing isOpen on dismiss means the next tap on a date row goes through startTime
        // again.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isOpen = false;
            }
        });
        mGroupEntity = new CreateGroupEntity();
    }

    /**
     * Reads today's date from the first eight characters of Conver.ConverToSystemyy as year, month
     * and day, and compares it with the given date. "Yesterday" and "tomorrow" only match within
     * the same month, because month must be equal and the day must differ by one. So the last day
     * of a month and the first day of the next month fall through to the weekday text from
     * Conver.ConverWeek.
     */
    private String conver_time(int year, int month, int day) {
        String buff = "";
        String today = Conver.ConverToSystemyy();
        int year1, month1, day1;
        try {
            year1 = Integer.parseInt(today.substring(0, 4));
            month1 = Integer.parseInt(today.substring(4, 6));
            day1 = Integer.parseInt(today.substring(6, 8));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // If today's digits do not parse, the fixed error text is returned and used as the
            // label.
            return "解析时间异常";
        }
        if (year1 == year && month == month1 && day == day1) {
            buff = getResources().getString(R.string.today);
        } else if (year1 == year && month == month1 && day == day1 - 1) {
            buff = getResources().getString(R.string.yesterday);
        } else if (year1 == year && month == month1 && day == day1 + 1) {
            buff = getResources().getString(R.string.tomorrow);
        } else {
            buff = Conver.ConverWeek(year, month, day);
        }
        return buff;
    }

    /**
     * A date row sets type before the dialog can report a pick, so the pick lands in the matching
     * field.
     */
    @OnClick({R.id.rl_start_time, R.id.rl_end_time, R.id.btn_start_create})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                // A tap while the dialog is open for the other field only retargets it. Otherwise,
                // an open dialog is shown again with isOpen cleared, and a closed one is shown
                // with isOpen set.
                if (type == 2 && isOpen) {
                    type = 1;
                } else {
                    type = 1;
                    if (isOpen) {
                        endTime();
                    } else {
                        startTime();
                    }
                }
                break;
            case R.id.rl_end_time:
                if (type == 1 && isOpen) {
                    type = 2;
                } else {
                    type = 2;
                    if (isOpen) {
                        endTime();
                    } else {
                        startTime();
                    }
                }
                break;
            case R.id.btn_start_create://开始创建
                // The text checks cover what is on screen, and the null checks below make sure
                // both dates really came from the dialog.
                if (TextUtils.isEmpty(mEt_name.getText()) || TextUtils.isEmpty(mTv_start.getText()) || TextUtils.isEmpty(mTv_end.getText())) {
                    toastInfo(getResources().getString(R.string.create_tourist_time_name));
                } else if (starttime != null && endtime != null) {
                    startCtreate();
                } else {
                    toastInfo(getResources().getString(R.string.create_tourist_1));
                }
                break;
            default:
        }
    }

    /**
     * Fills the request entity from the picked dates, the group name and the current user's member
     * code, shows the progress hint, and posts the entity as JSON.
     */
    private void startCtreate() {
        mGroupEntity.startDate = starttime;
        mGroupEntity.endDate = endtime;
        mGroupEntity.groupName = mEt_name.getText().toString();
        mGroupEntity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        mHint.setMessage(getResources().getString(R.string.create_1));
        mHint.show();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    try {
                        // Parsing into JSONObject first rejects a body that is not an object
                        // before Gson maps it into CreateResEntity.
                        JSONObject jo = new JSONObject(respone.getmBody().getParaORrest());
                        mEntity = gson.fromJson(jo.toString(), CreateResEntity.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toastInfo(getResources().getString(R.string.data_conver_exception));
                        return;
                    }
                    // Only a non-null entity starts the countdown that leads on to adding guests.
                    if (mEntity != null) {
                        toastInfo(getResources().getString(R.string.create_tourist_soccer));
                        mCount.start();
                    }

                }
            }
        }, ProtocolUtils.URL_CREATEGROUP);
        net.Connect(net.getJsonString(mGroupEntity));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void startTime() {
        isOpen = true;
        mDialog.show();
    }

    /**
     * Differs from startTime only in the value it leaves in isOpen.
     */
    private void endTime() {
        isOpen = false;
        mDialog.show();
    }

    /**
     * Date-dialog callback: the string must hold at least eight characters, laid out as four for
     * the year, two for the month and two for the day, or substring throws.
     */
    @Override
    public void onClick(String province) {
        String years, month, day;
        years = province.substring(0, 4);
        month = province.substring(4, 6);
        day = province.substring(6, 8);

        Conver_times(years, month, day);
    }

    /**
     * If parsing fails, the numbers stay 0 for the label, but the string parts are still stored
     * and shown. When type is 0, meaning no date row has been tapped yet, neither field changes.
     */
    private void Conver_times(String years, String month, String day) {
        int year = 0, mot = 0, days = 0;
        try {
            year = Integer.parseInt(years);
            mot = Integer.parseInt(month);
            days = Integer.parseInt(day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (type) {
            case 1:
                starttime = years + month + day;
                mTv_start_msg.setVisibility(View.GONE);
                mRl_start.setVisibility(View.VISIBLE);
                mTv_start.setTextColor(Color.BLACK);
                // Uses the string parts, so a single-digit month or day keeps its leading zero in
                // the label.
                mTv_start.setText(month + "月" + day + "日");
                mTv_start_day.setText(conver_time(year, mot, days));
                break;
            case 2:
                endtime = years + month + day;
                mTv_end_msg.setVisibility(View.GONE);
                mRl_end.setVisibility(View.VISIBLE);
                mTv_end.setTextColor(Color.BLACK);
                mTv_end.setText(month + "月" + day + "日");
                mTv_end_day.setText(conver_time(year, mot, days));
                break;
            default:
        }
        // Fixed-width year-month-day digits compare numerically in calendar order. If start is on
        // or after end, both the texts and the stored values swap; both hint labels are already
        // hidden, because both fields have been set.
        if (starttime != null && endtime != null) {
            try {
                int starttime_int = Integer.parseInt(starttime);
                int endtime_int = Integer.parseInt(endtime);
                if (starttime_int >= endtime_int) {
                    String msg = mTv_start.getText().toString();
                    mTv_start.setText(mTv_end.getText().toString());
                    mTv_end.setText(msg);
                    msg = mTv_start_day.getText().toString();
                    mTv_start_day.setText(mTv_end_day.getText().toString());
                    mTv_end_day.setText(msg);

                    msg = starttime;
                    starttime = endtime;
                    endtime = msg;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Delays the move to AddGuestActivity by the time given in its constructor; onTick does
     * nothing.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Passes the create response under "CREATE_GROUP" and this screen's simple class name
            // under "className"; this activity is not finished here.
            Intent intent = new Intent(CreateTouristActivity.this, AddGuestActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("CREATE_GROUP", mEntity);
            intent.putExtra("className", CreateTouristActivity.this.getClass().getSimpleName());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}

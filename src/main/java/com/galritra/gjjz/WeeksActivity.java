/*
 * Shows the records whose timestamps fall in the range returned by
 * CalendarUtils.getMonthTimestamp. The tv_get and tv_pay tabs switch the list between income and
 * expense. Each getdatas call reloads every LitePalBean, recomputes both totals for the range and
 * saves them as "paymonth" and "getmonth". It then splits the in-range records by paytype,
 * reverses each part and hands the selected one to dealdatas, which appends its rows to viewgroup
 * after getdatas has cleared it. subjectClick, the SubjectDialog callback, stores the chosen text
 * and shows it without reloading anything.
 */
package com.galritra.gjjz;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galritra.gjjz.bean.LitePalBean;
import com.galritra.gjjz.utils.CalendarUtils;
import com.galritra.gjjz.utils.PreferenceUtil;
import com.galritra.gjjz.utils.TimeUtile;
import com.galritra.gjjz.view.SubjectDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class WeeksActivity extends BaseActivity  implements View.OnClickListener, SubjectDialog.subjectClickListener {


    @BindView(R.id.viewgroup)
    LinearLayout viewgroup;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.expense)
    TextView expense;
    @BindView(R.id.tv_no_login)
    TextView tv_no_login;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    public String pay;
    public double paytotle = 0;//用于存储支出总金额
    public double gettotle = 0;//用于存储收入总金额
    public double payday = 0;
    public double getday = 0;
    public String mubiao;
    public long startTime;
    public long endTime;
    @BindView(R.id.tv_zhangdan)
    TextView tv_zhangdan;
    @BindView(R.id.tv_get)
    TextView tv_get;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    /**
     * Tab used by the first load; true means the income list.
     */
    public boolean isget = true;
    /**
     * Holds the last text chosen in SubjectDialog, and starts as null.
     */
    public String year = null;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weeks);
        ButterKnife.bind(WeeksActivity.this);
        initView();
        initData();
    }

    private void initView() {
        // Expects Long values under "startTime" and "endTime", or unboxing throws. The range is
        // read only here, so it stays fixed for the life of the activity.
        HashMap<String, Object> monthTimestamp = CalendarUtils.getMonthTimestamp();
        startTime = (long) monthTimestamp.get("startTime");
        endTime = (long) monthTimestamp.get("endTime");
        iv_back.setOnClickListener(this);
        tv_zhangdan.setOnClickListener(this);
        tv_get.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
    }

    private void initData() {
        getdatas(isget);
    }

    @Override
    public void onClick(View v) {
        // Each tab handler reloads before restyling, so the list and totals are rebuilt on every
        // tap, even on the tab that is already selected.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get:
                getdatas(true);
                // The chosen income tab becomes white text on btn_white_line1, and the expense tab
                // goes back to newcolor on btn_white_lines. The expense case mirrors this with
                // btn_white_line2 and btn_white_line.
                tv_get.setTextColor(getResources().getColor(R.color.white));
                tv_get.setBackgroundResource(R.drawable.btn_white_line1);
                tv_pay.setTextColor(getResources().getColor(R.color.newcolor));
                tv_pay.setBackgroundResource(R.drawable.btn_white_lines);
                break;
            case R.id.tv_pay:
                getdatas(false);
                tv_pay.setTextColor(getResources().getColor(R.color.white));
                tv_pay.setBackgroundResource(R.drawable.btn_white_line2);
                tv_get.setTextColor(getResources().getColor(R.color.newcolor));
                tv_get.setBackgroundResource(R.drawable.btn_white_line);
                break;
        }
    }

    /**
     * isget picks which list to draw: true for income, false for expense. The totals above the
     * list are always worked out for both.
     */
    private void getdatas(boolean isget) {
        // The counters are reset because every tab switch reruns this method; without the reset,
        // totals would add up across taps.
        paytotle = 0;//用于存储支出总金额
        gettotle = 0;//用于存储收入总金额
        payday = 0;
        getday = 0;
        List<LitePalBean> list = LitePal.findAll(LitePalBean.class);
        // With no stored records nothing below runs, so the totals and the list keep whatever they
        // showed before.
        if (list == null || list.size() == 0) {
            tv_no_login.setVisibility(View.VISIBLE);
            tv_no_login.setText("暂无收支动态信息");
        } else {
            for (int temp = 0; temp < list.size(); temp++) {
                // paytype must be non-null. Each amount is parsed before its time is checked, so
                // one malformed number in any record throws NumberFormatException.
                if (list.get(temp).paytype.equals("1")) {
                    //支出
                    double pay_money = Double.parseDouble(list.get(temp).number);
                    if (Long.parseLong(list.get(temp).time) >= startTime && Long.parseLong(list.get(temp).time) <= endTime) {
                        paytotle += pay_money;
                    }
                }
                if (list.get(temp).paytype.equals("0")) {
                    //收入
                    double get_money = Double.parseDouble(list.get(temp).number);
                    if (Long.parseLong(list.get(temp).time) >= startTime && Long.parseLong(list.get(temp).time) <= endTime) {
                        gettotle += get_money;
                    }
                }

            }
            // Saved under month keys as concatenated strings; for example, an expense total of 150
            // is stored as "150.0". Both totals are rewritten on every tab switch.
            PreferenceUtil.setPreference_String("paymonth", "" + paytotle);
            PreferenceUtil.setPreference_String("getmonth", "" + gettotle);
            income.setText("￥"+gettotle);
            expense.setText("￥"+paytotle);

            tv_no_login.setVisibility(View.GONE);
            viewgroup.setVisibility(View.VISIBLE);
            if (list == null || list.size() == 0) {
                tv_no_login.setVisibility(View.VISIBLE);
                tv_no_login.setText( "暂无收支动态信息");
            } else {
                tv_no_login.setVisibility(View.GONE);
                viewgroup.removeAllViews();
                List<LitePalBean> listzc = new ArrayList();
                List<LitePalBean> listsr = new ArrayList();
                for (int i = 0; i < list.size(); i++) {
                    if (Long.parseLong(list.get(i).time) >= startTime && Long.parseLong(list.get(i).time) <= endTime) {
                        // Inside the range, paytype "1" goes to the expense list and any other
                        // value goes to the income list, so the income list can hold records that
                        // the income total skipped.
                        if (list.get(i).paytype.equals("1")) {
                            listzc.add(list.get(i));
                        } else {
                            listsr.add(list.get(i));
                        }
                    }
                }
                // The empty message appears only when both lists are empty. If just the selected
                // list is empty, viewgroup stays cleared and tv_no_login stays hidden.
                if (listzc.size() == 0&&listsr.size() == 0) {
                    tv_no_login.setVisibility(View.VISIBLE);
                    tv_no_login.setText("暂无收支动态信息");
                    return;
                }
                // Both lists are reversed from findAll order so the last record found is drawn
                // first; the list that is not selected is reversed too but then discarded.
                Collections.reverse(listzc);
                Collections.reverse(listsr);
                //true 显示收入，false 显示支出
                if (isget) {
                    dealdatas(listsr);
                } else {
                    dealdatas(listzc);
                }
            }

        }
    }

    /**
     * Builds one row per record. A day header and divider appear when the record's day differs
     * from the row before; the first row always keeps them.
     */
    private void dealdatas(List<LitePalBean> mDatas) {
        for (int i = 0; i < mDatas.size(); i++) {
            // Rows are inflated with no parent, so the root's layout params are not applied; each
            // row is appended to viewgroup at the end of its pass.
            View view = LayoutInflater.from(WeeksActivity.this).inflate(R.layout.item_sy_news_year, null);
            RelativeLayout relativeLayout = view.findViewById(R.id.rv_1);
            RelativeLayout relativeLayout2 = view.findViewById(R.id.rv_2);
            ImageView iv_head = view.findViewById(R.id.iv_head);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_time = view.findViewById(R.id.tv_time);
            TextView tvtime = view.findViewById(R.id.tv_times);
            View lin = view.findViewById(R.id.lin);
            TextView tv_request_time = view.findViewById(R.id.tv_request_time);
            // tv_request_time gets stampToTime and tv_times gets stampToDate of the same raw time
            // string. The date text is also the key used to group rows by day below.
            tv_request_time.setText(TimeUtile.stampToTime(mDatas.get(i).time));
            tvtime.setText(TimeUtile.stampToDate(mDatas.get(i).time));
            // Rows from the same day as the row before hide the header and divider with GONE,
            // which also frees up their space.
            if (i > 0) {
                if (TimeUtile.stampToDate(mDatas.get(i).time)
                        .equals(TimeUtile.stampToDate(mDatas.get(i-1).time))) {
                    tvtime.setVisibility(View.GONE);
                    lin.setVisibility(View.GONE);
                } else {
                    tvtime.setVisibility(View.VISIBLE);
                    lin.setVisibility(View.VISIBLE);
                }
            }
            if (i > 0) {
                if (!CalendarUtils.getWhatDay(Long.parseLong(mDatas.get(i).time))
                        .equals(CalendarUtils.getWhatDay(Long.parseLong(mDatas.get(i-1).time)))) {
                    tv_request_time.setVisibility(View.VISIBLE);
                } else {
                    tv_request_time.setVisibility(View.VISIBLE);
                }
            }
            tv_name.setText(mDatas.get(i).type);
            // Only "1" is drawn as an expense; any other paytype gets the income icon and text.
            if (mDatas.get(i).paytype.equals("1")) {
                //支出
                iv_head.setImageResource(R.drawable.love_trail_dd);
                tv_time.setText("支出了" + mDatas.get(i).number + "￥");
            } else {
                iv_head.setImageResource(R.drawable.love_trail_sj);
                tv_time.setText("收入了" + mDatas.get(i).number + "￥");
            }
            // The first row shows rv_1 and every later row shows rv_2.
            if (i == 0) {
                relativeLayout.setVisibility(View.VISIBLE);
                relativeLayout2.setVisibility(View.GONE);
            } else {
                relativeLayout2.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
            }
            viewgroup.addView(view);
        }
    }

    @Override
    public void subjectClick(String data, int position) {
        year=data;
        tv_zhangdan.setText(data);
    }
}

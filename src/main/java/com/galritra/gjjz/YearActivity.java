/*
 * Lists the stored LitePal records for one chosen year as a vertical timeline, showing either
 * incomes or expenses. getdatas loads every record and keeps those whose formatted date starts
 * with the selected year. It splits them by paytype, reverses each list and hands one of them to
 * dealdatas, which inflates one row per record into viewgroup. The income and expense buttons and
 * the year picker all rerun getdatas. isgetShown remembers which side is shown, so picking a new
 * year keeps the same side.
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
import com.galritra.gjjz.utils.TimeUtile;
import com.galritra.gjjz.view.SubjectDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class YearActivity extends BaseActivity implements View.OnClickListener, SubjectDialog.subjectClickListener {


    public double paytotle = 0;
    public double gettotle = 0;
    public double payday = 0;
    public double getday = 0;
    @BindView(R.id.tv_no_login)
    TextView tv_no_login;
    @BindView(R.id.viewgroup)
    LinearLayout viewgroup;
    private SubjectDialog subjectDialog;
    /**
     * Used only for the first load. The tab currently shown is tracked by isgetShown.
     */
    public boolean isget = true;
    public boolean isgetShown = true;
    public String pay;
    public String mubiao;
    private Handler handler = new Handler();
    @BindView(R.id.tv_get)
    TextView tv_get;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_zhangdan)
    TextView tv_zhangdan;
    /**
     * The selected year, matched as a "year-" prefix against each record's formatted date.
     * subjectClick replaces it.
     */
    public String year = "2019";
    /**
     * The choices the year picker offers each time it is opened.
     */
    private String[] years = {"2019", "2020", "2021", "2022", "2023", "2024"};
    public long startTime;//获取月份 开始时间
    public long endTime;//获取月份 结束时间
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        HashMap<String, Object> timemap = CalendarUtils.getMonthTimestamp();
        // Casting the map's Object to long unboxes it, so a missing key throws
        // NullPointerException and a non-Long value throws ClassCastException.
        startTime = (long) timemap.get("startTime");
        endTime = (long) timemap.get("endTime");
        iv_back.setOnClickListener(this);
        // One dialog is created here and reused. Its selection comes back through subjectClick.
        subjectDialog = new SubjectDialog(this);
        subjectDialog.setClickListener(this);
        tv_zhangdan.setOnClickListener(this);
        tv_get.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
    }

    private void initData() {
        // isget starts true, so incomes are shown first, which matches isgetShown's default.
        getdatas(isget);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get:
                // The list is reloaded before the button styles are swapped. isgetShown is updated
                // so a later year change reloads the same side.
                getdatas(true);
                isgetShown = true;
                tv_get.setTextColor(getResources().getColor(R.color.white));
                tv_get.setBackgroundResource(R.drawable.btn_white_line1);
                tv_pay.setTextColor(getResources().getColor(R.color.newcolor));
                tv_pay.setBackgroundResource(R.drawable.btn_white_lines);
                break;
            case R.id.tv_pay:
                getdatas(false);
                isgetShown = false;
                tv_pay.setTextColor(getResources().getColor(R.color.white));
                tv_pay.setBackgroundResource(R.drawable.btn_white_line2);
                tv_get.setTextColor(getResources().getColor(R.color.newcolor));
                tv_get.setBackgroundResource(R.drawable.btn_white_line);
                break;
            case R.id.tv_zhangdan:
                if (subjectDialog != null) {
                    // The picker data is reset on every open, before the dialog is shown.
                    subjectDialog.setPickerData(years);
                    subjectDialog.show();
                }
                break;
        }
    }

    private void getdatas(boolean isget) {
        // The four totals are reset to zero on every load.
        paytotle = 0;
        gettotle = 0;
        payday = 0;
        getday = 0;
        // Every record is loaded, and the year filter is applied in memory.
        List<LitePalBean> newslist = LitePal.findAll(LitePalBean.class);
        // Visibility is reset first, then the branches below override it for the empty cases.
        tv_no_login.setVisibility(View.GONE);
        viewgroup.setVisibility(View.VISIBLE);
        if (newslist == null || newslist.size() == 0) {
            tv_no_login.setVisibility(View.VISIBLE);
            // Old rows are removed so that rows from an earlier load do not pile up under new
            // ones.
            viewgroup.removeAllViews();
            tv_no_login.setText("暂无收支动态信息");
        } else {
            tv_no_login.setVisibility(View.GONE);
            viewgroup.removeAllViews();
            List<LitePalBean> listzc = new ArrayList<>();
            List<LitePalBean> listsr = new ArrayList<>();
            for (int i = 0; i < newslist.size(); i++) {
                // For example, a record formatted as 2020-03-05 matches year "2020" and lands in
                // one of the two lists.
                if (TimeUtile.stampToDate(newslist.get(i).time).startsWith(year + "-")) {
                    // paytype "1" goes to the expense list. Every other value goes to the income
                    // list.
                    if (newslist.get(i).paytype.equals("1")) {
                        listzc.add(newslist.get(i));
                    } else {
                        listsr.add(newslist.get(i));
                    }
                }
            }

            // The message appears only when the year has no records of either kind. If the year
            // has only the kind not being shown, the cleared list simply stays empty.
            if (listzc.size() == 0 && listsr.size() == 0) {
                tv_no_login.setVisibility(View.VISIBLE);
                tv_no_login.setText("暂无收支动态信息");
                return;
            }
            // Both lists are reversed from the order findAll returned them, so rows appear in
            // reverse of that order.
            Collections.reverse(listzc);
            Collections.reverse(listsr);
            if (isget) {
                dealdatas(listsr);
            } else {
                dealdatas(listzc);
            }
        }
    }

    /**
     * Inflates one timeline row per record, in list order, and appends it to viewgroup. Each row's
     * month header, icon and text depend on the record and on the row before it.
     */
    private void dealdatas(List<LitePalBean> mDatas) {
        for (int i = 0; i < mDatas.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_sy_news_year, null);
            RelativeLayout rv1 = inflate.findViewById(R.id.rv_1);
            RelativeLayout rv2 = inflate.findViewById(R.id.rv_2);
            ImageView iv_head = inflate.findViewById(R.id.iv_head);
            TextView tv_name = inflate.findViewById(R.id.tv_name);
            TextView tv_time = inflate.findViewById(R.id.tv_time);
            TextView tvtime = inflate.findViewById(R.id.tv_times);
            View lin = inflate.findViewById(R.id.lin);
            TextView tv_request_time = inflate.findViewById(R.id.tv_request_time);
            tv_request_time.setText(TimeUtile.stampToDate(mDatas.get(i).time));
            String month = TimeUtile.stampToMonth(mDatas.get(i).time);
            // Strips the leading zero, so "03" is shown as "3月份".
            if (month.startsWith("0")) {
                month = month.substring(1);
            }
            tvtime.setText(month + "月份");
            // The month header and divider are hidden when a row falls in the same month as the
            // row above it. Row 0 keeps the visibility the layout gives it.
            if (i > 0) {
                if (TimeUtile.stampToMonth(mDatas.get(i).time).equals(
                        TimeUtile.stampToMonth(mDatas.get(i - 1).time))) {
                    tvtime.setVisibility(View.GONE);
                    lin.setVisibility(View.GONE);
                } else {
                    tvtime.setVisibility(View.VISIBLE);
                    lin.setVisibility(View.VISIBLE);
                }
            }
            if (i > 0) {
                if (!CalendarUtils.getWhatDay(Long.parseLong(mDatas.get(i).time)).equals(
                        CalendarUtils.getWhatDay(Long.parseLong(mDatas.get(i - 1).time)))) {
                    tv_request_time.setVisibility(View.VISIBLE);
                } else {
                    tv_request_time.setVisibility(View.VISIBLE);
                }
            }
            tv_name.setText(mDatas.get(i).type);
            // paytype "1" shows the expense icon and an "支出了" amount. Every other value shows the
            // income icon and a "收入了" amount.
            if (mDatas.get(i).paytype.equals("1")) {
                iv_head.setImageResource(R.drawable.love_trail_dd);
                tv_time.setText("支出了" + mDatas.get(i).number + "￥");
            } else {
                iv_head.setImageResource(R.drawable.love_trail_sj);
                tv_time.setText("收入了" + mDatas.get(i).number + "￥");
            }

            // The first row uses the rv_1 layout and every later row uses rv_2. Only one of the
            // two is visible per row.
            if (i == 0) {
                rv1.setVisibility(View.VISIBLE);
                rv2.setVisibility(View.GONE);
            } else {
                rv2.setVisibility(View.VISIBLE);
                rv1.setVisibility(View.GONE);
            }

            viewgroup.addView(inflate);
        }

    }

    @Override
    public void subjectClick(String subject, int position) {
        // The picked year becomes the filter, and the position is ignored. The reload keeps
        // whichever side is currently shown.
        year = subject;
        getdatas(isgetShown);
        tv_zhangdan.setText(subject);
    }
}

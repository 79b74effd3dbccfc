/*
 * Totals this month's expense and income records from the LitePal table and lists them, with
 * expenses in one container and every other record in a second one. onCreate binds the views.
 * initView then fills startTime and endTime from CalendarUtils. Only after that does initData run
 * getdatas, which reads both bounds, so this order must hold. getdatas resets the four total
 * fields, sums the matching records, writes the month totals to preferences, sets the two labels
 * and builds one row view per matching record.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class MonthActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.viewgroup)
    LinearLayout viewgroup;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.expense)
    TextView expense;
    @BindView(R.id.tv_no_login)
    TextView tv_no_login;
    /**
     * Inclusive bounds of the current month. Each record's time string is parsed as a long and
     * compared with them. Both stay 0 until initView runs.
     */
    public long startTime,endTime;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.viewgroup1)
    LinearLayout viewgroup1;

    //支出总金额
    public double paytotle=0.00;
    //收入总金额
    public double gettotle=0.00;
    //今日支出
    public double payday=0.00;
    //今日收入
    public double getday=0.00;


   private Handler handler  = new Handler();
    public String pay,mubiao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moth);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // CalendarUtils returns the bounds in a map. The (long) casts unbox the stored values, so
        // a missing key fails with a NullPointerException here, before any data loads.
        HashMap<String, Object> monthTimestamp = CalendarUtils.getMonthTimestamp();
        startTime = (long) monthTimestamp.get("startTime");
        endTime  = (long) monthTimestamp.get("endTime");


        iv_back.setOnClickListener(this);
    }

    private void initData() {


        //得到数据库里的信息
        getdatas();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.iv_back:
              finish();

                break;
        }
    }

    //得到数据库中的信息
    private void getdatas() {
        // Resetting first keeps a repeated call from adding onto the previous sums. payday and
        // getday are cleared here, but this method never adds to them.
        paytotle = 0.00;
        gettotle = 0.00;
        payday = 0.00;
        getday = 0.00;
         // All rows are loaded and then filtered in memory rather than by a query, so each call
         // parses every record's number and time.
         List<LitePalBean> litePalBeans = LitePal.findAll(LitePalBean.class);
        // A record counts only if its time is from startTime to endTime. A paytype of "1" adds
        // to expenses and "0" adds to income; any other paytype adds to neither. A number or time
        // that does not parse throws NumberFormatException and stops the whole method.
        for (int i=0;i<litePalBeans.size();i++){
            if (litePalBeans.get(i).paytype.equals("1")){
                double mun = Double.parseDouble(litePalBeans.get(i).number);
                if (Long.parseLong(litePalBeans.get(i).time)>=startTime&&Long.parseLong(litePalBeans.get(i).time)<=endTime){
                    paytotle = paytotle +mun;
                }

            }
            if (litePalBeans.get(i).paytype.equals("0")){
                double mun = Double.parseDouble(litePalBeans.get(i).number);
                if (Long.parseLong(litePalBeans.get(i).time)>=startTime&&Long.parseLong(litePalBeans.get(i).time)<=endTime){
                    gettotle = gettotle +mun;
                }

            }

        }
        // The totals are stored as their double text; for example, sums of 12.5 and 30 give "12.5"
        // and "30.0". These keys are separate from the all-time "pay" and "get" keys that
        // ShouYeActivity writes.
        PreferenceUtil.setPreference_String("paymonth",""+paytotle);
        PreferenceUtil.setPreference_String("getmonth",""+gettotle);
        // The labels show the raw double, so 30 prints as ￥30.0 and a sum such as 0.1 + 0.2 prints
        // as ￥0.30000000000000004.
        income.setText("￥"+gettotle);
        expense.setText("￥"+paytotle);
        // The placeholder is hidden before the list check. The branches below show it again when
        // the table is empty or no record falls in the month.
        tv_no_login.setVisibility(View.GONE);
        viewgroup.setVisibility(View.VISIBLE);

        //得到列表中的所有的信息，放到集合中显示
        if (litePalBeans!=null&&litePalBeans.size()!=0) {
            tv_no_login.setVisibility(View.GONE);
            // Clears rows left from an earlier build of viewgroup before new expense rows are
            // added.
            viewgroup.removeAllViews();
            List<LitePalBean> listzc = new ArrayList<>();
            List<LitePalBean> listsr = new ArrayList<>();

            // The same time filter as the totals applies. paytype "1" goes to listzc and
            // every other paytype goes to listsr, so a record with an unknown paytype is listed
            // here even though it is missing from both totals.
            for (int i=0;i<litePalBeans.size();i++){
                if (Long.parseLong(litePalBeans.get(i).time)>=startTime&&Long.parseLong(litePalBeans.get(i).time)<=endTime){
                    if (litePalBeans.get(i).paytype.equals("1")){
                        listzc.add(litePalBeans.get(i));
                    }else {
                        listsr.add(litePalBeans.get(i));
                    }
                }

            }
            if (listzc.size()==0&&listsr.size()==0){
                tv_no_login.setVisibility(View.VISIBLE);
                tv_no_login.setText("暂无收支动态信息");
            }else {
                // Reversing puts the last records returned by findAll first. Records A, B, C
                // returned in that order appear as C, B, A.
                Collections.reverse(listzc);
                Collections.reverse(listsr);
                for (int k = 0; k < listzc.size(); k++) {
                    // Each record gets a fresh item_sy_news view, inflated without a parent and
                    // then appended, so the row count equals the list size.
                    View inflate = LayoutInflater.from(MonthActivity.this).inflate(R.layout.item_sy_news, null);
                   RelativeLayout rv_1= inflate.findViewById(R.id.rv_1);
                    RelativeLayout rv_2= inflate.findViewById(R.id.rv_2);
                    ImageView iv_head = inflate.findViewById(R.id.iv_head);//消息的照片
                    TextView tv_name = inflate.findViewById(R.id.tv_name);//消息的姓名
                    TextView tv_time = inflate.findViewById(R.id.tv_time);//消息的信息
                    TextView tv_request_time = inflate.findViewById(R.id.tv_request_time);//消息请求的时间
                    // The same time string that Long.parseLong used for the month filter is
                    // formatted here by TimeUtile for display.
                    tv_request_time.setText(TimeUtile.stampToDateTime(listzc.get(k).time));//消息请求的时间
                    //按天分割
                    if (k>0){
                        if (CalendarUtils.getWhatDay(Long.parseLong(listzc.get(k).time)).equals(CalendarUtils.getWhatDay(Long.parseLong(listzc.get(k-1).time)))){
                            tv_request_time.setVisibility(View.VISIBLE);
                        }else {
                            tv_request_time.setVisibility(View.VISIBLE);
                        }
                    }
                    //消息的姓名
                    tv_name.setText(listzc.get(k).type);//消息的姓名
                    //支出情况
                    if (listzc.get(k).paytype.equals("1")){
                        iv_head.setImageResource(R.drawable.love_trail_dd);
                        tv_time.setText("支出了" + listzc.get(k).number + "￥");

                    }else {
                        iv_head.setImageResource(R.drawable.love_trail_sj);
                        tv_time.setText("收入了" + listzc.get(k).number + "￥");
                    }
                   // The first row of each list shows the rv_1 block and every later row shows
                   // rv_2, so the top entry can be laid out apart from the rest.
                   if (k==0){
                       rv_1.setVisibility(View.VISIBLE);
                       rv_2.setVisibility(View.GONE);
                   }else {
                       rv_2.setVisibility(View.VISIBLE);
                       rv_1.setVisibility(View.GONE);
                   }

                    viewgroup.addView(inflate);
                }
                for (int k = 0; k < listsr.size(); k++) {
                    View inflate = LayoutInflater.from(MonthActivity.this).inflate(R.layout.item_sy_news, null);
                    RelativeLayout rv_1= inflate.findViewById(R.id.rv_1);
                    RelativeLayout rv_2= inflate.findViewById(R.id.rv_2);
                    ImageView iv_head = inflate.findViewById(R.id.iv_head);//消息的照片
                    TextView tv_name = inflate.findViewById(R.id.tv_name);//消息的姓名
                    TextView tv_time = inflate.findViewById(R.id.tv_time);//消息的信息
                    TextView tv_request_time = inflate.findViewById(R.id.tv_request_time);//消息请求的时间
                    tv_request_time.setText(TimeUtile.stampToDateTime(listsr.get(k).time));//消息请求的时间
                    //按天分割
                    if (k>0){
                        if (CalendarUtils.getWhatDay(Long.parseLong(listsr.get(k).time)).equals(CalendarUtils.getWhatDay(Long.parseLong(listsr.get(k-1).time)))){
                            tv_request_time.setVisibility(View.VISIBLE);
                        }else {
                            tv_request_time.setVisibility(View.VISIBLE);
                        }
                    }
                    //消息的姓名
                    tv_name.setText(listsr.get(k).type);//消息的姓名
                    //支出情况
                    if (listsr.get(k).paytype.equals("1")){
                        iv_head.setImageResource(R.drawable.love_trail_dd);
                        tv_time.setText("支出了" + listsr.get(k).number + "￥");

                    }else {
                        iv_head.setImageResource(R.drawable.love_trail_sj);
                        tv_time.setText("收入了" + listsr.get(k).number + "￥");
                    }
                    if (k==0){
                        rv_1.setVisibility(View.VISIBLE);
                        rv_2.setVisibility(View.GONE);
                    }else {
                        rv_2.setVisibility(View.VISIBLE);
                        rv_1.setVisibility(View.GONE);
                    }

                    // Rows from listsr fill viewgroup1, a second container, while expense rows
                    // from listzc fill viewgroup.
                    viewgroup1.addView(inflate);
                }


            }
        }else{
            // Reached only when the table holds no rows at all. The case where rows exist but none
            // fall in the month is handled by the list-size check above.
            tv_no_login.setVisibility(View.VISIBLE);
            tv_no_login.setText("暂无收支动态信息");
        }
    }

}

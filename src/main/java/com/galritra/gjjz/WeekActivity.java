/*
 * Shows the income and expense records whose timestamps fall in the range returned by
 * CalendarUtils.getWeekTimestamp. onCreate binds the views, reads startTime and endTime once, and
 * calls getdatas once. getdatas loads every LitePalBean and sums the type "1" (expense) and type
 * "0" (income) amounts inside the range. It saves both sums to preferences under "payweek" and
 * "getweek", shows them, and inflates one row per in-range record into viewgroup. Nothing reloads
 * the data later, so records saved afterwards only appear when the activity is created again.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class WeekActivity extends BaseActivity  implements View.OnClickListener {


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
    /**
     * Inclusive bounds compared against each record's parsed time. They are set once in initView
     * and not refreshed afterwards.
     */
    public long startTime;
    public long endTime;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week);
        ButterKnife.bind(WeekActivity.this);
        initView();
        initData();
    }

    private void initView() {
        // The map must hold Long values under "startTime" and "endTime". A missing key fails with
        // a NullPointerException on unboxing, and a value of another type fails with a
        // ClassCastException.
        HashMap<String, Object> weekTimestamp = CalendarUtils.getWeekTimestamp();
        startTime = (long) weekTimestamp.get("startTime");
        endTime = (long) weekTimestamp.get("endTime");
        iv_back.setOnClickListener(this);
    }

    private void initData() {
        getdatas();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void getdatas() {
        paytotle = 0;//用于存储支出总金额
        gettotle = 0;//用于存储收入总金额
        payday = 0;
        getday = 0;
        // Loads every saved record, not just those in this range; the filtering happens in memory
        // below.
        List<LitePalBean> list = LitePal.findAll(LitePalBean.class);
        // With no records at all, the totals labels and the list are left as the layout defines
        // them.
        if (list == null || list.size() == 0) {
            tv_no_login.setVisibility(View.VISIBLE);
            tv_no_login.setText("暂无收支动态信息");
        } else {
            for (int temp = 0; temp < list.size(); temp++) {
                // paytype must be non-null or equals throws, and values other than "1" and "0" are
                // counted in neither total. The amount is parsed before the range check, so a
                // non-numeric number in any record, even one outside the range, throws
                // NumberFormatException.
                if (list.get(temp).paytype.equals("1")) {
                    //支出
                    double pay_money = Double.parseDouble(list.get(temp).number);
                    // Only records from startTime to endTime are counted. Example: startTime 1000,
                    // endTime 2000, records at 900, 1500 and 2100 with amounts 10, 20 and 30 give
                    // a total of 20.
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
            // Totals are saved as strings built by concatenation. For example, a total of 20 is
            // stored as "20.0" and shown below as "￥20.0".
            PreferenceUtil.setPreference_String("payweek", "" + paytotle);
            PreferenceUtil.setPreference_String("getweek", "" + gettotle);
            income.setText("￥"+gettotle);
            expense.setText("￥"+paytotle);

            tv_no_login.setVisibility(View.GONE);
            viewgroup.setVisibility(View.VISIBLE);
            if (list == null || list.size() == 0) {
                tv_no_login.setVisibility(View.VISIBLE);
                tv_no_login.setText( "暂无收支动态信息");
            } else {
                tv_no_login.setVisibility(View.GONE);
                // Clearing first keeps a repeated load from stacking rows on top of old ones.
                viewgroup.removeAllViews();
                List<LitePalBean> mDatas = new ArrayList();
                for (int i = 0; i < list.size(); i++) {
                    // The list takes every in-range record whatever its paytype, while the totals
                    // above only count types "1" and "0".
                    if (Long.parseLong(list.get(i).time) >= startTime && Long.parseLong(list.get(i).time) <= endTime) {
                        mDatas.add(list.get(i));
                    }
                }
                // Records exist but none fall in the range. The empty message is shown, viewgroup
                // stays empty, and the totals already shown read zero.
                if (mDatas.size() == 0) {
                    tv_no_login.setVisibility(View.VISIBLE);
                    tv_no_login.setText("暂无收支动态信息");
                    return;
                }
                // Reverses the order findAll returned, so the last record found is drawn first.
                Collections.reverse(mDatas);
                for (int i = 0; i < mDatas.size(); i++) {
                    // Inflating with a null parent means the row root's layout params are not
                    // applied before addView.
                    View view = LayoutInflater.from(WeekActivity.this).inflate(R.layout.item_sy_new, null);
                    RelativeLayout relativeLayout = view.findViewById(R.id.rv_1);
                    RelativeLayout relativeLayout2 = view.findViewById(R.id.rv_2);
                    ImageView iv_head = view.findViewById(R.id.iv_head);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    TextView tv_time = view.findViewById(R.id.tv_time);
                    TextView tv_request_time = view.findViewById(R.id.tv_request_time);
                    tv_request_time.setText(CalendarUtils.getWhatDay(Long.parseLong(mDatas.get(i).time)));
                    // The first row keeps whatever header visibility the item layout gives it.
                    // Later rows show the header only when getWhatDay differs from the row above,
                    // and they use INVISIBLE so the space stays. Example: days A, A, B give
                    // header, hidden, header.
                    if (i > 0) {
                        if (!CalendarUtils.getWhatDay(Long.parseLong(mDatas.get(i).time))
                                .equals(CalendarUtils.getWhatDay(Long.parseLong(mDatas.get(i-1).time)))) {
                            tv_request_time.setVisibility(View.VISIBLE);
                        } else {
                            tv_request_time.setVisibility(View.INVISIBLE);
                        }
                    }
                    tv_name.setText(mDatas.get(i).type);
                    // Only "1" is drawn as an expense; any other paytype gets the income icon and
                    // text.
                    if (mDatas.get(i).paytype.equals("1")) {
                        //支出
                        iv_head.setImageResource(R.drawable.love_trail_dd);
                        tv_time.setText("支出了" + mDatas.get(i).number + "￥");
                    } else {
                        iv_head.setImageResource(R.drawable.love_trail_sj);
                        tv_time.setText("收入了" + mDatas.get(i).number + "￥");
                    }
                    // rv_1 is shown for the first row and rv_2 for all the others, so exactly one
                    // of the two is visible in each row.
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


        }
    }



}

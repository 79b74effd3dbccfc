/*
 * Home screen that sums all saved records into all-time expense (paytype "1") and income ("0")
 * totals. It also sums and lists the records dated today, and opens other screens from its menu
 * items. onCreate binds the views, registers with EventBus, wires the click listeners in initView
 * and loads data through initData and getdatas. getdatas runs again on each NewRecordGridViewModel
 * event and after requested permissions are granted, so it resets the shared total fields first. A
 * DragLayout holds the side menu, and a "zhao" preference backs the size text in tv_cleans.
 */
package com.galritra.gjjz;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galritra.gjjz.bean.LitePalBean;
import com.galritra.gjjz.model.NewRecordGridViewModel;
import com.galritra.gjjz.utils.PreferenceUtil;
import com.galritra.gjjz.utils.TimeUtile;
import com.galritra.gjjz.view.DragLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;

import pub.devrel.easypermissions.EasyPermissions;

public class ShouYeActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Side menu container. In this class it is opened only from code, by the iv_new_record_back
     * click.
     */
    @BindView(R.id.dl)
    DragLayout dl;
    @BindView(R.id.tv_jilu)
    TextView tv_jilu;
    @BindView(R.id.tv_shouru)
    TextView tv_shouru;
    @BindView(R.id.tv_zhichu)
    TextView tv_zhichu;
    @BindView(R.id.tv_zhichu_day)
    TextView tv_zhichu_day;
    @BindView(R.id.tv_shouru_day)
    TextView tv_shouru_day;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_no_login)
    TextView tv_no_login;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    /**
     * Shows the "zhao" preference followed by M. Only the two onClick branches for tv_clean and
     * iv_new_record_back set its text.
     */
    @BindView(R.id.tv_cleans)
    TextView tv_cleans;

    @BindView(R.id.rl_mubiao)
    RelativeLayout rl_mubiao;
    @BindView(R.id.rl_week)
    RelativeLayout rl_week;
    @BindView(R.id.rl_month)
    RelativeLayout rl_month;
    @BindView(R.id.rl_year)
    RelativeLayout rl_year;
    @BindView(R.id.rl_xinde)
    RelativeLayout rl_xinde;
    @BindView(R.id.rl_tuxing)
    RelativeLayout rl_tuxing;
    @BindView(R.id.rl_tongji)
    RelativeLayout rl_tongji;
    @BindView(R.id.rl_more)
    RelativeLayout rl_more;
    @BindView(R.id.viewgroup)
    LinearLayout viewgroup;
    @BindView(R.id.iv_bi)
    ImageView iv_bi;
    @BindView(R.id.iv_new_record_back)
    ImageView iv_new_record_back;
    @BindView(R.id.tv_us)
    TextView tv_us;

    @BindView(R.id.tv_back)
    TextView tv_back;

    //支出总金额
    public double paytotle = 0.00;
    //收入总金额
    public double gettotle = 0.00;
    //今日支出
    public double payday = 0.00;
    //今日收入
    public double getday = 0.00;


    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouye);
        ButterKnife.bind(this);
        // Registration is required for notifyNewRecord to receive events; it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
       // The drag callbacks are empty, so opening, closing and dragging the menu change no state
       // here.
       dl.setDragListener(new DragLayout.DragListener() {

           @Override
           public void onOpen() {


           }

           @Override
           public void onClose() {

           }



           @Override
           public void onDrag(float fraction) {
           }
       });
        // Every listener here routes to onClick, which dispatches on the view id, so a view added
        // here also needs a matching case there.
        rl_mubiao.setOnClickListener(this);
        rl_week.setOnClickListener(this);
        rl_month.setOnClickListener(this);
        rl_year.setOnClickListener(this);
        rl_xinde.setOnClickListener(this);
        rl_tuxing.setOnClickListener(this);
        rl_tongji.setOnClickListener(this);
        rl_more.setOnClickListener(this);
        tv_jilu.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_clean.setOnClickListener(this);
        tv_money.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tv_us.setOnClickListener(this);
        iv_bi.setOnClickListener(this);
        iv_new_record_back.setOnClickListener(this);



    }

    private void initData() {
        //得到数据库里的信息
        getdatas();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            //设置
            case R.id.rl_more:

                break;
            //关于我们
            case R.id.tv_us:

                startActivity(new Intent(this, AboutUsActivity.class));

                break;
            //反馈建议
            case R.id.tv_back:

                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            //清除缓存
            case R.id.tv_clean:
                // Asks for confirmation first. On confirm, a loading dialog stays for 1000 ms,
                // then "zhao" and tv_cleans are reset to zero and a toast confirms.
                showDialog(getString(R.string.exit_accousnt), getString(R.string.exit_account), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog();
                        // The Handler is created with the activity on the main thread, so the
                        // delayed Runnable runs there and can touch views directly.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                PreferenceUtil.setPreference_String("zhao","0.0");
                                tv_cleans.setText("0.0M");
                                Toast.makeText(ShouYeActivity.this,"清除成功",Toast.LENGTH_SHORT).show();

                            }
                        }, 1000);
                    }
                });

                break;

            //记录
            case R.id.iv_bi:
            case R.id.tv_jilu:

                // iv_bi falls through to the tv_jilu case, so both views launch PayActivity.
                startActivity(new Intent(this, PayActivity.class));
                break;

            //目标
            case R.id.rl_mubiao:

                startActivity(new Intent(this, YuSuanActivity.class));
                break;

            //周报
            case R.id.rl_week:
                startActivity(new Intent(this, WeekActivity.class));
                break;
            //月报
            case R.id.rl_month:

                startActivity(new Intent(this, WeeksActivity.class));
                break;
            //年报
            case R.id.rl_year:

                startActivity(new Intent(this, YearActivity.class));
                break;
            //心得
            case R.id.rl_xinde:

                startActivity(new Intent(this, XinDeActivity.class));
                break;
            //共享
            case R.id.tv_share:

                // imgPath is null, so shareMsg sends plain text only.
                shareMsg("记一账", "推荐使用", "记一账，帮助你轻轻松松记录每一份收入与支出！你也去下载咩", null);

                break;

            //清理数据
            case R.id.iv_new_record_back:
                //取数字
                String zhao = PreferenceUtil.getPreference_String("zhao", "0.0");
                // Float.parseFloat throws NumberFormatException if the stored "zhao" value is not
                // numeric, and that ends this click.
                double size = Float.parseFloat(zhao);
                // Math.random() returns a value in [0, 1). Multiplied by 2 and truncated to an
                // int, the step is 0 or 1 with about equal odds. Starting from "0.0", a step of 1
                // stores and shows 0.1M.
                double steps = (int) (Math.random() * 2);
                float newSize = (float) (size + steps * 0.1);
                PreferenceUtil.setPreference_String("zhao",""+newSize);
                tv_cleans.setText(newSize+"M");
                // The drawer opens after the label is updated, so it already shows the new value.
                dl.open();

                break;
        }
    }

    //得到数据库中的信息
    private void getdatas() {
        // Reset before summing so that the repeated calls from notifyNewRecord and the permission
        // result do not add onto earlier totals.
        paytotle = 0.00;
        gettotle = 0.00;
        payday = 0.00;
        getday = 0.00;
        List<LitePalBean> litePalBeans;
        try {
            // If the query throws, the failure is shown and missing permissions are requested.
            // onRequestPermissionsResult calls this method again once they are granted.
            litePalBeans = LitePal.findAll(LitePalBean.class);
        } catch (Exception e) {
            tv_no_login.setVisibility(View.VISIBLE);
            tv_no_login.setText("数据读取失败");
            requestPermissions();
            return;
        }
        if (litePalBeans != null&&litePalBeans.size()!=0) {
            // All-time sums over every record. A paytype other than "1" or "0" adds to neither
            // total, and a number that does not parse throws and stops the refresh.
            for (int i = 0; i < litePalBeans.size(); i++) {
                if (litePalBeans.get(i).paytype.equals("1")) {
                    double mun = Double.parseDouble(litePalBeans.get(i).number);
                    paytotle = paytotle + mun;

                }
                if (litePalBeans.get(i).paytype.equals("0")) {
                    double mun = Double.parseDouble(litePalBeans.get(i).number);
                    gettotle = gettotle + mun;

                }

            }
            // Saved as the double's text, so 15 becomes "15.0". These keys are written only when
            // at least one record exists.
            PreferenceUtil.setPreference_String("pay", "" + paytotle);
            PreferenceUtil.setPreference_String("get", "" + gettotle);
            // The labels use the raw double, so totals of 0.1 and 0.2 added together show as -
            // 0.30000000000000004￥.
            tv_zhichu.setText("- " + paytotle + "￥");
            tv_shouru.setText("+ " + gettotle + "￥");
            // tv_money shows gettotle alone; the expense total is not used here.
            tv_money.setText("￥" + gettotle);
            tv_no_login.setVisibility(View.GONE);
            viewgroup.setVisibility(View.VISIBLE);

            //得到列表中的所有的信息，放到集合中显示
            if (litePalBeans != null && litePalBeans.size() != 0) {
                tv_no_login.setVisibility(View.GONE);
                // Clears rows from the previous refresh so that repeated calls do not stack
                // duplicate rows.
                viewgroup.removeAllViews();
                List<LitePalBean> todayList = new ArrayList<>();

                // Records count as today's when their time, formatted by stampToDate, gives the
                // same string as the current millisecond time. This assumes time is stored as a
                // millisecond string.
                String today = TimeUtile.stampToDate(System.currentTimeMillis() + "");
                for (int i = 0; i < litePalBeans.size(); i++) {
                    String value = TimeUtile.stampToDate(litePalBeans.get(i).time);
                    if (value.equals(today)) {
                        // Today's sums follow the same paytype rules as the totals, but every
                        // record dated today joins todayList whatever its paytype.
                        if (litePalBeans.get(i).paytype.equals("1")) {
                            double mun = Double.parseDouble(litePalBeans.get(i).number);
                            payday = payday + mun;
                        }
                        if (litePalBeans.get(i).paytype.equals("0")) {
                            double mun = Double.parseDouble(litePalBeans.get(i).number);
                            getday = getday + mun;
                        }
                        todayList.add(litePalBeans.get(i));
                    }
                }
                // These labels are set only on this path. When the query fails or returns no rows,
                // they keep their earlier text.
                tv_zhichu_day.setText("- " + payday + "￥");
                tv_shouru_day.setText("+ " + getday + "￥");
                if (todayList.size() == 0) {
                    tv_no_login.setVisibility(View.VISIBLE);
                    tv_no_login.setText("暂无收支动态信息");
                } else {
                    // Reversed so the last record returned by findAll is shown first. Today's
                    // records A, B, C appear as C, B, A.
                    Collections.reverse(todayList);

                    for (int k = 0; k < todayList.size(); k++) {
                        // Each row uses item_sy_new, inflated without a parent and then appended
                        // to viewgroup.
                        View inflate = LayoutInflater.from(ShouYeActivity.this).inflate(R.layout.item_sy_new, null);
                        RelativeLayout rv_1 = inflate.findViewById(R.id.rv_1);
                        RelativeLayout rv_2 = inflate.findViewById(R.id.rv_2);
                        ImageView iv_head = inflate.findViewById(R.id.iv_head);//消息的照片
                        TextView tv_name = inflate.findViewById(R.id.tv_name);//消息的姓名
                        TextView tv_time = inflate.findViewById(R.id.tv_time);//消息的信息
                        TextView tv_request_time = inflate.findViewById(R.id.tv_request_time);//消息请求的时间

                            tv_request_time.setText(TimeUtile.stampToDateTime(todayList.get(k).time));//消息请求的时间

                        //消息的姓名
                        tv_name.setText(todayList.get(k).type);//消息的姓名

                        // The row gets a click listener whose body is empty, so a tap on it
                        // triggers no action.
                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });

                        //支出情况
                        if (todayList.get(k).paytype.equals("1")) {
                            iv_head.setImageResource(R.drawable.love_trail_dd);
                            tv_time.setText("支出了" + todayList.get(k).number + "￥");

                        } else {
                            iv_head.setImageResource(R.drawable.love_trail_sj);
                            tv_time.setText("收入了" + todayList.get(k).number + "￥");
                        }
                        // The newest row shows the rv_1 block and every other row shows rv_2, so
                        // the top entry has its own layout.
                        if (k == 0) {
                            rv_1.setVisibility(View.VISIBLE);
                            rv_2.setVisibility(View.GONE);
                        } else {
                            rv_2.setVisibility(View.VISIBLE);
                            rv_1.setVisibility(View.GONE);
                        }

                        viewgroup.addView(inflate);
                    }
                }
            } else {
                tv_no_login.setVisibility(View.VISIBLE);
                tv_no_login.setText("暂无收支动态信息");
            }
        }else{
            // Reached when findAll returns null or an empty list. The totals, the today labels and
            // the preferences are then left as they were.
            tv_no_login.setVisibility(View.VISIBLE);
            tv_no_login.setText("暂无收支动态信息");
        }
    }


    /**
     * 手动推出
     *
     * @param type
     * @param message
     */
    private void showDialogs(int type, String message) {
        showDialog(getString(R.string.exit_accousnt), getString(R.string.exit_accounts), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoadingDialog();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                }, 1000);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so the bus keeps no reference to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到新记录事件后刷新数据
     *
     * @param model
     */
    @Subscribe
    public void notifyNewRecord(NewRecordGridViewModel model) {
        // @Subscribe with no thread mode runs on the posting thread. getdatas updates views, so
        // these events must be posted from the main thread.
        getdatas();
    }



    /**
     * 通过系统分享框转发信息
     *
     * @param dlgTitle    分享框标题
     * @param subject     主题
     * @param content     内容
     * @param imgPath     图片路径,若无填null
     */
    public void shareMsg(String dlgTitle, String subject, String content, String imgPath) {
        // The share intent goes out through a system chooser titled dlgTitle, with
        // FLAG_ACTIVITY_NEW_TASK set on it.
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A null or empty imgPath means text only. A path that is not an existing file sets no
        // type and no stream, but the subject and text are still sent.
        if (imgPath == null || imgPath.equals("")) {
            intent.setType("text/plain"); // 纯文本
        } else {
            File f = new File(imgPath);
            if (f != null && f.exists() && f.isFile()) {
                intent.setType("image/jpg");
                Uri u = Uri.fromFile(f);
                intent.putExtra(Intent.EXTRA_STREAM, u);
            }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, dlgTitle));
    }

    private void requestPermissions() {
        //获取Manifest的权限列表
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS};
        // Asks only when at least one of the five permissions is missing. The rationale text and
        // request code 0 are passed to EasyPermissions.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "应用运行必要的权限", 0, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // The data reloads only when the permissions were granted, so a denial does not request
        // them again and again.
        if (grantResults.length > 0 && EasyPermissions.hasPermissions(this, permissions)) {
            getdatas();
        }
    }

}

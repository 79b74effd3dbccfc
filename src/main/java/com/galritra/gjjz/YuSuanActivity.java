/*
 * Shows a spending budget and what remains of it, and lets the user save a new budget. initView
 * reads the budget ("mubiao") and the amount spent ("pay") from preferences, then fills the input,
 * spent and remaining fields. It shows tv_no when the remainder is negative. Saving shows a
 * loading dialog and, half a second later, validates the input, stores it and reruns initView.
 */
package com.galritra.gjjz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galritra.gjjz.utils.PreferenceUtil;

public class YuSuanActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_use)
    TextView tv_use;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.et_number)
    EditText et_number;
    public String mubiao="0";
    public String pay="0";
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yusuan);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // "0" is the value that means no budget is set. It is also the default when the key is
        // absent.
        mubiao = PreferenceUtil.getPreference_String("mubiao", "0");
        pay = PreferenceUtil.getPreference_String("pay", "0");
        if (!mubiao.equals("0")){
            et_number.setText(mubiao);
        }else {
            et_number.setText("");
            et_number.setHint("请输入金额");
            tv_account.setText("无");
            tv_no.setVisibility(View.GONE);
        }
        tv_use.setText(pay);
        if (!mubiao.equals("0")){
            // For example, a budget of "500" with "620" spent gives -120.0, so tv_no becomes
            // visible.
            double account =Double.parseDouble(mubiao)-Double.parseDouble(pay);
            tv_account.setText(account+"");
            if (account<0){
                tv_no.setVisibility(View.VISIBLE);
            }else {
                tv_no.setVisibility(View.GONE);
            }
        }
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_week:
                startActivity(new Intent(this, ShouYeActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_save:
                showLoadingDialog();
                // The 500 ms delay keeps the loading dialog on screen. The handler was created on
                // the main thread, so the runnable can touch views.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        String input = et_number.getText().toString();
                        // an empty budget is stored as "0", meaning "not set"
                        String budget = input.isEmpty() ? "0" : input;
                        try {
                            // The parse only validates the input. For input like "12a", a toast is
                            // shown and the stored budget is left unchanged.
                            Double.parseDouble(budget);
                        } catch (NumberFormatException e) {
                            Toast.makeText(YuSuanActivity.this, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        PreferenceUtil.setPreference_String("mubiao", budget);
                        Toast.makeText(YuSuanActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        // initView is rerun to recompute the remainder from the newly stored
                        // budget.
                        initView();
                    }
                }, 500);
                break;
        }
    }
}

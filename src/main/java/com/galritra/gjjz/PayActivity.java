/*
 * Switches the 记一笔 screen between two fragments in fl_content and recolours the two tab labels to
 * match. The first state and every later tab tap go through onClick, which decides only by whether
 * the tapped view is tv_pay.
 */
package com.galritra.gjjz;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galritra.gjjz.fragment.GetFragment;
import com.galritra.gjjz.fragment.PayFragment;

/**
 * 记一笔: the 支出 and 收入 tabs over PayFragment and GetFragment, opening on 支出. The fragments'
 * own back and OK close the screen.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_pay;
    private TextView tv_get;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        tv_pay = findViewById(R.id.tv_pay);
        tv_get = findViewById(R.id.tv_get);
        tv_pay.setOnClickListener(this);
        tv_get.setOnClickListener(this);
        // Selecting 支出 through the same handler as a tap keeps the first fragment and the tab
        // colours set in one place.
        onClick(tv_pay);
    }

    @Override
    public void onClick(View v) {
        boolean pay = v.getId() == R.id.tv_pay;
        // replace drops the old fragment, so tapping a tab again builds a fresh one and loses what
        // was entered there. The commit runs later, not at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, pay ? PayFragment.getInstance(0) : GetFragment.getInstance(1))
                .commit();
        tv_pay.setTextColor(getResources().getColor(pay ? R.color.white : R.color.newcolor));
        tv_pay.setBackgroundResource(pay ? R.drawable.btn_white_line2 : R.drawable.btn_white_lines);
        tv_get.setTextColor(getResources().getColor(pay ? R.color.newcolor : R.color.white));
        tv_get.setBackgroundResource(pay ? R.drawable.btn_white_line : R.drawable.btn_white_line1);
    }
}

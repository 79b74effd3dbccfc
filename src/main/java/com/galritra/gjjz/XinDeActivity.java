/*
 * Shows the activity_xinde layout with a back button, and finishes the activity when that button
 * is clicked.
 */
package com.galritra.gjjz;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class XinDeActivity extends BaseActivity {

    private Handler handler = new Handler();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinde);
        // Binding must follow setContentView, because the lookup searches the layout that call
        // installs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

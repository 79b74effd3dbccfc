package com.galritra.gjjz;

import android.os.Bundle;
import android.view.View;

/**
 * The app's name and what it does; back closes it.
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The back icon is the only view with this listener, so any click closes the screen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}

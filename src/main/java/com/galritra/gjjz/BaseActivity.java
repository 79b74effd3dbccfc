package com.galritra.gjjz;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.galritra.gjjz.constants.BaseApplication;

/**
 * Every screen extends this: it registers the screen with the application and holds the confirm
 * and loading dialogs.
 */
public class BaseActivity extends FragmentActivity {

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass that calls super.onCreate is registered here.
        BaseApplication.getInstance().addActivity(this);
    }

    /**
     * A confirm dialog: 确定 runs the listener, 取消 only closes it.
     */
    public void showDialog(String title, String message, DialogInterface.OnClickListener ok) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", null)
                .show();
    }

    public void showLoadingDialog() {
        // The dialog spins and cannot be cancelled, so back does not close it and only
        // dismissDialog does. Each call replaces the held reference, so dismissDialog closes only
        // the latest one.
        loadingDialog = ProgressDialog.show(this, null, "加载中…", true, false);
    }

    public void dismissDialog() {
        // Does nothing if no loading dialog has been shown yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}

/*
 * Shows a splash layout and asks for any missing storage, location and contacts permissions. After
 * a five-second delay it opens ShouYeActivity and finishes itself. The delayed runnable posts a
 * message to the handler, which does the navigation, and onDestroy clears both so nothing fires
 * after the activity is gone.
 */
package com.galritra.gjjz;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.galritra.gjjz.utils.Utils;

import pub.devrel.easypermissions.EasyPermissions;

public class SpalshActivity extends BaseActivity {


    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            //跳转到首页
            switch (msg.what){
                // Values 0 and 1 fall through to the same branch, so the navigation is the same
                // whichever way Utils.isFirst answers; any other what value is ignored.
                case 0:
                case 1:
                    Intent intent1 = new Intent(SpalshActivity.this, ShouYeActivity.class);
                    startActivity(intent1);
                    finish();
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh);

      requestPermissions();
        // This runnable keeps a reference to the activity for 5 seconds; onDestroy removes it if
        // the splash is closed earlier.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread after the delay. The message goes back through the same
                // handler rather than navigating directly.
                if (Utils.isFirst(SpalshActivity.this)){
                final Message message = handler.obtainMessage();
                message.what = 0;
                handler.sendMessage(message);
                }else {
                    final Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        }, 5000);


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable and message on this handler, including a
        // what 0 or 1 message that is already queued.
        handler.removeCallbacksAndMessages(null);
    }

    private void requestPermissions(){
        //判断有没有权限
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.READ_CONTACTS};
        // The request is made only when at least one of the five permissions is missing. The delay
        // is not tied to the answer, so navigation happens after five seconds whether or not the
        // user has replied.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            //没有权限时申请权限
            EasyPermissions.requestPermissions(this, "应用运行必要的权限", 0, perms);
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions with this activity as receiver; request code 0
        // matches the request made above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //回调
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }
}

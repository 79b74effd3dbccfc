/*
 * Application subclass that, at process start, sets up crash handling, the LitePal database,
 * preferences, push messaging and Hawk storage. It then publishes itself and its application
 * context through static accessors. Those statics are set only inside onCreate, so code that reads
 * them earlier sees null or a separate instance.
 */
package com.galritra.gjjz.constants;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;
import com.galritra.gjjz.utils.CrashHandler;
import com.galritra.gjjz.utils.PreferenceUtil;

import java.util.LinkedList;
import java.util.List;

import org.litepal.LitePal;

public class BaseApplication extends Application {

    private static Context mContext;
    private static BaseApplication mBaseApplication;
    private List<Activity> activityList = new LinkedList<>();

    public static Context getContext() {
        return mContext;
    }

    /**
     * Returns the running application once onCreate has stored it; a call before that creates a
     * bare instance that the platform never attached.
     */
    public static BaseApplication getInstance() {
        if (mBaseApplication == null)
            mBaseApplication = new BaseApplication();
        return mBaseApplication;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        CrashHandler.getInstance().init(getApplicationContext());
        mBaseApplication = this;
        mContext = getApplicationContext();


        LitePal.initialize(this);
        PreferenceUtil.init(this);
        // An exception from push setup is swallowed so the remaining initialization still runs.
        try {
            JPushInterface.init(this);
        }catch (Exception e){

        }

        Hawk.init(this)
                .setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                .setStorage(HawkBuilder.newSqliteStorage(this))
                .setLogLevel(LogLevel.FULL)
                .build();

        switchEnv();
    }

    private void switchEnv(){
    }

}

package com.galritra.gjjz.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * The default uncaught-exception handler: a crash's stack trace is appended to crash.log in the
 * app's files folder, then the crash goes on to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * One shared instance, so repeated init calls see the same object and the check in init works.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // init must run before any crash, because uncaughtException reads context to find the
        // files folder.
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // a second init must not hand crashes on to this handler itself
        if (current != this) {
            defaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Append mode keeps earlier crashes' traces in the same file.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.log"), true))) {
            throwable.printStackTrace(writer);
        } catch (IOException ignored) {
            // the crash is still handed on below
        }
        // With no earlier handler, nothing happens after the log is written.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}

/*
 * Opens the static text screens, the feedback screen and the crash handler under Robolectric and
 * checks what each one shows or does. shownText flattens a view tree into the joined text of its
 * TextViews, so a phrase can be found without knowing which view holds it. The crash test installs
 * a recording default handler before CrashHandler.init and restores the previous one in finally,
 * so later tests run with the handler they had.
 */
package com.galritra.gjjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galritra.gjjz.utils.CrashHandler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 心得, about, feedback, and the crash log. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Depth first: a TextView, including an EditText or Button, yields its own text and nothing
     * below it; a ViewGroup joins its children's text in order, and any other view yields an empty
     * string.
     */
    private static String shownText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static String shownText(Activity activity) {
        return shownText(activity.getWindow().getDecorView());
    }

    @Test
    public void xinDeShowsItsTextAndBackCloses() {
        XinDeActivity xinDe = Robolectric.buildActivity(XinDeActivity.class).setup().get();
        assertTrue(shownText(xinDe).contains("预算"));
        xinDe.findViewById(R.id.iv_back).performClick();
        assertTrue(xinDe.isFinishing());
    }

    @Test
    public void aboutShowsTheAppAndWhatItDoes() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(shownText(about).contains("记一账"));
        assertTrue(shownText(about).contains("收入与支出"));
        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackNeedsTextThenGoesToTheSendChooser() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // With the field empty, send must only toast and start no activity.
        feedback.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望加上导出");
        // With text, send starts a chooser around an ACTION_SEND plain-text intent carrying the
        // typed text, then finishes the screen.
        feedback.findViewById(R.id.tv_send).performClick();
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("希望加上导出", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void crashIsLoggedAndHandedOnToTheEarlierHandler() throws Exception {
        // The recording handler is installed first so that init takes it as the handler to pass
        // crashes on to; assertSame then proves the very same Throwable arrives.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn[0] = throwable);
        try {
            CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
            RuntimeException crash = new IllegalStateException("记账失败");
            // Calls the handler that init installed directly on the current thread, so no thread
            // has to die.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            assertSame(crash, handedOn[0]);
            // The log, read from filesDir/crash.log as UTF-8, must hold the exception's line and a
            // frame naming this test method, showing the stack trace is written.
            File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash.log");
            String logged = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            assertTrue(logged.contains("IllegalStateException: 记账失败"));
            assertTrue(logged.contains("crashIsLoggedAndHandedOnToTheEarlierHandler"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}

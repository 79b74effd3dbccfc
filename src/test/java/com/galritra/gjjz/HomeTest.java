/*
 * Robolectric tests that seed LitePal records, start the home screen and check what it shows and
 * starts. The totals tests compare sums over all days with today's totals and today's list. The
 * menu test drives the DragLayout with raw touch events, and the other tests click entries and
 * inspect the next started activity, the latest dialogs and the latest toast. Records are saved
 * before home() so they exist when the screen is set up.
 */
package com.galritra.gjjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galritra.gjjz.bean.LitePalBean;
import com.galritra.gjjz.utils.PreferenceUtil;
import com.galritra.gjjz.view.DragLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The home screen's totals and list, its menu, clear cache and share. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * One day in milliseconds, used to place records on earlier days.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static ShouYeActivity home() {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and filled.
        return Robolectric.buildActivity(ShouYeActivity.class).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(ShouYeActivity home, int id) {
        // Searches the whole window, so views in both the menu and the content are found.
        return text(home.getWindow().getDecorView(), id);
    }

    @Test
    public void totalsCountEveryDayAndOnlyTodaysRecordsAreListedNewestFirst() {
        long now = System.currentTimeMillis();
        // Arguments are category, amount, time in milliseconds as text and paytype, where "1" is
        // an expense and "0" an income. Two days back, this one counts in the overall expense
        // total only.
        new LitePalBean("交通", "7", "" + (now - 2 * DAY), "1").save();
        new LitePalBean("饮食", "20", "" + (now - 2), "1").save();
        new LitePalBean("工资", "100", "" + (now - 1), "0").save();
        ShouYeActivity home = home();

        // 7 + 20 = 27 across all days; amounts are summed as numbers, hence the ".0".
        assertEquals("- 27.0￥", text(home, R.id.tv_zhichu));
        assertEquals("+ 100.0￥", text(home, R.id.tv_shouru));
        assertEquals("￥100.0", text(home, R.id.tv_money));
        // Only today's 20 counts for the day; the two-day-old 7 is left out.
        assertEquals("- 20.0￥", text(home, R.id.tv_zhichu_day));
        assertEquals("+ 100.0￥", text(home, R.id.tv_shouru_day));
        assertEquals(View.GONE, home.findViewById(R.id.tv_no_login).getVisibility());

        LinearLayout list = home.findViewById(R.id.viewgroup);
        // Both of today's records are listed, with 工资 first because its time, now − 1, is later
        // than now − 2.
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("工资", text(first, R.id.tv_name));
        // The row keeps the amount as stored, "100", not the summed 100.0.
        assertEquals("收入了100￥", text(first, R.id.tv_time));
        assertEquals(R.drawable.love_trail_sj, shadowOf(((ImageView) first.findViewById(R.id.iv_head)).getDrawable()).getCreatedFromResId());
        // The income row shows rv_1 and hides rv_2; the expense row below does the reverse.
        assertEquals(View.VISIBLE, first.findViewById(R.id.rv_1).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.rv_2).getVisibility());
        assertEquals("支出了20￥", text(second, R.id.tv_time));
        assertEquals(R.drawable.love_trail_dd, shadowOf(((ImageView) second.findViewById(R.id.iv_head)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, second.findViewById(R.id.rv_2).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.rv_1).getVisibility());
    }

    @Test
    public void recordsOfEarlierDaysOnlyShowThePlaceholder() {
        // More than a day back, so it falls before today and counts in the overall total only.
        new LitePalBean("交通", "7", "" + (System.currentTimeMillis() - DAY - 1), "1").save();
        ShouYeActivity home = home();
        assertEquals("- 7.0￥", text(home, R.id.tv_zhichu));
        // Nothing from today, so the day total is zero and the list stays empty.
        assertEquals("- 0.0￥", text(home, R.id.tv_zhichu_day));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_no_login).getVisibility());
        assertEquals("暂无收支动态信息", text(home, R.id.tv_no_login));
        assertEquals(0, ((LinearLayout) home.findViewById(R.id.viewgroup)).getChildCount());
    }

    private static void touch(View view, int action, float x) {
        // One event at height 200 with no meta state; DragLayout reads only x.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 200, 0);
        // dispatchTouchEvent passes through onInterceptTouchEvent as a real touch would.
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void menuOpensFromItsButtonClosesOnATapAndFollowsADrag() {
        ShouYeActivity home = home();
        DragLayout dl = home.findViewById(R.id.dl);
        // Child 1 is the content the layout slides; child 0 is the menu behind it.
        View content = dl.getChildAt(1);
        // Without a laid-out width, range() is zero and nothing can move.
        assertTrue(dl.getWidth() > 0);

        home.findViewById(R.id.iv_new_record_back).performClick();
        String cleans = text(dl, R.id.tv_cleans);
        assertTrue(cleans, cleans.equals("0.0M") || cleans.equals("0.1M"));
        // Open means the content sits at 7/10 of the width.
        assertEquals(dl.getWidth() * 7 / 10, content.getTranslationX(), 0.5);

        float right = dl.getWidth() - 5;
        // A tap on the open content is intercepted on the down and, with no drag, closes the menu
        // on the up.
        touch(dl, MotionEvent.ACTION_DOWN, right);
        touch(dl, MotionEvent.ACTION_UP, right);
        assertEquals(0, content.getTranslationX(), 0);

        // From closed, the first move is half the width away and passes the touch slop. The offset
        // 0 + (w − 10) − 10 clamps to 0.7w, and since that is past half the range on the up, the
        // menu stays open.
        touch(dl, MotionEvent.ACTION_DOWN, 10);
        touch(dl, MotionEvent.ACTION_MOVE, dl.getWidth() / 2f);
        touch(dl, MotionEvent.ACTION_MOVE, dl.getWidth() - 10);
        touch(dl, MotionEvent.ACTION_UP, dl.getWidth() - 10);
        assertEquals(dl.getWidth() * 7 / 10, content.getTranslationX(), 0.5);

        // Back from open with w = 1000: 700 + 10 − 995 = −285 clamps to 0, below half the range,
        // so it closes.
        touch(dl, MotionEvent.ACTION_DOWN, right);
        touch(dl, MotionEvent.ACTION_MOVE, right - dl.getWidth() / 2f);
        touch(dl, MotionEvent.ACTION_MOVE, 10);
        touch(dl, MotionEvent.ACTION_UP, 10);
        assertEquals(0, content.getTranslationX(), 0);
    }

    @Test
    public void eachMenuEntryOpensItsScreen() {
        ShouYeActivity home = home();
        // ids and screens are matched by index.
        int[] ids = {R.id.rl_mubiao, R.id.rl_week, R.id.rl_month, R.id.rl_year, R.id.rl_xinde, R.id.tv_us, R.id.tv_back};
        Class<?>[] screens = {YuSuanActivity.class, WeekActivity.class, WeeksActivity.class, YearActivity.class,
                XinDeActivity.class, AboutUsActivity.class, FeedbackActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start from its own click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void clearCacheConfirmsThenLoadsForASecond() {
        // The menu's size text is read from this key, so "2.0" should show as 2.x M.
        PreferenceUtil.setPreference_String("zhao", "2.0");
        ShouYeActivity home = home();
        // Opening the menu fills in the size text.
        home.findViewById(R.id.iv_new_record_back).performClick();
        assertTrue(text(home, R.id.tv_cleans).startsWith("2."));
        home.findViewById(R.id.tv_clean).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.exit_accousnt), shadowOf(confirm).getTitle().toString());
        assertEquals(home.getString(R.string.exit_account), shadowOf(confirm).getMessage().toString());

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirm click posted, so the loading dialog is up.
        ShadowLooper.idleMainLooper();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertTrue(loading.isShowing());
        // Still loading after 900 ms and gone by 1100 ms, so the delay lies between.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertTrue(loading.isShowing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertFalse(loading.isShowing());
        // Once loading ends, the size reads zero and a toast confirms.
        assertEquals("0.0M", text(home, R.id.tv_cleans));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensTheSendChooserWithTheRecommendation() {
        ShouYeActivity home = home();
        home.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("记一账，帮助你轻轻松松记录每一份收入与支出！你也去下载咩", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}

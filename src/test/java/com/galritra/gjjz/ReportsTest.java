/*
 * Drives the budget and report activities under Robolectric against records written straight into
 * the database, then reads back the totals, rows and visibility flags those screens show. Each
 * test seeds records through save, timing them against the current week or month start from
 * CalendarUtils so that one record sits just before a boundary and the rest on or after it.
 * saveBudget and pickYear replay a user's taps, and the looper is advanced where a toast only
 * appears after a delay.
 */
package com.galritra.gjjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galritra.gjjz.bean.LitePalBean;
import com.galritra.gjjz.utils.CalendarUtils;
import com.galritra.gjjz.utils.TimeUtile;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The budget, and the week, month, month overview and year reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * The map value is cast to Long and then unboxed, so a missing "startTime" key fails here with
     * a NullPointerException.
     */
    private static long weekStart() {
        return (Long) CalendarUtils.getWeekTimestamp().get("startTime");
    }

    /**
     * Used as the month boundary: records at monthStart() are counted and those at monthStart() -
     * 1 are not.
     */
    private static long monthStart() {
        return (Long) CalendarUtils.getMonthTimestamp().get("startTime");
    }

    /**
     * Writes one record directly, with the time stored as its decimal string; paytype "1" is an
     * expense and "0" income, as the totals asserted below show.
     */
    private static void save(String type, String number, long time, String paytype) {
        new LitePalBean(type, number, "" + time, paytype).save();
    }

    /**
     * Fails with ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole decor view, so any view in the window can be found by id.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static LinearLayout list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Save is expected to show a dialog at once and the success toast only after the main looper
     * advances 500 ms, so the idle call is what lets the toast assertion pass.
     */
    private static YuSuanActivity saveBudget(String budget) {
        YuSuanActivity yuSuan = Robolectric.buildActivity(YuSuanActivity.class).setup().get();
        ((EditText) yuSuan.findViewById(R.id.et_number)).setText(budget);
        yuSuan.findViewById(R.id.tv_save).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        return yuSuan;
    }

    @Test
    public void budgetShowsWhatTheHomeScreenCountedAndWhatIsLeft() {
        // With no budget saved, the amount field is empty and the remainder shows a placeholder
        // instead of a number.
        YuSuanActivity unset = Robolectric.buildActivity(YuSuanActivity.class).setup().get();
        assertEquals("", text(unset, R.id.et_number));
        assertEquals("请输入金额", ((EditText) unset.findViewById(R.id.et_number)).getHint().toString());
        assertEquals("无", text(unset, R.id.tv_account));

        save("饮食", "80", System.currentTimeMillis(), "1");
        // The home screen is set up before saving the budget; the budget screen then shows the 80
        // spent, and 100 - 80 leaves 20.0.
        Robolectric.buildActivity(ShouYeActivity.class).setup();
        YuSuanActivity yuSuan = saveBudget("100");
        assertEquals("80.0", text(yuSuan, R.id.tv_use));
        assertEquals("20.0", text(yuSuan, R.id.tv_account));
        // tv_no stays hidden while money is left.
        assertEquals(View.GONE, yuSuan.findViewById(R.id.tv_no).getVisibility());
    }

    @Test
    public void budgetWarnsOnlyWhenOverAndAnEmptyBudgetIsNotSet() {
        save("饮食", "80", System.currentTimeMillis(), "1");
        Robolectric.buildActivity(ShouYeActivity.class).setup();
        // 80 spent against 50 gives -30.0 and shows tv_no; at exactly 80 the remainder is 0.0 and
        // tv_no is hidden, so only a negative remainder shows it.
        YuSuanActivity over = saveBudget("50");
        assertEquals("-30.0", text(over, R.id.tv_account));
        assertEquals(View.VISIBLE, over.findViewById(R.id.tv_no).getVisibility());
        YuSuanActivity exact = saveBudget("80");
        assertEquals("0.0", text(exact, R.id.tv_account));
        assertEquals(View.GONE, exact.findViewById(R.id.tv_no).getVisibility());

        ((EditText) exact.findViewById(R.id.et_number)).setText(".");
        exact.findViewById(R.id.tv_save).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0", text(Robolectric.buildActivity(YuSuanActivity.class).setup().get(), R.id.tv_account));

        // An empty amount still saves with the success toast but clears the budget, returning a
        // reopened screen to the unset state.
        saveBudget("");
        YuSuanActivity reopened = Robolectric.buildActivity(YuSuanActivity.class).setup().get();
        assertEquals("", text(reopened, R.id.et_number));
        assertEquals("无", text(reopened, R.id.tv_account));
    }

    @Test
    public void periodsStartAtMondayAndAtTheFirstOfTheMonthInLocalTime() {
        // The week must start on a Monday at local midnight; the sum of hour, minute and second is
        // zero only when each is zero.
        Calendar week = Calendar.getInstance();
        week.setTimeInMillis(weekStart());
        assertEquals(Calendar.MONDAY, week.get(Calendar.DAY_OF_WEEK));
        assertEquals(0, week.get(Calendar.HOUR_OF_DAY) + week.get(Calendar.MINUTE) + week.get(Calendar.SECOND));
        // The end is inclusive: start plus seven days minus one millisecond, e.g. a start of 0
        // gives an end of 604799999.
        assertEquals(weekStart() + TimeUnit.DAYS.toMillis(7) - 1, (long) (Long) CalendarUtils.getWeekTimestamp().get("endTime"));
        // Confirms that the computed week is the one containing now.
        assertTrue(System.currentTimeMillis() - weekStart() < TimeUnit.DAYS.toMillis(7));
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(monthStart());
        assertEquals(1, month.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, month.get(Calendar.HOUR_OF_DAY));
        // The month end is one millisecond before the first of the next month, found by adding a
        // calendar month, so months of 28 to 31 days all work.
        month.add(Calendar.MONTH, 1);
        assertEquals(month.getTimeInMillis() - 1, (long) (Long) CalendarUtils.getMonthTimestamp().get("endTime"));

        // One millisecond before whichever period starts first lies outside both, so none of the
        // three reports may count these records.
        long earlier = Math.min(weekStart(), monthStart()) - 1;
        save("交通", "5", earlier, "1");
        save("工资", "9", earlier - 1, "0");
        // Each assertion carries the class name, so a failure names the screen.
        for (Class<? extends Activity> report : new Class[] {WeekActivity.class, WeeksActivity.class, MonthActivity.class}) {
            Activity shown = Robolectric.buildActivity(report).setup().get();
            assertEquals(report.getName(), "￥0.0", text(shown, R.id.expense));
            assertEquals(report.getName(), "￥0.0", text(shown, R.id.income));
            assertEquals(report.getName(), View.VISIBLE, shown.findViewById(R.id.tv_no_login).getVisibility());
            assertEquals(report.getName(), "暂无收支动态信息", text(shown, R.id.tv_no_login));
        }
    }

    @Test
    public void weekReportTotalsThisWeekNewestFirstWithTheWeekdayOnEachDaysFirstRow() {
        // The record one millisecond before weekStart belongs to last week and is excluded; the
        // income of 30 is timestamped latest, so it heads the list.
        save("交通", "5", weekStart() - 1, "1");
        save("饮食", "10", weekStart(), "1");
        save("工资", "30", weekStart() + 1, "0");
        WeekActivity week = Robolectric.buildActivity(WeekActivity.class).setup().get();

        assertEquals("￥10.0", text(week, R.id.expense));
        assertEquals("￥30.0", text(week, R.id.income));
        LinearLayout rows = list(week, R.id.viewgroup);
        assertEquals(2, rows.getChildCount());
        assertEquals("工资", text(rows.getChildAt(0), R.id.tv_name));
        // Both rows fall on the week's Monday; only a day's first row shows the weekday, and later
        // rows make it INVISIBLE, keeping its space, rather than GONE.
        assertEquals("星期一", text(rows.getChildAt(0), R.id.tv_request_time));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_request_time).getVisibility());
        assertEquals("饮食", text(rows.getChildAt(1), R.id.tv_name));
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.tv_request_time).getVisibility());
    }

    @Test
    public void monthReportListsIncomeOrExpensesByTab() {
        // The income of 7 before monthStart is excluded, leaving income 100 and expenses 40 + 2 =
        // 42.
        save("红包", "7", monthStart() - 1, "0");
        save("工资", "100", monthStart(), "0");
        save("饮食", "40", monthStart() + 1, "1");
        save("交通", "2", monthStart() + 2, "1");
        WeeksActivity month = Robolectric.buildActivity(WeeksActivity.class).setup().get();

        assertEquals("￥100.0", text(month, R.id.income));
        assertEquals("￥42.0", text(month, R.id.expense));
        LinearLayout rows = list(month, R.id.viewgroup);
        // The screen opens on the income tab: the one row has the amount in tv_time, the date from
        // TimeUtile.stampToDate in tv_times and 00:00, since monthStart is midnight.
        assertEquals(1, rows.getChildCount());
        assertEquals("收入了100￥", text(rows.getChildAt(0), R.id.tv_time));
        assertEquals(TimeUtile.stampToDate("" + monthStart()), text(rows.getChildAt(0), R.id.tv_times));
        assertEquals("00:00", text(rows.getChildAt(0), R.id.tv_request_time));

        // Tapping tv_pay refills the same layout with expenses, newest first, so the 2 saved after
        // the 40 comes first; the second row, on the same day, hides its date.
        month.findViewById(R.id.tv_pay).performClick();
        assertEquals(2, rows.getChildCount());
        assertEquals("支出了2￥", text(rows.getChildAt(0), R.id.tv_time));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_times).getVisibility());
        // The chosen tab gets white text and the btn_white_line2 background, while the other tab's
        // text turns newcolor.
        assertEquals(month.getResources().getColor(R.color.white), ((TextView) month.findViewById(R.id.tv_pay)).getCurrentTextColor());
        assertEquals(month.getResources().getColor(R.color.newcolor), ((TextView) month.findViewById(R.id.tv_get)).getCurrentTextColor());
        assertEquals(R.drawable.btn_white_line2, shadowOf(month.findViewById(R.id.tv_pay).getBackground()).getCreatedFromResId());
    }

    @Test
    public void monthOverviewListsExpensesApartFromTheOtherRecords() {
        // This screen fills two lists at once, expenses in viewgroup and the other records in
        // viewgroup1, and its rows show date and time from TimeUtile.stampToDateTime.
        save("饮食", "40", monthStart(), "1");
        save("工资", "100", monthStart() + 1, "0");
        MonthActivity month = Robolectric.buildActivity(MonthActivity.class).setup().get();

        assertEquals("￥100.0", text(month, R.id.income));
        assertEquals("￥40.0", text(month, R.id.expense));
        assertEquals(1, list(month, R.id.viewgroup).getChildCount());
        assertEquals("支出了40￥", text(list(month, R.id.viewgroup).getChildAt(0), R.id.tv_time));
        assertEquals(1, list(month, R.id.viewgroup1).getChildCount());
        assertEquals("收入了100￥", text(list(month, R.id.viewgroup1).getChildAt(0), R.id.tv_time));
        assertEquals(TimeUtile.stampToDateTime("" + monthStart()), text(list(month, R.id.viewgroup).getChildAt(0), R.id.tv_request_time));
    }

    /**
     * clear() zeroes seconds and milliseconds first, so a call always gives the same instant, at
     * 10:00 local time; month is the zero-based Calendar constant.
     */
    private static long at(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, 10, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Opens the year dialog from tv_zhangdan, sets its NumberPicker to index and confirms; the
     * assertions below show index 1 selecting 2020 and index 3 a year with no records.
     */
    private static void pickYear(YearActivity year, int index) {
        year.findViewById(R.id.tv_zhangdan).performClick();
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.np_subject);
        ((NumberPicker) picker).setValue(index);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void yearReportShowsMonthsOfThePickedYearOnly() {
        // Three months of 2019 and one of 2020; the screen opens on 2019 and on the income tab.
        save("工资", "100", at(2019, Calendar.MARCH, 5), "0");
        save("兼职", "20", at(2019, Calendar.MARCH, 6), "0");
        save("理财", "3", at(2019, Calendar.APRIL, 1), "0");
        save("饮食", "40", at(2019, Calendar.MAY, 2), "1");
        save("红包", "8", at(2020, Calendar.JANUARY, 3), "0");
        YearActivity year = Robolectric.buildActivity(YearActivity.class).setup().get();

        LinearLayout rows = list(year, R.id.viewgroup);
        // The three 2019 incomes, newest first: April, then two March rows, of which only the
        // first shows the month label and the second also hides lin.
        assertEquals(3, rows.getChildCount());
        assertEquals("4月份", text(rows.getChildAt(0), R.id.tv_times));
        assertEquals("2019-04-01", text(rows.getChildAt(0), R.id.tv_request_time));
        assertEquals("3月份", text(rows.getChildAt(1), R.id.tv_times));
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.tv_times).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.tv_times).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.lin).getVisibility());

        // The expense tab holds only the May expense.
        year.findViewById(R.id.tv_pay).performClick();
        assertEquals(1, rows.getChildCount());
        assertEquals("5月份", text(rows.getChildAt(0), R.id.tv_times));

        // Switching back to income before picking 2020 leaves the one 2020 income, and the dialog
        // is closed after confirming.
        year.findViewById(R.id.tv_get).performClick();
        pickYear(year, 1);
        assertEquals("2020", text(year, R.id.tv_zhangdan));
        assertEquals(1, rows.getChildCount());
        assertEquals("收入了8￥", text(rows.getChildAt(0), R.id.tv_time));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A year with no records empties the list and shows the placeholder.
        pickYear(year, 3);
        assertEquals(0, rows.getChildCount());
        assertEquals(View.VISIBLE, year.findViewById(R.id.tv_no_login).getVisibility());
    }
}

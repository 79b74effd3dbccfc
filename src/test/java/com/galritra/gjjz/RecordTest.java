/*
 * Robolectric tests that walk the 记一笔 flow: openPayActivity starts home, taps tv_jilu and builds
 * PayActivity from the intent home started. The tests pick grid cells, type an amount and confirm.
 * They then read the saved LitePal records and the still-running home screen, which shows the new
 * totals without being rebuilt.
 */
package com.galritra.gjjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galritra.gjjz.bean.LitePalBean;
import com.galritra.gjjz.model.NewRecordGridViewModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 记一笔 from the home screen saves an expense or an income, and home shows it. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    /**
     * Kept in a field so tests can check the home screen after PayActivity finishes.
     */
    private ShouYeActivity home;

    private PayActivity openPayActivity() {
        home = Robolectric.buildActivity(ShouYeActivity.class).setup().get();
        home.findViewById(R.id.tv_jilu).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, so PayActivity gets whatever home sent.
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private static void pick(PayActivity pay, int position) {
        GridView grid = pay.findViewById(R.id.viewgroup_add_type);
        // No view is passed; position doubles as the id, matching the adapter's getItemId.
        grid.performItemClick(null, position, position);
    }

    private static void enterAndConfirm(PayActivity pay, String amount) {
        ((TextView) pay.findViewById(R.id.et_number)).setText(amount);
        pay.findViewById(R.id.tv_add_type_ok).performClick();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void expenseIsSavedAndShownOnTheHomeScreen() {
        PayActivity pay = openPayActivity();
        GridView grid = pay.findViewById(R.id.viewgroup_add_type);
        // 支出 opens first, with 20 categories.
        assertEquals(20, grid.getAdapter().getCount());

        // Picking 2 then 6 leaves only cell 6 selected, and tv_type follows the last pick.
        pick(pay, 2);
        pick(pay, 6);
        for (int i = 0; i < 20; i++) {
            assertEquals(i == 6, ((NewRecordGridViewModel) grid.getAdapter().getItem(i)).isSelected());
        }
        assertEquals("服装", text(pay, R.id.tv_type));
        // Taken before confirming, so the saved time, stored as millisecond text, must be at least
        // this.
        long before = System.currentTimeMillis();
        enterAndConfirm(pay, "12.5");

        List<LitePalBean> saved = LitePal.findAll(LitePalBean.class);
        assertEquals(1, saved.size());
        assertEquals("服装", saved.get(0).type);
        assertEquals("12.5", saved.get(0).number);
        // "1" marks an expense.
        assertEquals("1", saved.get(0).paytype);
        assertTrue(Long.parseLong(saved.get(0).time) >= before);
        assertTrue(pay.isFinishing());

        // Home's totals and today's list show the record once pay finishes.
        assertEquals("- 12.5￥", text(home, R.id.tv_zhichu));
        assertEquals("- 12.5￥", text(home, R.id.tv_zhichu_day));
        LinearLayout list = home.findViewById(R.id.viewgroup);
        assertEquals(1, list.getChildCount());
        assertEquals("支出了12.5￥", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void incomeIsSavedFromTheIncomeTabAndShownOnTheHomeScreen() {
        PayActivity pay = openPayActivity();
        pay.findViewById(R.id.tv_get).performClick();
        // The tab switch commits a fragment transaction that only runs once the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = pay.findViewById(R.id.viewgroup_add_type);
        // The 收入 tab has 5 categories, and its label turns white while 支出 takes newcolor.
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals(Color.WHITE, ((TextView) pay.findViewById(R.id.tv_get)).getCurrentTextColor());
        assertEquals(pay.getResources().getColor(R.color.newcolor), ((TextView) pay.findViewById(R.id.tv_pay)).getCurrentTextColor());

        pick(pay, 0);
        enterAndConfirm(pay, "3000");

        List<LitePalBean> saved = LitePal.findAll(LitePalBean.class);
        assertEquals(1, saved.size());
        assertEquals("工资", saved.get(0).type);
        // "0" marks an income.
        assertEquals("0", saved.get(0).paytype);
        assertTrue(pay.isFinishing());
        assertEquals("+ 3000.0￥", text(home, R.id.tv_shouru));
        // "3000" shows summed as 3000.0 in the totals but as typed in the list.
        assertEquals("￥3000.0", text(home, R.id.tv_money));
        assertEquals("收入了3000￥", ((TextView) ((LinearLayout) home.findViewById(R.id.viewgroup))
                .getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void aTypedCategoryIsSavedWithoutATapOnTheGrid() {
        PayActivity pay = openPayActivity();
        pay.findViewById(R.id.tv_get).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) pay.findViewById(R.id.tv_type)).setText("奖金");
        enterAndConfirm(pay, "50");

        assertEquals("奖金", LitePal.findAll(LitePalBean.class).get(0).type);
        assertTrue(pay.isFinishing());
        assertEquals("+ 50.0￥", text(home, R.id.tv_shouru));
    }

    @Test
    public void noCategoryOrNoAmountIsRefusedAndBackSavesNothing() {
        PayActivity pay = openPayActivity();
        // With no pick yet, confirm is refused even with an amount.
        enterAndConfirm(pay, "8");
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        pick(pay, 0);
        // With a category but no amount, the 支出 tab asks for 消费金额 and the 收入 tab for 收入金额.
        enterAndConfirm(pay, "");
        assertEquals("请输入消费金额", ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.tv_get).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(pay, 1);
        enterAndConfirm(pay, "");
        assertEquals("请输入收入金额", ShadowToast.getTextOfLatestToast());
        // Refusals keep the screen open.
        assertFalse(pay.isFinishing());

        // Back closes the screen without saving anything.
        pay.findViewById(R.id.iv_add_type_back).performClick();
        assertTrue(pay.isFinishing());
        assertTrue(LitePal.findAll(LitePalBean.class).isEmpty());
    }
}

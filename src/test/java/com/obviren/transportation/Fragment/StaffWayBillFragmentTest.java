/*
 * Tests the staff waybill list fragment, hosted in a bare FragmentActivity rather than the main
 * screen. Each test waits for the first page, then searches by typing into the search box and
 * sending an Enter key-up. It checks the rows, row clicks and the no-result toast. It also checks
 * that pulling up for more and down to refresh both keep the search term. Both tests change
 * waybills, so the database is reset after each one.
 */
package com.obviren.transportation.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.obviren.transportation.R;
import com.obviren.transportation.TestSupport;
import com.obviren.transportation.activity.StaffWayBillInfoActivity;
import com.obviren.transportation.customview.PullToRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaffWayBillFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /**
     * Runs after each test here because both tests edit or insert waybills, and later tests expect
     * the seeded data.
     */
    @After
    public void reset() {
        TestSupport.server().db().reset();
    }

    /**
     * Rows exist only after layout. An unspecified measure followed by a 480×2000 layout makes the
     * RecyclerView bind its holders, so the holder at position 0 can be read for its waybill
     * number.
     */
    private static String firstCode(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_waybill_number)).getText().toString();
    }

    /** 员工运单列表、回车搜索（无结果提示"暂无运单"），点一行打开运单详情 */
    @Test
    public void listSearchAndOpenARow() {
        // Blanks waybill 2's unload fee before the list loads, so the row found by the search has
        // an empty fee.
        TestSupport.server().db().waybill("2").addProperty("unload_fee", "");
        TestSupport.signIn("13900000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StaffWayBillFragment f = new StaffWayBillFragment();
        // commitNow attaches the fragment synchronously, so f.view already exists on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = f.view.findViewById(R.id.fg_waybill_yjall_recycler);
        // More than one row proves the unfiltered list loaded first, so the later count of 1 comes
        // from the search filter.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 1);

        f.fg_staff_et_sousuo.setText("大同");
        // A single Enter key-up is enough to trigger the search.
        f.fg_staff_et_sousuo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Lays the list out again so the holder at position 0 is bound to the search result, not
        // to the row shown there before.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // the found waybill has no unload fee: its row, bound again, shows none of the row before
        assertEquals("", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_waybill_cancel)).getText().toString());
        // The inner linear layout has its own listener, and that listener is the one that opens
        // the details screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_staff_linear).performClick();
        assertEquals(StaffWayBillInfoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();   // the holder's own listener: no crash

        f.fg_staff_et_sousuo.setText("没有这个运单");
        f.fg_staff_et_sousuo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // A search with no match adds no rows, so the toast is the only thing to wait for.
        TestSupport.waitFor(() -> "暂无运单".equals(TestSupport.latestToast()));
    }

    /** 搜索之后上拉只加搜索的下一页，下拉重新搜第一页 */
    @Test
    public void moreAndRefreshKeepTheSearch() {
        // Adds twelve copies of waybill 1 whose codes contain "YDC". With a page size of 10, as
        // the first wait shows, the search's first page shows 10 rows and pulling up adds the
        // remaining 2, for 12.
        for (int i = 0; i < 12; i++) {
            JsonObject w = TestSupport.server().db().waybill("1").deepCopy();
            w.addProperty("waybill_id", String.valueOf(100 + i));
            w.addProperty("waybill_code", "YDC2024" + (100 + i));
            w.addProperty("ctime", "2024-01-01 08:00");
            TestSupport.server().db().insert("waybills", w);
        }
        TestSupport.signIn("13900000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StaffWayBillFragment f = new StaffWayBillFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = f.view.findViewById(R.id.fg_waybill_yjall_recycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        f.fg_staff_et_sousuo.setText("YDC");
        f.fg_staff_et_sousuo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestSupport.waitFor(() -> firstCode(list).contains("YDC"));

        PullToRefreshLayout pull = f.view.findViewById(R.id.fg_waybill_yjall_pulltoRefreshId);
        // A drag from y 500 up to 100 asks for more, and the reverse drag on the next pull
        // refreshes.
        TestSupport.pull(pull, 500, 100);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        TestSupport.pull(pull, 100, 500);
        // Refreshing returns to 10 rows that still start with a "YDC" code, so the search term
        // survived the refresh.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(true, firstCode(list).contains("YDC"));
        // after more, a new search starts again at its first page
        TestSupport.pull(pull, 500, 100);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Sending Enter again with the same text after paging must start over at page 1: the list
        // shows 10 rows, not 12 or 22.
        f.fg_staff_et_sousuo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }
}

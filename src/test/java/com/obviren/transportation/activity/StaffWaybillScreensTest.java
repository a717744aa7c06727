/*
 * Exercises the staff screens for a waybill, signed in as the staff phone 13900000001: waybill
 * details, the phone rows, the list of carrier cars, and a car's steps. The helper shows searches
 * every TextView in the window for a piece of text, and most tests poll with it until server data
 * has arrived. The helper intent builds a launch Intent from key/value string pairs. The car list
 * test adds rows to the database and counts adapter notifications to follow paging, reload on
 * resume, search and refresh.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obviren.transportation.R;
import com.obviren.transportation.TestSupport;
import com.obviren.transportation.customview.PullToRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StaffWaybillScreensTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void reset() {
        TestSupport.server().db().reset();
        TestSupport.signIn("13900000001");
    }

    /** True when some TextView of the screen shows this text. */
    static boolean shows(Activity a, String text) {
        // The search starts from the decor view, so it covers the whole window and not only the
        // content layout.
        return shows(a.getWindow().getDecorView(), text);
    }

    static boolean shows(View v, String text) {
        // Depth-first search that stops at the first match. It matches a substring, so a label
        // such as "运单编号：YD20250602002" matches "YD20250602002". Any TextView subclass counts, such
        // as a Button or an EditText.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    static Intent intent(Class<?> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        // Extras come in pairs, so intent(c, "waybill_id", "2") puts waybill_id=2. An odd number
        // of extras throws ArrayIndexOutOfBoundsException on the last key.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    @Test
    public void waybillDetailsShowStateAndCarsLeft() {
        StaffWayBillInfoActivity a = Robolectric.buildActivity(StaffWayBillInfoActivity.class, intent(StaffWayBillInfoActivity.class, "waybill_id", "2")).setup().get();
        // There is no assert in this test; the wait for both the state text and the waybill number
        // is the check.
        TestSupport.waitFor(() -> shows(a, "发布中") && shows(a, "YD20250602002"));
    }

    @Test
    public void phoneRowsOfAWaybillWithoutPhonesCallNothing() {
        // The phone numbers are blanked in the database before the screen opens, so the screen
        // loads the empty values.
        TestSupport.server().db().waybill("2").addProperty("source_person_phone", "");
        TestSupport.server().db().waybill("2").addProperty("end_person_phone", "");
        StaffWayBillInfoActivity a = Robolectric.buildActivity(StaffWayBillInfoActivity.class, intent(StaffWayBillInfoActivity.class, "waybill_id", "2")).setup().get();
        TestSupport.waitFor(() -> shows(a, "YD20250602002"));
        for (int row : new int[]{R.id.fg_waybill_yj_info_source_person_phone, R.id.fg_waybill_yj_info_end_person_phone}) {
            a.findViewById(row).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // With no number, the dialog's content is empty, and its positive button only has to
            // close the dialog.
            assertEquals("", ((TextView) dialog.findViewById(R.id.dialog_contentId)).getText().toString());
            dialog.findViewById(R.id.dialog_positiveBtnId).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void carrierCarsListedAndOpened() {
        // i runs from 10 to 20, so eleven copies of protocol 1 are added, with ids 110 to 120 and
        // plates 晋B00010 to 晋B00020. The expected counts below, 10 on the first page and 12 after
        // a load-more, rely on these rows.
        for (int i = 10; i < 21; i++) {
            // deepCopy keeps the seeded row unchanged while the copy gets a new id and plate.
            JsonObject p = TestSupport.server().db().find("protocols", "protocol_id", "1").deepCopy();
            p.addProperty("protocol_id", "1" + i);
            p.addProperty("car_number", "晋B000" + i);
            TestSupport.server().db().insert("protocols", p);
        }
        ActivityController<StaffWayBillProtocolActivity> controller = Robolectric.buildActivity(StaffWayBillProtocolActivity.class, intent(StaffWayBillProtocolActivity.class, "waybill_id", "1")).setup();
        StaffWayBillProtocolActivity a = controller.get();
        RecyclerView list = a.findViewById(R.id.fg_waybill_yjall_recycler);
        PullToRefreshLayout pull = a.findViewById(R.id.fg_waybill_yjall_pulltoRefreshId);
        // A one-element array lets the anonymous observer raise a counter that the lambdas below
        // can read.
        int[] answers = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers[0]++;
            }
        });
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        TestSupport.pull(pull, 500, 100);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // back on the screen after a load-more: page 1 again, no row twice
        controller.pause().resume();
        // After the resume the list must drop back to page 1, with 10 rows; the next load-more
        // must then give 12 again and not 22.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        TestSupport.pull(pull, 500, 100);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // a search after a load-more replaces the list, and a refresh keeps the search
        a.fg_staff_et_sousuo.setText("晋A");
        a.fg_staff_et_sousuo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The notification count is kept before the refresh because the row count stays 1; only a
        // new onChanged shows that the refresh came back.
        int seen = answers[0];
        TestSupport.pull(pull, 100, 500);
        TestSupport.waitFor(() -> answers[0] > seen);
        // The refresh still gives one row, so it kept the 晋A filter instead of loading all cars.
        assertEquals(1, list.getAdapter().getItemCount());
        TestSupport.waitFor(() -> shows(a, "晋A12345"));
        // a plate that matches no car: the no-data view, not the cars of the last search
        a.fg_staff_et_sousuo.setText("粤Z");
        a.fg_staff_et_sousuo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // A search that matches nothing must show the no-data view; it must not leave the rows of
        // the last search.
        TestSupport.waitFor(() -> a.findViewById(R.id.fg_waybill_yjall_noOrderLinear).getVisibility() == View.VISIBLE);
    }

    @Test
    public void carStepsShownAndSignInOpened() {
        // The screen gets protocol 2 and its plate as extras and loads that car's steps from the
        // server.
        CarProcessActivity a = Robolectric.buildActivity(CarProcessActivity.class, intent(CarProcessActivity.class, "protocol_id", "2", "car_number", "晋A12345")).setup().get();
        TestSupport.waitFor(() -> shows(a, "等待车辆到达现场"));
        a.findViewById(R.id.fg_waybill_yj_schedule_load).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CarProcessLoadActivity.class.getName(), next.getComponent().getClassName());
        // The load step opens the sign-in screen with confirm=DOING, the state that step is in.
        assertEquals("DOING", next.getStringExtra("confirm"));
    }
}

/*
 * Covers a driver grabbing waybill 4 on its details screen. The grab helper signs in as a given
 * phone, opens the screen, waits until the waybill number has loaded, and confirms the grab in the
 * dialog. The first test checks that the grab creates a DOING protocol for the driver, lowers the
 * cars left, and shows the car's plate on the staff's car list. The second test takes the last car
 * and checks that a second driver is refused with a dialog and that nothing more changes.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obviren.transportation.R;
import com.obviren.transportation.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Db;

/** A waybill's details and grabbing it (接单). */
@RunWith(RobolectricTestRunner.class)
public class WayBillDetailsActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void reset() {
        // No sign-in here; each test signs in through grab because the tests act as different
        // drivers.
        TestSupport.server().db().reset();
    }

    /** Opens waybill 4 as this driver, waits for its details and confirms 接单. */
    private static WayBillDetailsActivity grab(String phone) {
        TestSupport.signIn(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WayBillDetailsActivity.class).putExtra("waybill_id", "4");
        WayBillDetailsActivity details = Robolectric.buildActivity(WayBillDetailsActivity.class, intent).setup().get();
        // The grab button is only pressed after the details have loaded, shown by the waybill
        // number text.
        TestSupport.waitFor(() -> details.actWaybillDetailsNumber.getText().toString().equals("运单编号：YD20250603004"));
        details.actWaybillDetailsBtn.performClick();
        // The grab goes ahead only after the confirm dialog's positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positiveBtnId).performClick();
        return details;
    }

    @Test
    public void grabbingCreatesMyProtocolAndTakesACar() {
        JsonObject car = new JsonObject();   // the car 13800000002 added in 添加车辆 (Car/bindCar)
        car.addProperty("m_id", "2");
        car.addProperty("car_number", "晋K7B391");
        // The car is inserted before the grab, so driver 2 has a car for the grab to take.
        TestSupport.server().db().insert("cars", car);
        WayBillDetailsActivity details = grab("13800000002");
        assertEquals("内蒙古鄂尔多斯市准格尔旗黑岱沟煤矿", details.actWaybillDetailsStart.getText().toString());
        TestSupport.waitFor(details::isFinishing);
        Db db = TestSupport.server().db();
        // One grab lowers remain_car_number by one, to 3.
        assertEquals("3", Db.s(db.waybill("4"), "remain_car_number"));
        // where returns every protocol of waybill 4; the first one must belong to member 2 and be
        // in the DOING state.
        JsonObject protocol = db.where("protocols", "waybill_id", "4").get(0);
        assertEquals("2", Db.s(protocol, "m_id"));
        assertEquals("DOING", Db.s(protocol, "sign"));
        // the staff's 承运车辆 list shows that car's plate
        TestSupport.signIn("13900000001");
        StaffWayBillProtocolActivity cars = Robolectric.buildActivity(StaffWayBillProtocolActivity.class, new Intent().putExtra("waybill_id", "4")).setup().get();
        TestSupport.waitFor(() -> StaffWaybillScreensTest.shows(cars, "晋K7B391"));
    }

    @Test
    public void whenTheLastCarIsTakenTheNextDriverGets0913() {
        // With one car left, the first grab takes it and the second driver's grab must be refused.
        TestSupport.server().db().waybill("4").addProperty("remain_car_number", "1");
        // The first driver's grab must finish before the second driver signs in.
        TestSupport.waitFor(grab("13800000002")::isFinishing);
        WayBillDetailsActivity details = grab("13800000001");
        // The latest dialog is read again on each poll, because the refusal dialog only replaces
        // the confirm dialog once the server has answered.
        TestSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return "无法再对该运单进行接单操作".equals(((TextView) d.findViewById(R.id.dialog_contentId)).getText().toString());
        });
        assertEquals(false, details.isFinishing());
        assertEquals("0", Db.s(TestSupport.server().db().waybill("4"), "remain_car_number"));
        // The refusal keeps the count at 0 and keeps the single protocol of the first driver.
        assertEquals(1, TestSupport.server().db().where("protocols", "waybill_id", "4").size());
    }
}

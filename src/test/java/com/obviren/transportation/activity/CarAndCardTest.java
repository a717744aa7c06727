/*
 * Tests the car and bank-card screens for member 1, who is signed in after a data reset before
 * each test. Screens are built directly, and the screens they start are followed through the
 * activity shadow. Picture picks are answered with content Uris that return fixed bytes. Each
 * outcome is checked both on screen and in the server's stored rows, such as the car row, the
 * uploaded file and the member's account number.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.obviren.transportation.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;


import standin.Db;

/** Issue 8 jobs 5-7: my car, adding a car (under review), the bank card. */
@RunWith(RobolectricTestRunner.class)
public class CarAndCardTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void reset() {
        TestSupport.server().db().reset();
        TestSupport.signIn("13800000001");
    }

    @Test
    public void myCarShowsNumberAndPhone() {
        MycarActivity car = Robolectric.buildActivity(MycarActivity.class).setup().get();
        // The plate number arrives from the server after the screen opens, so the test waits for
        // it.
        TestSupport.waitFor(() -> car.actMycarCount.getText().toString().equals("晋A12345"));
        assertEquals("13800000001", car.actMycarPhone.getText().toString());
        car.actMycarBtn.performClick();
        assertEquals(NewCarActivity.class.getName(), shadowOf(car).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newCarUploadsFourPicturesAndStaysUnderReview() {
        NewCarActivity add = Robolectric.buildActivity(NewCarActivity.class).setup().get();
        // An always-true wait that sleeps 500 ms and then idles the looper. If opening the screen
        // had sent a request, its toast would be visible by the next line.
        TestSupport.waitFor(() -> {
            Thread.sleep(500);
            return true;
        });
        assertNull("opening the screen sends nothing", TestSupport.latestToast());
        add.actNewcarBtn.performClick();
        // With no plate entered, the click shows the validation toast at once, before any request
        // is sent.
        assertEquals("请输入车牌号", TestSupport.latestToast());

        add.actNewcarCarcount.setText("晋B54321");
        add.actNewcarCarphone.setText("13800000009");
        ShadowActivity shadow = shadowOf(add);
        int n = 0;
        // Each picture view must start an ACTION_PICK for a result. The result is then fed back
        // with its own content Uri holding the bytes "picture n", so the four uploads differ.
        for (android.widget.ImageView pic : new android.widget.ImageView[]{add.actNewcarRun, add.actNewcarTransport, add.actNewcarFace, add.actNewcarSign}) {
            pic.performClick();
            ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            n++;
            shadow.receiveResult(pick.intent, Activity.RESULT_OK, TestSupport.picked(add, String.valueOf(n), ("picture " + n).getBytes()));
        }
        add.actNewcarBtn.performClick();
        // The screen finishes only after the server accepts the car, and then opens the review
        // screen.
        TestSupport.waitFor(() -> add.isFinishing());
        assertEquals(CheckActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        JsonObject car = TestSupport.server().db().find("cars", "m_id", "1");
        assertEquals("晋B54321", Db.s(car, "car_number"));
        String url = Db.s(car, "side_pic");
        // The stored URL is cut from "/Uploads/" onward to get the path the server keeps the file
        // under, and a non-null file proves the picture arrived.
        assertNotNull(TestSupport.server().db().upload(url.substring(url.indexOf("/Uploads/"))));

        MycarActivity mycar = Robolectric.buildActivity(MycarActivity.class).setup().get();
        // With the new car under review, reopening "my car" finishes at once and opens the review
        // screen.
        TestSupport.waitFor(() -> mycar.isFinishing());
        assertEquals(CheckActivity.class.getName(), shadowOf(mycar).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindingACardWithItsCodeReplacesTheCard() {
        ActivityController<MyCardActivity> controller = Robolectric.buildActivity(MyCardActivity.class).setup();
        MyCardActivity card = controller.get();
        // startsWith is used because the field also holds the bank name, as the last assert
        // checks.
        TestSupport.waitFor(() -> card.actMycardEd.getText().toString().startsWith("6222020200001234567"));
        card.actMycardBtn.performClick();
        MyCardInfoActivity info = Robolectric.buildActivity(MyCardInfoActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        info.actMycardinfoCount.setText("6228480000000000001");
        info.actMycardinfoDress.setText("中国农业银行");
        info.actMycardinfophone.setText("13811112222");
        info.actMycardinfoVtbtn.performClick();
        // The code is issued asynchronously, and lastCode for this phone and the "bank" purpose
        // stays null until the server has issued it.
        TestSupport.waitFor(() -> TestSupport.server().db().lastCode("13811112222", "bank") != null);
        info.actMycardinfoVt.setText(TestSupport.server().db().lastCode("13811112222", "bank"));
        info.actMycardinfoBtn.performClick();
        TestSupport.waitFor(() -> info.isFinishing());

        assertEquals("6228480000000000001", Db.s(TestSupport.server().db().member("1"), "account_number"));
        // Pausing and resuming reloads the card, so the field must now show the new number
        // together with its bank.
        controller.pause().resume();
        TestSupport.waitFor(() -> card.actMycardEd.getText().toString().startsWith("6228480000000000001"));
        assertTrue(card.actMycardEd.getText().toString().contains("中国农业银行"));
    }
}

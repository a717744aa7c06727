/*
 * Checks where login leads. Without a saved session, MainActivity closes and starts the login
 * screen. The driver and staff accounts land on different first tabs of MainActivity. A wrong
 * password or an empty field keeps the login screen and stores no session. Preferences are cleared
 * before each test, while the database is not reset here.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obviren.transportation.Fragment.StaffWayBillFragment;
import com.obviren.transportation.Fragment.WayBillFragment;
import com.obviren.transportation.R;
import com.obviren.transportation.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void signedOut() {
        TestSupport.prefs().edit().clear().commit();
    }

    private LoginActivity login(String phone, String password) {
        // Fills both fields and clicks, without waiting, so each test decides what to wait for.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.actLoginName.setText(phone);
        activity.actLoginPwd.setText(password);
        activity.actLoginBtn.performClick();
        return activity;
    }

    private MainActivity landOnMain(LoginActivity activity) {
        // Login succeeded only if the screen closes and the next started activity is MainActivity,
        // which is then built from that intent.
        TestSupport.waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestSupport.waitFor(() -> true);
        return main;
    }

    @Test
    public void appStartsOnTheLoginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no saved session, MainActivity finishes at once and starts login.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void driverLandsOnTheWaybillTab() {
        MainActivity main = landOnMain(login("13800000001", "123456"));
        // The user type from the login answer is stored, and the driver sees the waybill fragment.
        assertEquals("DRIVER", TestSupport.prefs().getString("user_type", ""));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.act_main_contain) instanceof WayBillFragment);
    }

    @Test
    public void staffLandsOnTheStaffTab() {
        MainActivity main = landOnMain(login("13900000001", "123456"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.act_main_contain) instanceof StaffWayBillFragment);
    }

    @Test
    public void wrongPasswordKeepsTheLoginScreen() {
        LoginActivity activity = login("13800000001", "654321");
        TestSupport.waitFor(() -> TestSupport.latestToast() != null);
        assertEquals("手机号或密码错误", TestSupport.latestToast());
        assertFalse(activity.isFinishing());
        // A failed login stores no user_id, so the default empty string comes back.
        assertEquals("", TestSupport.prefs().getString("user_id", ""));
    }

    @Test
    public void emptyFieldSendsNothing() {
        LoginActivity activity = login("13800000001", "");
        // The empty password is caught before any request, so the toast is there without waiting
        // and no token is saved.
        assertEquals("请输入手机号和密码", TestSupport.latestToast());
        assertFalse(activity.isFinishing());
        assertEquals("", TestSupport.prefs().getString("user_token", ""));
    }
}

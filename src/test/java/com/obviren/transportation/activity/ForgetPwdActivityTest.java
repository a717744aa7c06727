/*
 * Walks the forgotten-password flow from the login screen. The test requests a code, types in the
 * code the server recorded for that phone, sets a new password on the second screen, and then
 * checks that the old password fails and the new one works. A second test types a code that was
 * never requested and expects a refusal. Each test resets the database and clears preferences, so
 * no session is carried over.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obviren.transportation.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
    private static final String PHONE = "13800000001";

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void reset() {
        TestSupport.server().db().reset();
        TestSupport.prefs().edit().clear().commit();
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.actLoginForget.performClick();
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        forget.actForgetName.setText(PHONE);
        forget.actForgetVtbtn.performClick();
        // The code request is answered asynchronously; the server's record of the last forget code
        // for the phone is what the user would receive.
        TestSupport.waitFor(() -> TestSupport.server().db().lastCode(PHONE, "forget") != null);
        forget.actForgetVt.setText(TestSupport.server().db().lastCode(PHONE, "forget"));
        forget.actForgetBtn.performClick();
        TestSupport.waitFor(forget::isFinishing);
        // Closing the first screen starts the second, which is built from that intent so its
        // extras reach it.
        Intent next = shadowOf(forget).getNextStartedActivity();
        ForgetTwoPwdActivity two = Robolectric.buildActivity(ForgetTwoPwdActivity.class, next).setup().get();
        two.actForgetTwoPwd.setText("new654");
        two.actForgetTwoPwdtwo.setText("new654");
        two.actForgetTwoBtn.performClick();
        TestSupport.waitFor(two::isFinishing);
        // 123456 is the password the login tests use for this account; after the reset it must no
        // longer work.
        assertFalse(RegisterActivityTest.logsIn(PHONE, "123456"));
        assertTrue(RegisterActivityTest.logsIn(PHONE, "new654"));
    }

    @Test
    public void wrongCodeIsRefused() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        forget.actForgetName.setText(PHONE);
        // No code was requested in this test, so any typed code is wrong; the toast is awaited
        // because the check is the server's.
        forget.actForgetVt.setText("000000");
        forget.actForgetBtn.performClick();
        TestSupport.waitFor(() -> TestSupport.latestToast() != null);
        assertEquals("验证码错误", TestSupport.latestToast());
        assertFalse(forget.isFinishing());
    }
}

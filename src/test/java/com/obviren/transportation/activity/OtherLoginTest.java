/*
 * Checks QQ and WeChat sign-in from the login screen, with the database reset and preferences
 * cleared before each test. A QQ click must finish the screen and store member 2's id and phone. A
 * WeChat click for an open id no member holds must leave the screen open, show the binding prompt
 * and store no user_id.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obviren.transportation.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat / QQ sign-in: the sign-in stand-in hands back this device's open id (wx_device_0001, qq_device_0001). */
@RunWith(RobolectricTestRunner.class)
public class OtherLoginTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void reset() {
        TestSupport.server().db().reset();
        // Clearing preferences makes sure no user_id from an earlier sign-in is left to satisfy
        // the checks.
        TestSupport.prefs().edit().clear().commit();
    }

    @Test
    public void qqLogsInTheBoundMember() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.qq_btn.performClick();
        TestSupport.waitFor(login::isFinishing);
        assertEquals("2", TestSupport.prefs().getString("user_id", ""));
        assertEquals("13800000002", TestSupport.prefs().getString("user_phone", ""));
    }

    @Test
    public void unboundWeChatIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.weixin_btn.performClick();
        TestSupport.waitFor(() -> TestSupport.latestToast() != null);
        assertEquals("该账号未绑定，请用手机号登录后绑定", TestSupport.latestToast());
        assertFalse(login.isFinishing());
        assertEquals("", TestSupport.prefs().getString("user_id", ""));
    }
}

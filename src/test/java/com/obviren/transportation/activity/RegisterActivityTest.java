/*
 * Covers registration on the sign-up screen against the test server, with the database and saved
 * preferences cleared before each test. The fill helper builds a fresh screen and types phone,
 * code, both passwords and the agreement tick. The tests check a full sign-up that can then log
 * in, the agreement link, three kinds of incomplete form, a wrong code and an already registered
 * phone. logsIn is static and package-visible, so other tests can log in through the login screen
 * the same way.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obviren.transportation.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private static final String PHONE = "13700000009";

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void reset() {
        TestSupport.server().db().reset();
        // Preferences are cleared so that no earlier login is left; logsIn judges success by the
        // user_phone stored there.
        TestSupport.prefs().edit().clear().commit();
    }

    /** Logs in on the login screen; true when it leads on to the main screen. */
    static boolean logsIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.actLoginName.setText(phone);
        login.actLoginPwd.setText(password);
        // The toast count is taken before the click, so the wait below can tell a new toast (a
        // refused login) from the screen finishing (a success).
        int toasts = ShadowToast.shownToastCount();
        login.actLoginBtn.performClick();
        TestSupport.waitFor(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        // A refused login shows a toast without finishing, so it gives false; a finish only counts
        // when the saved phone is the one typed.
        return login.isFinishing() && TestSupport.prefs().getString("user_phone", "").equals(phone);
    }

    /**
     * Each call builds a new screen, so the three cases in incompleteFormIsRefusedBeforeAnyRequest
     * do not see each other's input.
     */
    private RegisterActivity fill(String phone, String code, String pwd, String pwdTwo, boolean agree) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.actRegisterName.setText(phone);
        activity.actRegisterVt.setText(code);
        activity.actRegisterPwd.setText(pwd);
        activity.actRegisterPwdTwo.setText(pwdTwo);
        activity.actRegisterCheckBtn.setChecked(agree);
        return activity;
    }

    @Test
    public void newAccountRegistersAndLogsIn() {
        RegisterActivity activity = fill(PHONE, "", "abc123", "abc123", true);
        activity.actRegisterVtbtn.performClick();
        // The code is never fixed: the test asks the screen to send one, waits until the server
        // has stored a register code for this phone, and types that one in.
        TestSupport.waitFor(() -> TestSupport.server().db().lastCode(PHONE, "register") != null);
        activity.actRegisterVt.setText(TestSupport.server().db().lastCode(PHONE, "register"));
        activity.actRegisterBtn.performClick();
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("注册成功", TestSupport.latestToast());
        // A newly registered member gets the user type DRIVER.
        assertEquals("DRIVER", standin.Db.s(TestSupport.server().db().memberByPhone(PHONE), "user_type"));
        // Logging in with the same password proves the password was stored as typed.
        assertTrue(logsIn(PHONE, "abc123"));
    }

    @Test
    public void agreementLinkOpensTheAgreement() {
        RegisterActivity activity = fill("", "", "", "", false);
        activity.xieyi.performClick();
        // The link is only checked to start the agreement screen; the agreement screen itself is
        // not built.
        assertEquals(AgActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void incompleteFormIsRefusedBeforeAnyRequest() {
        // One refusal per case, in order: an empty password, two passwords that differ (abc123 and
        // abc124), and the agreement left unticked. Each case must show its own toast.
        fill(PHONE, "123456", "", "abc123", true).actRegisterBtn.performClick();
        assertEquals("请填写完整信息", TestSupport.latestToast());
        fill(PHONE, "123456", "abc123", "abc124", true).actRegisterBtn.performClick();
        assertEquals("两次输入的密码不一致", TestSupport.latestToast());
        fill(PHONE, "123456", "abc123", "abc123", false).actRegisterBtn.performClick();
        assertEquals("请阅读并同意注册协议", TestSupport.latestToast());
        // A waitFor with a condition that already holds comes before the database check, so the
        // check that none of the three clicks created a member is not made directly after them.
        TestSupport.waitFor(() -> true);
        assertNull(TestSupport.server().db().memberByPhone(PHONE));
    }

    @Test
    public void wrongCodeIsRefused() {
        RegisterActivity activity = fill(PHONE, "000000", "abc123", "abc123", true);
        activity.actRegisterBtn.performClick();
        // The refusal comes back from the server, so the test waits for any toast before comparing
        // its text.
        TestSupport.waitFor(() -> TestSupport.latestToast() != null);
        assertEquals("验证码错误", TestSupport.latestToast());
        // A wrong code keeps the screen open and creates no member.
        assertFalse(activity.isFinishing());
        assertNull(TestSupport.server().db().memberByPhone(PHONE));
    }

    @Test
    public void registeredPhoneIsRefused() {
        // 13800000001 is already a seeded member, so the phone is refused.
        RegisterActivity activity = fill("13800000001", "000000", "abc123", "abc123", true);
        activity.actRegisterBtn.performClick();
        TestSupport.waitFor(() -> TestSupport.latestToast() != null);
        assertEquals("该手机号已注册", TestSupport.latestToast());
        // The existing member's stored password is still 123456, so the refused sign-up changed
        // nothing.
        assertEquals("123456", standin.Db.s(TestSupport.server().db().memberByPhone("13800000001"), "password"));
    }
}

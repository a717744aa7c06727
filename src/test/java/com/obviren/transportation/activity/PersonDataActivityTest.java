/*
 * Tests the personal-data screen and the screens it opens: WeChat binding, avatar upload, phone
 * change and password change. Each test starts from a reset database and cleared preferences, with
 * member 1 signed in. Each flow is followed to the server's member row, and most are confirmed by
 * signing in again, through RegisterActivityTest.logsIn for password sign-in.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obviren.transportation.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import standin.Db;

@RunWith(RobolectricTestRunner.class)
public class PersonDataActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void signIn() {
        TestSupport.server().db().reset();
        TestSupport.prefs().edit().clear().commit();
        TestSupport.signIn("13800000001");
    }

    private PersonDataActivity open() {
        PersonDataActivity activity = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        // open waits until the WeChat label reads 未绑定, which shows that the member data has
        // loaded.
        TestSupport.waitFor(() -> activity.actPersondataWchat.getText().toString().equals("未绑定"));
        return activity;
    }

    @Test
    public void weChatIsBoundAndThenLogsIn() {
        PersonDataActivity activity = open();
        assertEquals("13800000001", activity.actPersondataPhone.getText().toString());
        activity.actPersonWchat.performClick();
        TestSupport.waitFor(() -> activity.actPersondataWchat.getText().toString().equals("已绑定"));
        // Binding stores this device's WeChat open id on member 1, and the later WeChat sign-in
        // finds the member through it.
        assertEquals("wx_device_0001", Db.s(TestSupport.server().db().member("1"), "wx_openid"));
        // Clearing preferences again means only the WeChat login can set user_id back to 1.
        TestSupport.prefs().edit().clear().commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.weixin_btn.performClick();
        TestSupport.waitFor(login::isFinishing);
        assertEquals("1", TestSupport.prefs().getString("user_id", ""));
    }

    @Test
    public void pickedAvatarIsUploaded() {
        PersonDataActivity activity = open();
        activity.actPersonImg.performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        byte[] picture = {(byte) 0xff, (byte) 0xd8, 1, 2, 3};
        // The test passes request code 1 and a picked-file intent straight to onActivityResult,
        // instead of returning from a real picker.
        activity.onActivityResult(1, Activity.RESULT_OK, TestSupport.picked(activity, "head", picture));
        TestSupport.waitFor(() -> TestSupport.latestToast() != null);
        assertEquals("头像修改成功", TestSupport.latestToast());
        String url = Db.s(TestSupport.server().db().member("1"), "head_pic");
        // The stored head_pic URL begins with Db.FILE_HOST. Removing that prefix leaves the
        // upload's key, and its bytes must equal the picked five exactly.
        assertArrayEquals(picture, TestSupport.server().db().upload(url.substring(Db.FILE_HOST.length())).bytes);
    }

    @Test
    public void phoneIsChangedAndLogsIn() {
        PersonDataActivity activity = open();
        activity.actPersonPhone.performClick();
        assertEquals(ChangePhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The second step is built directly; for the first step the test only checks that it is
        // started.
        ChangePhoneTwoActivity two = Robolectric.buildActivity(ChangePhoneTwoActivity.class).setup().get();
        two.actChangephoneTwoEd.setText("13700000008");
        two.actChangephoneTwoVtbtn.performClick();
        // The code is read back from the server's record of the last code sent for this phone and
        // purpose.
        TestSupport.waitFor(() -> TestSupport.server().db().lastCode("13700000008", "phone") != null);
        two.actChangephoneTwoVt.setText(TestSupport.server().db().lastCode("13700000008", "phone"));
        two.actChangephoneTwoBtn.performClick();
        TestSupport.waitFor(two::isFinishing);
        assertEquals(PersonDataActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13700000008", TestSupport.prefs().getString("user_phone", ""));
        // Signing in with the new phone and the unchanged password must reach member 1.
        assertTrue(RegisterActivityTest.logsIn("13700000008", "123456"));
        assertEquals("1", TestSupport.prefs().getString("user_id", ""));
    }

    @Test
    public void passwordIsChangedWithACode() {
        PersonDataActivity activity = open();
        activity.actPersonPwd.performClick();
        // Step one takes the old and the new password, and step two is built from the intent that
        // step one starts.
        ChangePwdActivity one = Robolectric.buildActivity(ChangePwdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        one.actChangePwd1.setText("123456");
        one.actChangePwd2.setText("pw7788");
        one.actChangeBtn.performClick();
        TestSupport.waitFor(one::isFinishing);
        ChangePwdTwoActivity two = Robolectric.buildActivity(ChangePwdTwoActivity.class, shadowOf(one).getNextStartedActivity()).setup().get();
        // Without a code, step two only shows the prompt toast.
        two.actChangeTwoBtn.performClick();
        assertEquals("请输入验证码", TestSupport.latestToast());
        two.actChangeTwoVtbtn.performClick();
        TestSupport.waitFor(() -> TestSupport.server().db().lastCode("13800000001", "password") != null);
        two.actChangeTwoVt.setText(TestSupport.server().db().lastCode("13800000001", "password"));
        two.actChangeTwoBtn.performClick();
        TestSupport.waitFor(two::isFinishing);
        assertEquals("", TestSupport.prefs().getString("user_pwd", ""));   // 记住密码 not ticked: nothing kept
        assertTrue(RegisterActivityTest.logsIn("13800000001", "pw7788"));
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        // This screen is opened without an intent. A wrong old password must leave member 1's
        // stored password unchanged.
        ChangePwdActivity one = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        one.actChangePwd1.setText("000000");
        one.actChangePwd2.setText("pw7788");
        one.actChangeBtn.performClick();
        TestSupport.waitFor(() -> TestSupport.latestToast() != null);
        assertEquals("原密码错误", TestSupport.latestToast());
        assertEquals("123456", Db.s(TestSupport.server().db().member("1"), "password"));
    }
}

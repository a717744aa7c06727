/*
 * Drives the settings, feedback, about-us and comment screens through Robolectric against the
 * server that TestSupport provides, checking both the widgets and what the server stores. The
 * server is obtained once per class. Before each test the database is reset and one phone number
 * is signed in, and the returned member id is kept for later checks on stored rows. Each test
 * builds its own activity with setup(), clicks the fields the activity exposes, and then reads
 * started intents, toasts, preferences or database rows to judge the outcome.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.obviren.transportation.R;
import com.obviren.transportation.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import standin.Db;

/** The screens behind the "mine" tab: settings, feedback, about us, comment. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * Holds the member id that signIn returned. It is compared with the m_id of stored feedback
     * and used to look up the old token after logout.
     */
    private String mId;

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void signIn() {
        // The reset runs before signing in, so rows written by an earlier test, such as feedback,
        // do not carry over into the single-row count checked later.
        TestSupport.server().db().reset();
        mId = TestSupport.signIn("13800000001");
    }

    /**
     * Each call builds a new settings activity, so a second call shows what the screen reads when
     * it opens rather than the state of an earlier instance.
     */
    private SttingActivity settings() {
        return Robolectric.buildActivity(SttingActivity.class).setup().get();
    }

    @Test
    public void pushSwitchTurnsPushOffAndShowsItNextTime() {
        SttingActivity activity = settings();
        assertTrue(activity.shopMessageSwitchId.isChecked());
        activity.actSettingPush.performClick();
        // The switch starts checked. Clicking the push row stops JPush, and a newly opened
        // settings screen then shows the switch off, so the off state outlives the screen that set
        // it.
        assertTrue(JPushInterface.isPushStopped(activity));
        assertFalse(settings().shopMessageSwitchId.isChecked());
        // Clicking the switch itself on the first screen turns push back on.
        activity.shopMessageSwitchId.performClick();
        assertFalse(JPushInterface.isPushStopped(activity));
    }

    @Test
    public void rowsOpenFeedbackAndAbout() {
        SttingActivity activity = settings();
        activity.actSettingSugg.performClick();
        // getNextStartedActivity removes the intent it returns from the queue, so the second check
        // sees the about screen and not the feedback screen again.
        assertEquals(SuggestionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.actSettingAbout.performClick();
        assertEquals(AbortActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearCacheShowsTheSizeAndEmptiesTheCache() throws Exception {
        // A 4096-byte file in the app cache directory gives the screen a non-zero size to show
        // before the clear.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SttingActivity activity = settings();
        // The label must differ from the empty-cache text at first. After the clear click it must
        // read exactly that text, and the file must be gone.
        assertFalse("0.00KB".equals(activity.cleanTv.getText().toString()));
        activity.actSettingClear.performClick();
        assertEquals("0.00KB", activity.cleanTv.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void logoutDropsTheTokenAndReturnsToLogin() {
        String token = TestSupport.prefs().getString("user_token", "");
        TestSupport.prefs().edit().putString("user_pwd", "123456").commit();   // 记住密码 ticked
        // A main screen is opened first so the test can check that logout finishes it as well as
        // the settings screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SttingActivity activity = settings();
        activity.actSettingCancel.performClick();
        TestSupport.waitFor(() -> activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", TestSupport.prefs().getString("user_id", ""));
        // After logout the server no longer resolves this member id and old token to a member.
        assertNull(TestSupport.server().db().memberForToken(mId, token));
        // A new login screen still fills in the phone and the remembered password, so logout
        // clears user_id but keeps those two values.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", login.actLoginName.getText().toString());
        assertEquals("123456", login.actLoginPwd.getText().toString());
    }

    @Test
    public void feedbackIsStoredAndEmptyTextRefused() {
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        // Submitting with no text only shows the prompt toast. The later count of exactly one
        // feedback row shows that nothing was stored here.
        activity.actSuggestionBtn.performClick();
        assertEquals("请输入您的意见或建议", TestSupport.latestToast());
        activity.actSuggestionEd.setText("装货地址希望能显示地图");
        activity.actSuggestionBtn.performClick();
        TestSupport.waitFor(() -> activity.isFinishing());
        assertEquals(1, TestSupport.server().db().rows("feedbacks").size());
        assertEquals(mId, Db.s(TestSupport.server().db().rows("feedbacks").get(0), "m_id"));
        assertEquals("装货地址希望能显示地图", Db.s(TestSupport.server().db().rows("feedbacks").get(0), "content"));
    }

    @Test
    public void aboutUsAndItsCopiesShowTheContent() {
        // The expected text is whatever the first about row holds, so the test does not depend on
        // its wording.
        String content = Db.s(TestSupport.server().db().rows("about").get(0), "content");
        AbortActivity about = Robolectric.buildActivity(AbortActivity.class).setup().get();
        TestSupport.waitFor(() -> shadowOf(about.actAbortWebView).getLastLoadDataWithBaseURL() != null);
        assertEquals(content, shadowOf(about.actAbortWebView).getLastLoadDataWithBaseURL().data);
        // These four screens reuse the about screen's web view id. For them the content is
        // expected as the last loaded URL, not as loaded data.
        for (Class<? extends Activity> c : new Class[] {ChangeImgActivity.class, ProcessEndActivity.class,
                WeighingActivity.class, WeighingCancelActivity.class}) {
            WebView web = Robolectric.buildActivity(c).setup().get().findViewById(R.id.act_abort_webView);
            TestSupport.waitFor(() -> content.equals(shadowOf(web).getLastLoadedUrl()));
        }
    }

    @Test
    public void commentScreenOpensWithItsTitle() {
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class).setup().get();
        // The title text is the first child of simpleTitleView.
        assertEquals("评价", ((TextView) activity.simpleTitleView.getChildAt(0)).getText().toString());
    }
}

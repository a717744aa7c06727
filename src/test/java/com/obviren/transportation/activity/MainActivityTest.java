/*
 * Checks session expiry and the periodic GPS upload. With an expired token, the wallet screen
 * shows a dialog whose button returns to login and empties user_id. MainActivity's handler
 * schedules the upload as message 100, repeated each minute. The test confirms an upload attempted
 * offline still schedules the next one, the next upload writes the coordinates to the member row,
 * and destroying the activity removes the pending message.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.obviren.transportation.R;
import com.obviren.transportation.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void expiredTokenLeadsBackToLogin() {
        TestSupport.signIn("13800000001");
        TestSupport.prefs().edit().putString("user_token", "expired").commit();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_positiveBtnId).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        // The default is "x", so getting "" proves user_id is stored as an empty string rather
        // than removed.
        assertEquals("", TestSupport.prefs().getString("user_id", "x"));
    }

    @Test
    public void gpsUploadReachesTheServer() {
        // signIn returns the member id, which is used to find the row the upload writes.
        String mId = TestSupport.signIn("13900000001");
        BaseActivity.latLocation = 37.79;
        BaseActivity.lngLocation = 112.61;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // the first upload finds no network: the next one is planned all the same
        TestSupport.offline(() -> {
            // Advancing the main looper by 60 seconds fires the first upload while the network is
            // off; the callable returns null only because offline() takes one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            TestSupport.waitFor(() -> controller.get().handler.hasMessages(100));
            return null;
        });
        // Back online, another minute fires the next upload, which must store the coordinates as
        // strings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TestSupport.waitFor(() -> "37.79".equals(standin.Db.s(TestSupport.server().db().member(mId), "gps_lat")));
        assertEquals("112.61", standin.Db.s(TestSupport.server().db().member(mId), "gps_lng"));
        TestSupport.waitFor(() -> controller.get().handler.hasMessages(100));   // the next upload, in a minute
        controller.pause().stop().destroy();
        // Destroying the activity leaves no upload message queued.
        assertFalse(controller.get().handler.hasMessages(100));
    }
}

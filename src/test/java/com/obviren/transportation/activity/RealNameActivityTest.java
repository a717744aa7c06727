/*
 * Runs the real-name verification screen under Robolectric against the shared test server, signed
 * in as the member with phone 13800000002. The test fills the name and ID number and checks that
 * submitting without photos only shows a toast. It then feeds six picked photos and checks that
 * submitting finishes the screen and that the server stores the member as WAIT, with a certificate
 * path under /Uploads/.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.obviren.transportation.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Db;

@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {

    @BeforeClass
    public static void startServer() {
        // Called once before any test of the class, so every test talks to the same server; the
        // return value is not needed here.
        TestSupport.server();
    }

    @Before
    public void signIn() {
        // The reset comes before signing in, so the sign-in sees the seeded member rows and
        // nothing left by an earlier test.
        TestSupport.server().db().reset();
        TestSupport.signIn("13800000002");
    }

    @Test
    public void realNameIsSubmittedWithSixPhotos() {
        RealNameActivity activity = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        activity.actRealName.setText("李明");
        activity.actRealCardcount.setText("140101199001011234");
        activity.actRealBtn.performClick();
        // The first click happens with no photos picked, so the screen must refuse it with the
        // "upload all certificate photos" toast.
        assertEquals("请上传全部证件照片", TestSupport.latestToast());
        for (int i = 0; i < 6; i++) {
            // Request codes 0 to 5 are fed straight into onActivityResult as successful picks, one
            // per photo slot, each with bytes differing in the last byte (i).
            activity.onActivityResult(i, Activity.RESULT_OK, TestSupport.picked(activity, "p" + i, new byte[] {1, 2, (byte) i}));
        }
        activity.actRealBtn.performClick();
        // The submit does not finish at once, so the test polls until the screen finishes;
        // finishing is the sign of a successful submission.
        TestSupport.waitFor(activity::isFinishing);
        JsonObject me = TestSupport.server().db().member("2");
        assertEquals("WAIT", Db.s(me, "real_name_state"));
        assertTrue(Db.s(me.getAsJsonObject("real_name_info"), "certificate").contains("/Uploads/"));
    }
}

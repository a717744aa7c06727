package com.obviren.transportation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.obviren.transportation.customview.PullToRefreshLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.StandIn;

/** Shared by the tests: the in-process server stand-in, waiting for callbacks, the signed-in user. */
public class TestSupport {

    /** The stand-in, reached over https alone: plain http finds no proxy, so a cleartext request of the app fails. */
    public static StandIn server() {
        StandIn s = StandIn.startInProcess();
        System.clearProperty("http.proxyHost");
        return s;
    }

    /** Does the work with no network: https finds only a closed port, as when the phone is offline. */
    public static <T> T offline(Callable<T> work) {
        String port = System.getProperty("https.proxyPort");
        System.setProperty("https.proxyPort", "1");
        try {
            return work.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("https.proxyPort", port);
        }
    }

    /** Runs the main looper until the condition holds (xUtils answers on its own threads). */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 400 && !condition.call(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(15);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("condition not reached", condition.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets answers still on their way arrive (300 ms), so a screen that asked twice has both before the next step. */
    public static void settle() {
        waitFor(() -> {
            Thread.sleep(300);
            return true;
        });
    }

    /** The text of the app's latest toast (ToastCommonUtils shows a custom view). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toastTvId)).getText().toString();
    }

    /** Signs the member with this phone in as the login screen would: a token from the stand-in, saved in "user". */
    public static String signIn(String phone) {
        com.google.gson.JsonObject member = server().db().memberByPhone(phone);
        String mId = standin.Db.s(member, "m_id");
        prefs().edit().putString("user_id", mId).putString("user_token", server().db().issueToken(member))
                .putString("user_type", standin.Db.s(member, "user_type")).putString("user_phone", phone).commit();
        return mId;
    }

    /** The picture a user picks, as the gallery delivers it: a content Uri the app reads. */
    public static Intent picked(Activity activity, String name, byte[] bytes) {
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        return new Intent().setData(uri);
    }

    /** A finger's drag on the list's pull layout from fromY to toY (up: load more, down: refresh), and the 500 ms wait. */
    public static void pull(PullToRefreshLayout pull, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        pull.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        pull.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, toY, 0));
        pull.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }
}

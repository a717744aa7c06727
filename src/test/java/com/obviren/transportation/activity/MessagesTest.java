/*
 * Covers the message list and push notifications. In the first test an account with two messages
 * sees them newest first, with an unread dot. Opening one marks it READ on the server, and the
 * audit message opens a screen whose button leads to CheckActivity. In the second, a JPush
 * notification-received broadcast, sent while MainActivity is on top, posts notification 7.
 * Building the message list from that notification's intent opens the message at once. The
 * database is reset before each test.
 */
package com.obviren.transportation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void reset() {
        TestSupport.server().db().reset();
    }

    /** The row of the message list at this position, bound as the list binds it. */
    private static View row(MyMessageActivity list, int position) {
        // Creates a holder with a throwaway FrameLayout as parent and binds the given position, so
        // a row can be inspected and clicked without going through the list's own layout.
        RecyclerView.Adapter adapter = list.myMessageAdapter;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(list), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void messagesOpenAndAreMarkedRead_auditOneLeadsToRecheck() {
        TestSupport.signIn("13800000002");
        MyMessageActivity list = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        // Two items mark the answer's arrival for this account.
        TestSupport.waitFor(() -> list.myMessageAdapter.getItemCount() == 2);
        View notice = row(list, 0);   // newest first: the NOTICE, unread
        assertEquals("高速限行通知", ((TextView) notice.findViewById(R.id.mymessage_tv_name)).getText().toString());
        assertEquals(View.VISIBLE, notice.findViewById(R.id.mymessage_img_dian).getVisibility());
        notice.findViewById(R.id.mymessage_linear).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        MyMessageInfoActivity info = Robolectric.buildActivity(MyMessageInfoActivity.class, open).setup().get();
        TestSupport.waitFor(() -> info.message_info_content.getText().toString().contains("限行"));
        // Opening the notice marks message 4 READ on the server.
        assertEquals("READ", standin.Db.s(TestSupport.server().db().find("messages", "mm_id", "4"), "read_state"));

        row(list, 1).findViewById(R.id.mymessage_linear).performClick();   // the AUDIT message
        Intent audit = shadowOf(list).getNextStartedActivity();
        assertEquals(MyMessageInfoAuditActivity.class.getName(), audit.getComponent().getClassName());
        MyMessageInfoAuditActivity auditScreen = Robolectric.buildActivity(MyMessageInfoAuditActivity.class, audit).setup().get();
        TestSupport.waitFor(() -> auditScreen.audit_content.getText().toString().contains("行驶证"));
        auditScreen.audit_btn.performClick();
        assertEquals(CheckActivity.class.getName(), shadowOf(auditScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushPostsNotificationAndOpeningItShowsTheMessage() {
        TestSupport.signIn("13800000001");
        Context app = RuntimeEnvironment.getApplication();
        // the app is in the foreground, as the platform reports it
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        // The task list is given a single task whose top activity is MainActivity.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        // The package is set so the broadcast reaches this app's receiver; the extra JSON carries
        // order_id 2, and the notification id chosen is 7.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_ALERT, "有新运单发布")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"order_id\":\"2\"}")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        app.sendBroadcast(push);
        TestSupport.waitFor(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7) != null);
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("有新运单发布", shadowOf(n).getContentText().toString());
        // The defaults must be exactly lights and vibration, with no sound.
        assertEquals(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE, n.defaults);

        // The intent saved in the notification's PendingIntent is what a tap would start.
        Intent tapped = shadowOf(n.contentIntent).getSavedIntent();
        MyMessageActivity list = Robolectric.buildActivity(MyMessageActivity.class, tapped).setup().get();
        // The list opens the message screen by itself, with no click on a row.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertNotNull(open);
        MyMessageInfoActivity info = Robolectric.buildActivity(MyMessageInfoActivity.class, open).setup().get();
        TestSupport.waitFor(() -> "新运单发布".equals(info.message_info_title.getText().toString()));
    }
}

/*
 * Handles JPush broadcasts. Registration-id events are only logged. Custom messages and received
 * notifications both go to processCustomMessage, which posts a local notification, and a tapped
 * notification goes to startOrder. Both helpers parse an order_id from the JSON extras and query
 * SystemUtils.getAppstatus for this package. When the status is -1 they use the app's launch
 * intent and pack the id in a launchBundle extra; otherwise they point MyMessageActivity at the id
 * directly.
 */
package com.obviren.transportation.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.obviren.transportation.R;
import com.obviren.transportation.Utils.AppManager;
import com.obviren.transportation.Utils.SystemUtils;
import com.obviren.transportation.activity.MyMessageActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyTuisongReceiver2 extends BroadcastReceiver {
    /**
     * Log tag shared by every log call in this receiver.
     */
    private static final String TAG = "tuisong";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive:action" + intent.getAction());
        Log.d(TAG, "onReceive:extras" + bundle.toString());
        // The registration id is only logged; it is not stored or sent anywhere here.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "%%%%%接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            //收到自定义消息时触发这里
            Log.i(TAG, "%%%%%接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // This branch and the received-notification branch both pass the whole bundle to
            // processCustomMessage, which posts a notification of its own.
            processCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //收到通知时触发这里
            Log.i(TAG, "****接收到推送下来的通知");
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            String text = bundle.getString(JPushInterface.EXTRA_ALERT);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            processCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.i(TAG, "===用户点击打开了通知");
            //用户点击打开了通知
            String jsonExtra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Log.i(TAG, "===用户打开通知jsonExtra:" + jsonExtra);
            // Opening a notification navigates at once instead of posting anything; startOrder
            // does nothing when the extras string is null.
            startOrder(context, jsonExtra);
        } else {
            Log.i(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Navigates for a tapped notification. For example, extras {"order_id":"42"} with status 1
     * start one MyMessageActivity carrying order_id "42" and flag 1; with status 2 they start two
     * activities, a plain MyMessageActivity beneath the one carrying the id.
     */
    private void startOrder(Context context, String jsonExtra) {
        String push_id = null;
        if (jsonExtra != null) {
            try {
                JSONObject json = new JSONObject(jsonExtra);
                // getString throws when order_id is missing, which leaves push_id null, so control
                // falls into the branches that open MyMessageActivity without an id.
                push_id = json.getString("order_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Read once here, but the later comparisons query the status again, so each check sees
            // the value current at that moment.
            int appstatus = SystemUtils.getAppstatus(context, "com.obviren.transportation");
            // application status, -1 means the application is killed
            // integer values 0,1,2 means not killed
            if (appstatus != -1) {
                Log.i(TAG, "app is alive::" + SystemUtils.getAppstatus(context, "com.obviren.transportation"));
                Intent activityIntent = new Intent(context, MyMessageActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity
                // and cannot start one inside an existing task.
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (push_id != null && !"".equals(push_id)) {
                    Intent intent = new Intent(context, MyMessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("order_id", push_id);
                    Log.e("order_id", push_id);
                    intent.putExtra("flag", 1);
                    if (SystemUtils.getAppstatus(context, "com.obviren.transportation") == 1) {
                        context.startActivity(intent);
                    } else if (SystemUtils.getAppstatus(context, "com.obviren.transportation") == 2) {
                        // startActivities stacks the array in order, so pressing back from the
                        // order screen returns to the plain MyMessageActivity.
                        Intent[] intents = {activityIntent,intent};
                        context.startActivities(intents);
                    }
                } else {
                    Intent intent = new Intent(context, MyMessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if (SystemUtils.getAppstatus(context, "com.obviren.transportation") == -1) {//app is dead
                PackageManager packageManager = context.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.obviren.transportation");
                // NEW_TASK combined with RESET_TASK_IF_NEEDED starts the app the way the
                // home-screen launcher would.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                Log.i(TAG,"push_id:" +push_id);
                Log.i(TAG, "the app is dead:" + SystemUtils.getAppstatus(context, "com.obviren.transportation"));
                // Only this branch puts the id under push_id inside a launchBundle instead of
                // under order_id on the intent, so whatever reads this launch intent finds it
                // there.
                if (push_id != null && !"".equals(push_id)) {
                    Bundle intentbundle = new Bundle();
                    intentbundle.putString("push_id", "" + push_id);
                    intentbundle.putInt("flag", 1);
                    intent.putExtra("launchBundle", intentbundle);
                    // 启动APP的launch Intent，并传递id
                    context.startActivity(intent);
                } else {
                    // With no order id, even a killed app is opened straight on MyMessageActivity
                    // instead of through the launch intent.
                    Intent intent2 = new Intent(context, MyMessageActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                }
            }
        }

    }

    //show a notification for the push
    private void processCustomMessage(Context context, Bundle bundle) {
        // Builds the notification first, then picks the activity its tap will open using the same
        // status rules as startOrder. Nothing is started now; the chosen intent is only wrapped in
        // a PendingIntent.
        NotificationManager cm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle("99物流");
        builder.setContentText(bundle.getString(JPushInterface.EXTRA_ALERT));
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        //What this method does is apply the default light and vibration to the notification
        builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        Intent activityIntent = null;
        // Bundle.getInt yields 0 when the id is absent. The value serves as both the PendingIntent
        // request code and the notify id, so a repeated id replaces the earlier notification and
        // its intent.
        int id = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        String jsonExtra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String push_id = null;
        if (jsonExtra != null) {
            try {
                JSONObject json = new JSONObject(jsonExtra);
                push_id = json.getString("order_id");
                // Runs only after order_id has parsed; it has AppManager kill any open
                // MyMessageActivity before the new tap target is prepared.
                AppManager.getInstance().killActivity(MyMessageActivity.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //0 ,1,2 means the app is alive
            int appstatus = SystemUtils.getAppstatus(context, "com.obviren.transportation");
            if (appstatus != -1) {
                Log.i(TAG, "app is alive::" + SystemUtils.getAppstatus(context, "com.obviren.transportation"));
                Intent activityIntent2 = new Intent(context, MyMessageActivity.class);
                activityIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Unlike startOrder, this alive branch builds the same single intent for every
                // status other than -1.
                if (push_id != null && !"".equals(push_id)) {
                    activityIntent = new Intent(context, MyMessageActivity.class);
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activityIntent.putExtra("order_id", push_id);
                    activityIntent.putExtra("flag", 1);
                } else {
                    activityIntent = new Intent(context, MyMessageActivity.class);
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } else if (SystemUtils.getAppstatus(context, "com.obviren.transportation") == -1) {//app is dead
                PackageManager packageManager = context.getPackageManager();
                activityIntent = packageManager.getLaunchIntentForPackage("com.obviren.transportation");
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                Log.i(TAG,"push_id:" +push_id);
                Log.i(TAG, "the app is dead:" + SystemUtils.getAppstatus(context, "com.obviren.transportation"));
                if (push_id != null && !"".equals(push_id)) {
                    Bundle intentbundle = new Bundle();
                    intentbundle.putString("push_id", "" + push_id);
                    intentbundle.putInt("flag", 1);
                    activityIntent.putExtra("launchBundle", intentbundle);
                } else {
                    // With no id, the killed-app case drops the launch intent and opens
                    // MyMessageActivity directly.
                    activityIntent = new Intent(context, MyMessageActivity.class);
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
        } else {
            // With no JSON extras at all, tapping the notification simply opens MyMessageActivity.
            activityIntent = new Intent(context, MyMessageActivity.class);
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent that has the same
        // request code, so a newer order_id is not hidden behind an older one.
        PendingIntent pi = PendingIntent.getActivity(context, id, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pi;
        cm.notify(id, notification);

    }

}

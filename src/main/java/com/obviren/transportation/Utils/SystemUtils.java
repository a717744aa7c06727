/*
 * Helpers for launch handling: one classifies whether a given package is running by scanning the
 * recent task list, and the other opens the message screen for a pushed id.
 */
package com.obviren.transportation.Utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.obviren.transportation.activity.MyMessageActivity;

import java.util.Iterator;
import java.util.List;

public class SystemUtils {

    public static final String EXTRA_BUNDLE = "launchBundle";

    /**
     * 返回app运行状态
     *
     * @param context
     * @return 1:前台 2:后台 -1:未运行
     */
    public static int getAppstatus(Context context, String pageName) {
        // Returns 1 when the first task's top activity belongs to pageName, 2 when any other
        // listed task's top activity does, and -1 otherwise. pageName is compared with package
        // names.
        int status = -1;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 20 tasks are examined.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(20);
        if (!runningTaskInfos.get(0).topActivity.getPackageName().equals(pageName)) {

            for (ActivityManager.RunningTaskInfo taskinfo : runningTaskInfos) {
                if (taskinfo.topActivity.getPackageName().equals(pageName)) {

                    return 2;
                }
            }
        } else {
            return 1;
        }
        return status;
    }
    public static void startOrderDetailActivity(Context context,String push_id){
        // Passes push_id as order_id, with type 0 and position -1.
        Intent intent = new Intent(context,MyMessageActivity.class);
        intent.putExtra("order_id",push_id);
        intent.putExtra("type",0);
        intent.putExtra("position",-1);
        context.startActivity(intent);
    }
}

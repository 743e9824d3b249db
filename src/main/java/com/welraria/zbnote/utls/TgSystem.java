/*
 * Static Android helpers that start a service in the form the running API level needs, check
 * whether a package is installed, and bring this app's task to the front when it is not already in
 * the foreground.
 */
package com.welraria.zbnote.utls;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

public class TgSystem {

    //启动服务
    public static void startService(Context context,Intent intent){
        // API 26 (O) and above use the foreground variant; older levels use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);

        } else {
            context.startService(intent);
        }
    }

    //判断App是否安装
    public static boolean appIsExist(Context context,String pkgName){
        // A null or empty name returns false without querying packages.
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        // Linear scan of the installed packages returned for this flag, comparing names exactly.
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (PackageInfo info : packageInfoList) {
            if (info.packageName.equals(pkgName)) {
                return true;
            }
        }
        return false;
    }


    //回复app
    public static void setTopApp(Context context){
        // Nothing to do when a foreground process already has this app's process name.
        if (isRunningForeground(context)) {
            return;
        }
        //获取ActivityManager
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //获得当前运行的task(任务)
        List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(100);
        // The first of up to 100 running tasks whose top activity belongs to this package is moved
        // to the front; if none matches, nothing changes.
        for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(taskInfo.id, 0);
                return;
            }
        }
    }

    //判断App是否在前台
    public static boolean isRunningForeground (Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        // Only the app's default process name is compared, so a process with another name does not
        // count.
        String packageName = context.getApplicationInfo().processName;
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            // A process must be at IMPORTANCE_FOREGROUND; visible or service levels give false.
            if (appProcessInfo.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}

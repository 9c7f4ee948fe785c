/*
 * Posts and removes one ongoing status-bar notification for the app. showNotifyOngoing gets the
 * system notification service and hands building to getNotificationBuilder. That method registers
 * the channel, sets a tap intent that opens the app, and returns the builder, which is posted
 * under the caller's ID. cancelNotifyOngoing removes by ID, so callers must pass the same ID they
 * used to show it.
 */
package com.ba.keepalivesuit;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 栏通知管理器
 */
public class NotifyManager {


    /**
     * 显示通知
     * Notification Importance 不同级别：
     *
     *   + IMPORTANCE_NONE               关闭通知
     *   + IMPORTANCE_MIN                开启通知，不会弹出，但没有提示音，状态栏中无显示
     *   + IMPORTANCE_LOW                开启通知，不会弹出，不发出提示音，状态栏中显示
     *   + IMPORTANCE_DEFAULT            开启通知，不会弹出，发出提示音，状态栏中显示
     *   + IMPORTANCE_HIGH               开启通知，会弹出，发出提示音，状态栏中显示
     *
     * @param channelID 渠道id(8.0+)
     * @param channelName 渠道名字(8.0+)
     * @param ID 通知id
     * @param ticker 通知启动时滚动显示的内容
     * @param title 通知条目的标题
     * @param content 通知条目的内容
     */
    public static void showNotifyOngoing(
            Context context,
            String channelID,
            String channelName,
                                         int ID,
                                         String ticker,
                                         String title,
                                         String content) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The builder comes back with its channel already registered and assigned, so notify below
        // can post on Android 8.0+ without a separate channel setup step.
        final Notification.Builder notification = getNotificationBuilder(context, channelID, channelName, ticker, title, content);


        //通知管理器发出通知
        notificationManager.notify(ID, notification.build());
    }


    /**
     * 取消显示通知
     */
    public static void cancelNotifyOngoing(
            Context context,
            String channelID,
            String channelName,
            int ID) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Registers the channel again before cancelling; creating a channel whose ID already
        // exists does not add a second channel.
        notificationManager.createNotificationChannel(new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT));

        // An ID of zero or more removes that one notification; any negative ID, such as -1, clears
        // every notification this app has posted.
        if (ID >= 0) {
            notificationManager.cancel(ID);
        } else {
            notificationManager.cancelAll();
        }
    }


    private static int getPendingIntentFlags() {
        // Android 12 (S) and later require an explicit mutability flag on a PendingIntent; older
        // versions get FLAG_UPDATE_CURRENT, so a reused request code refreshes the extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_IMMUTABLE;
        } else {
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }


    private static Notification.Builder getNotificationBuilder(
            Context context,
            String channelID,
            String channelName,
            String ticker,
            String title,
            String content) {

        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Targets an activity by class name inside this app's own package, so a tap reopens the
        // app. SINGLE_TOP reuses that activity when it is already on top, and the extra lets it
        // recognise this launch.
        intent.setClassName(context.getPackageName(), "io.dcloud.PandoraEntry");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("BaKeepaliveSuit", "BaKeepaliveSuit");

        // The fixed request code 1 means every call shares one PendingIntent slot.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 1,
                intent, getPendingIntentFlags());


        // Ongoing with auto-cancel off keeps the entry in the shade until cancelNotifyOngoing
        // removes it; the shown time is the moment the builder is made.
        Notification.Builder notification = new Notification.Builder(context.getApplicationContext())
                .setContentIntent(pendingIntent)                               //设置PendingIntent
                .setSmallIcon(R.mipmap.ba_keepalive_icon)                          //设置状态栏内的小图标
                .setTicker(ticker)                                                         //设置显示的提示文字
                .setContentTitle(title)                                                 //设置显示的标题
                .setContentText(content)                                                  //消息正文
                .setAutoCancel(false)                                                          //点击后是否会消失
                .setOngoing(true)
                .setWhen(System.currentTimeMillis());

        // This channel ID must match setChannelId below, because on 8.0+ a notification on an
        // unregistered channel is not shown.
        NotificationChannel channel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.createNotificationChannel(channel);

        notification.setChannelId(channelID);

        return notification;
    }

}

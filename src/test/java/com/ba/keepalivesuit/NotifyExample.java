/*
 * Drives NotifyManager from JVM system properties under Robolectric. It posts an ongoing
 * notification for each listed id, then taps every active notification and prints its channel,
 * texts, ongoing flag and the activity the tap started. Finally it cancels one id and prints the
 * ids still active. With no properties set it posts id 1 and then cancels it, so the final list is
 * empty.
 */
package com.ba.keepalivesuit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The caller's part, run from the README: shows the -Dids notifications, then cancels -Dcancel. */
@RunWith(RobolectricTestRunner.class)
public class NotifyExample {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelID = System.getProperty("channelID", "keepalive");
        String channelName = System.getProperty("channelName", "Keep alive");

        // Ids are split on commas and trimmed, so "1, 2" posts ids 1 and 2; a non-numeric entry
        // makes parseInt throw and fails the run.
        for (String id : System.getProperty("ids", "1").split(",")) {
            NotifyManager.showNotifyOngoing(app, channelID, channelName, Integer.parseInt(id.trim()),
                    System.getProperty("ticker", "Running"), System.getProperty("title", "App"),
                    System.getProperty("content", "Running in the background"));
        }
        for (StatusBarNotification s : manager.getActiveNotifications()) {
            Notification n = s.getNotification();
            // Sending the content intent is what makes the shadow record a started activity, so it
            // must come before getNextStartedActivity, which otherwise returns null and breaks the
            // printf below.
            n.contentIntent.send();
            Intent tap = shadowOf(app).getNextStartedActivity();
            System.out.printf("ID %d: channel %s (%s), ticker '%s', title '%s', text '%s', ongoing %b, tap starts %s with BaKeepaliveSuit=%s%n",
                    s.getId(), n.getChannelId(), manager.getNotificationChannel(n.getChannelId()).getName(), n.tickerText,
                    n.extras.getCharSequence(Notification.EXTRA_TITLE), n.extras.getCharSequence(Notification.EXTRA_TEXT),
                    (n.flags & Notification.FLAG_ONGOING_EVENT) != 0, tap.getComponent().flattenToString(),
                    tap.getStringExtra("BaKeepaliveSuit"));
        }

        // A negative value cancels every notification rather than one id, as NotifyManagerTest
        // shows with -1.
        int cancel = Integer.parseInt(System.getProperty("cancel", "1"));
        NotifyManager.cancelNotifyOngoing(app, channelID, channelName, cancel);
        System.out.println("after cancelNotifyOngoing(" + cancel + "), still active: "
                + Arrays.toString(Arrays.stream(manager.getActiveNotifications()).mapToInt(StatusBarNotification::getId).toArray()));
    }
}

/*
 * Robolectric tests of NotifyManager, checked through the shadow NotificationManager. One test
 * posts a notification and checks its flags, channel, texts, icon and the activity its tap opens.
 * The other posts two ids and checks that cancelling removes one id, or all of them for a negative
 * id. JUnit creates a new instance for each test method, so both fields are fetched again for
 * every test.
 */
package com.ba.keepalivesuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

@RunWith(RobolectricTestRunner.class)
public class NotifyManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void showsOngoingNotificationThatOpensTheEntry() throws Exception {
        NotifyManager.showNotifyOngoing(app, "keepalive", "Keep alive", 7, "ticker", "title", "content");

        // The shadow returns the notification posted under id 7, the id passed just above.
        Notification n = shadowOf(manager).getNotification(7);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Without FLAG_AUTO_CANCEL the notification stays in place after a tap, just as the
        // ongoing flag keeps it from being swiped away.
        assertEquals(0, n.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals("keepalive", n.getChannelId());
        assertEquals("Keep alive", manager.getNotificationChannel("keepalive").getName());
        assertEquals("title", n.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("content", n.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals("ticker", n.tickerText);
        assertEquals(uni.UNI25A9D80xkl.R.mipmap.ba_keepalive_icon, n.getSmallIcon().getResId());
        // The resource id alone could still point to nothing, so this check loads the icon to
        // prove it resolves.
        assertNotNull(n.getSmallIcon().loadDrawable(app));

        // Firing the PendingIntent lets the shadow application record the started activity, which
        // is then checked for its component and its marker extra.
        n.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("uni.UNI25A9D80xkl/io.dcloud.PandoraEntry", started.getComponent().flattenToString());
        assertEquals("BaKeepaliveSuit", started.getStringExtra("BaKeepaliveSuit"));
    }

    @Test
    public void cancelsOneIdOrAllForNegativeId() {
        NotifyManager.showNotifyOngoing(app, "keepalive", "Keep alive", 1, "t", "a", "x");
        NotifyManager.showNotifyOngoing(app, "keepalive", "Keep alive", 2, "t", "b", "y");

        NotifyManager.cancelNotifyOngoing(app, "keepalive", "Keep alive", 1);
        // After cancelling id 1, only id 2 remains, so the cancel matched one id and did not clear
        // the whole channel.
        assertEquals(Arrays.asList(2), Arrays.stream(manager.getActiveNotifications()).map(StatusBarNotification::getId).toList());

        // With -1 every remaining notification is removed, so here the active list becomes empty.
        NotifyManager.cancelNotifyOngoing(app, "keepalive", "Keep alive", -1);
        assertEquals(0, manager.getActiveNotifications().length);
    }
}

/*
 * Builds an Android notification from the icon, light, auto-cancel and SetInfo2New settings and
 * posts it on Notify, on one fixed channel. Unlike B4A's Notification, it offers no Sound, Vibrate
 * or Cancel.
 */
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's NotificationWrapper: a status bar notification that opens an activity with a tag. */
public class NotificationWrapper {
    private static final String CHANNEL = "default";
    private String icon = "icon";
    private boolean light, autoCancel;
    private CharSequence title, body;
    private PendingIntent open;

    public void Initialize() {
    }

    /** The name of a drawable resource of the app. */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    /** The activity opens with the tag in the intent's extra "Notification_Tag". */
    public void SetInfo2New(BA ba, CharSequence title, CharSequence body, CharSequence tag, Object activity) {
        this.title = title;
        this.body = body;
        Intent i = new Intent(BA.applicationContext, (Class<?>) activity);
        i.putExtra("Notification_Tag", String.valueOf(tag));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open = PendingIntent.getActivity(BA.applicationContext, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void Notify(int id) {
        Context c = BA.applicationContext;
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Notificações", NotificationManager.IMPORTANCE_DEFAULT));
        Notification.Builder b = new Notification.Builder(c, CHANNEL)
                .setSmallIcon(c.getResources().getIdentifier(icon, "drawable", c.getPackageName()))
                .setContentTitle(title).setContentText(body).setContentIntent(open).setAutoCancel(autoCancel);
        Notification n = b.build();
        if (light)
            n.defaults |= Notification.DEFAULT_LIGHTS;
        nm.notify(id, n);
    }
}

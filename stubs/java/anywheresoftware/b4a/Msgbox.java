package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;

/** Stand-in for B4A's Msgbox: keeps the dialogs on screen so that a pause can close them. */
public class Msgbox {
    public static boolean isDismissing;
    static ArrayList<Dialog> shown = new ArrayList<Dialog>();
    static Dialog progress;

    public static void register(Dialog d) {
        shown.add(d);
    }

    public static void setProgress(Dialog d) {
        dismissProgress();
        progress = d;
    }

    public static void dismissProgress() {
        if (progress != null)
            progress.dismiss();
        progress = null;
    }

    /** Closes the open dialogs (and the progress dialog too when asked), as when the activity pauses. */
    public static void dismiss(boolean includeProgressDialog) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(shown))
            d.dismiss();
        shown.clear();
        if (includeProgressDialog)
            dismissProgress();
    }

    /** The activity in front of the module: where its dialogs show. */
    public static Activity activityOf(BA ba) {
        return ba.activity != null ? ba.activity : ba.getActivityBA().activity;
    }

    /** A dialog with these buttons, each left out when its text is "": positive, cancel (neutral), negative. */
    public static AlertDialog.Builder builder(BA ba, CharSequence title, String positive, String cancel, String negative, Bitmap icon,
                                              DialogInterface.OnClickListener click) {
        AlertDialog.Builder b = new AlertDialog.Builder(activityOf(ba)).setTitle(title);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new BitmapDrawable(activityOf(ba).getResources(), icon));
        return b;
    }

    /** A click that keeps the button pressed as the answer. */
    public static DialogInterface.OnClickListener answerTo(final int[] answer) {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                answer[0] = which;
            }
        };
    }

    /** Shows the dialog and waits, as B4A's modal dialogs do, until it is closed; returns the answer. */
    public static int showModal(AlertDialog.Builder builder, int[] answer) {
        final boolean[] closed = {false};
        AlertDialog d = builder.create();
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                closed[0] = true;
                shown.remove(dialog);
            }
        });
        register(d);
        d.show();
        BA.loopUntil(() -> closed[0]);
        return answer[0];
    }
}

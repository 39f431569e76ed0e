package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** Stand-in for B4A's Common: the keywords that generated code calls. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /**
     * Density starts at 1 in this stub, so DipToCurrent returns the dip value unchanged until
     * something sets it. In B4A, Density is the device's display scale: on a 320 dpi screen it is
     * 2, and DipToCurrent(60) gives 120.
     */
    public static float Density = 1;
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final KeyCodes KeyCodes = null;
    public static final DialogResponse DialogResponse = null;
    public static final TypefaceWrapper Typeface = null;
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final DateTime DateTime = null;
    public static final Regex Regex = null;

    /** What a resumable sub returns to its caller, which can wait for its "complete" event. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    private static class Waiter {
        String event;
        BA ba;
        BA.ResumableSub rs;
        Object filter;
    }

    /** Subs that wait for an event (Wait For), oldest first. */
    private static ArrayList<Waiter> waiting = new ArrayList<Waiter>();
    /** Calls to subs of modules that did not run yet, by class name. */
    private static HashMap<String, ArrayList<Runnable>> delayed = new HashMap<String, ArrayList<Runnable>>();

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        Waiter w = new Waiter();
        w.event = event.toLowerCase(BA.cul);
        w.ba = ba;
        w.rs = rs;
        w.filter = senderFilter;
        waiting.add(w);
    }

    private static boolean matches(Object filter, Object sender) {
        if (filter == null || filter == sender)
            return true;
        return filter instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) filter).getObject() == sender;
    }

    public static boolean isWaitedFor(BA processBA, String event) {
        for (Waiter w : waiting)
            if (w.event.equals(event) && w.ba.getProcessBA() == processBA)
                return true;
        return false;
    }

    /** Resumes the oldest sub that waits for this event from this sender; processBA null takes any module. */
    public static boolean resumeWaiting(BA processBA, String event, Object sender, Object[] params) {
        for (Iterator<Waiter> it = waiting.iterator(); it.hasNext(); ) {
            Waiter w = it.next();
            if (w.event.equals(event) && (processBA == null || w.ba.getProcessBA() == processBA) && matches(w.filter, sender)) {
                it.remove();
                resume(w.rs, w.ba, params);
                return true;
            }
        }
        return false;
    }

    private static void resume(BA.ResumableSub rs, BA ba, Object[] params) {
        try {
            rs.resume(ba, params);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Raises "complete" for whoever waits for this sub, once the caller had the time to start waiting. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        BA.handler.post(new Runnable() {
            public void run() {
                resumeWaiting(null, "complete", rs, new Object[] {value});
            }
        });
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                resume(rs, ba, null);
            }
        }, milliseconds);
    }

    /** Runs the messages that are due now, so that the screen is drawn in the middle of a long loop. */
    public static void DoEvents() {
        BA.loopUntil(() -> Looper.myQueue().isIdle());
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    private static BA processBAOf(Class<?> module) {
        try {
            return (BA) module.getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Calls a sub of another module later, on the main thread. A module that does not run yet is
     * started first (an activity is also brought to the front) and called once it runs.
     */
    private static void callSubDelayed(BA ba, Object component, final String sub, final Object[] args) throws ClassNotFoundException {
        final Class<?> cls = (Class<?>) component;
        BA target = processBAOf(cls);
        boolean activity = Activity.class.isAssignableFrom(cls);
        if (target == null) {
            if (!delayed.containsKey(cls.getName()))
                delayed.put(cls.getName(), new ArrayList<Runnable>());
            delayed.get(cls.getName()).add(new Runnable() {
                public void run() {
                    processBAOf(cls).raiseEvent2(null, true, sub, false, args);
                }
            });
            if (activity)
                StartActivity(ba, cls);
            else
                StartService(ba, cls);
            return;
        }
        target.raiseEventFromDifferentThread(null, null, 0, sub, false, args);
        if (activity && target.isActivityPaused())
            StartActivity(ba, cls);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) throws ClassNotFoundException {
        callSubDelayed(ba, component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) throws ClassNotFoundException {
        callSubDelayed(ba, component, sub, new Object[] {argument});
    }

    /** Calls a sub of another module now, with two arguments. */
    public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) {
        return processBAOf((Class<?>) component).raiseEvent2(null, true, sub, false, argument1, argument2);
    }

    /** The calls that waited for this module's start. */
    public static ArrayList<Runnable> takeDelayed(String className) {
        ArrayList<Runnable> r = delayed.remove(className);
        return r == null ? new ArrayList<Runnable>() : r;
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Class<?> cls = activity instanceof Class ? (Class<?>) activity
                : Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul));
        Activity current = Msgbox.activityOf(ba);
        Context ctx = current != null && !current.isFinishing() ? current : BA.applicationContext;
        Intent i = new Intent(ctx, cls);
        if (!(ctx instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
    }

    /** Ends the process, as B4A does. */
    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static void LogImpl(String id, String message, int color) {
        // The id and color arguments are ignored here, and every line goes to the Android log at
        // info level under the tag B4A. In B4A, the color that LogColor passes tints the line in
        // the IDE's log.
        Log.i("B4A", String.valueOf(message));
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) ((ba.vg != null ? ba.vg : ba.getActivityBA().vg).getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) ((ba.vg != null ? ba.vg : ba.getActivityBA().vg).getHeight() * percent / 100);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        nf.setMinimumFractionDigits(minimumFractions);
        nf.setGroupingUsed(groupingUsed);
        return nf.format(number);
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws java.io.IOException {
        InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName);
        try {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null)
                throw new java.io.IOException("Not an image: " + fileName);
            AbsObjectWrapper<Bitmap> w = new AbsObjectWrapper<Bitmap>() {
            };
            w.setObject(b);
            return w;
        } finally {
            in.close();
        }
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialog pd = new ProgressDialog(Msgbox.activityOf(ba));
        pd.setMessage(text);
        pd.setCancelable(cancelable);
        pd.show();
        Msgbox.setProgress(pd);
    }

    public static void ProgressDialogHide() {
        Msgbox.dismissProgress();
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        int[] answer = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        return Msgbox.showModal(Msgbox.builder(ba, title, positive, cancel, negative, icon, Msgbox.answerTo(answer)).setMessage(message), answer);
    }

    /** A modal list of choices: the index picked, or DialogResponse.CANCEL. */
    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        final int[] answer = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        AlertDialog.Builder b = Msgbox.builder(ba, title, "", "", "", null, null)
                .setSingleChoiceItems(texts, checkedItem, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        answer[0] = which;
                        dialog.dismiss();
                    }
                });
        return Msgbox.showModal(b, answer);
    }
}

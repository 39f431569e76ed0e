package norbetia.comercial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Does for the app what Android does for a running app: builds each activity and service that the
 * app starts (Robolectric only records the intents), pauses and resumes activities as others come
 * and go, runs the main looper and its clock forward, answers permission requests and, when asked
 * to, the dialogs as a user would. A new Host starts a new process of the app.
 */
public class Host {
    private static LinkedHashMap<Field, Object> processStart;

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    private final ArrayList<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private final IdentityHashMap<Object, Boolean> answered = new IdentityHashMap<>();
    /** The permissions that the app asked for, in order. */
    public final ArrayList<String> permissionsAsked = new ArrayList<>();

    public Host() {
        startServer();
        newProcess();
        // a device's shared storage is there and writable, and its mobile data is connected
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf((android.telephony.TelephonyManager) app.getSystemService(android.content.Context.TELEPHONY_SERVICE))
                .setDataState(android.telephony.TelephonyManager.DATA_CONNECTED);
    }

    /** Starts the server stand-in (stubs/server) once; it stops when the JVM that runs the tests ends. */
    private static void startServer() {
        if (serverListening())
            return;
        try {
            new File("target/server").mkdirs();
            Process p = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"), "stubs/server/Server.java", "target/server")
                    .redirectErrorStream(true).redirectOutput(new File("target/server/server.log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            long end = System.currentTimeMillis() + 60000;
            while (!serverListening()) {
                if (!p.isAlive() || System.currentTimeMillis() > end)
                    throw new IllegalStateException("The server stand-in did not start: see target/server/server.log");
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean serverListening() {
        try (java.net.Socket s = new java.net.Socket()) {
            s.connect(new java.net.InetSocketAddress("127.0.0.1", 443), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs a statement on the app's database. */
    public static void sql(String statement) {
        starter._vsql.ExecNonQuery(statement);
    }

    /** The first value a query of the app's database gives. */
    public static String one(String query) {
        return starter._vsql.ExecQuerySingleResult(query);
    }

    /** What the server stand-in received at this endpoint (e.g. Android.ExportarDados), oldest first. */
    public static List<java.util.Properties> received(String endpoint) {
        ArrayList<java.util.Properties> out = new ArrayList<>();
        File[] files = new File("target/server/received").listFiles();
        if (files == null)
            return out;
        java.util.Arrays.sort(files);
        for (File f : files) {
            if (!f.getName().endsWith("-" + endpoint + ".properties"))
                continue;
            java.util.Properties p = new java.util.Properties();
            try (java.io.FileInputStream in = new java.io.FileInputStream(f)) {
                p.load(in);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            out.add(p);
        }
        return out;
    }

    /**
     * The work of the process before goes, as it does when Android ends a process: its requests in
     * flight end (their threads, "OkHttp ..."), then what they and its timers posted is dropped.
     * The static fields of the app and of its runtime go back to their values at a process start.
     */
    private static void newProcess() {
        long end = System.currentTimeMillis() + 30000;
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http") || t.getName().startsWith("OkHttp response"))
                && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        anywheresoftware.b4a.BA.handler.removeCallbacksAndMessages(null);
        try {
            if (processStart == null) {
                processStart = new LinkedHashMap<>();
                File classes = new File(System.getProperty("user.dir"), "target/classes");
                ArrayList<File> todo = new ArrayList<>(List.of(classes));
                while (!todo.isEmpty()) {
                    File f = todo.remove(todo.size() - 1);
                    if (f.isDirectory()) {
                        todo.addAll(List.of(f.listFiles()));
                        continue;
                    }
                    String path = classes.toPath().relativize(f.toPath()).toString();
                    if (!path.endsWith(".class"))
                        continue;
                    Class<?> c = Class.forName(path.substring(0, path.length() - 6).replace('/', '.'), true, Host.class.getClassLoader());
                    for (Field field : c.getDeclaredFields()) {
                        int m = field.getModifiers();
                        if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !field.isSynthetic()) {
                            field.setAccessible(true);
                            processStart.put(field, field.get(null));
                        }
                    }
                }
            }
            for (Map.Entry<Field, Object> e : processStart.entrySet()) {
                Object v = e.getValue();
                if (v instanceof Collection || v instanceof Map)
                    v = v.getClass().getDeclaredConstructor().newInstance();
                e.getKey().set(null, v);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Ends this process of the app, as Android does, and starts a new one; the app's files stay. */
    public Host restart() {
        if (starter._vsql != null && starter._vsql.IsInitialized())
            starter._vsql.Close();
        for (int i = activities.size() - 1; i >= 0; i--)
            activities.get(i).pause().stop().destroy();
        return new Host();
    }

    /** Starts the app as the launcher does and runs it for 3 s: its splash is gone, its menu shown. */
    public Host launch() {
        return launch(Duration.ofSeconds(3));
    }

    public Host launch(Duration time) {
        startActivity(new Intent(app, main.class));
        return run(time);
    }

    /** Starts this activity of the app, as Android does for its intent, and runs until it waits. */
    public Host start(Class<? extends Activity> activity) {
        startActivity(new Intent(app, activity));
        return run(Duration.ofSeconds(1));
    }

    /** Whether the app started this service. */
    public boolean started(Class<? extends Service> service) {
        return services.containsKey(service);
    }

    /** The user presses Back. */
    public Host back() {
        current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        return run(Duration.ofMillis(100));
    }

    private void startActivity(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!activities.isEmpty())
                top().pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            if (!activities.isEmpty())
                top().stop();
            activities.add(c);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> c = services.get(cls);
            if (c == null) {
                c = Robolectric.buildService(cls, intent).create();
                services.put(cls, c);
            }
            c.withIntent(intent).startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private ActivityController<? extends Activity> top() {
        return activities.get(activities.size() - 1);
    }

    /** The activity in front. */
    public Activity current() {
        return activities.isEmpty() ? null : top().get();
    }

    /** Does one round of what Android would do; false when nothing was left to do. */
    private boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent s = shadowApp.getNextStartedService();
        if (s != null) {
            startService(s);
            return true;
        }
        Intent a = shadowApp.getNextStartedActivity();
        if (a != null) {
            // the system's own screens, such as the permission dialog, are not the app's
            if (a.getComponent() != null)
                startActivity(a);
            return true;
        }
        if (!activities.isEmpty() && top().get().isFinishing()) {
            top().pause().stop().destroy();
            activities.remove(activities.size() - 1);
            if (!activities.isEmpty())
                top().restart().resume();
            return true;
        }
        if (!activities.isEmpty()) {
            ShadowActivity.PermissionsRequest r = shadowOf(top().get()).getLastRequestedPermission();
            if (r != null && !answered.containsKey(r)) {
                answered.put(r, true);
                permissionsAsked.addAll(List.of(r.requestedPermissions));
                // the user grants them
                shadowApp.grantPermissions(r.requestedPermissions);
                top().get().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
                return true;
            }
        }
        return false;
    }

    /** Runs the app for this much of its time, following what it starts. */
    public Host run(Duration time) {
        long steps = Math.max(1, time.toMillis() / 10);
        for (long i = 0; i < steps; i++) {
            while (step()) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        while (step()) {
        }
        return this;
    }

    /** Runs the app, in real time too (for answers that come from other threads), until done holds. */
    public Host runUntil(BooleanSupplier done, Duration timeout) {
        long end = System.currentTimeMillis() + timeout.toMillis();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("The app did not get there in " + timeout);
            run(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return this;
    }

    /**
     * Answers the next dialog that the app shows with this button (DialogInterface.BUTTON_...; 0
     * cancels it, as Back does), or with this item of its list when item is 0 or more. Call it before what shows the dialog: the
     * answer waits in the main looper, as a user's tap would come while a modal dialog waits.
     */
    public Host answer(final int button, final int item) {
        final android.os.Handler h = new android.os.Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            public void run() {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d == null || !d.isShowing() || answered.containsKey(d) || d instanceof android.app.ProgressDialog) {
                    h.postDelayed(this, 10);
                    return;
                }
                answered.put(d, true);
                if (button == 0)
                    d.cancel();
                else if (item >= 0 && d instanceof AlertDialog)
                    shadowOf((AlertDialog) d).clickOnItem(item);
                else
                    ((AlertDialog) d).getButton(button).performClick();
            }
        });
        return this;
    }

    public Host answer(int button) {
        return answer(button, -1);
    }

    /** Answers the next dialog that asks for a text: types it and presses the positive button. */
    public Host answerText(final String text) {
        final android.os.Handler h = new android.os.Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            public void run() {
                Dialog d = ShadowDialog.getLatestDialog();
                ArrayList<android.widget.EditText> fields = new ArrayList<>();
                if (d != null && d.isShowing() && !answered.containsKey(d))
                    all(d.getWindow().getDecorView(), android.widget.EditText.class, fields);
                if (fields.isEmpty()) {
                    h.postDelayed(this, 10);
                    return;
                }
                answered.put(d, true);
                fields.get(0).setText(text);
                ((AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            }
        });
        return this;
    }

    /** The texts that the screen in front shows, in order: its title, its views' and its lists' rows. */
    public List<String> screen() {
        ArrayList<String> out = new ArrayList<>();
        out.add(String.valueOf(current().getTitle()));
        collect(current().findViewById(android.R.id.content), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof AdapterView) {
            Adapter a = ((AdapterView<?>) v).getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++)
                collect(a.getView(i, null, (ViewGroup) v), out);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
    }

    /** Taps the view on the screen in front that shows this text, or whose description it is (an icon). */
    public Host click(String text) {
        View v = view(current().getWindow().getDecorView(), text);
        if (v == null)
            throw new AssertionError("Nothing shows " + text + ": " + screen());
        while (!v.isClickable() && v.getParent() instanceof View)
            v = (View) v.getParent();
        v.performClick();
        return run(Duration.ofMillis(100));
    }

    /** The texts of the last dialog shown. */
    public List<String> dialog() {
        ArrayList<String> out = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    private static View view(View v, String text) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (text.equals(String.valueOf(v.getContentDescription())) || v instanceof TextView && text.equals(((TextView) v).getText().toString()))
            return v;
        if (v instanceof ViewGroup && !(v instanceof AdapterView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = view(((ViewGroup) v).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The user types this text into the n-th field (from 0) of the screen in front. */
    public Host type(int n, String text) {
        ArrayList<android.widget.EditText> fields = new ArrayList<>();
        all(current().getWindow().getDecorView(), android.widget.EditText.class, fields);
        fields.get(n).setText(text);
        return this;
    }

    /** The views of this kind under v, in order. */
    private static <T extends View> void all(View v, Class<T> kind, List<T> out) {
        if (kind.isInstance(v))
            out.add(kind.cast(v));
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                all(((ViewGroup) v).getChildAt(i), kind, out);
    }

    /** The first text of row i of a list, with its styles. */
    public CharSequence rowText(ListView list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        ArrayList<TextView> texts = new ArrayList<>();
        all(row, TextView.class, texts);
        return texts.get(0).getText();
    }

    /** Taps the row of a list on the screen in front that shows this text (in one of its lines). */
    public Host tapItem(String text) {
        ListView list = find(current().getWindow().getDecorView(), text);
        if (list == null)
            throw new AssertionError("No row shows " + text + ": " + screen());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ArrayList<String> row = new ArrayList<>();
            collect(list.getAdapter().getView(i, null, list), row);
            if (row.stream().anyMatch(t -> t.contains(text))) {
                list.performItemClick(null, i, i);
                return run(Duration.ofMillis(100));
            }
        }
        throw new AssertionError(text);
    }

    private static ListView find(View v, String text) {
        if (v instanceof ListView && v.getVisibility() == View.VISIBLE) {
            ArrayList<String> rows = new ArrayList<>();
            collect(v, rows);
            return rows.stream().anyMatch(t -> t.contains(text)) ? (ListView) v : null;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((ViewGroup) v).getChildAt(i), text);
                if (l != null)
                    return l;
            }
        return null;
    }
}

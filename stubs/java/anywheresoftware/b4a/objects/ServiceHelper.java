package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's ServiceHelper: a service's helper, and the rule that the starter service runs first. */
public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    /**
     * Before anything else runs, the starter service is started and its Service_Create runs; what
     * asked in the meantime runs then, in order.
     */
    public static class StarterHelper {
        private static boolean starterCreated;
        private static boolean starterStarting;
        private static ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        private static void startStarter(Context context) {
            if (starterStarting)
                return;
            starterStarting = true;
            try {
                Class<?> starter = Class.forName(BA.applicationContext.getPackageName() + ".starter");
                context.startService(new Intent(context, starter));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        /** True when the starter already ran; else afterStarter runs once it has. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStarter, boolean isService) {
            if (starterCreated)
                return true;
            waiting.add(afterStarter);
            startStarter(activity.getApplicationContext());
            return false;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
            if (starterCreated)
                return true;
            startStarter(processBA.context.getApplicationContext());
            return false;
        }

        /** Runs the service's start now when the starter ran, else returns false. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated)
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        public static void removeWaitForLayout() {
        }

        /** Called by the starter service once its Service_Create ran. */
        public static void runWaitForLayouts() {
            starterCreated = true;
            ArrayList<Runnable> now = new ArrayList<Runnable>(waiting);
            waiting.clear();
            for (Runnable r : now)
                r.run();
        }

        /** The intent that started the service; a receiver's own intent when it forwarded one. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = (Intent) intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(intent);
            return w;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }
    }
}

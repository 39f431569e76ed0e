/*
 * Keeps the device's last known position in starter's shared fields while the service runs.
 * Service_Create initializes the GPS object with the event prefix GPS1, so its updates arrive in
 * _gps1_locationchanged; Service_Start records whether GPS is enabled and starts listening only
 * then; each update overwrites latitude and longitude; Service_Destroy stops the listener. The
 * lifecycle code around these subs holds creation and start until the starter has run, as in the
 * other services.
 */
package norbetia.comercial;

import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Service that follows the device's position while it runs and keeps it in starter._vlatitudeatual,
 * starter._vlongitudeatual and starter._vgpsativado.
 */
public class locationservice extends  Service {
    static locationservice mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return locationservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Only the first creation in the process builds processBA and loads this class's subs;
        // later creations reuse them.
        if (processBA == null) {

            processBA = new BA(this, null, null, "norbetia.comercial", "norbetia.comercial.locationservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;

        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "norbetia.comercial.locationservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (locationservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
    @Override
    public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// When the starter has not run yet, Service_Create and Service_Start are held together
    	// until it calls runWaitForLayouts.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			@Override
			public void run() {
			    handleStart(intent);
            }
        }))
			;
		else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				@Override
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (locationservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not recreate the service by itself after killing it.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (locationservice) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
				anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (locationservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
        
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static anywheresoftware.b4a.gps.GPS _gps1 = null;
public static String  _process_globals() throws Exception{
_gps1 = new anywheresoftware.b4a.gps.GPS();
return "";
}
public static String  _service_create() throws Exception{
// The prefix ties the GPS events to the subs named gps1_..., such as _gps1_locationchanged.
_gps1.Initialize("GPS1");
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Read on each start, so a start after GPS is turned on begins listening; with GPS off nothing
// starts and the coordinates keep their earlier values, 0 and 0 before any fix.
starter._vgpsativado = _gps1.getGPSEnabled();
if (starter._vgpsativado) { 
// Minimum time 0 ms and minimum distance 0 m: every update from the provider is reported.
_gps1.Start(processBA,(long) (0),(float) (0));
 };
return "";
}
public static String  _gps1_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
// Latitude and longitude come from the same fix and are stored one after the other.
starter._vlatitudeatual = _location1.getLatitude();
starter._vlongitudeatual = _location1.getLongitude();
return "";
}
public static String  _service_destroy() throws Exception{
// Stops the updates when the service ends; starter._vgpsativado keeps its last value.
_gps1.Stop();
return "";
}
}

/*
 * Starts before the other modules, opens the database in Service_Create and holds the values the
 * modules share as static fields. Unlike the other services, its onCreate always raises
 * Service_Create and only then releases the work of services that were waiting for it, so their
 * creation finds an open database and initialized globals.
 */
package norbetia.comercial;

import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The starter service: the runtime starts it before any other module runs. Its Service_Create
 * opens the app's database, which every module reaches as starter._vsql; its process globals are
 * the values that the modules share.
 */
public class starter extends  Service {
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Built once per process, together with the process globals set up through main's
        // initializeProcessGlobals and this class's subs.
        if (processBA == null) {
            processBA = new BA(this, null, null, "norbetia.comercial", "norbetia.comercial.starter");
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
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Raised before runWaitForLayouts, so a service waiting for the starter finds _vsql
        // already open.
        processBA.raiseEvent(null, "service_create");
        // The modules that waited for the starter run now.
        ServiceHelper.StarterHelper.runWaitForLayouts();
	}
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Service_Start is always raised with the wrapped starting intent.
    	processBA.raiseEvent(null, "service_start", ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA));
		// The system does not recreate the service by itself after killing it.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
		processBA.setActivityPaused(true);
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static anywheresoftware.b4a.sql.SQL _vsql = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _vphonews = null;
public static String _vpathdb = "";
public static String _vappversao = "";
/**
 * Starts at -1, as does _selectedrow.
 */
public static int _vtipousuario = 0;
/**
 * Colors.RGB packs the three components into an ARGB int with full opacity.
 */
public static int _dcolor = 0;
/**
 * Set to 1 through 7 in _process_globals, one distinct value each.
 */
public static int _id_action_home = 0;
public static int _id_action_novo = 0;
public static int _id_action_altera = 0;
public static int _id_action_exclui = 0;
public static int _id_action_consulta = 0;
public static int _id_action_salva = 0;
public static int _id_action_cancela = 0;
public static int _selectedrow = 0;
public static boolean _chamadigitacao = false;
public static boolean _vgpsativado = false;
public static double _vlatitudeatual = 0;
public static double _vlongitudeatual = 0;
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_vsql = new anywheresoftware.b4a.sql.SQL();
_vphonews = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_vpathdb = "";
// The version this build reports to the server; the server's newer one is offered as an update.
_vappversao = "2.15";
_vtipousuario = (int) (-1);
_dcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (38),(int) (50),(int) (56));
_id_action_home = (int) (1);
_id_action_novo = (int) (2);
_id_action_altera = (int) (3);
_id_action_exclui = (int) (4);
_id_action_consulta = (int) (5);
_id_action_salva = (int) (6);
_id_action_cancela = (int) (7);
_selectedrow = (int) (-1);
_chamadigitacao = anywheresoftware.b4a.keywords.Common.False;
_vgpsativado = anywheresoftware.b4a.keywords.Common.False;
_vlatitudeatual = 0;
_vlongitudeatual = 0;
return "";
}
public static String  _service_create() throws Exception{
_vpathdb = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
// Database.db3 in the internal folder; True creates the file when it is missing, so on a first
// start the database is empty and dbutils._verifica_banco, when called, finds no CONFIGURACOES
// table and runs Database.sql.
_vsql.Initialize(_vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}

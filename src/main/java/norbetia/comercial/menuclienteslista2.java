/*
 * Shows a scrollable list of clients read from the local SQLite database, with floating buttons
 * for searching by name, city or overdue bills. The Android lifecycle callbacks drive the static
 * processBA, which raises named events such as activity_create and activity_resume into the static
 * underscore subs further down. Slow work runs in resumable subs: each resume method steps through
 * its state field, and every WaitFor, Sleep or DoEvents point lets the runtime run other work. The
 * full list lives in sv, while the searches rebuild svCidade or svNome from the same shared cursor
 * and switch which scroll view is visible. Tapping a row stores the client code and flags as
 * parameters and opens another activity.
 */
package norbetia.comercial;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields hold state shared by every instance of this screen. onCreate finishes any earlier
 * instance still held in previousOne, so normally only the newest instance stays alive.
 */
public class menuclienteslista2 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * subs below reach every view through it, so they assume an instance is current when they run.
	 */
	public static menuclienteslista2 mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout after its first successful run, so
	 * the 5 ms polling ends after one success.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * event as FirstTime and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built on the first onCreate of the process and reused by every later instance. Events are
	 * raised through it by name.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read only when onCreateOptionsMenu builds the menu. It stays null
     * if no item is ever added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * and onDestroy clears it. Being weak, it does not keep a dead activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first create in the process builds processBA, loads this class's sub table and
        // sets the scale used by every later dip conversion. Later creates skip this and instead
        // finish any stale instance left in previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "norbetia.comercial", "norbetia.comercial.menuclienteslista2");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            // The p != this test keeps the activity from finishing itself when previousOne still
            // points at the instance being created again.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menuclienteslista2).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout raises resume, so events that
        // arrive before then are not treated as coming from a running screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // No activity-level BA is linked while the new layout waits for its size. afterFirstLayout
        // links the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout wait is handed to the starter helper. When startFromActivity returns true, it
        // is started here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
    /**
     * Re-posts itself every 5 ms until the layout has a non-zero width. It then pins the layout
     * params to the measured pixel size and runs afterFirstLayout exactly once per create.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            // A null mostCurrent means the activity paused while waiting, so polling stops and
            // nothing is built.
            if (mostCurrent == null)
                return;
            // the layout has not been measured yet
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Builds the activity BA and wrapper, raises the globals and activity_create events, and then
     * raises activity_resume. This pairs the first create with its resume, because onResume skips
     * the resume while activityBA is still null.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current during the layout wait. In that case this one
        // builds nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "norbetia.comercial", "norbetia.comercial.menuclienteslista2");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for every new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL on the first create and CREATE on each one, and the
        // activity wrapper is re-bound before the normal events run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "norbetia.comercial.menuclienteslista2", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: process globals, then _globals, then activity_create.
        // _activity_create calls Initialize on button wrappers that only exist once _globals has
        // created them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (menuclienteslista2) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // mostCurrent can change while activity_create runs. If it has, the resume event is not
        // raised for this stale instance.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menuclienteslista2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection on API 11 and above, so menu items added
        // during activity_create get shown. Any failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Collects items until onCreateOptionsMenu turns them into menu entries. Adding the same item
     * twice adds two entries.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection is used, and any exception is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the default items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false with no items tells Android to show no options menu.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // Items marked addToBar are shown on the action bar if it has room, and in
                        // the overflow otherwise.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with the runtime culture. For example, an item with
            // event name Sync raises sync_click when tapped.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick, which matches the sub whose
        // existence enabled the button in onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook runs on every menu preparation. Returning true keeps the menu visible
        // regardless of its result.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a handler sub exists, so screens without one pay no
        // dispatch cost.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * One listener per menu item, carrying that item's lowercased event name.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    /**
     * Returns the class object. Other modules pass such objects to StartActivity, as _vpanel_click
     * does with menuclienteselecionado.
     */
    public static Class<?> getObject() {
		return menuclienteslista2.class;
	}
	/**
	 * Lazily cached results of subExists for the key handlers, looked up on the first key event
	 * and then reused.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook returning true consumes the key before the activity_keypress handler is
		// considered.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and its handler runs later from the
			// message queue. Whether the activity finishes is then decided by runDirectly.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled inline, and keys the handler rejects fall through to the
				// default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * The handler's Boolean decides the outcome. True or null consumes the key. False with
		 * Back finishes the activity. False with any other key returns false, so onKeyDown passes
		 * it to super.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Mirrors onKeyDown for activity_keyup. True or null from the handler consumes the key,
		// and false lets the default handling run.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it rather than the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An instance that never finished creating, or that is no longer current, raises no pause
        // event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // The log line records whether the user closed the screen, using isFinishing.
        if (!dontPause)
            BA.LogInfo("** Activity (menuclienteslista2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menuclienteslista2) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Outside dontPause, the process is marked paused and mostCurrent is cleared. Queued
        // ResumeMessage runs and the layout wait then see no current activity and stop.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed activity must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after Android
        	// finishes onResume. During the first create, afterFirstLayout raises it instead.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);

        }
        processBA.runHook("onresume", this, null);

	}
    /**
     * Holds the activity weakly. When run, it raises activity_resume only if that same activity is
     * still current, so a resume queued before a pause or a newer create is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            menuclienteslista2 mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menuclienteslista2) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
         // Results go to processBA first. The hook then receives only the request and result
         // codes, not the data intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
         
	}
	/**
	 * Raises the globals event, which reaches _globals and creates fresh view and map wrappers for
	 * this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised per permission, and grantResults must be at least as long as
            // permissions.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // One event is raised per permission. For example, permissions {X, Y} with results
            // {GRANTED, DENIED} raise (X, true) and then (Y, false).
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls the static initializeProcessGlobals of the package's main class through reflection. Any
 * failure is rethrown unchecked, so activity creation fails.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set by the city picker and read by _carregaclientes for type 2. It is static, but _globals
 * resets it on each create.
 */
public static String _vcidade = "";
/**
 * Set, uppercased, by the name search and read by _carregaclientes for type 3.
 */
public static String _vnome = "";
/**
 * Holds the last tapped row's tag split on commas, so index 4 is the client code.
 */
public static String[] _xstatuscliente = null;
/**
 * The filtro button shows or hides the alfa, cidade and titulo search buttons. vermapa is created
 * hidden, and the handlers here only ever hide it.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaofiltro = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaovermapa = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaopesquisaalfa = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaopesquisacidade = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaopesquisatitulo = null;
/**
 * Maps an uppercased client name to its panel's top offset in pixels in sv. A later client with
 * the same name overwrites the earlier offset.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapcliente = null;
public anywheresoftware.b4a.objects.collections.Map _vmapclienterota = null;
/**
 * Maps an uppercased city to a panel offset. The click handler uses only its keys, as the set of
 * distinct cities in the full list.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapcidades = null;
public anywheresoftware.b4a.objects.collections.Map _vmapnome = null;
/**
 * Main list. svCidade and svNome are rebuilt by the searches, and the click handlers keep one of
 * the three visible at a time.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcidade = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svnome = null;
/**
 * A single cursor shared by every loader. Each new query closes and replaces it, so a loader must
 * finish reading before the next query runs.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
/**
 * Maps a client code to the text "coordinates,panelOffset", which _calculadistanciaproximocliente
 * splits apart.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapdistance = null;
public norbetia.comercial.main _main = null;
public norbetia.comercial.digitacaopedido _digitacaopedido = null;
public norbetia.comercial.starter _starter = null;
public norbetia.comercial.utils _utils = null;
public norbetia.comercial.utilscomunicacao2 _utilscomunicacao2 = null;
public norbetia.comercial.utilscomunicacaoservico _utilscomunicacaoservico = null;
public norbetia.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
public norbetia.comercial.digitacaocadastrocliente _digitacaocadastrocliente = null;
public norbetia.comercial.charts _charts = null;
public norbetia.comercial.consultaaprovacao _consultaaprovacao = null;
public norbetia.comercial.consultadadoscadastrais _consultadadoscadastrais = null;
public norbetia.comercial.consultadashboard _consultadashboard = null;
public norbetia.comercial.consultamensagem _consultamensagem = null;
public norbetia.comercial.consultameta _consultameta = null;
public norbetia.comercial.consultamix _consultamix = null;
public norbetia.comercial.consultanotasfiscais _consultanotasfiscais = null;
public norbetia.comercial.consultapedidos _consultapedidos = null;
public norbetia.comercial.consultapedidositem _consultapedidositem = null;
public norbetia.comercial.consultaresumo _consultaresumo = null;
public norbetia.comercial.consultaresumopedidos _consultaresumopedidos = null;
public norbetia.comercial.consultarotamapa _consultarotamapa = null;
public norbetia.comercial.consultatitulosaberto _consultatitulosaberto = null;
public norbetia.comercial.consultaultimascompras _consultaultimascompras = null;
public norbetia.comercial.dateutils _dateutils = null;
public norbetia.comercial.dbutils _dbutils = null;
public norbetia.comercial.digitacaopesquisa _digitacaopesquisa = null;
public norbetia.comercial.digitacaopesquisa1 _digitacaopesquisa1 = null;
public norbetia.comercial.digitacaopesquisalistagem _digitacaopesquisalistagem = null;
public norbetia.comercial.digitacaovisitanegativa _digitacaovisitanegativa = null;
public norbetia.comercial.httputils2service _httputils2service = null;
public norbetia.comercial.locationservice _locationservice = null;
public norbetia.comercial.menuclienteselecionado _menuclienteselecionado = null;
public norbetia.comercial.menuclienteslista _menuclienteslista = null;
public norbetia.comercial.menuconsultas _menuconsultas = null;
public norbetia.comercial.notificationservice _notificationservice = null;
public norbetia.comercial.notify _notify = null;
public norbetia.comercial.utilsatualizaversao _utilsatualizaversao = null;
public norbetia.comercial.utilsconfiguracao _utilsconfiguracao = null;
public norbetia.comercial.verdados _verdados = null;
/**
 * Runs the create sequence as a resumable sub. parent is null, but mostCurrent is static, so
 * parent.mostCurrent reads the static field and throws nothing.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(norbetia.comercial.menuclienteslista2 parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
norbetia.comercial.menuclienteslista2 parent;
boolean _firsttime;
/**
 * Receives the value that _carregaclientes returns through the complete event.
 */
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop. Returning at a WaitFor ends
    // this call, and the runtime calls resume again later with the result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// The shared database is opened on first use. _activity_resume repeats the same check.
if (mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 6:
this.state = -1;
// floating search buttons in the lower right corner
mostCurrent._vbotaopesquisaalfa.Initialize(mostCurrent.activityBA,"vBotaoAlfa");
mostCurrent._vbotaopesquisaalfa.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vbotaopesquisaalfa.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"abc-48.png").getObject()));
mostCurrent._vbotaopesquisaalfa.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The buttons form a 2 by 2 grid of 60 dip squares. On a 360 by 640 dip screen, filtro sits at
// (290, 570), alfa above it at (290, 500), cidade at (220, 570) and titulo at (220, 500).
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaopesquisaalfa.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vbotaopesquisaalfa.BringToFront();
mostCurrent._vbotaopesquisacidade.Initialize(mostCurrent.activityBA,"vBotaoCidade");
mostCurrent._vbotaopesquisacidade.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vbotaopesquisacidade.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"map-48.png").getObject()));
mostCurrent._vbotaopesquisacidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaopesquisacidade.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vbotaopesquisacidade.BringToFront();
mostCurrent._vbotaofiltro.Initialize(mostCurrent.activityBA,"vBotaoFiltro");
mostCurrent._vbotaofiltro.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vbotaofiltro.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"filter-48.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaofiltro.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vbotaofiltro.BringToFront();
mostCurrent._vbotaovermapa.Initialize(mostCurrent.activityBA,"VerRotaMapa");
mostCurrent._vbotaovermapa.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vbotaovermapa.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gps-48.png").getObject()));
mostCurrent._vbotaovermapa.setVisible(anywheresoftware.b4a.keywords.Common.False);
// vermapa takes the same spot as cidade, but starts hidden.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaovermapa.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vbotaofiltro.BringToFront();
mostCurrent._vbotaopesquisatitulo.Initialize(mostCurrent.activityBA,"vBotaoTitulo");
mostCurrent._vbotaopesquisatitulo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vbotaopesquisatitulo.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"money-48.png").getObject()));
mostCurrent._vbotaopesquisatitulo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaopesquisatitulo.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vbotaofiltro.BringToFront();
// resume returns here once the WaitFor is registered, so afterFirstLayout goes on to raise
// activity_resume before any rows exist. The grid is built when the query's complete event
// arrives.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregaclientes((int) (0)));
this.state = 7;
return;

case 7:
this.state = -1;
_result = (Integer) result[0];
// Builds the main grid from the cursor that the type 0 query has just filled.
_carregagrid();
if (true) break;

            }
        }
    }
}
/**
 * No work is done on pause. The database stays open.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Reopens the shared database on resume if it has been closed, using the same path and file as
 * create.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Scrolls sv to the panel of the client whose stored coordinates lie nearest to the current
 * position held by starter.
 */
public static String  _calculadistanciaproximocliente() throws Exception{
anywheresoftware.b4a.gps.LocationWrapper _currentlocation = null;
anywheresoftware.b4a.gps.LocationWrapper _clientelocation = null;
String[] _vcoordenadas = null;
double _distanciamaisproxima = 0;
double _menordistancia = 0;
int _vposicaopanel = 0;
int _n = 0;
// scrolls the client list to the client nearest to the current location
_currentlocation = new anywheresoftware.b4a.gps.LocationWrapper();
_clientelocation = new anywheresoftware.b4a.gps.LocationWrapper();
_currentlocation.Initialize2(BA.NumberToString(mostCurrent._starter._vlatitudeatual),BA.NumberToString(mostCurrent._starter._vlongitudeatual));
// A large starting bound, so the first client with coordinates replaces it.
_menordistancia = 1569325055;
{
final int step6 = 1;
// The loop covers every entry in vmapdistance. With no entries, or none with coordinates, the
// scroll target stays 0 (the top of the list).
final int limit6 = (int) (mostCurrent._vmapdistance.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit6 ;_n = _n + step6 ) {
_vcoordenadas = new String[(int) (0)];
java.util.Arrays.fill(_vcoordenadas,"");
_clientelocation = new anywheresoftware.b4a.gps.LocationWrapper();
// values are "latitude,longitude,position"; clients without coordinates start with ",,"
if ((mostCurrent._utils._mid(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vmapdistance.GetValueAt(_n)),(int) (0),(int) (2))).equals(",,")==false) { 
// The split gives latitude, longitude and panel offset at indices 0, 1 and 2.
_vcoordenadas = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(mostCurrent._vmapdistance.GetValueAt(_n)));
_clientelocation.Initialize2(BA.NumberToString((double)(Double.parseDouble(_vcoordenadas[(int) (0)])+0)),BA.NumberToString((double)(Double.parseDouble(_vcoordenadas[(int) (1)])+0)));
_distanciamaisproxima = _currentlocation.DistanceTo(_clientelocation.getObject())/(double)1000;
// The comparison is strict, so on a tie the client met first in map order keeps the spot.
if (_distanciamaisproxima<_menordistancia) { 
_vposicaopanel = (int) (Double.parseDouble(_vcoordenadas[(int) (2)])+0);
_menordistancia = _distanciamaisproxima;
 };
 };
 }
};
mostCurrent._utils._sleepp(mostCurrent.activityBA,(int) (1));
// The stored offset is the panel's top, so the nearest client's row lands at the top of the view.
mostCurrent._sv.setScrollPosition(_vposicaopanel);
return "";
}
/**
 * Runs the query at once and returns a wrapper that callers pass to WaitFor. The integer result
 * reaches them through the complete event.
 */
public static Common.ResumableSubWrapper  _carregaclientes(int _vtipo) throws Exception{
ResumableSub_CarregaClientes rsub = new ResumableSub_CarregaClientes(null,_vtipo);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CarregaClientes extends BA.ResumableSub {
public ResumableSub_CarregaClientes(norbetia.comercial.menuclienteslista2 parent,int _vtipo) {
this.parent = parent;
this._vtipo = _vtipo;
}
norbetia.comercial.menuclienteslista2 parent;
int _vtipo;
String _vquery = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
            this.state = -1;
// The inner union gives each client rows for the rules it meets. A marks order history changed
// since a cutoff: on Monday it looks back 3 days, to Friday; on Sunday 2 days; otherwise 1. B
// marks a credit balance at or below zero or a BLOQ situation. C marks overdue bills. D adds 1 for
// the route and 2 for a visit today. An all-zero row lists every client.
_vquery = "";
// each row: flags A, B, C, D, client code, name, city, state and trade name joined by '_'
_vquery = "Select   A ||'_'||  B ||'_'||  C ||'_'|| D ||'_'|| idCliente ||'_'|| nome ||'_'|| cidade ||'_'|| estado  ||'_'|| nomeFantasia ||'_' ,  ordem, Coordenadas from  (Select   sum(A) A,  sum(B) B,  sum(C) C,  sum(D) D, b.idCliente idCliente, upper(b.nome) nome,  trim(upper(b.cidade)) cidade, b.estado estado, upper(b.nomeFantasia) nomeFantasia ,  ifnull((Select z.ordem from roteiro z where b.idCliente = z.cliente ),0) 'ordem', b.latitude || ',' || b.longitude 'Coordenadas' from (   Select   a.idCliente, 1 as 'A', 0 as 'B', 0 as 'C', 0 as 'D'  from     cliente a  where    exists (Select 1 from historicopedido x                   where a.idCliente = x.cliente   And x.dataAlteracao >= Case when strftime('%w','now') = '1' then date('now','-3 day')                                                when strftime('%w','now') = '0' then date('now','-2 day')                                               Else date('now','-1 day')  End ) union   Select   a.idCliente, 0 as 'A', 1 as 'B', 0 as 'C', 0 as 'D'  from     cliente a  where    exists (Select 1 from credito_cliente x                   where a.idCliente = x.cliente                   And   (x.saldoLimite <= 0  Or situacao like 'BLOQ%' ))  union   Select   a.idCliente, 0 as 'A', 0 as 'B', 1 as 'C', 0 as 'D'  from     cliente a   where    exists (Select 1 from titulos x                   where a.idCliente = x.cliente                   And   x.atraso > 0 ) union  Select   a.idCliente, 0 as 'A', 0 as 'B', 0 as 'C', 1 as 'D'  from     cliente a  where    exists (Select 1 from roteiro x                       where a.idCliente = x.cliente)   union  all Select   a.idCliente, 0 As 'A', 0 as 'B', 0 as 'C', 2 as 'D'     from    cliente a where      exists (Select 1 from visitas x   where   a.idCliente = x.cliente  And  strftime('%d/%m/%Y','now') = substr(x.data,1,10) )   UNION Select a.idCliente, 0 As 'A', 0 As 'B', 0 As 'C', 0 As 'D' FROM cliente a  ) As a1, cliente b  where    a1.idCliente = b.idCliente  ";
// Type 2 adds an exact match on the uppercased city. Single quotes are doubled to stay inside the
// literal, so input A'B becomes 'A''B'.
_vquery = _vquery+parent.mostCurrent._utils._se(parent.mostCurrent.activityBA,_vtipo==2," AND UPPER(b.cidade)='"+parent.mostCurrent._vcidade.toUpperCase().trim().replace("'", "''")+"' ","");
// Type 3 matches the text anywhere in the name, the trade name or the code. An empty search gives
// LIKE '%%', which matches every non-null value.
_vquery = _vquery+parent.mostCurrent._utils._se(parent.mostCurrent.activityBA,_vtipo==3," AND (UPPER(b.nome) LIKE '%"+parent.mostCurrent._vnome.toUpperCase().trim().replace("'", "''")+"%' OR UPPER(b.nomeFantasia) LIKE '%"+parent.mostCurrent._vnome.toUpperCase().trim().replace("'", "''")+"%' OR b.idCliente LIKE '%"+parent.mostCurrent._vnome.toUpperCase().trim().replace("'", "''")+"%') ","");
_vquery = _vquery+"group by b.idCliente, b.nome, b.cidade, b.estado order by ";
// Type 1 sorts by route order and every other type by name. Clients visited today but not on the
// route have ordem 0, so they sort first under type 1.
_vquery = _vquery+parent.mostCurrent._utils._se(parent.mostCurrent.activityBA,_vtipo==1," ordem ","b.nome ")+") As a2 ";
// Type 1 keeps only clients with D > 0, meaning clients on the route or visited today. Type 4 keeps
// only clients with at least one overdue bill, on the summed flags, so their other flags stay.
// Every type returns at most 200 rows. Everything after the -- is an SQL comment that SQLite
// ignores, so any clause appended after this line is swallowed.
_vquery = _vquery+parent.mostCurrent._utils._se(parent.mostCurrent.activityBA,_vtipo==1," where ( a2.D > 0 ) ","")+parent.mostCurrent._utils._se(parent.mostCurrent.activityBA,_vtipo==4," where ( a2.C > 0 ) ","")+" LIMIT 0,200 -- A) pedido alterado (faturado, status bloq/lib, cancelado) -- B) cliente sem limite de cr\u00e9dito  -- C) titulos vencidos  -- D) cliente sem rota  ";
// This replaces the shared cursor that every grid loader reads row by row after its WaitFor
// returns; the cursor it replaces is closed.
if (parent.mostCurrent._vcursor.IsInitialized()) parent.mostCurrent._vcursor.Close();
// The query runs synchronously, so the cursor is complete before the complete event is sent.
parent.mostCurrent._vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery(_vquery));
anywheresoftware.b4a.keywords.Common.LogImpl("134865195",_vquery,0);
// Always reports 0. Callers store it in their result field and do nothing more with it.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, 0);
return;

default:
if (true) break;
            }
        }
    }
}
/**
 * Builds sv from the cursor one row per step, then fills the search maps and raises the buttons
 * above the list.
 */
public static void  _carregagrid() throws Exception{
ResumableSub_CarregaGrid rsub = new ResumableSub_CarregaGrid(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CarregaGrid extends BA.ResumableSub {
public ResumableSub_CarregaGrid(norbetia.comercial.menuclienteslista2 parent) {
this.parent = parent;
}
norbetia.comercial.menuclienteslista2 parent;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mytypeface = null;
long[] _vcores = null;
int _vposicaopanel = 0;
int _n = 0;
String[] _vstr = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
/**
 * The loop bounds and counter are fields rather than locals, so they survive each Sleep that
 * returns from resume.
 */
int limit20;
int step20;


@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mytypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// The two status icon glyphs used below come from this font.
_mytypeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
// Only indices 1 and 2 are used here, as the colours for the B and C flags.
_vcores = new long[4];
_vcores[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (151),(int) (118));
_vcores[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (188),(int) (146),(int) (66));
_vcores[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80));
_vcores[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (71),(int) (103));
// svCidade and svNome are created hidden but not added to the activity. The searches remove,
// recreate and add them themselves.
parent.mostCurrent._sv.Initialize(mostCurrent.activityBA,0);
parent.mostCurrent._svcidade.Initialize(mostCurrent.activityBA,0);
parent.mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._svnome.Initialize(mostCurrent.activityBA,0);
parent.mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The False argument makes the progress dialog non-cancelable. It stays up until the loop ends.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando Clientes"),anywheresoftware.b4a.keywords.Common.False);
// sv is added after the floating buttons, so it covers them until _seta_botao raises them again at
// the end.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._sv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_vposicaopanel = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
parent.mostCurrent._vmapcliente.Initialize();
parent.mostCurrent._vmapclienterota.Initialize();
parent.mostCurrent._vmapcidades.Initialize();
parent.mostCurrent._vmapdistance.Initialize();
parent.mostCurrent._vmapnome.Initialize();
if (true) break;

case 1:
this.state = 16;
this.step20 = 1;
// With an empty cursor the bound is -1 and the loop is skipped, leaving only the 100 dip padding.
this.limit20 = (int) (parent.mostCurrent._vcursor.getRowCount()-1);
_n = (int) (0) ;
this.state = 17;
if (true) break;

case 17:
this.state = 16;
if ((step20 > 0 && _n <= limit20) || (step20 < 0 && _n >= limit20)) this.state = 3;
if (true) break;

case 18:
this.state = 17;
_n = (int) ((_n + 0 + step20));
if (true) break;

case 3:
this.state = 4;
// Sleep(0) returns from resume on every row, so the UI and the progress dialog update while the
// rows are built.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 19;
return;

case 19:
this.state = 4;
parent.mostCurrent._vcursor.setPosition(_n);
_vstr = new String[(int) (0)];
java.util.Arrays.fill(_vstr,"");
// The split gives A, B, C, D, code, name, city, state and trade name at indices 0 to 8. It assumes
// no field contains an underscore.
_vstr = anywheresoftware.b4a.keywords.Common.Regex.Split("_",parent.mostCurrent._vcursor.GetString2((int) (0)));
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA,"vPanel");
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
if (true) break;

case 4:
this.state = 9;
// The flags arrive as text, so a zero sum is the string "0". A zero B gets a grey icon, and any
// other value gets the second colour.
if ((_vstr[(int) (1)]).equals("0")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 8:
this.state = 9;
_vlabel.setColor((int)(_vcores[(int) (1)]));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 9:
this.state = 10;
_vlabel.setTypeface((android.graphics.Typeface)(_mytypeface.getObject()));
_vlabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61781))));
_vlabel.setTextSize((float) (14));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
if (true) break;

case 10:
this.state = 15;
// The second icon follows the C flag the same way, using the third colour.
if ((_vstr[(int) (2)]).equals("0")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 14:
this.state = 15;
_vlabel.setColor((int)(_vcores[(int) (2)]));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 15:
this.state = 18;
_vlabel.setTypeface((android.graphics.Typeface)(_mytypeface.getObject()));
_vlabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61654))));
_vlabel.setTextSize((float) (14));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The name is shown bold at the top, with the trade name below it at 25 dip.
_vlabel.setText(BA.ObjectToCharSequence(_vstr[(int) (5)]));
_vlabel.setTextSize((float) (14));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vlabel.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setText(BA.ObjectToCharSequence(_vstr[(int) (8)]));
_vlabel.setTextSize((float) (12));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The third line reads code - city/state, for example 1045 - CITY/ST.
_vlabel.setText(BA.ObjectToCharSequence(_vstr[(int) (4)]+" - "+_vstr[(int) (6)]+"/"+_vstr[(int) (7)]));
_vlabel.setTextSize((float) (12));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
// A 1 dip divider at 63 dip closes each 65 dip row, in the colour set by starter.
_vlabel.setColor(mostCurrent._starter._dcolor);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (63)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// flags A-D and the client code, read back in vPanel_Click
_vpanel.setTag((Object)(_vstr[(int) (0)]+","+_vstr[(int) (1)]+","+_vstr[(int) (2)]+","+_vstr[(int) (3)]+","+_vstr[(int) (4)]));
_vpanel.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The name and city maps record this panel's top offset for the alfa1 and city handlers.
parent.mostCurrent._vmapcliente.Put((Object)(_vstr[(int) (5)].toUpperCase()),(Object)(_vposicaopanel));
parent.mostCurrent._vmapcidades.Put((Object)(_vstr[(int) (6)].toUpperCase()),(Object)(_vposicaopanel));
parent.mostCurrent._vmapnome.Put((Object)(_vstr[(int) (5)].toUpperCase()),(Object)(_vposicaopanel));
// Coordenadas plus the offset gives the three fields that the distance search splits.
parent.mostCurrent._vmapdistance.Put((Object)(_vstr[(int) (4)]),(Object)(parent.mostCurrent._vcursor.GetString("Coordenadas")+","+BA.NumberToString(_vposicaopanel)));
parent.mostCurrent._sv.getPanel().AddView((android.view.View)(_vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_vposicaopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
// Rows stack 65 dip apart. With n = 2 the panel's top is 130 dip.
_vposicaopanel = (int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
 if (true) break;

case 16:
this.state = -1;
// The content height is the last offset plus 100 dip. For example, 3 rows give 195 + 100 = 295
// dip.
parent.mostCurrent._sv.getPanel().setHeight((int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The list was added over the buttons, so they are brought back in front once loading ends.
_seta_botao();
 if (true) break;

            }
        }
    }
}
/**
 * Rebuilds svCidade (type 1, by city) or svNome (any other type, by name or code) from a fresh
 * query. Unlike CarregaGrid, it leaves the search maps untouched.
 */
public static void  _carregagridcidadenome(int _tipo) throws Exception{
ResumableSub_CarregaGridCidadeNome rsub = new ResumableSub_CarregaGridCidadeNome(null,_tipo);
rsub.resume(processBA, null);
}
public static class ResumableSub_CarregaGridCidadeNome extends BA.ResumableSub {
public ResumableSub_CarregaGridCidadeNome(norbetia.comercial.menuclienteslista2 parent,int _tipo) {
this.parent = parent;
this._tipo = _tipo;
}
norbetia.comercial.menuclienteslista2 parent;
int _tipo;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mytypeface = null;
long[] _vcores = null;
int _result = 0;
int _vposicaopanel = 0;
int _n = 0;
String[] _vstr = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int limit19;
int step19;


@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mytypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mytypeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
_vcores = new long[4];
_vcores[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (151),(int) (118));
_vcores[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (188),(int) (146),(int) (66));
_vcores[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80));
_vcores[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (71),(int) (103));
 if (true) break;

case 1:
this.state = 6;
// The old city list view is removed before a new one is built. Both searches do this.
if (parent.mostCurrent._svcidade.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._svcidade.RemoveView();
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (parent.mostCurrent._svnome.IsInitialized()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent.mostCurrent._svnome.RemoveView();
 if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
// 1 = filter by city, otherwise by name or code
this.state = 18;
if (_tipo==1) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
// Type 2 filters by _vcidade. resume returns here, so the caller's next lines run before the rows
// below are built.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregaclientes((int) (2)));
this.state = 46;
return;

case 46:
this.state = 18;
_result = (Integer) result[0];
// The scroll view is re-created and added after the query completes, sized to the full activity.
parent.mostCurrent._svcidade.Initialize(mostCurrent.activityBA,0);
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._svcidade.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 if (true) break;

case 17:
this.state = 18;
// Type 3 filters by _vnome. The caller likewise continues before the rows exist.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregaclientes((int) (3)));
this.state = 47;
return;

case 47:
this.state = 18;
_result = (Integer) result[0];
parent.mostCurrent._svnome.Initialize(mostCurrent.activityBA,0);
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._svnome.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 if (true) break;

case 18:
this.state = 19;
_vposicaopanel = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
if (true) break;

case 19:
this.state = 40;
this.step19 = 1;
// An empty result skips the loop, and the view gets only the 100 dip padding.
this.limit19 = (int) (parent.mostCurrent._vcursor.getRowCount()-1);
_n = (int) (0) ;
this.state = 48;
if (true) break;

case 48:
this.state = 40;
if ((step19 > 0 && _n <= limit19) || (step19 < 0 && _n >= limit19)) this.state = 21;
if (true) break;

case 49:
this.state = 48;
_n = (int) ((_n + 0 + step19));
if (true) break;

case 21:
this.state = 22;
// DoEvents processes queued messages inline without returning from resume, unlike the Sleep in
// CarregaGrid.
anywheresoftware.b4a.keywords.Common.DoEvents();
parent.mostCurrent._vcursor.setPosition(_n);
_vstr = new String[(int) (0)];
java.util.Arrays.fill(_vstr,"");
_vstr = anywheresoftware.b4a.keywords.Common.Regex.Split("_",parent.mostCurrent._vcursor.GetString2((int) (0)));
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA,"vPanel");
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
if (true) break;

case 22:
this.state = 27;
if ((_vstr[(int) (1)]).equals("0")) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 27;
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 26:
this.state = 27;
_vlabel.setColor((int)(_vcores[(int) (1)]));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 27:
this.state = 28;
_vlabel.setTypeface((android.graphics.Typeface)(_mytypeface.getObject()));
_vlabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61781))));
_vlabel.setTextSize((float) (14));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
if (true) break;

case 28:
this.state = 33;
if ((_vstr[(int) (2)]).equals("0")) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 30:
this.state = 33;
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 32:
this.state = 33;
_vlabel.setColor((int)(_vcores[(int) (2)]));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 33:
this.state = 34;
_vlabel.setTypeface((android.graphics.Typeface)(_mytypeface.getObject()));
_vlabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61654))));
_vlabel.setTextSize((float) (14));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setText(BA.ObjectToCharSequence(_vstr[(int) (5)]));
_vlabel.setTextSize((float) (14));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vlabel.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setText(BA.ObjectToCharSequence(_vstr[(int) (8)]));
_vlabel.setTextSize((float) (12));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setText(BA.ObjectToCharSequence(_vstr[(int) (4)]+" - "+_vstr[(int) (6)]+"/"+_vstr[(int) (7)]));
_vlabel.setTextSize((float) (12));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(mostCurrent._starter._dcolor);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (63)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_vpanel.setTag((Object)(_vstr[(int) (0)]+","+_vstr[(int) (1)]+","+_vstr[(int) (2)]+","+_vstr[(int) (3)]+","+_vstr[(int) (4)]));
_vpanel.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (true) break;

case 34:
this.state = 39;
if (_tipo==1) { 
this.state = 36;
}else {
this.state = 38;
}if (true) break;

case 36:
this.state = 39;
// The panel goes into the view built for this type, using the same 65 dip layout as the main grid.
parent.mostCurrent._svcidade.getPanel().AddView((android.view.View)(_vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_vposicaopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
 if (true) break;

case 38:
this.state = 39;
parent.mostCurrent._svnome.getPanel().AddView((android.view.View)(_vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_vposicaopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
 if (true) break;

case 39:
this.state = 49;
_vposicaopanel = (int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
 if (true) break;

case 40:
this.state = 45;
if (_tipo==1) { 
this.state = 42;
}else {
this.state = 44;
}if (true) break;

case 42:
this.state = 45;
// The content height is the last offset plus 100 dip.
parent.mostCurrent._svcidade.getPanel().setHeight((int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))));
 if (true) break;

case 44:
this.state = 45;
parent.mostCurrent._svnome.getPanel().setHeight((int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))));
 if (true) break;

case 45:
this.state = -1;
 if (true) break;

            }
        }
    }
}
/**
 * Shows clients with overdue bills, using query type 4, in svCidade. The list shares that view
 * with the city search.
 */
public static void  _carregagridtitulo() throws Exception{
ResumableSub_CarregaGridTitulo rsub = new ResumableSub_CarregaGridTitulo(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CarregaGridTitulo extends BA.ResumableSub {
public ResumableSub_CarregaGridTitulo(norbetia.comercial.menuclienteslista2 parent) {
this.parent = parent;
}
norbetia.comercial.menuclienteslista2 parent;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mytypeface = null;
long[] _vcores = null;
int _result = 0;
int _vposicaopanel = 0;
int _n = 0;
String[] _vstr = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int limit13;
int step13;


@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mytypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mytypeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
_vcores = new long[4];
_vcores[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (151),(int) (118));
_vcores[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (188),(int) (146),(int) (66));
_vcores[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80));
_vcores[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (71),(int) (103));
 if (true) break;

case 1:
this.state = 6;
if (parent.mostCurrent._svcidade.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._svcidade.RemoveView();
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (parent.mostCurrent._svnome.IsInitialized()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent.mostCurrent._svnome.RemoveView();
 if (true) break;

case 12:
// clients with overdue bills, shown in svCidade
this.state = 13;
// resume returns here, so _vbotaotitulo_click continues before these rows are built.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregaclientes((int) (4)));
this.state = 29;
return;

case 29:
this.state = 13;
_result = (Integer) result[0];
// The recreated svCidade is added after the query completes, sized to the full activity.
parent.mostCurrent._svcidade.Initialize(mostCurrent.activityBA,0);
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._svcidade.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_vposicaopanel = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
if (true) break;

case 13:
this.state = 28;
this.step13 = 1;
// The loop bound comes from the type 4 cursor. An empty result builds no rows.
this.limit13 = (int) (parent.mostCurrent._vcursor.getRowCount()-1);
_n = (int) (0) ;
this.state = 30;
if (true) break;

case 30:
this.state = 28;
if ((step13 > 0 && _n <= limit13) || (step13 < 0 && _n >= limit13)) this.state = 15;
if (true) break;

case 31:
this.state = 30;
_n = (int) ((_n + 0 + step13));
if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.DoEvents();
parent.mostCurrent._vcursor.setPosition(_n);
_vstr = new String[(int) (0)];
java.util.Arrays.fill(_vstr,"");
_vstr = anywheresoftware.b4a.keywords.Common.Regex.Split("_",parent.mostCurrent._vcursor.GetString2((int) (0)));
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA,"vPanel");
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
if (true) break;

case 16:
this.state = 21;
if ((_vstr[(int) (1)]).equals("0")) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 20:
this.state = 21;
_vlabel.setColor((int)(_vcores[(int) (1)]));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 21:
this.state = 22;
_vlabel.setTypeface((android.graphics.Typeface)(_mytypeface.getObject()));
_vlabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61781))));
_vlabel.setTextSize((float) (14));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
if (true) break;

case 22:
this.state = 27;
if ((_vstr[(int) (2)]).equals("0")) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 27;
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 26:
this.state = 27;
_vlabel.setColor((int)(_vcores[(int) (2)]));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 27:
this.state = 31;
_vlabel.setTypeface((android.graphics.Typeface)(_mytypeface.getObject()));
_vlabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61654))));
_vlabel.setTextSize((float) (14));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setText(BA.ObjectToCharSequence(_vstr[(int) (5)]));
_vlabel.setTextSize((float) (14));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vlabel.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setText(BA.ObjectToCharSequence(_vstr[(int) (8)]));
_vlabel.setTextSize((float) (12));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setText(BA.ObjectToCharSequence(_vstr[(int) (4)]+" - "+_vstr[(int) (6)]+"/"+_vstr[(int) (7)]));
_vlabel.setTextSize((float) (12));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(mostCurrent._starter._dcolor);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (63)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_vpanel.setTag((Object)(_vstr[(int) (0)]+","+_vstr[(int) (1)]+","+_vstr[(int) (2)]+","+_vstr[(int) (3)]+","+_vstr[(int) (4)]));
_vpanel.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._svcidade.getPanel().AddView((android.view.View)(_vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_vposicaopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vposicaopanel = (int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
 if (true) break;

case 28:
this.state = -1;
// The content height is the last offset plus 100 dip.
parent.mostCurrent._svcidade.getPanel().setHeight((int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))));
if (true) break;

            }
        }
    }
}
public static void  _complete(int _result) throws Exception{
}
/**
 * Runs through the globals event on each create, before activity_create. It gives every instance
 * fresh wrappers and resets both static search terms.
 */
public static String  _globals() throws Exception{
mostCurrent._vbotaofiltro = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vbotaovermapa = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vbotaopesquisaalfa = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vbotaopesquisacidade = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vbotaopesquisatitulo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vmapcliente = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vmapclienterota = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vmapcidades = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vmapnome = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svcidade = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svnome = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcidade = "";
_vnome = "";
mostCurrent._vmapdistance = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Starts the tapped-row fields as an empty array until a row is tapped.
 */
public static String  _process_globals() throws Exception{
_xstatuscliente = new String[(int) (0)];
java.util.Arrays.fill(_xstatuscliente,"");
return "";
}
/**
 * Brings the filter and the three search buttons in front of any scroll view added later. vermapa
 * is not raised.
 */
public static String  _seta_botao() throws Exception{
mostCurrent._vbotaopesquisaalfa.BringToFront();
mostCurrent._vbotaopesquisacidade.BringToFront();
mostCurrent._vbotaofiltro.BringToFront();
mostCurrent._vbotaopesquisatitulo.BringToFront();
return "";
}
/**
 * Hides the search buttons. If the name list is showing, it returns to the full list; otherwise it
 * asks for a search term.
 */
public static String  _vbotaoalfa_click() throws Exception{
InputDialog _dlg = null;
int _result = 0;
mostCurrent._vbotaopesquisaalfa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaovermapa.setVisible(anywheresoftware.b4a.keywords.Common.False);
// toggles between the full list and the name search list
if (mostCurrent._svnome.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.True);
_dlg = new InputDialog();
_dlg.setInput("");
// plain text input
_dlg.setInputType(1);
// Show blocks until the dialog is dismissed, because the response is read on the next line.
_dlg.Show("Digite parte do nome ou c\u00f3digo","Pesquisa","OK","Cancela","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_result = _dlg.getResponse();
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The input is stored uppercased. Pressing OK with an empty input lists every client, up to 200.
_vnome = _dlg.getInput().toUpperCase();
// This returns at the loader's WaitFor, so the visibility change and _seta_botao below run before
// the new rows are built.
_carregagridcidadenome((int) (3));
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
_seta_botao();
return "";
}
/**
 * Scrolls sv to the first client whose uppercased name contains the input. Names are matched in
 * map order, which follows the name-sorted query.
 */
public static String  _vbotaoalfa1_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _dlg = null;
int _result = 0;
int _n = 0;
mostCurrent._vbotaopesquisaalfa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_dlg = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
// plain text input
_dlg.setInputType(1);
_dlg.Show("Digite parte do nome","Pesquisa","OK","Cancela","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_result = _dlg.getResponse();
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_n = 0;
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._vmapcliente.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit5 ;_n = _n + step5 ) {
if (BA.ObjectToString(mostCurrent._vmapcliente.GetKeyAt(_n)).contains(_dlg.getInput().toUpperCase())) { 
mostCurrent._sv.setScrollPosition((int)(BA.ObjectToNumber(mostCurrent._vmapcliente.GetValueAt(_n))));
// This break leaves the for loop, so only the first match is used. For example, input SIL scrolls
// to the first name containing SIL.
if (true) break;
 };
 }
};
 };
return "";
}
/**
 * Hides the search buttons. If the city list is showing, it returns to the full list; otherwise it
 * offers the distinct cities to pick from.
 */
public static String  _vbotaocidade_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _vlist = null;
int _n = 0;
int _inputlist = 0;
mostCurrent._vbotaopesquisaalfa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaovermapa.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._svcidade.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.True);
_vlist = new anywheresoftware.b4a.objects.collections.List();
_vlist.Initialize();
_n = 0;
{
final int step12 = 1;
// The keys come from the last full grid load, so the list offers only cities among the rows loaded
// then.
final int limit12 = (int) (mostCurrent._vmapcidades.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit12 ;_n = _n + step12 ) {
_vlist.Add(mostCurrent._vmapcidades.GetKeyAt(_n));
 }
};
_vlist.Sort(anywheresoftware.b4a.keywords.Common.True);
_inputlist = 0;
// Sorted ascending, with -1 meaning no preselected entry. The call returns the chosen index or
// DialogResponse.CANCEL.
_inputlist = anywheresoftware.b4a.keywords.Common.InputList(_vlist,BA.ObjectToCharSequence("Selecione a cidade"),(int) (-1),mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.Not(_inputlist==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) { 
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The chosen city becomes the type 2 filter before the list is rebuilt.
_vcidade = BA.ObjectToString(_vlist.Get(_inputlist));
_carregagridcidadenome((int) (1));
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
_seta_botao();
return "";
}
/**
 * Always hides vermapa, then shows or hides the alfa, cidade and titulo buttons together, based on
 * whether alfa is currently visible.
 */
public static String  _vbotaofiltro_click() throws Exception{
mostCurrent._vbotaovermapa.setVisible(anywheresoftware.b4a.keywords.Common.False);
// shows or hides the search buttons
if (mostCurrent._vbotaopesquisaalfa.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._vbotaopesquisaalfa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._vbotaopesquisaalfa.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbotaopesquisacidade.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbotaopesquisatitulo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Because it shares svCidade with the city search, pressing this while city results are showing
 * returns to the full list rather than loading overdue clients.
 */
public static String  _vbotaotitulo_click() throws Exception{
mostCurrent._vbotaopesquisaalfa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaovermapa.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._svcidade.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
_carregagridtitulo();
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_seta_botao();
return "";
}
/**
 * Handles a tap on any row panel, whether it is in sv, svCidade or svNome. All three loaders give
 * their panels the vPanel event name.
 */
public static String  _vpanel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender returns the panel that was tapped, which is wrapped here to read its tag.
_vpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_vpanel, (ViewGroup) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
// A tag such as 0,1,0,3,1045 splits into flags A to D and, at index 4, the code 1045.
_xstatuscliente = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_vpanel.getTag()));
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE",_xstatuscliente[(int) (4)]);
// The full tag is stored as the status, so the next screen gets all four flags along with the
// code.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"STATUS_CLIENTE",BA.ObjectToString(_vpanel.getTag()));
// When _valida_conexao returns true, the selected-client screen opens. Otherwise Valida_Horario is
// queued in main and this screen finishes.
if (mostCurrent._utils._valida_conexao(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menuclienteselecionado.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"Valida_Horario");
mostCurrent._activity.Finish();
 };
return "";
}
}

/*
 * Runs an Android activity that shows a white splash with a logo, requests permissions and
 * migrates the local SQLite database on first creation, copies connection settings into a
 * parameter store, and then shows a list menu whose entries depend on the user type and open other
 * screens. onCreate builds the static processBA once per process, WaitForLayout polls until the
 * layout has a size, and afterFirstLayout then creates activityBA, runs the process and activity
 * globals, raises activity_create and raises activity_resume. The static mostCurrent field links
 * the lifecycle methods, the posted runnables and the static underscore methods, and every one of
 * these reads its views through it. The two ResumableSub classes are state machines: each resume
 * call runs cases until it reaches a WaitFor, stores the next state and returns, and a later
 * resume call continues from that state with the awaited result.
 */
package norbetia.comercial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Bridges Android lifecycle callbacks to named events on processBA; the static underscore methods
 * further down carry the same names as those events (activity_create, activity_resume,
 * activity_keypress and others).
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set; null therefore
	 * means no instance of this activity is in the foreground, which is what isAnyActivityVisible
	 * tests.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true once by WaitForLayout, so any WaitForLayout
	 * runs still posted after that return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Process-wide, so only the first afterFirstLayout in a process passes true as the first-time
	 * flag to activity_create; an instance recreated later in the same process passes false and
	 * skips the permission and migration steps.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that every module's _process_globals runs once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only when still null in onCreate; being static, it outlives each activity instance
	 * and keeps the loaded subs for the whole process.
	 */
	public static BA processBA;
	/**
	 * Stays null from onCreate until afterFirstLayout, and onResume relies on that to decide
	 * whether to post a ResumeMessage.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it is null, onCreateOptionsMenu adds no items and
     * returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing; a later onCreate finishes
     * it if it still exists and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;
    /**
     * Cached result of the activity_keypress lookup; null means the lookup has not run yet, so
     * subExists is called at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Created by _process_globals, started at 2000 ms in activity_create, and stopped by its first
     * tick, so it fires once per creation.
     */
    public static Timer _timer1 = null;
public Common __c = null;
/**
 * Replaced with fresh wrappers by _globals on every creation, which is why activity_create must
 * Initialize each of them again before use.
 */
public anywheresoftware.b4a.objects.ListViewWrapper _listmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vsplash = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel1 = null;
/**
 * Reused for the journal_mode query and for the CONFIGURACOES read; it is closed after each of
 * those uses.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcnx = null;
/**
 * No field in this group is assigned in this file, so each holds null here; every use below goes
 * through one of them to a member of its class.
 */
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
public norbetia.comercial.menuclienteslista2 _menuclienteslista2 = null;
public norbetia.comercial.menuconsultas _menuconsultas = null;
public norbetia.comercial.notificationservice _notificationservice = null;
public norbetia.comercial.notify _notify = null;
public norbetia.comercial.utilsatualizaversao _utilsatualizaversao = null;
public norbetia.comercial.utilsconfiguracao _utilsconfiguracao = null;
public norbetia.comercial.verdados _verdados = null;

/**
 * Returns the class literal that other code uses to refer to this activity, such as the target
 * passed to httpjob._initialize in ResumableSub_Valida_Horario.
 */
public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "norbetia.comercial", "norbetia.comercial.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// Stays paused until afterFirstLayout or a ResumeMessage clears the flag, so nothing
		// treats the activity as resumed before its views exist.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Drops the previous instance's activityBA until afterFirstLayout registers the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Must be reset here, otherwise a WaitForLayout for this new instance would return at once
		// and activity_create would never run.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The runnable is handed to StarterHelper.startFromActivity as well; only when that call
		// returns true is the first poll posted here, 5 ms later.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins the layout params to the
	 * measured size and calls afterFirstLayout exactly once per instance; it stops quietly if
	 * mostCurrent has become null.
	 */
	static class WaitForLayout implements Runnable {
		@SuppressWarnings("synthetic-access")
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezes the measured height and width into the layout params, so views added later
			// are placed against this fixed size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity-level BA and wrapper, runs the process globals and then the activity
	 * globals, raises activity_create with the first-time flag, and finally unpauses and raises
	 * activity_resume. The order matters: _process_globals creates _timer1 and _globals creates
	 * the view wrappers, and activity_create initializes both.
	 */
	private void afterFirstLayout() {
        // A stale instance reaching this point (one that is no longer mostCurrent) must not
        // replace the shared BA references.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "norbetia.comercial", "norbetia.comercial.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises extra SHELL and CREATE events and reinitializes the wrapper before the
        // normal create sequence continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "norbetia.comercial.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is read here before being cleared, so only the first creation in the process
        // passes true to activity_create.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may pause this instance (for example when it opens a permission dialog),
		// so the resume steps are skipped if it is no longer mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so items added
        // during create appear; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Items are kept in insertion order and become menu entries only when onCreateOptionsMenu
	 * runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
			try {
                if (processBA.subExists("activity_actionbarhomeclick")) {
					Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
							getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
            	e.printStackTrace();
            }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener receives the lowercased event name; for example, an item whose
			// eventName is "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Raises "<eventName>_click" with the item's title as the sender and always reports the click as
  * handled.
  */
 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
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
       if (processBA.subExists("activity_windowfocuschanged"))
    	    processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Raises activity_keypress for one key code. A null or true result consumes the key; a false
	 * result for the back key finishes the activity, and a false result for any other key returns
	 * false so onKeyDown falls through to the default handling.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// With the _activity_keypress in this file, back returns True, so back is always
			// consumed here and never finishes this activity; other keys return False and reach
			// the default handling.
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
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				if (hke.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so there is nothing yet to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

		// An instance paused without finishing is remembered so that the next onCreate can finish
		// it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        	anywheresoftware.b4a.Msgbox.isDismissing = false;
       if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
       	ResumeMessage rm = new ResumeMessage(mostCurrent);
       	BA.handler.post(rm);
       }
          processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume and run later on the handler; it checks again that the same instance is
     * still current, because a pause or a newer instance may have intervened, and only then
     * unpauses processBA and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Forwards the result to processBA first, then to any hook, with only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event; the _globals method below recreates the view wrappers for the
	 * new instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, carrying its name and whether it
     * was granted; requesting two permissions therefore yields two events. grantResults must be at
     * least as long as permissions, because both arrays are read with the same index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Returns true when any listed activity class has a non-null mostCurrent; the non-short-circuit |
 * reads every field even after one is found.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (digitacaopedido.mostCurrent != null);
vis = vis | (utilscomunicacao2.mostCurrent != null);
vis = vis | (digitacaopedidolistagem.mostCurrent != null);
vis = vis | (digitacaocadastrocliente.mostCurrent != null);
vis = vis | (consultaaprovacao.mostCurrent != null);
vis = vis | (consultadadoscadastrais.mostCurrent != null);
vis = vis | (consultadashboard.mostCurrent != null);
vis = vis | (consultamensagem.mostCurrent != null);
vis = vis | (consultameta.mostCurrent != null);
vis = vis | (consultamix.mostCurrent != null);
vis = vis | (consultanotasfiscais.mostCurrent != null);
vis = vis | (consultapedidos.mostCurrent != null);
vis = vis | (consultapedidositem.mostCurrent != null);
vis = vis | (consultaresumo.mostCurrent != null);
vis = vis | (consultaresumopedidos.mostCurrent != null);
vis = vis | (consultarotamapa.mostCurrent != null);
vis = vis | (consultatitulosaberto.mostCurrent != null);
vis = vis | (consultaultimascompras.mostCurrent != null);
vis = vis | (digitacaopesquisa.mostCurrent != null);
vis = vis | (digitacaopesquisa1.mostCurrent != null);
vis = vis | (digitacaopesquisalistagem.mostCurrent != null);
vis = vis | (digitacaovisitanegativa.mostCurrent != null);
vis = vis | (menuclienteselecionado.mostCurrent != null);
vis = vis | (menuclienteslista.mostCurrent != null);
vis = vis | (menuclienteslista2.mostCurrent != null);
vis = vis | (menuconsultas.mostCurrent != null);
vis = vis | (notify.mostCurrent != null);
vis = vis | (utilsatualizaversao.mostCurrent != null);
vis = vis | (utilsconfiguracao.mostCurrent != null);
vis = vis | (verdados.mostCurrent != null);
return vis;}
/**
 * Starts the create state machine at state 0 with a null parent; every step reaches its views and
 * modules through the static mostCurrent.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each case sets the next state and breaks back into the loop. A case that calls WaitFor stores
 * the state to continue from and returns, and the later resume call brings the awaited values in
 * result. catchState names the case to jump to when a step throws, and 0 means the exception is
 * rethrown.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(norbetia.comercial.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
norbetia.comercial.main parent;
boolean _firsttime;
/**
 * Locals are kept as fields so their values survive between resume calls.
 */
String _permission = "";
boolean _result = false;
int _res = 0;
String _vusuario = "";
String _vsenha = "";
String _vendereco = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

// Builds a white panel holding a centered logo, both sized to 100 percent of the activity's width
// and height, and sets the date format used by DateTime to day/month/year.
case 0:
this.state = 1;
mostCurrent._utils._disablestrictmode(mostCurrent.activityBA);
mostCurrent._vpanel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vsplash.Initialize(mostCurrent.activityBA,"");
mostCurrent._vsplash.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vsplash.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vsplash.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject()));
mostCurrent._vpanel1.AddView((android.view.View)(mostCurrent._vsplash.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpanel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
if (true) break;

// Only a first-time creation runs the permission requests and database steps (states 3 to 147);
// any other creation goes straight to the menu setup at 148.
case 1:
this.state = 148;
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

// Asks for the storage permission, then suspends until activity_permissionresult arrives; the next
// resume continues at 165.
case 3:
this.state = 4;
mostCurrent._starter._rp /*anywheresoftware.b4a.objects.RuntimePermissions*/ .CheckAndRequest(processBA,mostCurrent._starter._rp /*anywheresoftware.b4a.objects.RuntimePermissions*/ .PERMISSION_WRITE_EXTERNAL_STORAGE);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", main.processBA, this, null);
this.state = 165;
return;
case 165:
this.state = 4;
// Each answer overwrites the previous one, and the flow moves on to the next request whatever
// value was granted.
_permission = (String) result[0];
_result = (Boolean) result[1];
mostCurrent._starter._rp /*anywheresoftware.b4a.objects.RuntimePermissions*/ .CheckAndRequest(processBA,mostCurrent._starter._rp /*anywheresoftware.b4a.objects.RuntimePermissions*/ .PERMISSION_ACCESS_FINE_LOCATION);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", main.processBA, this, null);
this.state = 166;
return;
case 166:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
mostCurrent._starter._rp /*anywheresoftware.b4a.objects.RuntimePermissions*/ .CheckAndRequest(processBA,mostCurrent._starter._rp /*anywheresoftware.b4a.objects.RuntimePermissions*/ .PERMISSION_READ_PHONE_STATE);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", main.processBA, this, null);
this.state = 167;
return;
case 167:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
// Waits for a "complete" event whose sender is the value returned by _verifica_banco; the integer
// it carries is kept in _res.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", main.processBA, this, mostCurrent._dbutils._verifica_banco(mostCurrent.activityBA));
this.state = 168;
return;
case 168:
this.state = 4;
_res = (Integer) result[0];
if (true) break;

// Opens a try block: an exception in state 6 jumps to case 8 instead of leaving resume.
case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
// Copies Database.db3 from internal storage to DatabaseBackup.db3 in the external root; a failure
// is logged in case 8 and the flow continues at 9.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Database.db3",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"DatabaseBackup.db3");
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("1131100",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

// Runs outside any try block, so a failing update ends resume with an exception.
case 9:
this.state = 10;
this.catchState = 0;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE CONFIGURACOES SET END_ACESSO  = 'https://afv.example/'");
// END_AMBIENTE is updated twice; the later statement is the value left in the table.
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE CONFIGURACOES SET END_AMBIENTE  = 'https://afv.example/'");
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE CONFIGURACOES SET END_AMBIENTE  = 'http://203.0.113.35:8084/app/'");
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE CONFIGURACOES SET END_VERSAO  = 'https://afv.example/'");
 if (true) break;

case 10:
this.state = 15;
this.catchState = 14;
this.state = 12;
if (true) break;

case 12:
this.state = 15;
this.catchState = 14;
mostCurrent._vcursorcnx = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("PRAGMA journal_mode = DELETE"));
mostCurrent._vcursorcnx.Close();
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("1131111",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
// Requests a wake state without a bright screen plus a partial lock; both are released only by the
// Sair entry in _listmenu_itemclick.
mostCurrent._starter._vphonews /*anywheresoftware.b4a.phone.Phone.PhoneWakeState*/ .KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._starter._vphonews /*anywheresoftware.b4a.phone.Phone.PhoneWakeState*/ .PartialLock(processBA);
 if (true) break;

// Each schema step from here to 147 sits in its own try block whose catch case does nothing, so a
// statement that fails, such as adding a column that already exists on a later first-time launch,
// is skipped and the next step runs.
case 16:
this.state = 21;
this.catchState = 20;
this.state = 18;
if (true) break;

case 18:
this.state = 21;
this.catchState = 20;
// Both columns share one try block: if situacao already exists, the first statement throws and
// risco is not attempted in this run.
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE credito_cliente ADD situacao TEXT");
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE credito_cliente ADD risco TEXT");
 if (true) break;

case 20:
this.state = 21;
this.catchState = 0;
 if (true) break;

case 21:
this.state = 26;
this.catchState = 0;
this.catchState = 25;
this.state = 23;
if (true) break;

case 23:
this.state = 26;
this.catchState = 25;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE tabela_preco ADD permiteDesconto INT");
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
 if (true) break;

case 26:
this.state = 31;
this.catchState = 0;
this.catchState = 30;
this.state = 28;
if (true) break;

case 28:
this.state = 31;
this.catchState = 30;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE historicopedido ADD pedidolocal TEXT");
 if (true) break;

case 30:
this.state = 31;
this.catchState = 0;
 if (true) break;

case 31:
this.state = 36;
this.catchState = 0;
this.catchState = 35;
this.state = 33;
if (true) break;

case 33:
this.state = 36;
this.catchState = 35;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE historicopedido ADD pesoLiq TEXT");
 if (true) break;

case 35:
this.state = 36;
this.catchState = 0;
 if (true) break;

case 36:
this.state = 41;
this.catchState = 0;
this.catchState = 40;
this.state = 38;
if (true) break;

case 38:
this.state = 41;
this.catchState = 40;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE historicopedidoitem ADD qtFaturada DECIMAL (15, 3)");
 if (true) break;

case 40:
this.state = 41;
this.catchState = 0;
 if (true) break;

case 41:
this.state = 46;
this.catchState = 0;
this.catchState = 45;
this.state = 43;
if (true) break;

case 43:
this.state = 46;
this.catchState = 45;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido_item ADD idEncarte TEXT");
 if (true) break;

case 45:
this.state = 46;
this.catchState = 0;
 if (true) break;

case 46:
this.state = 51;
this.catchState = 0;
this.catchState = 50;
this.state = 48;
if (true) break;

case 48:
this.state = 51;
this.catchState = 50;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido_item ADD situacao TEXT");
 if (true) break;

case 50:
this.state = 51;
this.catchState = 0;
 if (true) break;

case 51:
this.state = 56;
this.catchState = 0;
this.catchState = 55;
this.state = 53;
if (true) break;

case 53:
this.state = 56;
this.catchState = 55;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido_item ADD ordemFornec TEXT");
 if (true) break;

case 55:
this.state = 56;
this.catchState = 0;
 if (true) break;

case 56:
this.state = 61;
this.catchState = 0;
this.catchState = 60;
this.state = 58;
if (true) break;

case 58:
this.state = 61;
this.catchState = 60;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido ADD envioAutomatico TEXT");
 if (true) break;

case 60:
this.state = 61;
this.catchState = 0;
 if (true) break;

case 61:
this.state = 66;
this.catchState = 0;
this.catchState = 65;
this.state = 63;
if (true) break;

case 63:
this.state = 66;
this.catchState = 65;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido_aprovacao_item ADD observacao TEXT");
 if (true) break;

case 65:
this.state = 66;
this.catchState = 0;
 if (true) break;

case 66:
this.state = 71;
this.catchState = 0;
this.catchState = 70;
this.state = 68;
if (true) break;

case 68:
this.state = 71;
this.catchState = 70;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido_aprovacao ADD motivoStatus TEXT");
 if (true) break;

case 70:
this.state = 71;
this.catchState = 0;
 if (true) break;

case 71:
this.state = 76;
this.catchState = 0;
this.catchState = 75;
this.state = 73;
if (true) break;

case 73:
this.state = 76;
this.catchState = 75;
// CREATE TABLE without IF NOT EXISTS fails once the table exists, and case 75 swallows that
// failure.
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE nota_fiscal (empresa    NUMERIC (5), cliente    VARCHAR (25), nota       NUMERIC (15),\temissao    INTEGER (8),\ttipo       VARCHAR (8),\tplaca      VARCHAR (10), quantidade DECIMAL (15, 2), valor      DECIMAL (15, 2), produto    VARCHAR (15));");
 if (true) break;

case 75:
this.state = 76;
this.catchState = 0;
 if (true) break;

case 76:
this.state = 81;
this.catchState = 0;
this.catchState = 80;
this.state = 78;
if (true) break;

case 78:
this.state = 81;
this.catchState = 80;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE nfs_par (data     BOOLEAN, dt_ini   INTEGER (8), dt_fim   INTEGER (8), clie     BOOLEAN, cliente  CHAR (20), segm     BOOLEAN, segmento CHAR (20), prod     BOOLEAN, produto  CHAR (20), nf       BOOLEAN, bonif    BOOLEAN, tipo     BOOLEAN);");
 if (true) break;

case 80:
this.state = 81;
this.catchState = 0;
 if (true) break;

case 81:
this.state = 86;
this.catchState = 0;
this.catchState = 85;
this.state = 83;
if (true) break;

case 83:
this.state = 86;
this.catchState = 85;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE situacao_item (id TEXT, descricao TEXT);");
 if (true) break;

case 85:
this.state = 86;
this.catchState = 0;
 if (true) break;

case 86:
this.state = 91;
this.catchState = 0;
this.catchState = 90;
this.state = 88;
if (true) break;

case 88:
this.state = 91;
this.catchState = 90;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE cliente ADD observacao TEXT");
 if (true) break;

case 90:
this.state = 91;
this.catchState = 0;
 if (true) break;

case 91:
this.state = 96;
this.catchState = 0;
this.catchState = 95;
this.state = 93;
if (true) break;

case 93:
this.state = 96;
this.catchState = 95;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE cliente ADD filial TEXT");
 if (true) break;

case 95:
this.state = 96;
this.catchState = 0;
 if (true) break;

case 96:
this.state = 101;
this.catchState = 0;
this.catchState = 100;
this.state = 98;
if (true) break;

case 98:
this.state = 101;
this.catchState = 100;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE historicopedidoitem ADD nrnota TEXT");
 if (true) break;

case 100:
this.state = 101;
this.catchState = 0;
 if (true) break;

case 101:
this.state = 110;
this.catchState = 0;
this.catchState = 109;
this.state = 103;
if (true) break;

case 103:
this.state = 104;
this.catchState = 109;
 if (true) break;

// The count is compared as the string "0", so a row is inserted only when the table is empty, with
// produto set to 0 and the other columns left null; a missing table sends the exception to case
// 109.
case 104:
this.state = 107;
// nfs_par must always hold exactly one row
if (mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuerySingleResult("SELECT count(*) FROM nfs_par").equals("0")) { 
this.state = 106;
}if (true) break;

case 106:
this.state = 107;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("INSERT INTO nfs_par (produto) VALUES(0)");
 if (true) break;

case 107:
this.state = 110;
 if (true) break;

case 109:
this.state = 110;
this.catchState = 0;
 if (true) break;

case 110:
this.state = 111;
this.catchState = 0;
// The transaction opens outside the try block, and EndTransaction in case 116 runs on both paths;
// TransactionSuccessful is reached only after all five statements succeed, so any failure leaves
// parametro unchanged.
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .BeginTransaction();
if (true) break;

case 111:
this.state = 116;
this.catchState = 115;
this.state = 113;
if (true) break;

case 113:
this.state = 116;
this.catchState = 115;
// Rebuilds parametro with chave as its primary key by copying through a temporary table. Duplicate
// chave values make the INSERT fail, which rolls the rebuild back and logs the message in case
// 115; the rebuild repeats on every first-time creation.
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE sqlitestudio_temp_table0 As Select * FROM parametro");
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("DROP TABLE parametro");
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE parametro (chave TEXT PRIMARY KEY UNIQUE,  valor TEXT DEFAULT (''))");
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("INSERT INTO parametro (chave, valor) Select chave, valor\tFROM sqlitestudio_temp_table0");
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("DROP TABLE sqlitestudio_temp_table0");
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .TransactionSuccessful();
 if (true) break;

case 115:
this.state = 116;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("1131236",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 116:
this.state = 117;
this.catchState = 0;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .EndTransaction();
if (true) break;

case 117:
this.state = 122;
this.catchState = 121;
this.state = 119;
if (true) break;

case 119:
this.state = 122;
this.catchState = 121;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE mensagem (id TEXT, data DATE, lida TEXT, usuario TEXT, mensagem TEXT, privada  BOOLEAN, \tPRIMARY KEY (id));");
 if (true) break;

case 121:
this.state = 122;
this.catchState = 0;
 if (true) break;

case 122:
this.state = 127;
this.catchState = 0;
this.catchState = 126;
this.state = 124;
if (true) break;

case 124:
this.state = 127;
this.catchState = 126;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE `resumo_pedidos` (`gerente` TEXT DEFAULT '',`supervisor` TEXT DEFAULT '',`vendedor` TEXT DEFAULT '',`dataPedido` date DEFAULT '',`qt_vendida` decimal(20,0) DEFAULT 0,`vl_vendida` decimal(20,2) DEFAULT 0,`qt_faturada` decimal(20,2) DEFAULT 0,`vl_faturada` decimal(20,2) DEFAULT 0,`qt_bonif` decimal(20,0) DEFAULT 0,`vl_bonif` decimal(20,2) DEFAULT 0,`qt_cancelada` decimal(20,0) DEFAULT 0,`vl_cancelada` decimal(20,2) DEFAULT 0,`qt_pendente` decimal(20,0) DEFAULT 0,`vl_pendente` decimal(20,2) DEFAULT 0);");
 if (true) break;

case 126:
this.state = 127;
this.catchState = 0;
 if (true) break;

case 127:
this.state = 132;
this.catchState = 0;
this.catchState = 131;
this.state = 129;
if (true) break;

case 129:
this.state = 132;
this.catchState = 131;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE cliente_novo (nome TEXT DEFAULT (''),nomeFantasia TEXT DEFAULT (''), nomeLogradouro TEXT DEFAULT (''), estado TEXT DEFAULT (''), cidade TEXT DEFAULT (''), bairro TEXT DEFAULT (''), distrito TEXT DEFAULT (''), ddd TEXT DEFAULT (''), cep TEXT DEFAULT (''), telefone TEXT DEFAULT (''), cnpj TEXT DEFAULT (''),\t\tinscricaoEstadual TEXT DEFAULT (''), vendedor TEXT DEFAULT (''), tipoFrete TEXT DEFAULT (''), condicaoPagamento TEXT DEFAULT (''), limiteCredito DECIMAL (15, 2) DEFAULT (0),\t\ttabela TEXT DEFAULT (''), email TEXT DEFAULT (''), contato TEXT DEFAULT (''), emailXml TEXT DEFAULT (''), tipoCliente TEXT DEFAULT (''), mensagemNf TEXT DEFAULT (''), data TEXT DEFAULT (''));");
 if (true) break;

case 131:
this.state = 132;
this.catchState = 0;
 if (true) break;

case 132:
this.state = 137;
this.catchState = 0;
this.catchState = 136;
this.state = 134;
if (true) break;

case 134:
this.state = 137;
this.catchState = 136;
// IF NOT EXISTS makes repeats harmless; any other failure, such as a missing titulos table, is
// logged by case 136.
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE INDEX IF NOT EXISTS titulos_idx ON titulos (idcliente, dataVencimento);");
 if (true) break;

case 136:
this.state = 137;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("1131261",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 137:
this.state = 142;
this.catchState = 0;
this.catchState = 141;
this.state = 139;
if (true) break;

case 139:
this.state = 142;
this.catchState = 141;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido ADD estoqueValidado INT");
 if (true) break;

case 141:
this.state = 142;
this.catchState = 0;
 if (true) break;

case 142:
this.state = 147;
this.catchState = 0;
this.catchState = 146;
this.state = 144;
if (true) break;

case 144:
this.state = 147;
this.catchState = 146;
// Shares one try block, so an existing toleranciaCima column stops toleranciaBaixo from being
// added in this run.
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE preco_base ADD toleranciaCima DOUBLE");
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE preco_base ADD toleranciaBaixo DOUBLE");
 if (true) break;

case 146:
this.state = 147;
this.catchState = 0;
 if (true) break;

case 147:
this.state = 148;
this.catchState = 0;
 if (true) break;

// Runs on every creation. Sets up the list menu, whose "ListMenu" prefix pairs with
// _listmenu_itemclick, with a 15 dip inset and a width of 100 percent minus 30 dip: on a 1080 px
// screen at density 3 that is 1080 - 90 = 990 px. The menu stays hidden until the timer's first
// tick.
case 148:
this.state = 149;
mostCurrent._starter._vtipousuario /*int*/  = mostCurrent._utils._gettipousuario(mostCurrent.activityBA);
mostCurrent._activity.setTitleColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (176),(int) (190),(int) (197)));
mostCurrent._listmenu.Initialize(mostCurrent.activityBA,"ListMenu");
_carregamenu((int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._listmenu.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._listmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vpanel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// After 2000 ms, _timer1_tick removes the splash panel and shows the menu.
_timer1.Initialize(processBA,"Timer1",(long) (2000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Reads only the first row of CONFIGURACOES, so at least one row must exist there.
mostCurrent._vcursorcnx = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * FROM CONFIGURACOES"));
mostCurrent._vcursorcnx.setPosition((int) (0));
_vusuario = mostCurrent._vcursorcnx.GetString("CD_USUARIO").trim();
_vsenha = mostCurrent._vcursorcnx.GetString("DS_SENHA").trim();
_vendereco = mostCurrent._vcursorcnx.GetString("END_ACESSO").trim();
if (true) break;

// Chooses the address by ID_AMBIENTE: "N" selects END_ACESSO and any other value selects
// END_AMBIENTE, both untrimmed this time. Any exception, for example a null ID_AMBIENTE making
// equals throw, falls back to END_ACESSO in case 159.
case 149:
this.state = 160;
this.catchState = 159;
this.state = 151;
if (true) break;

case 151:
this.state = 152;
this.catchState = 159;
if (true) break;

case 152:
this.state = 157;
if (mostCurrent._vcursorcnx.GetString("ID_AMBIENTE").equals("N")) { 
this.state = 154;
}else {
this.state = 156;
}if (true) break;

case 154:
this.state = 157;
_vendereco = mostCurrent._vcursorcnx.GetString("END_ACESSO");
 if (true) break;

case 156:
this.state = 157;
_vendereco = mostCurrent._vcursorcnx.GetString("END_AMBIENTE");
 if (true) break;

case 157:
this.state = 160;
 if (true) break;

case 159:
this.state = 160;
this.catchState = 0;
_vendereco = mostCurrent._vcursorcnx.GetString("END_ACESSO");
 if (true) break;

case 160:
this.state = 161;
this.catchState = 0;
// Stores the login values and resets the flag parameters to fixed defaults on every creation.
mostCurrent._vcursorcnx.Close();
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"USUARIO_ACESSO",_vusuario);
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"SENHA_ACESSO",_vsenha);
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"ENDERECO_ACESSO",_vendereco);
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"GRAVA_VISITA","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED","-1");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"HISTORICO_TOTAL","S");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","N");
if (true) break;

case 161:
this.state = 164;
// Only an empty ORDEM_CONSULTA_MIX gets the default ordering, so a value already stored is kept.
if (mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ORDEM_CONSULTA_MIX").equals("")) { 
this.state = 163;
}if (true) break;

case 163:
this.state = 164;
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"ORDEM_CONSULTA_MIX"," b desc, a desc, f desc, produto");
 if (true) break;

// Starts the three services once the rest of create has finished, and state -1 ends the machine.
case 164:
this.state = -1;
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._notificationservice.getObject()));
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._utilscomunicacaoservico.getObject()));
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._locationservice.getObject()));
 if (true) break;
}
        }
       catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			processBA.setLastException(e);
		}
    }
}
}
/**
 * Back returns True, which HandleKeyDelayed treats as consumed, so back never closes this screen;
 * the Sair entry is the exit path.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * On a first-time creation, activity_create suspends at the first permission wait before
 * Initialize runs, so this check skips the rebuild; on later creations create runs straight to 148
 * first, and the menu is rebuilt with origin 1.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._listmenu.IsInitialized()) { 
_carregamenu((int) (1));
 };
return "";
}
/**
 * Does nothing; the permission answers are read where activity_create waits on
 * activity_permissionresult.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Refreshes the user type, clears the list and fills it again. A type of 1 gives 7 entries, types
 * 2 to 5 give 8, any other type except -1 gives 5 (Mensagens plus the last four), and -1 gives
 * only the last four. Origin 1 also reopens the database if it is closed.
 */
public static String  _carregamenu(int _origem) throws Exception{
mostCurrent._starter._vtipousuario /*int*/  = mostCurrent._utils._gettipousuario(mostCurrent.activityBA);
mostCurrent._listmenu.Clear();
if (mostCurrent._starter._vtipousuario /*int*/ !=-1) { 
 // type 1 sees the client entries, types 2 to 5 see approval and reports
 if (mostCurrent._starter._vtipousuario /*int*/ ==1) { 
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Clientes"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"customer-48.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Consultas"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"consultas_48.png").getObject());
 }else if (mostCurrent._starter._vtipousuario /*int*/ ==2 || mostCurrent._starter._vtipousuario /*int*/ ==3 || mostCurrent._starter._vtipousuario /*int*/ ==4 || mostCurrent._starter._vtipousuario /*int*/ ==5) { 
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Aprovar/Negar Pedidos"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"aprova_48.png").getObject());
// These two entries carry the explicit values ConsultaDashBoard and ConsultaResumo, which are the
// strings _listmenu_itemclick switches on for cases 2 and 3.
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("DashBoard"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faturamentodia_48.png").getObject(),(Object)("ConsultaDashBoard"));
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Resumo"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cota_48.png").getObject(),(Object)("ConsultaResumo"));
 };
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Mensagens"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"email-36.png").getObject());
 };
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Conexão"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btConexao.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Configuração"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btConfig.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Atualiza Versão"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download_48.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Sair"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btSair.png").getObject());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
// Black 18-size text with a 10 dip left padding is applied to the shared item label style.
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setTextSize((float) (18));
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listmenu.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Only the resume path (origin 1) reopens Database.db3 under _vpathdb when the connection is not
// initialized.
if (_origem==1) { 
 if (mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}

public static void  _complete(int _result) throws Exception{
}
/**
 * Creates new, uninitialized wrappers for each activity instance, replacing the previous
 * instance's views held in these fields.
 */
public static String  _globals() throws Exception{
mostCurrent._listmenu = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._vsplash = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vpanel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vcursorcnx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
public static void  _jobdone(norbetia.comercial.httpjob _job) throws Exception{
}
/**
 * Dispatches on the clicked item's value; the position of the matched string in the list is the
 * case number, and an unmatched value does nothing. Conexão checks connectivity and then hands
 * over to _valida_horario, and Sair releases the wake locks, closes the database and exits the
 * application.
 */
public static String  _listmenu_itemclick(int _position,Object _value) throws Exception{
switch (BA.switchObjectToInt(_value,(Object)("Clientes"),(Object)("Consultas"),(Object)("ConsultaDashBoard"),(Object)("ConsultaResumo"),(Object)("Aprovar/Negar Pedidos"),(Object)("Conexão"),(Object)("Configuração"),(Object)("Mensagens"),(Object)("Atualiza Versão"),(Object)("Sair"))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menuclienteslista.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menuconsultas.getObject()));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultadashboard.getObject()));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultaresumopedidos.getObject()));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultaaprovacao.getObject()));
 break; }
case 5: {
// The progress dialog shown here stays up until _valida_horario hides it on a response or a
// failure.
if (mostCurrent._utils._checkconnection(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Verificando conexão internet..."),anywheresoftware.b4a.keywords.Common.False);
_valida_horario();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Aparelho sem conexão de internet"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
 };
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._utilsconfiguracao.getObject()));
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultamensagem.getObject()));
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._utilsatualizaversao.getObject()));
 break; }
case 9: {
mostCurrent._starter._vphonews /*anywheresoftware.b4a.phone.Phone.PhoneWakeState*/ .ReleaseKeepAlive();
mostCurrent._starter._vphonews /*anywheresoftware.b4a.phone.Phone.PhoneWakeState*/ .ReleasePartialLock();
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .Close();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * The flag is set before the calls, so a failure inside any _process_globals is not retried; it is
 * wrapped in a RuntimeException, and the modules after it in the list are not initialized.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
digitacaopedido._process_globals();
starter._process_globals();
utils._process_globals();
utilscomunicacao2._process_globals();
utilscomunicacaoservico._process_globals();
digitacaopedidolistagem._process_globals();
digitacaocadastrocliente._process_globals();
charts._process_globals();
consultaaprovacao._process_globals();
consultadadoscadastrais._process_globals();
consultadashboard._process_globals();
consultamensagem._process_globals();
consultameta._process_globals();
consultamix._process_globals();
consultanotasfiscais._process_globals();
consultapedidos._process_globals();
consultapedidositem._process_globals();
consultaresumo._process_globals();
consultaresumopedidos._process_globals();
consultarotamapa._process_globals();
consultatitulosaberto._process_globals();
consultaultimascompras._process_globals();
dateutils._process_globals();
dbutils._process_globals();
digitacaopesquisa._process_globals();
digitacaopesquisa1._process_globals();
digitacaopesquisalistagem._process_globals();
digitacaovisitanegativa._process_globals();
httputils2service._process_globals();
locationservice._process_globals();
menuclienteselecionado._process_globals();
menuclienteslista._process_globals();
menuclienteslista2._process_globals();
menuconsultas._process_globals();
notificationservice._process_globals();
notify._process_globals();
utilsatualizaversao._process_globals();
utilsconfiguracao._process_globals();
verdados._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Creates the timer that activity_create later initializes at 2000 ms.
 */
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Disabling the timer inside the tick makes it fire only once, so the splash is removed a single
 * time.
 */
public static String  _timer1_tick() throws Exception{
mostCurrent._vpanel1.RemoveView();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts the time-window check at state 0; it suspends while the HTTP request runs.
 */
public static void  _valida_horario() throws Exception{
ResumableSub_Valida_Horario rsub = new ResumableSub_Valida_Horario(null);
rsub.resume(processBA, null);
}
/**
 * Has no catch states, so any exception leaves resume. It posts the user to the server and then
 * branches on the reply: a body of exactly "true" opens utilscomunicacao2, "false" shows a toast,
 * and a failed request shows an error box.
 */
public static class ResumableSub_Valida_Horario extends BA.ResumableSub {
public ResumableSub_Valida_Horario(norbetia.comercial.main parent) {
this.parent = parent;
}
norbetia.comercial.main parent;
norbetia.comercial.httpjob _j = null;
String _vresposta = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if (mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO").equals("")) { 
this.state = 3;
}if (true) break;

// An empty user opens the configuration screen and returns before any request is made.
case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Usuario não cadastrado...."),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._utilsconfiguracao.getObject()));
return;

case 4:
this.state = 5;
_j = new norbetia.comercial.httpjob();
_j._initialize(processBA,"",main.getObject());
// The timeout is 150000 ms, that is 150 seconds, before the job reports failure.
_j._getrequest().setTimeout((int) (150000));
// The path is appended directly to ENDERECO_ACESSO, so the stored address must end with a slash;
// the user is sent URL-encoded as the vendedor form field.
_j._poststring(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ENDERECO_ACESSO")+"EXT.ValidarHorario","vendedor="+java.net.URLEncoder.encode(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO"),"UTF8"));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 17;
return;
case 17:
this.state = 5;
_j = (norbetia.comercial.httpjob) result[0];
if (true) break;

case 5:
this.state = 16;
if (_j._success) { 
this.state = 7;
}else {
this.state = 15;
}if (true) break;

case 7:
this.state = 8;
_vresposta = _j._getstring();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 8:
this.state = 13;
// Only exact matches count: a body such as "TRUE" or "true\n" matches neither case, so nothing is
// shown and the job is simply released in state 16.
switch (BA.switchObjectToInt(_vresposta,"true","false")) {
case 0: {
this.state = 10;
break; }
case 1: {
this.state = 12;
break; }
}
if (true) break;

case 10:
this.state = 13;
_j._release();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._utilscomunicacao2.getObject()));
 if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Fora do horario limite para comunicação"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

// On a failed request the message box is shown first and the progress dialog opened by the Conexão
// entry is hidden afterwards.
case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problema ao tentar conectar com o servidor, por favor tente novamente."),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

// Every path that reaches this state releases the job before the machine ends.
case 16:
this.state = -1;
_j._release();
 if (true) break;
}
}
}
}
}

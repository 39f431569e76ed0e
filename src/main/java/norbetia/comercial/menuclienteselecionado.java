/*
 * Shows a summary screen for one client, whose code comes from the "CODIGO_CLIENTE" parameter kept
 * by utils. The screen has a header with the client's name, fantasy name, code and city/state and
 * two status icons, followed by tiles for entering and listing orders, billed and cancelled order
 * counts, open and overdue titles, credit limit and client registration. onCreate installs a
 * BALayout, and WaitForLayout polls until it has a width; afterFirstLayout then raises globals,
 * activity_create and activity_resume in that order. Each activity_resume runs
 * ResumableSub_Activity_Resume, which waits for CarregaCliente to fill the cursor fields and then
 * for CarregaGrid to build views from them, so CarregaCliente must finish first. Tile clicks set
 * string parameters and start other activities.
 */
package norbetia.comercial;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class menuclienteselecionado extends Activity implements B4AActivity{
	/**
	 * The instance last created or resumed. onPause clears it unless dontPause is set. The static
	 * event subs and the runnables reach views and cursors only through this field, so any code
	 * that runs while it is null or points to another instance must check it first.
	 */
	public static menuclienteselecionado mostCurrent;
	/**
	 * Guard that lets WaitForLayout call afterFirstLayout() once per onCreate. onCreate resets it
	 * to false, and WaitForLayout sets it to true just before the call.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It is passed as
	 * the firsttime argument and is also the condition for the one-time SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created only on the first onCreate of the process. Later
	 * instances reuse it, so the event subs loaded by loadHtSubs stay bound across recreations.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object, built in afterFirstLayout. It is null before the first layout,
	 * and onResume relies on that to tell the first resume, handled by afterFirstLayout, from
	 * later ones.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and read by onCreateOptionsMenu. A null list means no options
     * menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance, so only one copy of this screen stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached result of the activity_keyup sub lookup. null means not looked up yet; the lookup
     * runs only on the first key event.
     */
    private Boolean onKeyUpSubExist = null;
    private Boolean onKeyDownSubExist = null;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Number of rows in PEDIDO for the client with onAndroid = 1, kept as the string returned by the
 * single-result query. The list-orders tile shows it unchanged.
 */
public static String _vcursorpeddig = "";
/**
 * Comma-separated STATUS_CLIENTE parameter, split in activity_create. CarregaGrid reads index 1
 * for the credit icon and index 2 for the overdue icon, so the parameter must have at least three
 * entries.
 */
public static String[] _xstatusclientesel = null;
/**
 * This field and the three cursors below are opened by CarregaCliente and read by CarregaGrid.
 * Each is positioned on row 0. On the next resume CarregaCliente closes all four before opening
 * new ones.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcli = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursortit = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcre = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorped = null;
/**
 * Module references that the shown code never assigns. Where they are used, as in
 * parent.mostCurrent._starter._dcolor, the member reached is a static one, so the null reference
 * does not throw.
 */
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
public norbetia.comercial.menuclienteslista _menuclienteslista = null;
public norbetia.comercial.menuclienteslista2 _menuclienteslista2 = null;
public norbetia.comercial.menuconsultas _menuconsultas = null;
public norbetia.comercial.notificationservice _notificationservice = null;
public norbetia.comercial.notify _notify = null;
public norbetia.comercial.utilsatualizaversao _utilsatualizaversao = null;
public norbetia.comercial.utilsconfiguracao _utilsconfiguracao = null;
public norbetia.comercial.verdados _verdados = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is null only on the first creation in the process. The device density is
        // recorded once at that point so that later dip conversions use it.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "norbetia.comercial",
                    "norbetia.comercial.menuclienteselecionado");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            // previous can equal this when the same instance is created again, and finishing it
            // would close the current screen, so that case is skipped.
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (menuclienteselecionado).");
                previous.finish();
            }
        }
        // Marked paused so events that arrive before afterFirstLayout are not delivered to a
        // screen that has no views yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the weak reference to the old instance's activityBA, so nothing reaches it while
        // the new one is being set up.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that the WaitForLayout created for this instance can run afterFirstLayout()
        // again.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // WaitForLayout is handed to the starter helper. When the call returns true, it is also
        // posted here with a 5 ms delay. Because of the afterFirstLayout guard it does its work
        // only once.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5);
        }
    }

    private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout. That case is
        // skipped so a stale instance does not build a runtime object or raise events.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "norbetia.comercial",
                "norbetia.comercial.menuclienteselecionado");
        // Published as a weak reference so the process-wide object never keeps a destroyed
        // activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the counter used for view ids, so ids start again from the beginning for this
        // instance's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity with a CREATE event, and the
        // activity wrapper is rebound before the globals run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "norbetia.comercial.menuclienteselecionado",
                    processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the per-activity globals. The per-activity call reaches
        // _globals, which replaces the four cursor fields with uninitialized wrappers. That is why
        // the first CarregaCliente finds nothing to close.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (menuclienteselecionado) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is read before it is cleared, so only the first creation in the process gets
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can start another activity or otherwise replace mostCurrent. Checked
        // again so that resume is raised only on the instance still current.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menuclienteselecionado) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so menu items added
        // while activity_create ran become visible.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<B4AMenuItem>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        // Returning false tells Android not to show a menu when no items were added.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // addToBar items ask to be shown in the action bar when there is room.
                    // Reflection keeps the call off devices below API 11.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Class handle that other modules pass to StartActivity to open this screen, in the same way
     * this file passes consultapedidos.getObject().
     */
    public static Class<?> getObject() {
        return menuclienteselecionado.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyDownSubExist == null) {
            onKeyDownSubExist = processBA.subExists("activity_keypress");
        }
        if (onKeyDownSubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed handleKey = new HandleKeyDelayed();
                handleKey.kc = keyCode;
                BA.handler.post(handleKey);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (menuclienteselecionado) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
        } else {
            BA.LogInfo("** Activity (menuclienteselecionado) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, which reaches _globals and resets the per-activity fields.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // grantResults runs parallel to permissions and one event is raised per permission.
            Object[] eventArgs = new Object[]{permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
        }
    }

    /**
     * Runs the process globals of the package's main module by reflection. Any failure, including
     * a missing class or method, is rethrown unchecked, which stops the creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Polls every 5 ms until the layout has a non-zero width, then fixes the layout params to the
     * measured size and runs afterFirstLayout() once. It stops without acting if the guard is
     * already set or if no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout) {
                return;
            }
            if (mostCurrent == null) {
                return;
            }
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
     * Holds the lower-cased event name chosen when the menu was built and raises "<name>_click"
     * from the UI thread, with the item title as sender. Always consumes the click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * kc carries the key code for posted runs. runDirectly treats a null result from
     * activity_keypress as handled, so only an explicit false is unhandled.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (handled != null && !handled) {
                // Unhandled back key closes the activity
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Holds the resumed instance weakly. When the posted message runs, it acts only if that same
     * instance is still mostCurrent, so a resume queued for an activity that has been replaced is
     * dropped.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            menuclienteselecionado current = mostCurrent;
            if (current == null || current != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menuclienteselecionado) Resume **");
            // Checked again after logging, because mostCurrent is re-read here and may have
            // changed since the first check.
            if (current != mostCurrent) {
                return;
            }
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

/**
 * Opens the shared database the first time it is needed, turns off the LISTA_CLIENTES flag and
 * caches the client status flags. For example, "1,0,1" becomes {"1","0","1"}, so CarregaGrid draws
 * the credit icon grey (index 1 is "0") and the overdue icon in colour.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (!starter._vsql.IsInitialized()) {
starter._vsql.Initialize(starter._vpathdb,"Database.db3",false);
}
utils._set_parametro(mostCurrent.activityBA,"LISTA_CLIENTES","N");
_xstatusclientesel = Regex.Split(",",utils._get_parametro(mostCurrent.activityBA,"STATUS_CLIENTE"));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Starts a new resume sequence on every activity_resume. The parent is null, and the states reach
 * the activity only through mostCurrent.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the resume sequence. State 0 waits for CarregaCliente, state 1 waits for
 * CarregaGrid, and state 2 ends. Each wait returns from resume(), and the runtime calls resume()
 * again with the awaited sub's return value in result[0].
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(norbetia.comercial.menuclienteselecionado parent) {
this.parent = parent;
}
norbetia.comercial.menuclienteselecionado parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = -1;
// Clears FORM_PEDIDO_CARREGADO on every resume, before any data is loaded.
utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","N");
// The state is set after the wait is registered but before returning, so the next call to resume()
// enters case 1.
Common.WaitFor("complete", processBA, this, _carregacliente());
this.state = 1;
return;
case 1:
this.state = -1;
// Return value of CarregaCliente, which is 0 whenever it completes.
_result = (Integer) result[0];
Common.WaitFor("complete", processBA, this, _carregagrid());
this.state = 2;
return;
case 2:
this.state = -1;
_result = (Integer) result[0];
// break leaves the switch, and the loop then finds state -1 and returns.
break;
    }
}
}
}
/**
 * Runs CarregaCliente until it first returns and wraps the state machine, so the caller can wait
 * on its completion.
 */
public static Common.ResumableSubWrapper  _carregacliente() throws Exception{
ResumableSub_CarregaCliente rsub = new ResumableSub_CarregaCliente(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Single-state sub. It clears the screen, reopens the four cursors and the order count for
 * CODIGO_CLIENTE, then completes with 0.
 */
public static class ResumableSub_CarregaCliente extends BA.ResumableSub {
public ResumableSub_CarregaCliente(norbetia.comercial.menuclienteselecionado parent) {
this.parent = parent;
}
norbetia.comercial.menuclienteselecionado parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                this.state = -1;
// Views are removed so that CarregaGrid can rebuild the screen on every resume without stacking
// copies of the panels.
mostCurrent._activity.RemoveAllViews();
// The cursors of the previous resume are closed before they are replaced.
if (mostCurrent._vcursorcli.IsInitialized()) {
mostCurrent._vcursorcli.Close();
mostCurrent._vcursortit.Close();
mostCurrent._vcursorcre.Close();
mostCurrent._vcursorped.Close();
}
// Client header data. Positioned on row 0, and CarregaGrid reads the xNome, xFantasia, xCodigo,
// xCidade and xEstado columns from that row.
mostCurrent._vcursorcli = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("Select  idCliente as xCodigo, nome as xNome, cidade as xCidade, estado as xEstado, nomeFantasia as xFantasia from cliente where idCliente=?", new String[]{String.valueOf(utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"))}));
mostCurrent._vcursorcli.setPosition((int) (0));
// Aggregates over the client's titles, so the query returns one row even with no titles. Columns:
// 0 open balance, 1 title count, 2 balance with atraso > 0, 3 percentage, 4 largest atraso. For
// example, balances 100 (atraso 0) and 50 (atraso 3) give 150, 2, 50, round(50/150*100) = 33, and
// 3.
mostCurrent._vcursortit = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("Select IFNULL(sum(saldo),0) As xSaldo, count(*), IFNULL(sum(Case when atraso > 0 Then saldo Else 0 End ),0) As xAtrasado,  ifnull(Round(sum(Case when atraso > 0 Then saldo Else 0 End ) / sum(saldo) * 100),0) xPerc,  IFNULL(max(atraso),0)  from   (Select   a.cliente, b.nome, a.filial, a.numeroTitulo,  a.dataVencimento, a.saldo, a.atraso   from      titulos a, cliente b   where     a.cliente = b.idCliente   And       a.cliente = ?)", new String[]{String.valueOf(utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"))}));
mostCurrent._vcursortit.setPosition((int) (0));
// Credit row: 0 granted limit, 1 saldoLimite, 2 saldoLimite as a rounded percent of the limit
// (limit 1000 with 250 left gives 25). With no credit_cliente row the cursor is empty, which
// CarregaGrid checks before reading.
mostCurrent._vcursorcre = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("select valorCreditoConcedido xLimite,  saldoLimite xSaldo, ifnull(round((saldoLimite) / valorCreditoConcedido * 100),0) xPerc    from   (Select   a.cliente, a.valorCreditoConcedido, a.saldoLimite, a.dataUltimaFatura, a.diasAtraso, a.valorDebitoVencido, a.valorDebitoVencer, a.valorJurosNaoPago   from     credito_cliente a    where    a.cliente = ?)", new String[]{String.valueOf(utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"))}));
mostCurrent._vcursorcre.setPosition((int) (0));
// Three branches are flagged a (status 6), b (status 7) and c (status 5, grouped by c.logix), and
// the outer sums fold them into one row. Columns 0 and 2 hold the status 6 and status 7 order
// counts that CarregaGrid shows. Statuses 6 and 7 count only changes since a cutoff: on Monday (%w
// '1') three days back, on Sunday ('0') two days back, otherwise one day back. The client code is
// bound once per placeholder.
mostCurrent._vcursorped = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("select   sum(ifnull(case when a = 1 then nr_ped else 0 end,0)) nr_ped_fat ,            sum(ifnull(Case when a = 1 Then valor Else 0 End,0)) valor_fat ,            sum(ifnull(Case when b = 1 Then nr_ped Else 0 End,0)) nr_ped_canc,             sum(ifnull(Case when b = 1 Then valor Else 0 End,0)) valor_canc,             sum(ifnull(Case when c = 1 Then nr_ped Else 0 End,0)) nr_ped_pendente,            sum(ifnull(Case when c = 1 Then valor Else 0 End,0)) valor_pendente    from    (   Select   1 a, 0 b, 0 c, Null d, count(distinct(a.pedido)) nr_ped, sum(b.quantidade) qtd, sum(b.total) valor   from     historicopedido a, historicopedidoitem b    where    a.empresa = b.empresa    And      a.pedido = b.pedido   And      a.cliente = ?  And      a.statusPedido  = 6   And      a.dataAlteracao >= Case when strftime('%w','now') = '1' then date('now','-3 day')                                     when strftime('%w','now') = '0' then date('now','-2 day')                                    Else date('now','-1 day') end     union    Select   0 a, 1 b, 0 c, Null d, count(distinct(a.pedido)) nr_ped, sum(b.quantidade) qtd, sum(b.total) valor   from     historicopedido a, historicopedidoitem b    where    a.empresa = b.empresa    And      a.pedido = b.pedido   And      a.cliente = ?  And      a.statusPedido  = 7   And      a.dataAlteracao >= Case when strftime('%w','now') = '1' then date('now','-3 day')                                     when strftime('%w','now') = '0' then date('now','-2 day')                                    Else date('now','-1 day') end     union    Select   0 a, 0 b, 1 c, c.logix, count(distinct(a.pedido)) nr_ped , sum(b.quantidade) qtd, sum(b.total) valor   from     historicopedido a, historicopedidoitem b, statuspedido c   where    a.empresa = b.empresa    And      a.pedido = b.pedido   And      b.statusPedido = c.idStatusPedido   And      a.cliente = ? And      a.statusPedido  = 5   group by c.logix)", new String[]{String.valueOf(utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")), String.valueOf(utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")), String.valueOf(utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"))}));
mostCurrent._vcursorped.setPosition((int) (0));
// The result is stored as text and shown unchanged on the list-orders tile.
_vcursorpeddig = starter._vsql.ExecQuerySingleResult2("Select IFNULL(COUNT(*),0) FROM PEDIDO WHERE pedido.cliente=? AND pedido.onAndroid = 1", new String[]{String.valueOf(utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"))});
// Completes with 0, which the resume sequence receives in result[0].
Common.ReturnFromResumableSub(this, 0);
return;
    }
}
}
}
/**
 * Runs CarregaGrid until it first returns and wraps it, so the resume sequence can wait on it.
 */
public static Common.ResumableSubWrapper  _carregagrid() throws Exception{
ResumableSub_CarregaGrid rsub = new ResumableSub_CarregaGrid(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds the screen from the cursors. The fields stand for locals that must survive across states.
 * The header sits at y 0 with height 65dip. _vposicaopanel then advances by 70dip per row of two
 * tiles, and each tile is placed 5dip below it: rows at 75, 145, 215 and 285 dip. Left tiles sit
 * at x 5dip and right tiles at 50%x+5dip, each 47%x wide.
 */
public static class ResumableSub_CarregaGrid extends BA.ResumableSub {
public ResumableSub_CarregaGrid(norbetia.comercial.menuclienteselecionado parent) {
this.parent = parent;
}
norbetia.comercial.menuclienteselecionado parent;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mytypeface = null;
long[] _vcores = null;
long[] _vcoresbotao = null;
int _vposicaopanel = 0;
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
double _vtituloaberto = 0;
double _vtituloatraso = 0;
int _vnumtitulos = 0;
int _vdiasatraso = 0;
double _vlimitecredito = 0;
double _vlimitedisponivel = 0;
int _vlimitepercentual = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return ;
            case 0:
// Setup runs in state 0 and then moves to state 1, where the first icon colour is chosen.
this.state = 1;
_mytypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
// Icon palette. Index 1 colours the credit icon and index 2 the overdue icon when their status
// flags are not "0". The legend dialog repeats the same values.
_vcores = new long[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (151),(int) (118)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (188),(int) (146),(int) (66)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (71),(int) (103))};
_vcoresbotao = new long[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (90),(int) (100)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (96),(int) (125),(int) (139)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (144),(int) (164),(int) (174)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (144),(int) (164),(int) (174))};
_vcoresbotao = new long[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (11),(int) (67),(int) (81)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (16),(int) (95),(int) (115)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (21),(int) (123),(int) (149)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (24),(int) (137),(int) (166))};
_vposicaopanel = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// The event name ties clicks on the header panel to _vpanellegenda_click, which opens the icon
// legend.
_vpanel.Initialize(mostCurrent.activityBA,"vPanelLegenda");
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
// if (true) break leaves the switch, and the enclosing loop re-enters it with the new state. Every
// later state ends the same way.
if (true) break;

case 1:
// Credit status icon: grey when the client status flag is "0"
this.state = 6;
if ((parent.mostCurrent._xstatusclientesel[(int) (1)]).equals("0")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 5:
this.state = 6;
_vlabel.setColor((int) (_vcores[(int) (1)]));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 6:
this.state = 7;
// The icon glyph comes from the font loaded from assets, so the typeface must be set for the
// character to render as an icon.
_vlabel.setTypeface((android.graphics.Typeface)(_mytypeface.getObject()));
_vlabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (0xf155)))));
_vlabel.setTextSize((float) (14));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// First icon: 25dip square at (5, 5) inside the header.
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// A fresh label is needed because the previous one now belongs to the panel.
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
 if (true) break;

case 7:
// Overdue titles icon: grey when the client status flag is "0"
this.state = 12;
if ((parent.mostCurrent._xstatusclientesel[(int) (2)]).equals("0")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 11:
this.state = 12;
_vlabel.setColor((int) (_vcores[(int) (2)]));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 12:
this.state = 13;
_vlabel.setTypeface((android.graphics.Typeface)(_mytypeface.getObject()));
_vlabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (0xf0d6)))));
_vlabel.setTextSize((float) (14));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Second icon, at the same x and 29dip lower than the first.
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// Client name in upper case at x 45dip, 20dip high, to the right of the icons.
_vlabel = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,parent.mostCurrent._vcursorcli.GetString("xNome").trim().toUpperCase(),(int) (14),anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,parent.mostCurrent._vcursorcli.GetString("xFantasia").trim().toUpperCase(),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// The state is trimmed but not upper-cased. For example, code "10", city "campinas" and state "SP"
// give "10 - CAMPINAS/SP".
_vlabel = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,parent.mostCurrent._vcursorcli.GetString("xCodigo").trim().toUpperCase()+" - "+parent.mostCurrent._vcursorcli.GetString("xCidade").trim().toUpperCase()+"/"+parent.mostCurrent._vcursorcli.GetString("xEstado").trim(),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
// The starter colour replaces the white set when the panel was created, so the header takes that
// colour.
_vpanel.setColor(parent.mostCurrent._starter._dcolor);
// _vposicaopanel is still 0 here, so the header sits at the top and spans the full width.
parent.mostCurrent._activity.AddView((android.view.View)(_vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_vposicaopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
// Next row starts 70dip down: the 65dip header plus a 5dip gap.
_vposicaopanel = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Clicks on this tile reach _vpanelpedidodig_click.
_vpanel.Initialize(mostCurrent.activityBA,"vPanelPedidoDig");
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel = _crialabel((int) (_vcoresbotao[(int) (0)]),anywheresoftware.b4a.keywords.Common.Colors.White,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf217))),(int) (22),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabel.setTypeface((android.graphics.Typeface)(_mytypeface.getObject()));
// Each tile has a 35dip coloured strip on the left for its icon or number, and the caption starts
// at 40dip.
_vpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Digitar Pedido",(int) (14),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
parent.mostCurrent._activity.AddView((android.view.View)(_vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
// Background from utils._objetoprecionado, then a 3-wide border in _vcoresbotao[3]. The border is
// drawn after the panel is attached.
_vpanel.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanel.getObject()))),(int) (_vcoresbotao[(int) (3)]),(int) (3));
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA,"vPanelPedidoLis");
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// Count of orders held on the device for this client, from CarregaCliente.
_vlabel = _crialabel((int) (_vcoresbotao[(int) (0)]),anywheresoftware.b4a.keywords.Common.Colors.White,mostCurrent._vcursorpeddig,(int) (14),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Listar Pedidos",(int) (14),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
// Right-hand tile of the same row. x is 50%x + 5dip, so both tiles together span 5dip to 97%x +
// 5dip.
parent.mostCurrent._activity.AddView((android.view.View)(_vpanel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vpanel.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanel.getObject()))),(int) (_vcoresbotao[(int) (3)]),(int) (3));
_vposicaopanel = (int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA,"vPanelPedidoConFat");
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// Column 0 of the orders cursor, the count of status 6 orders. It is 0 when none changed since the
// cutoff, because each branch's counts come from an aggregate and the outer sums treat missing
// values as 0.
_vlabel = _crialabel((int) (_vcoresbotao[(int) (0)]),anywheresoftware.b4a.keywords.Common.Colors.White,BA.NumberToString(parent.mostCurrent._vcursorped.GetInt2((int) (0))),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Pedidos Faturados",(int) (14),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
// Unlike the order tiles above, this tile gets only the border and no background drawable.
parent.mostCurrent._activity.AddView((android.view.View)(_vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanel.getObject()))),(int) (_vcoresbotao[(int) (3)]),(int) (3));
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA,"vPanelPedidoConCan");
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// Column 2, the count of status 7 orders.
_vlabel = _crialabel((int) (_vcoresbotao[(int) (0)]),anywheresoftware.b4a.keywords.Common.Colors.White,BA.NumberToString(parent.mostCurrent._vcursorped.GetInt2((int) (2))),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Pedidos Cancelados",(int) (14),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
parent.mostCurrent._activity.AddView((android.view.View)(_vpanel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanel.getObject()))),(int) (_vcoresbotao[(int) (3)]),(int) (3));
_vposicaopanel = (int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
// Defaults to zero so the title tiles show 0 values when the cursor has no row.
_vtituloaberto = 0;
_vtituloatraso = 0;
_vnumtitulos = 0;
_vdiasatraso = 0;
if (true) break;

case 13:
this.state = 16;
// The values are copied only when the cursor has a row. Column 3, the percentage, is not read.
if (parent.mostCurrent._vcursortit.getRowCount()>0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_vtituloaberto = parent.mostCurrent._vcursortit.GetDouble2((int) (0));
_vnumtitulos = parent.mostCurrent._vcursortit.GetInt2((int) (1));
_vtituloatraso = parent.mostCurrent._vcursortit.GetDouble2((int) (2));
_vdiasatraso = parent.mostCurrent._vcursortit.GetInt2((int) (4));
 if (true) break;

case 16:
this.state = 17;
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA,"vPanelTitulos");
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// Strip shows the title count, and the caption shows the open balance.
_vlabel = _crialabel((int) (_vcoresbotao[(int) (2)]),anywheresoftware.b4a.keywords.Common.Colors.White,BA.NumberToString(_vnumtitulos),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// NumberFormat2 with 2 minimum and 2 maximum fractions and no grouping: 1234.5 is shown with two
// decimals and no thousands separator.
_vlabel = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Titulos em Aberto"+"\n"+"R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtituloaberto,(int) (0),(int) (2),(int) (2),parent.mostCurrent.__c.False),(int) (14),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vpanel.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
parent.mostCurrent._activity.AddView((android.view.View)(_vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanel.getObject()))),(int) (_vcoresbotao[(int) (3)]),(int) (3));
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Same event name as the previous tile, so a click on either title tile reaches
// _vpaneltitulos_click.
_vpanel.Initialize(mostCurrent.activityBA,"vPanelTitulos");
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// Strip shows the largest number of days overdue, and the caption shows the overdue balance.
_vlabel = _crialabel((int) (_vcoresbotao[(int) (2)]),anywheresoftware.b4a.keywords.Common.Colors.White,BA.NumberToString(_vdiasatraso),(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Titulos em Atraso"+"\n"+"R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtituloatraso,(int) (0),(int) (2),(int) (2),parent.mostCurrent.__c.False),(int) (14),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
parent.mostCurrent._activity.AddView((android.view.View)(_vpanel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanel.getObject()))),(int) (_vcoresbotao[(int) (3)]),(int) (3));
_vposicaopanel = (int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
// Credit defaults, kept when there is no credit row or when reading it fails.
_vlimitecredito = 0;
_vlimitedisponivel = 0;
_vlimitepercentual = 0;
if (true) break;

case 17:
this.state = 26;
// Without a credit row the reads are skipped and the tile shows the zeros set above.
if (parent.mostCurrent._vcursorcre.getRowCount()>0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
// Start of the try block that reads the credit limit
this.state = 25;
this.catchState = 24;
// From here until state 25, any exception thrown by the reads is caught at the bottom of resume()
// and redirected to state 24.
this.state = 22;
if (true) break;

case 22:
this.state = 25;
this.catchState = 24;
_vlimitecredito = parent.mostCurrent._vcursorcre.GetDouble2((int) (0));
_vlimitedisponivel = parent.mostCurrent._vcursorcre.GetDouble2((int) (1));
// The percentage is read as an int, from the rounded value the query produced.
_vlimitepercentual = parent.mostCurrent._vcursorcre.GetInt2((int) (2));
 if (true) break;

case 24:
// Catch block: reset the credit values and log the error
this.state = 25;
this.catchState = 0;
_vlimitecredito = 0;
_vlimitedisponivel = 0;
_vlimitepercentual = 0;
// Only the message of the last exception is logged. The screen still builds, with zeros on the
// credit tile.
anywheresoftware.b4a.keywords.Common.LogImpl("132309518",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
if (true) break;

case 25:
this.state = 26;
// catchState returns to 0, so later exceptions propagate out of resume().
this.catchState = 0;
 if (true) break;

case 26:
this.state = -1;
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Empty event name: no click sub is bound to the credit tile.
_vpanel.Initialize(mostCurrent.activityBA,"");
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel = _crialabel((int) (_vcoresbotao[(int) (2)]),anywheresoftware.b4a.keywords.Common.Colors.White,"$",(int) (12),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// Only the granted limit is shown on the tile.
_vlabel = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Limite Crédito"+"\n"+"R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vlimitecredito,(int) (0),(int) (2),(int) (2),parent.mostCurrent.__c.False),(int) (14),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
parent.mostCurrent._activity.AddView((android.view.View)(_vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanel.getObject()))),(int) (_vcoresbotao[(int) (3)]),(int) (3));
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Clicks on this tile reach _vpanelcadastro_click.
_vpanel.Initialize(mostCurrent.activityBA,"vPanelCadastro");
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel = _crialabel((int) (_vcoresbotao[(int) (3)]),anywheresoftware.b4a.keywords.Common.Colors.White,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf2ba))),(int) (20),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabel.setTypeface((android.graphics.Typeface)(_mytypeface.getObject()));
_vpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel = _crialabel(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Cadastro Cliente",(int) (14),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
parent.mostCurrent._activity.AddView((android.view.View)(_vpanel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vpanel.getObject()))),(int) (_vcoresbotao[(int) (3)]),(int) (3));
// Completes with 0, which the resume sequence stores in _result.
Common.ReturnFromResumableSub(this, 0);
return;

default:
break;
    }
} 
       catch (Exception e) {
            // Outside a try region the exception is rethrown to the caller. Inside one, control
            // moves to the catch state, and the exception is stored so LastException can return
            // it.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Builds an unattached label with the given colours, text, size and gravity, always in the bold
 * default typeface. Callers that need the icon font set it on the returned label afterwards.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _crialabel(int _corback,int _cortext,String _texto,int _tamanho,int _gravity) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _mylabel = null;
_mylabel = new anywheresoftware.b4a.objects.LabelWrapper();
_mylabel.Initialize(mostCurrent.activityBA,"");
_mylabel.setColor(_corback);
_mylabel.setTextColor(_cortext);
_mylabel.setText(BA.ObjectToCharSequence(_texto));
_mylabel.setTextSize((float) (_tamanho));
_mylabel.setGravity(_gravity);
_mylabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
return _mylabel;
}
/**
 * Builds a new label with the given colours, size, font, text and gravity. The label passed in is
 * replaced, so callers must use the returned one.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _crialegenda(anywheresoftware.b4a.objects.LabelWrapper _mylabel,int _corback,int _cortext,int _tamanho,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fonte,String _texto,int _gravity) throws Exception{
_mylabel = new anywheresoftware.b4a.objects.LabelWrapper();
_mylabel.Initialize(mostCurrent.activityBA,"");
_mylabel.setColor(_corback);
_mylabel.setTextColor(_cortext);
_mylabel.setTypeface((android.graphics.Typeface)(_fonte.getObject()));
_mylabel.setText(BA.ObjectToCharSequence(_texto));
_mylabel.setTextSize((float) (_tamanho));
_mylabel.setGravity(_gravity);
return _mylabel;
}
/**
 * Target of the "complete" event that the resume sequence waits on. Its body is empty because the
 * waiting sub receives the value directly.
 */
public static void  _complete(int _result) throws Exception{
}
/**
 * Gives each instance new, uninitialized cursors and an empty status array. Because of this the
 * first CarregaCliente skips its close step, since IsInitialized is false.
 */
public static String  _globals() throws Exception{
mostCurrent._vcursorcli = new SQL.CursorWrapper();
mostCurrent._vcursortit = new SQL.CursorWrapper();
mostCurrent._vcursorcre = new SQL.CursorWrapper();
mostCurrent._vcursorped = new SQL.CursorWrapper();
_vcursorpeddig = "";
_xstatusclientesel = new String[0];
Arrays.fill(_xstatusclientesel, "");
 return "";
}
public static String  _process_globals() throws Exception{
 return "";
}
/**
 * Opens the client registration screen.
 */
public static String  _vpanelcadastro_click() throws Exception{
Common.StartActivity(processBA, consultadadoscadastrais.getObject());
 return "";
}
/**
 * Opens a dialog that explains the two header icons. It uses the same icon colours and glyphs as
 * CarregaGrid, with each icon 24dip square at x 2dip and its caption starting at 30dip. The panel
 * inside the dialog is 100%x minus 20dip wide and 300dip high.
 */
public static String  _vpanellegenda_click() throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fawesome = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
long[] _vcores = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabel1 = null;

_fawesome = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fawesome = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
_vcores = new long[]{Colors.RGB(53,151,118),Colors.RGB(188,146,66),Colors.RGB(239,83,80),Colors.RGB(55,71,103)};
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA,"");
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel1 = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel1 = _crialegenda(_vlabel1,(int) (_vcores[(int) (1)]),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (14),_fawesome,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf155))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_vlabel1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (47)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_vlabel1 = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel1 = _crialegenda(_vlabel1,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (14),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Cliente com problemas de crédito",Gravity.LEFT + Gravity.CENTER_VERTICAL);
_vpanel.AddView((android.view.View)(_vlabel1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlabel1 = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel1 = _crialegenda(_vlabel1,(int) (_vcores[(int) (2)]),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (14),_fawesome,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0d6))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_vlabel1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (87)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_vlabel1 = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel1 = _crialegenda(_vlabel1,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (14),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Cliente com titulos vencidos",Gravity.LEFT + Gravity.CENTER_VERTICAL);
_vpanel.AddView((android.view.View)(_vlabel1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _mycaixa = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
_mycaixa.AddView((android.view.View)(_vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)));
// Shown with the title "Legenda", empty button texts and no icon bitmap.
_mycaixa.Show("Legenda","","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Status 7 is the same code the orders query counts for the cancelled tile, so the list that opens
 * matches that tile's count.
 */
public static String  _vpanelpedidoconcan_click() throws Exception{
utils._set_parametro(mostCurrent.activityBA,"HISTORICO_TOTAL","N");
utils._set_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED","7");
Common.StartActivity(processBA, consultapedidos.getObject());
 return "";
}
/**
 * Filters on status 6, which matches the billed tile's count in CarregaCliente.
 */
public static String  _vpanelpedidoconfat_click() throws Exception{
utils._set_parametro(mostCurrent.activityBA,"HISTORICO_TOTAL","N");
utils._set_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED","6");
Common.StartActivity(processBA, consultapedidos.getObject());
 return "";
}
/**
 * Marks the order screen to be opened for entry with visit recording, and deletes any cached
 * "listdigitados" file. The order entry screen opens only if utils._verificaautorizadovenda
 * approves the current client code. Otherwise nothing opens, but the parameters stay set.
 */
public static String  _vpanelpedidodig_click() throws Exception{
utils._set_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO","S");
utils._set_parametro(mostCurrent.activityBA,"OPERACAO_PEDIDO","N");
utils._set_parametro(mostCurrent.activityBA,"GRAVA_VISITA","S");
if (File.Exists(File.getDirInternalCache(),"listdigitados")) {
File.Delete(File.getDirInternalCache(),"listdigitados");
}
if (utils._verificaautorizadovenda(mostCurrent.activityBA,utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"))) {
Common.StartActivity(processBA, digitacaopedido.getObject());
}
 return "";
}
/**
 * Opens the order list with entry and visit recording turned off, after removing the same cache
 * file as the entry tile.
 */
public static String  _vpanelpedidolis_click() throws Exception{
utils._set_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO","N");
utils._set_parametro(mostCurrent.activityBA,"GRAVA_VISITA","N");
if (File.Exists(File.getDirInternalCache(),"listdigitados")) {
File.Delete(File.getDirInternalCache(),"listdigitados");
}
Common.StartActivity(processBA, digitacaopedidolistagem.getObject());
 return "";
}
public static String  _vpanelpesquisa_click() throws Exception{
Common.StartActivity(processBA, digitacaopesquisalistagem.getObject());
 return "";
}
/**
 * Reached from both title tiles, since they share one event name.
 */
public static String  _vpaneltitulos_click() throws Exception{
Common.StartActivity(processBA, consultatitulosaberto.getObject());
 return "";
}
/**
 * Opens the visit screen with CHAMA_DIGITACAO set to "S". The handler below opens the same screen
 * with "N", so that flag is the only difference between them.
 */
public static String  _vpanelvisitadig_click() throws Exception{
utils._set_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO","S");
utils._set_parametro(mostCurrent.activityBA,"GRAVA_VISITA","N");
Common.StartActivity(processBA, digitacaovisitanegativa.getObject());
 return "";
}
public static String  _vpanelvisitalis_click() throws Exception{
utils._set_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO","N");
utils._set_parametro(mostCurrent.activityBA,"GRAVA_VISITA","N");
Common.StartActivity(processBA, digitacaovisitanegativa.getObject());
 return "";
}
}

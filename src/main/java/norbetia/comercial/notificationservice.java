/*
 * Polls a server for order-status notifications and messages, and turns the replies into Android
 * notifications and rows in the local mensagem table. A background service hosts the work. Its
 * first creation in a process builds the shared processBA. Each start runs handleStart, which
 * raises service_start, and that starts a five-minute timer whose tick reads the stored
 * configuration. The tick sends a GET with task id 1 and also posts a message job named JOBMSG.
 * Task 1 replies are streamed to a cache file and parsed in _response_streamfinish, and JOBMSG
 * replies are parsed in _jobdone.
 */
package norbetia.comercial;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

public class notificationservice extends  Service {
	/**
	 * Forwards any broadcast to the service by attaching the received intent to a new service
	 * intent as the extra "b4a_internal_intent", so the original intent reaches the start
	 * handling.
	 */
	public static class notificationservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (notificationservice) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, notificationservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}

    /**
     * Points to the live instance from onCreate until onDestroy clears it, and is null outside
     * that window.
     */
    static notificationservice mostCurrent;
	/**
	 * Created once per process by the first onCreate, and kept for later instances. Every static
	 * handler below raises events and builds wrappers through it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return notificationservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The process-wide setup below runs only when processBA is null, so a re-created service
        // skips it and only rebinds processBA.service.
        if (processBA == null) {

            processBA = new BA(this, null, null, "norbetia.comercial", "norbetia.comercial.notificationservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Calls initializeProcessGlobals on the package's main class by reflection. Any
                // failure is rethrown as a RuntimeException, which aborts onCreate.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // handleStart later looks up service_start in processBA.htSubs, so this setup has to
            // happen before any start is handled.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;

        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "norbetia.comercial.notificationservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // service_create is raised here only when startFromServiceCreate returns true. Otherwise
        // the deferred runnable in onStartCommand raises it just before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (notificationservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
    @Override
    public void onStart(Intent intent, int startId) {
		// Delegates the old start callback to onStartCommand, passing 0 for flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// When StarterHelper.onStartCommand returns true, the empty statement runs and that helper
    	// is handed the runnable that calls handleStart. When it returns false, a runnable is
    	// queued that raises service_create, handles the start, then removes the wait.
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
                    BA.LogInfo("** Service (notificationservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means Android does not re-create the service after killing its process
		// unless a new start arrives, so polling stops until then.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (notificationservice) Start **");
    	// Raises service_start with an IntentWrapper only if the registered method takes
    	// parameters. Without parameters the event is raised bare, and with no registered method
    	// nothing happens.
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
        BA.LogInfo("** Service (notificationservice) Destroy **");
		// The destroy event is raised while processBA.service still points here. The reference is
		// cleared and the process marked paused only afterwards.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
        
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients can only start the service.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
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
public norbetia.comercial.menuclienteslista2 _menuclienteslista2 = null;
public norbetia.comercial.menuconsultas _menuconsultas = null;
public norbetia.comercial.notify _notify = null;
public norbetia.comercial.utilsatualizaversao _utilsatualizaversao = null;
public norbetia.comercial.utilsconfiguracao _utilsconfiguracao = null;
public norbetia.comercial.verdados _verdados = null;
/**
 * Posts form-encoded vendedor and senha fields, each URL-encoded as UTF-8, to the BuscarMensagens
 * endpoint. The job name JOBMSG is what _jobdone matches to parse the reply, and the method
 * returns before the reply arrives.
 */
public static String  _buscamensagens() throws Exception{
httpjob _job = null;
_job = new httpjob();
_job._initialize(processBA,"JOBMSG",notificationservice.getObject());
_job._poststring(_venderecourl+"Android.BuscarMensagens","vendedor="+java.net.URLEncoder.encode(_vcodigousuario,"UTF8")+"&senha="+java.net.URLEncoder.encode(_vsenhausuario,"UTF8"));
return "";
}
/**
 * Shared by every tick. The request is re-initialized as a GET, and the client re-initialized,
 * before each execute.
 */
public static OkHttpClientWrapper _httpcli = null;
public static OkHttpClientWrapper.OkHttpRequest _httpreq = null;
/**
 * Failures are only logged with their reason. No notification or file is produced for them.
 */
public static String  _httpcli_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("136765697",_reason,0);
return "";
}
/**
 * Responses with task ids other than 1 are ignored.
 */
public static String  _httpcli_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// Task 1 streams its response body into a cache file named after the task id
if (_taskid==1) { 
// The event prefix "response" routes completion to _response_streamfinish with the same task id,
// which reads the file written here.
_response.GetAsynchronously(processBA,"response",anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid),anywheresoftware.b4a.keywords.Common.False).getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
 };
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _v = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _v3 = null;
int _qtde_nao_lida = 0;
anywheresoftware.b4a.objects.NotificationWrapper _notificacao = null;
// A failed job is released and dropped without logging.
if (anywheresoftware.b4a.keywords.Common.Not(_job._success)) { 
_job._release();
if (true) return "";
 };
if ((_job._jobname).equals("JOBMSG")) { 
try {
// Bodies that are empty or exactly "[]" are skipped, so no JSON parse or notification happens for
// an empty reply.
if ((_job._getstring().equals("")) == anywheresoftware.b4a.keywords.Common.False && (_job._getstring().equals("[]")) == anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("136896777",_job._getstring(),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_job._getstring());
_v = new anywheresoftware.b4a.objects.collections.List();
_v = _parser.NextArray();
_v3 = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
_qtde_nao_lida = 0;
// Each array element is one message: store it and count the unread ones
{
final int step = 1;
// limit is size minus one. An empty array gives -1, so the loop body never runs; with 3 messages,
// i takes 0, 1 and 2.
final int limit = (int) (_v.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_v3 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_v.Get(_i)));
// Each message is written in its own transaction, so rows stored before a failing element stay
// committed.
starter._vsql.BeginTransaction();
// INSERT OR REPLACE makes a row that collides on a unique key replace the old one instead of
// failing.
starter._vsql.ExecNonQuery2("INSERT OR REPLACE into mensagem (id,data,lida,usuario,mensagem,privada) VALUES(?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.ObjectToString(_v3.Get((Object)("id"))),BA.ObjectToString(_v3.Get((Object)("data"))),BA.ObjectToString(_v3.Get((Object)("lida"))),BA.ObjectToString(_v3.Get((Object)("usuario"))),BA.ObjectToString(_v3.Get((Object)("mensagem"))),BA.ObjectToString(_v3.Get((Object)("privada")))}));
starter._vsql.TransactionSuccessful();
starter._vsql.EndTransaction();
// A message counts as unread only when its lida value equals the Integer 0.
if ((_v3.Get((Object)("lida"))).equals((Object)(0))) { 
_qtde_nao_lida = (int) (_qtde_nao_lida+1);
 };
 }
};
// With 2 unread messages the text reads "Você recebeu 2 nova mensagem.", and the notification
// targets consultamensagem. Id 1 replaces any earlier notification shown with id 1.
if (_qtde_nao_lida>0) { 
_notificacao = new anywheresoftware.b4a.objects.NotificationWrapper();
_notificacao.Initialize();
_notificacao.setIcon("icon");
_notificacao.setLight(anywheresoftware.b4a.keywords.Common.True);
_notificacao.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notificacao.SetInfo2New(processBA,BA.ObjectToCharSequence("Mensagem"),BA.ObjectToCharSequence("Você recebeu "+BA.NumberToString(_qtde_nao_lida)+" nova mensagem."),BA.ObjectToCharSequence(""),(Object)(consultamensagem.getObject()));
_notificacao.Notify((int) (1));
 };
};
 } 
       catch (Exception e) {
			// Parse or database errors are recorded as the last exception and logged with the raw
			// body. Execution then falls through to the release below.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("136896808","Erro ao receber mensagem email....:"+_job._getstring(),0);
 };
 };
_job._release();
return "";
}
/**
 * Filled by each tick from utils._get_parametro and read by _buscamensagens. They stay empty
 * strings until the first tick reaches the configuration.
 */
public static String _vcodigousuario = "";
public static String _vsenhausuario = "";
public static String _venderecourl = "";
public static anywheresoftware.b4a.objects.Timer _vtimer1 = null;
/**
 * Builds the shared HTTP objects and timer and resets the credentials to empty strings.
 */
public static String  _process_globals() throws Exception{
_httpcli = new OkHttpClientWrapper();
_httpreq = new OkHttpClientWrapper.OkHttpRequest();
_vcodigousuario = "";
_vsenhausuario = "";
_venderecourl = "";
_vtimer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _v2 = null;
int _i = 0;
anywheresoftware.b4a.objects.NotificationWrapper _notify_pedido_rejeitado = null;
// Parsing happens only on success for task 1, when the cache file "1" exists, and when its text
// lacks the string form of Null.
if (_success) { 
if (_taskid==1) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid))) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid)).contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)))) { 
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid)));
_v2 = new anywheresoftware.b4a.objects.collections.List();
_v2 = _parser.NextArray();
// Each status entry is preceded by the order reference it refers to
{
final int step = 1;
// Starting at 1 makes index 0 serve only as a reference. For example, ["123","Pedido
// Negado","456","Pedido Bloqueado"]: i=1 notifies "Pedido Negado" with reference 123, i=2 matches
// nothing, and i=3 notifies "Pedido Bloqueado" with reference 456. Both use id 1, so the later one
// replaces the earlier one.
final int limit = (int) (_v2.getSize()-1);
for (_i = (int) (1) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_notify_pedido_rejeitado = new anywheresoftware.b4a.objects.NotificationWrapper();
_notify_pedido_rejeitado.Initialize();
_notify_pedido_rejeitado.setIcon("icon");
_notify_pedido_rejeitado.setLight(anywheresoftware.b4a.keywords.Common.True);
_notify_pedido_rejeitado.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
if ((_v2.Get(_i)).equals((Object)("Pedido Negado"))) { 
// The third text, "PedidoNegado:" plus the preceding element, is passed along with the notify
// module as the target.
_notify_pedido_rejeitado.SetInfo2New(processBA,BA.ObjectToCharSequence("Pedido Negado"),BA.ObjectToCharSequence("Você possui Pedido(s) Negado(s)"),BA.ObjectToCharSequence("PedidoNegado:"+BA.ObjectToString(_v2.Get((int) (_i-1)))),(Object)(notify.getObject()));
_notify_pedido_rejeitado.Notify((int) (1));
 }else if((_v2.Get(_i)).equals((Object)("Pedido Bloqueado"))) { 
_notify_pedido_rejeitado.SetInfo2New(processBA,BA.ObjectToCharSequence("Pedido Bloqueado"),BA.ObjectToCharSequence("Há Pedido(s) Bloqueado(s)"),BA.ObjectToCharSequence("PedidoBloqueado:"+BA.ObjectToString(_v2.Get((int) (_i-1)))),(Object)(notify.getObject()));
_notify_pedido_rejeitado.Notify((int) (1));
 };
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("136700189","Erro Response_StreamFinish notificação...:"+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
 };
 };
 };
 };
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The timer is a process global: a later start initializes the same timer again, which stops its
// earlier schedule.
// 5*60*1000 = 300000 ms, a 5-minute poll; the direct tick call below makes the first poll
// immediate instead of after 5 minutes.
_vtimer1.Initialize(processBA,"vTimer1",(long) (5*60*1000));
_vtimer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Calling the tick directly runs the first poll now, in the same call, before the timer fires.
_vtimer1_tick();
return "";
}
public static String  _vtimer1_tick() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
// Both early returns happen before the cursor is opened, so no cursor is left unclosed on these
// paths.
if (anywheresoftware.b4a.keywords.Common.Not(utils._checkconnection(processBA))) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(starter._vsql.IsInitialized())) { 
if (true) return "";};
_vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The cursor supplies only the row count and the first row's TIPO_USUARIO. The credentials come
// from utils._get_parametro, not from this row.
_vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(starter._vsql.ExecQuery("SELECT * FROM CONFIGURACOES")));
if (_vcursor.getRowCount()>0) { 
_vcursor.setPosition((int) (0));
_vcodigousuario = utils._get_parametro(processBA,"USUARIO_ACESSO");
_vsenhausuario = utils._get_parametro(processBA,"SENHA_ACESSO");
_venderecourl = utils._get_parametro(processBA,"ENDERECO_ACESSO");
// Both user and password must be non-empty. The URL is not checked and may still be empty.
if ((_vcodigousuario.equals(""))==anywheresoftware.b4a.keywords.Common.False && (_vsenhausuario.equals(""))==anywheresoftware.b4a.keywords.Common.False) { 
// User type 1 is a salesperson; types 3, 4 and 5 are managers
if ((_vcursor.GetString("TIPO_USUARIO").trim()).equals("1")) { 
_httpreq.InitializeGet(_venderecourl+"EXT.buscarNotificacoesVendedor?id="+_vcodigousuario);
// 4*60*1000 = 240000 ms, which is shorter than the 300000 ms timer period.
_httpreq.setTimeout((int) (4*60*1000));
_httpreq.SetHeader("keep-alive","false");
// The "HTTPCli" prefix routes replies to _httpcli_responsesuccess and _httpcli_responseerror. Task
// id 1 is the value those handlers and _response_streamfinish check.
_httpcli.Initialize("HTTPCli");
_httpcli.Execute(processBA,_httpreq,(int) (1));
 }else if((_vcursor.GetString("TIPO_USUARIO").trim()).equals("3") || (_vcursor.GetString("TIPO_USUARIO").trim()).equals("4") || (_vcursor.GetString("TIPO_USUARIO").trim()).equals("5")) { 
_httpreq.InitializeGet(_venderecourl+"EXT.buscarNotificacoesGestor?id="+_vcodigousuario);
_httpreq.setTimeout((int) (4*60*1000));
_httpreq.SetHeader("keep-alive","false");
_httpcli.Initialize("HTTPCli");
_httpcli.Execute(processBA,_httpreq,(int) (1));
 };
// Runs for any user type once the credentials are set, including types that sent no notification
// request.
_buscamensagens();
 };
 };
// Reached on every path that opened the cursor, including when the configuration table is empty.
_vcursor.Close();
return "";
}
/**
 * Empty handler raised during creation; it does no setup of its own.
 */
public static String  _service_create() throws Exception{
return "";
}
/**
 * Empty handler; the timer is not disabled when the service is destroyed.
 */
public static String  _service_destroy() throws Exception{
return "";
}
}

package norbetia.comercial;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Code module: the helpers that the screens and services share. */
public class utils {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _disablestrictmode(BA _ba) throws Exception{
// Network and disk work run on the main thread, as the rest of the app expects.
android.os.StrictMode.setThreadPolicy(android.os.StrictMode.ThreadPolicy.LAX);
return "";
}
/** CONFIGURACOES.TIPO_USUARIO as a number: 1 seller, 2 to 5 managers; -1 when no user is set. */
public static int  _gettipousuario(BA _ba) throws Exception{
String _vtipo = null;
_vtipo = starter._vsql.ExecQuerySingleResult("SELECT TIPO_USUARIO FROM CONFIGURACOES");
if (_vtipo == null || _vtipo.trim().equals("")) { 
return (int) (-1);
 };
return (int)(Double.parseDouble(_vtipo.trim()));
}
public static String  _set_parametro(BA _ba,String _chave,String _valor) throws Exception{
starter._vsql.ExecNonQuery2("INSERT OR REPLACE INTO parametro (chave, valor) VALUES (?, ?)",Common.ArrayToList(new Object[]{_chave,_valor}));
return "";
}
/** The parameter's value, "" when it is not set. */
public static String  _get_parametro(BA _ba,String _chave) throws Exception{
String _valor = null;
_valor = starter._vsql.ExecQuerySingleResult2("SELECT valor FROM parametro WHERE chave = ?",new String[]{_chave});
if (_valor == null) { 
return "";
 };
return _valor;
}
public static boolean  _checkconnection(BA _ba) throws Exception{
android.net.ConnectivityManager _cm = (android.net.ConnectivityManager) BA.applicationContext.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
android.net.NetworkInfo _info = _cm.getActiveNetworkInfo();
return _info != null && _info.isConnected();
}
/** The action bar's background: the app's colour. */
public static AbsObjectWrapper<Drawable>  _abcolor(BA _ba,de.amberhome.SimpleActionBar.ActionBarWrapper _acb) throws Exception{
AbsObjectWrapper<Drawable> _cor = new AbsObjectWrapper<Drawable>() {};
_cor.setObject(new ColorDrawable(starter._dcolor));
return _cor;
}
/** Draws a border of the width and colour around the view, over its background. */
public static String  _drawborder(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _color,int _width) throws Exception{
GradientDrawable _borda = new GradientDrawable();
_borda.setColor(Common.Colors.Transparent);
_borda.setStroke(_width,_color);
if (_v.getBackground() == null) { 
_v.setBackground(_borda);
 }else {
_v.setBackground(new LayerDrawable(new Drawable[]{_v.getBackground(),_borda}));
 };
return "";
}
public static String  _drawborder2(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _color,int _width) throws Exception{
return _drawborder(_ba,_v,_color,_width);
}
/** A new background that turns grey while it is pressed. */
public static AbsObjectWrapper<Drawable>  _objetoprecionado(BA _ba) throws Exception{
StateListDrawable _sld = new StateListDrawable();
_sld.addState(new int[]{android.R.attr.state_pressed},new ColorDrawable(Common.Colors.LightGray));
_sld.addState(new int[]{},new ColorDrawable(Common.Colors.White));
AbsObjectWrapper<Drawable> _fundo = new AbsObjectWrapper<Drawable>() {};
_fundo.setObject(_sld);
return _fundo;
}
/**
 * Sets up an input field: its text and text size, alignment ("E" left), kind of input ("N"
 * numbers and "P" a phone, both on the phone keypad, which also takes the separators of a mask
 * such as the CNPJ's; "C" text in capitals), background and text colours, and one line only
 * when asked.
 */
public static String  _inicializar(BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _edit,String _texto,int _tamanho,String _alinhamento,String _tipo,int _cor,int _corfonte,boolean _umalinha) throws Exception{
_edit.setText((Object)(_texto));
_edit.setTextSize((float) (_tamanho));
if (_alinhamento.equals("E")) { 
_edit.setGravity(Common.Gravity.LEFT+Common.Gravity.CENTER_VERTICAL);
 };
switch (BA.switchObjectToInt(_tipo,"N","P","C")) {
case 0:
case 1: {
_edit.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
 break; }
case 2: {
_edit.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
 break; }
}
_edit.setColor(_cor);
_edit.setTextColor(_corfonte);
_edit.setSingleLine(_umalinha);
return "";
}
/** If: ifTrue when the condition holds, else ifFalse. */
public static String  _se(BA _ba,boolean _condicao,String _verdadeiro,String _falso) throws Exception{
if (_condicao) { 
return _verdadeiro;
 };
return _falso;
}
/** Up to len characters of s from the 0-based start; fewer when s is shorter. */
public static String  _mid(BA _ba,String _s,int _inicio,int _tamanho) throws Exception{
if (_inicio >= _s.length()) { 
return "";
 };
return _s.substring(_inicio,Math.min(_s.length(),_inicio+_tamanho));
}
/** Waits the milliseconds, then lets the screen catch up (layout, drawing). */
public static String  _sleepp(BA _ba,int _milissegundos) throws Exception{
Thread.sleep(_milissegundos);
Common.DoEvents();
return "";
}
/** Rewrites a date from one pattern to another, e.g. yyyy-MM-dd to dd/MM/yyyy. */
public static String  _convertdate(BA _ba,String _data,String _de,String _para) throws Exception{
return new java.text.SimpleDateFormat(_para).format(new java.text.SimpleDateFormat(_de).parse(_data));
}
/** The data is current when the last import (CONFIGURACOES.ULTIMA_DATA) happened today. */
public static boolean  _valida_conexao(BA _ba) throws Exception{
String _ultima = null;
_ultima = starter._vsql.ExecQuerySingleResult("SELECT ULTIMA_DATA FROM CONFIGURACOES");
if (_ultima == null || _ultima.trim().equals("")) { 
return Common.False;
 };
return Common.DateTime.Date((long)(Double.parseDouble(_ultima))).equals(Common.DateTime.Date(Common.DateTime.getNow()));
}
/** A client may buy unless its credit is blocked (credito_cliente.situacao BLOQ...); then the user is told. */
public static boolean  _verificaautorizadovenda(BA _ba,String _cliente) throws Exception{
String _situacao = null;
_situacao = starter._vsql.ExecQuerySingleResult2("SELECT situacao FROM credito_cliente WHERE cliente = ?",new String[]{_cliente});
if (_situacao != null && _situacao.toUpperCase().startsWith("BLOQ")) { 
Common.Msgbox(BA.ObjectToCharSequence("Cliente bloqueado para venda. Procure o departamento financeiro."),BA.ObjectToCharSequence("Atenção"),_ba);
return Common.False;
 };
return Common.True;
}
}

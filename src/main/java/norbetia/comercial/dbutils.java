package norbetia.comercial;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Code module: the database's schema and the statements that work on whole tables. */
public class dbutils {
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Creates the tables of Database.db3 from the asset Database.sql when the database has none yet
 * (the first start), then completes with the number of statements that ran (0 when none had to).
 */
public static Common.ResumableSubWrapper  _verifica_banco(BA _ba) throws Exception{
ResumableSub_Verifica_Banco rsub = new ResumableSub_Verifica_Banco(null);
rsub.resume(_ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Verifica_Banco extends BA.ResumableSub {
public ResumableSub_Verifica_Banco(norbetia.comercial.dbutils parent) {
this.parent = parent;
}
norbetia.comercial.dbutils parent;
String[] _comandos = null;
int _n = 0;
int _executados = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 4;
_executados = (int) (0);
if (starter._vsql.ExecQuerySingleResult("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = 'CONFIGURACOES'").equals("0")) { 
this.state = 2;
}if (true) break;

case 2:
this.state = 4;
// One statement per ";" at the end of a line; the schema is created in one transaction.
_comandos = Common.Regex.Split(";\\s*\\n",Common.File.GetText(Common.File.getDirAssets(),"Database.sql"));
starter._vsql.BeginTransaction();
try {
for (_n = 0; _n < _comandos.length; _n++) {
if (_comandos[_n].trim().length() > 0) { 
starter._vsql.ExecNonQuery(_comandos[_n]);
_executados = (int) (_executados + 1);
 };
}
starter._vsql.TransactionSuccessful();
} finally {
starter._vsql.EndTransaction();
}
if (true) break;

case 4:
this.state = -1;
Common.ReturnFromResumableSub(this,(Object)(_executados));
if (true) break;
}
}
}
}
/** Deletes the table's rows (those matching where, when it is given) in the caller's transaction. */
public static String  _deleterecords(BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,String _where) throws Exception{
if (_where.equals("")) { 
_sql.ExecNonQuery("DELETE FROM ["+_tablename+"]");
 }else {
_sql.ExecNonQuery("DELETE FROM ["+_tablename+"] WHERE "+_where);
 };
return "";
}
/** Inserts each map of the list as one row, its keys being the columns, in one transaction. */
public static String  _insertmaps(BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,anywheresoftware.b4a.objects.collections.List _listofmaps) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
StringBuilder _colunas = null;
StringBuilder _valores = null;
anywheresoftware.b4a.objects.collections.List _args = null;
int _i = 0;
int _k = 0;
_sql.BeginTransaction();
try {
for (_i = 0; _i < _listofmaps.getSize(); _i++) {
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listofmaps.Get(_i)));
_colunas = new StringBuilder();
_valores = new StringBuilder();
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
for (_k = 0; _k < _m.getSize(); _k++) {
_colunas.append(_k == 0 ? "" : ", ").append("[").append(BA.ObjectToString(_m.GetKeyAt(_k))).append("]");
_valores.append(_k == 0 ? "?" : ", ?");
_args.Add(_m.GetValueAt(_k));
}
_sql.ExecNonQuery2("INSERT INTO ["+_tablename+"] ("+_colunas+") VALUES ("+_valores+")",_args);
}
_sql.TransactionSuccessful();
} finally {
_sql.EndTransaction();
}
return "";
}
}

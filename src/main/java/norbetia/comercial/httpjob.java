package norbetia.comercial;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Class module: one HTTP request. httputils2service runs it; when it ends, JobDone (Job) is raised
 * in the target module, sent by the job itself, so that Wait For (j) JobDone finds it. The body of
 * a successful answer waits in a file named after the task until Release.
 */
public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _taskid = "";
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
return "";
}
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
/** Posts the text as it is, with no encoding. */
public String  _poststring(String _link,String _text) throws Exception{
_req.InitializePost2(_link,_text.getBytes("UTF8"));
Common.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
/** Gets the link with the parameters (name, value, name, value...) added to it, URL-encoded. */
public String  _download2(String _link,String[] _parameters) throws Exception{
StringBuilder _sb = new StringBuilder(_link);
int _i = 0;
for (_i = 0; _i < _parameters.length; _i = _i + 2) {
_sb.append(_i == 0 ? "?" : "&").append(java.net.URLEncoder.encode(_parameters[_i],"UTF8")).append("=").append(java.net.URLEncoder.encode(_parameters[_i + 1],"UTF8"));
}
_req.InitializeGet(_sb.toString());
Common.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
/** The body of the answer; "" when there is none (a failed job). */
public String  _getstring() throws Exception{
if (Common.File.Exists(httputils2service._tempfolder,_taskid)==Common.False) { 
return "";
 };
return Common.File.GetText(httputils2service._tempfolder,_taskid);
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.setObject(Common.File.OpenInput(httputils2service._tempfolder,_taskid));
return _in;
}
/** Deletes the answer's file; a second call does nothing. */
public String  _release() throws Exception{
Common.File.Delete(httputils2service._tempfolder,_taskid);
return "";
}
public String  _complete(int _id) throws Exception{
_taskid = BA.NumberToString(_id);
ba.raiseEventFromDifferentThread(this,null,0,"jobdone",false,new Object[]{this});
return "";
}
}

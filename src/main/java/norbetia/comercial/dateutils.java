package norbetia.comercial;

import anywheresoftware.b4a.BA;

/** Code module: periods between two moments. */
public class dateutils {
public static String  _process_globals() throws Exception{
return "";
}
/** A span of time in whole days, then the hours, minutes and seconds left over. */
public static class _period{
public boolean IsInitialized;
public int Days;
public int Hours;
public int Minutes;
public int Seconds;
public void Initialize() {
IsInitialized = true;
Days = 0;
Hours = 0;
Minutes = 0;
Seconds = 0;
}
}
/** The period from start to end (ticks): all of it, e.g. 2 days 3 hours, not only the hours. */
public static _period  _periodbetween(BA _ba,long _start,long _end) throws Exception{
_period _p = new _period();
long _segundos = 0L;
_p.Initialize();
_segundos = (long) ((_end-_start)/(double)1000);
_p.Days = (int) (_segundos/86400);
_p.Hours = (int) (_segundos%86400/3600);
_p.Minutes = (int) (_segundos%3600/60);
_p.Seconds = (int) (_segundos%60);
return _p;
}
}

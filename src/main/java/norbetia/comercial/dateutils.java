package norbetia.comercial;

import anywheresoftware.b4a.BA;

/** Code module: periods between two moments. */
public class dateutils {
public static String  _process_globals() throws Exception{
return "";
}
/** A span of time in calendar units: whole years, months, days, hours, minutes and seconds. */
public static class _period{
public boolean IsInitialized;
public int Years;
public int Months;
public int Days;
public int Hours;
public int Minutes;
public int Seconds;
public void Initialize() {
IsInitialized = true;
Years = 0;
Months = 0;
Days = 0;
Hours = 0;
Minutes = 0;
Seconds = 0;
}
}
/** The period from start to end (ticks), counted in calendar units from the start. */
public static _period  _periodbetween(BA _ba,long _start,long _end) throws Exception{
_period _p = new _period();
java.util.Calendar _c = java.util.Calendar.getInstance();
java.util.Calendar _e = java.util.Calendar.getInstance();
_p.Initialize();
_c.setTimeInMillis(_start);
_e.setTimeInMillis(_end);
_p.Years = _count(_c, _e, java.util.Calendar.YEAR);
_p.Months = _count(_c, _e, java.util.Calendar.MONTH);
_p.Days = _count(_c, _e, java.util.Calendar.DAY_OF_MONTH);
_p.Hours = _count(_c, _e, java.util.Calendar.HOUR_OF_DAY);
_p.Minutes = _count(_c, _e, java.util.Calendar.MINUTE);
_p.Seconds = _count(_c, _e, java.util.Calendar.SECOND);
return _p;
}
/** How many whole units fit from c to end; c moves forward by them. */
private static int  _count(java.util.Calendar _c,java.util.Calendar _end,int _field) throws Exception{
int _n = 0;
while (true) {
_c.add(_field, 1);
if (_c.after(_end)) {
_c.add(_field, -1);
return _n;
}
_n = _n + 1;
}
}
}

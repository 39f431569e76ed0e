package norbetia.comercial;

/** Code module that the program only names: it holds just the members that other modules reach. */
public class charts {
public static String  _process_globals() throws Exception{
return "";
}
}

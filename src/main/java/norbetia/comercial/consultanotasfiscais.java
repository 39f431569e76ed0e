package norbetia.comercial;

/** Module that the program only names: it holds just the members that other modules reach. */
public class consultanotasfiscais {
    public static consultanotasfiscais mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}

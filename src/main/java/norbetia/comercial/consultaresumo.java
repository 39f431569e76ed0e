package norbetia.comercial;

/** Module that the program only names: it holds just the members that other modules reach. */
public class consultaresumo {
    public static consultaresumo mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}

package norbetia.comercial;

/** Module that the program only names: it holds just the members that other modules reach. */
public class consultaultimascompras {
    public static consultaultimascompras mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}

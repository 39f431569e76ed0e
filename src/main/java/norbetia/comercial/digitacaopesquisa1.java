package norbetia.comercial;

/** Module that the program only names: it holds just the members that other modules reach. */
public class digitacaopesquisa1 {
    public static digitacaopesquisa1 mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}

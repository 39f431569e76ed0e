package anywheresoftware.b4a.keywords.constants;

/** Stand-in for B4A's Colors keyword: colour constants as ARGB ints. */
public class Colors {
    public static final int Black = 0xFF000000;
    public static final int White = 0xFFFFFFFF;
    public static final int Transparent = 0;
    public static final int LightGray = 0xFFCCCCCC;
    public static final int DarkGray = 0xFF444444;

    public static int RGB(int r, int g, int b) {
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}

package anywheresoftware.b4a.keywords;

/** Stand-in for B4A's LayoutValues: the screen a layout is loaded on. */
public class LayoutValues {
    public int Width, Height;
    public float Scale;
}

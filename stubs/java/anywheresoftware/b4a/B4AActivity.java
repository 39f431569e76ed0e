package anywheresoftware.b4a;

/** Stand-in for B4A's B4AActivity: what every generated activity is. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}

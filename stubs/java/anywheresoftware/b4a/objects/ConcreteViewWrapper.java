package anywheresoftware.b4a.objects;

import android.view.View;

/** Stand-in for B4A's ConcreteViewWrapper: any view, seen as a plain view. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}

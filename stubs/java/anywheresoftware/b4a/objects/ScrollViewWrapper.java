/*
 * A ScrollView around one panel; unlike B4A's, it takes no event name and raises no ScrollChanged.
 */
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Stand-in for B4A's ScrollViewWrapper: a vertical ScrollView around one panel of the given height. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private PanelWrapper panel;

    public void Initialize(BA ba, int height) {
        ScrollView sv = new ScrollView(ba.context);
        BALayout inner = new BALayout(ba.context);
        sv.addView(inner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        setObject(sv);
        panel = new PanelWrapper();
        panel.setObject(inner);
        innerInitialize(ba, "");
    }

    public PanelWrapper getPanel() {
        return panel;
    }

    public void setScrollPosition(int y) {
        getObject().scrollTo(0, y);
    }

    public int getScrollPosition() {
        return getObject().getScrollY();
    }
}

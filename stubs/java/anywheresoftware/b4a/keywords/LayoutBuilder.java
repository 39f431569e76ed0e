package anywheresoftware.b4a.keywords;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

/** Stand-in for B4A's LayoutBuilder, as far as designer scripts call it: AutoScaleRate and AutoScaleAll. */
public class LayoutBuilder {
    private static double scaleRate = 0.3;
    /** The size of the screen the layout is loaded on, set by the loader before the script runs. */
    static int width, height;
    static float scale = 1;

    /** A view of a loaded layout. */
    public static class ViewWrapperAndAnchor {
        public final View view;

        public ViewWrapperAndAnchor(View view) {
            this.view = view;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    public static void setScreen(int w, int h, float s) {
        width = w;
        height = h;
        scale = s;
    }

    /** Grows or shrinks each view, and its text, as the screen is bigger or smaller than 320 x 430 dip. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        double factor = 1 + scaleRate * ((width + height) / (scale * (320 + 430)) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewGroup.LayoutParams lp = v.view.getLayoutParams();
            if (lp instanceof anywheresoftware.b4a.BALayout.LayoutParams) {
                anywheresoftware.b4a.BALayout.LayoutParams p = (anywheresoftware.b4a.BALayout.LayoutParams) lp;
                p.left = (int) (p.left * factor);
                p.top = (int) (p.top * factor);
                p.width = (int) (p.width * factor);
                p.height = (int) (p.height * factor);
            }
            if (v.view instanceof TextView) {
                TextView t = (TextView) v.view;
                t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * factor));
            }
        }
    }
}

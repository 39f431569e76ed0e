package de.donmanfred;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/** Stand-in for the GoogleProgressBar library: an endless progress indicator in the first of its colours. */
public class GoogleProgressBarWrapper extends ViewWrapper<ProgressBar> {
    public void Initialize(BA ba, String eventName, int type, int[] colors) {
        ProgressBar p = new ProgressBar(ba.context);
        p.setIndeterminate(true);
        if (colors.length > 0)
            p.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        setObject(p);
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }
}

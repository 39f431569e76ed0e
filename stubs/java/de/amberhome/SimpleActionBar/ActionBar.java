package de.amberhome.SimpleActionBar;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for SimpleActionBar's view: a row with the home action, the title and the other actions. */
public class ActionBar extends LinearLayout {
    public ActionBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}

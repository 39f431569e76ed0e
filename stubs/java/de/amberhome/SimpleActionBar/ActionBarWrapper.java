package de.amberhome.SimpleActionBar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for SimpleActionBar's ActionBarWrapper: a bar of icons, each an action with an id;
 * a tap on one raises <event>_ItemClicked (ItemId As Int) while the bar is enabled.
 */
public class ActionBarWrapper extends ViewWrapper<ActionBar> {
    private TextView title;
    private int actionWidth;
    private final HashMap<Integer, View> actions = new HashMap<Integer, View>();

    @Override
    protected ActionBar createView(Context context) {
        ActionBar bar = new ActionBar(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        actionWidth = anywheresoftware.b4a.keywords.Common.DipToCurrent(48);
        return bar;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setActionWidth(int width) {
        actionWidth = width;
    }

    private void add(final int id, Drawable icon, int index) {
        ImageView v = new ImageView(getObject().getContext());
        v.setImageDrawable(icon);
        v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        v.setContentDescription(String.valueOf(id));
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (getObject().isEnabled())
                    ba.raiseEvent(getObject(), eventName + "_itemclicked", id);
            }
        });
        getObject().addView(v, index, new LinearLayout.LayoutParams(actionWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        actions.put(id, v);
    }

    /** The action at the left of the title. */
    public void AddHomeAction(int id, Drawable icon) {
        add(id, icon, 0);
    }

    public void AddAction(int id, Drawable icon) {
        add(id, icon, getObject().getChildCount());
    }

    public void SetActionVisibility(int id, boolean visible) {
        actions.get(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean GetActionVisibility(int id) {
        return actions.get(id).getVisibility() == View.VISIBLE;
    }

    /** Pressing an action of a disabled bar does nothing. */
    @Override
    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
        for (View v : actions.values())
            v.setEnabled(enabled);
    }
}

package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.streams.File;

/** Stand-in for B4A's PanelWrapper: a panel that holds views at given places and can load a layout. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup createView(Context context) {
        return new BALayout(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    /**
     * Loads the layout "name" from the assets (name.json: a list of views, each with its type, name,
     * place in dip and text), binds each view to the module's field "_" + its lower-case name, and
     * runs the layout's designer script, LS_<name>, when there is one.
     */
    public void LoadLayout(String name, BA ba) throws Exception {
        JSONArray items = new JSONArray(File.GetText(File.getDirAssets(), name + ".json"));
        Class<?> module = Class.forName(ba.className);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String viewName = item.getString("name");
            ViewWrapper<?> w = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects." + item.getString("type")).newInstance();
            w.Initialize(ba, viewName);
            if (w instanceof TextViewWrapper)
                ((TextViewWrapper<?>) w).setText(item.optString("text"));
            AddView(w.getObject(), Common.DipToCurrent(item.getInt("left")), Common.DipToCurrent(item.getInt("top")),
                    Common.DipToCurrent(item.getInt("width")), Common.DipToCurrent(item.getInt("height")));
            views.put(viewName.toLowerCase(BA.cul), new LayoutBuilder.ViewWrapperAndAnchor(w.getObject()));
            try {
                Field f = module.getField("_" + viewName.toLowerCase(BA.cul));
                f.set(Modifier.isStatic(f.getModifiers()) ? null : module.getField("mostCurrent").get(null), w);
            } catch (NoSuchFieldException e) {
                // a view that the module does not declare is only shown
            }
        }
        Class<?> script;
        try {
            script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + name.toLowerCase(BA.cul));
        } catch (ClassNotFoundException e) {
            return;
        }
        BALayout screen = ba.vg != null ? ba.vg : ba.getActivityBA().vg;
        LayoutValues lv = new LayoutValues();
        lv.Width = screen.getWidth();
        lv.Height = screen.getHeight();
        lv.Scale = Common.Density;
        LayoutBuilder.setScreen(lv.Width, lv.Height, lv.Scale);
        script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class,
                int.class, int.class, float.class).invoke(null, ba, getObject(), lv, new LinkedHashMap<Object, Object>(), views,
                lv.Width, lv.Height, lv.Scale);
    }
}

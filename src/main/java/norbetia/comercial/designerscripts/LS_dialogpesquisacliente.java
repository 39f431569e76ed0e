/*
 * Runs the general designer script for a layout: sets a scale rate of 0.3, then scales every view
 * in the views map.
 */
package norbetia.comercial.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_dialogpesquisacliente{

    public static void LS_general(BA ba, View parent, LayoutValues LV, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
        // Set before scaleAll so that call uses this rate.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
    }
}

/*
 * Parses JSON text into nested maps and lists, with JSON null as null, and writes maps and lists
 * back through org.json. Unlike B4A's JSON library, the parser has no NextValue and the generator
 * has no ToPrettyString.
 */
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** Stand-in for B4A's JSONParser and JSONGenerator, over Android's org.json. */
public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public List NextArray() throws JSONException {
        List l = new List();
        l.setObject((java.util.List<?>) convert(tokener.nextValue()));
        return l;
    }

    public Map NextObject() throws JSONException {
        Map m = new Map();
        m.setObject((java.util.Map<?, ?>) convert(tokener.nextValue()));
        return m;
    }

    /** JSON objects become maps and arrays lists, as deep as they go. */
    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONObject) {
            JSONObject j = (JSONObject) o;
            LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
            for (Iterator<String> it = j.keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, convert(j.get(k)));
            }
            return m;
        }
        if (o instanceof JSONArray) {
            JSONArray a = (JSONArray) o;
            ArrayList<Object> l = new ArrayList<Object>();
            for (int i = 0; i < a.length(); i++)
                l.add(convert(a.get(i)));
            return l;
        }
        return o == JSONObject.NULL ? null : o;
    }

    /** Writes a Map or a List, and what they hold, as JSON text. */
    public static class JSONGenerator {
        private Object root;

        public void Initialize(Map map) {
            root = map.getObject();
        }

        public void Initialize2(List list) {
            root = list.getObject();
        }

        public String ToString() throws JSONException {
            return String.valueOf(toJson(root));
        }

        private static Object toJson(Object o) throws JSONException {
            if (o instanceof anywheresoftware.b4a.AbsObjectWrapper)
                o = ((anywheresoftware.b4a.AbsObjectWrapper<?>) o).getObject();
            if (o instanceof java.util.Map) {
                JSONObject j = new JSONObject();
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet())
                    j.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                return j;
            }
            if (o instanceof java.util.List) {
                JSONArray a = new JSONArray();
                for (Object item : (java.util.List<?>) o)
                    a.put(toJson(item));
                return a;
            }
            return o == null ? JSONObject.NULL : o;
        }
    }
}

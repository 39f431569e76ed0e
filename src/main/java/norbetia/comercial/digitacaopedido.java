package norbetia.comercial;

import android.app.Activity;
import android.os.Bundle;

/** Screen whose content is not part of this program: it opens and shows its title (its label in the manifest). */
public class digitacaopedido extends Activity {
    public static digitacaopedido mostCurrent;
    public static Class<?> getObject() {
        return digitacaopedido.class;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mostCurrent == this)
            mostCurrent = null;
    }
public static String  _process_globals() throws Exception{
return "";
}
}

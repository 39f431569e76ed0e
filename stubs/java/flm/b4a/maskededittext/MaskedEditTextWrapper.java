package flm.b4a.maskededittext;

import android.text.Editable;
import android.text.TextWatcher;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.EditTextWrapper;

/**
 * Stand-in for the MaskedEditText library: an EditText whose digits are laid into a mask as they
 * are typed; each '#' of the mask takes one digit and the other characters are shown as they are.
 */
public class MaskedEditTextWrapper extends EditTextWrapper {
    private String format = "";
    private boolean applying;

    @Override
    protected void innerInitialize(BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (applying || format.length() == 0)
                    return;
                String masked = mask(s.toString(), format);
                if (!masked.equals(s.toString())) {
                    applying = true;
                    s.replace(0, s.length(), masked);
                    applying = false;
                }
            }
        });
    }

    /** The digits of text in the mask, up to the last one given. */
    static String mask(String text, String format) {
        String digits = text.replaceAll("\\D", "");
        StringBuilder out = new StringBuilder();
        int d = 0;
        for (int i = 0; i < format.length() && d < digits.length(); i++) {
            char c = format.charAt(i);
            out.append(c == '#' ? digits.charAt(d++) : c);
        }
        return out.toString();
    }

    public void setFormat(String format) {
        this.format = format;
    }
}

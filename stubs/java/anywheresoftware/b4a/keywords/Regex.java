package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

/** Stand-in for B4A's Regex keyword. */
public class Regex {
    public static boolean IsMatch(String pattern, String text) {
        return Pattern.matches(pattern, text);
    }

    public static String[] Split(String pattern, String text) {
        return text.split(pattern);
    }
}

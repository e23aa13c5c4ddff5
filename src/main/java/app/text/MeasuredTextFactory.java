/*
 * Wraps creation of a MeasuredText.Builder over a char array; noOp does nothing.
 */
package app.text;

import android.graphics.text.MeasuredText;

public abstract class MeasuredTextFactory {
    public static MeasuredText.Builder createBuilder(char[] text){
        return new MeasuredText.Builder(text);
    }

    public static void noOp() {}
}

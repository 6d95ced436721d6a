/*
 * Holds a String and an int. On invoke it passes the text, the Composer and the int with bit 0 set
 * to AutoOrderScreen.showNote, then returns Unit.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringIntLambda implements Function2 {

    public final String text;
    public final int flags;

    public StringIntLambda(String text, int flags) {
        // Stored as given; a null text reaches showNote unchanged.
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer stringIntLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        int flagsValue = D0.J_2.g(flags | 1);
        AutoOrderScreen.showNote(text, stringIntLambda, flagsValue);
        return Unit.INSTANCE;
    }
}

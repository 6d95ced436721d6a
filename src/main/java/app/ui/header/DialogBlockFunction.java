/*
 * Captures the context, title, text, button text, item list and two content lambdas of one
 * ContentLayout call, and replays that call with the Composer given to invoke.
 */
package app.ui.header;

import composeutil.FlagUtils;

import foundation.AppContext;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

/**
 * Re-invokes {@link ContentLayoutKt#ContentLayout} with the same arguments on recomposition.
 */
public final class DialogBlockFunction implements Function2 {
    public final AppContext appContext;
    public final String title;
    public final String text;
    public final String buttonText;
    public final List items;
    /**
     * A Function2 and a Function3 are stored as raw types and handed to ContentLayout unchanged;
     * neither is called in this class.
     */
    public final Function2 bodyContent;
    public final Function3 itemContent;
    public final int changed;

    public DialogBlockFunction(AppContext appContext, String title, String text, String buttonText, List items,
                               Function2 bodyContent, Function3 itemContent, int changed) {
        this.appContext = appContext;
        this.title = title;
        this.text = text;
        this.buttonText = buttonText;
        this.items = items;
        this.bodyContent = bodyContent;
        this.itemContent = itemContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 is forced into changed, so 14 becomes 15. No defaults mask exists for this call,
        // so flags is the last argument after the Composer.
        int flags = FlagUtils.updateChangedFlags(changed | 1);
        ContentLayoutKt.ContentLayout(appContext, title, text, buttonText, items, bodyContent, itemContent,
                composer, flags);
        return core.Unit.INSTANCE;
    }
}

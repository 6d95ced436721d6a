/*
 * Keeps a ContentModel and three Function0 callbacks for one PlaceholderContent call. On invoke,
 * it runs that call again with the given Composer and an adjusted changed mask.
 */
package app.petshop.placeholder;

import composeutil.FlagUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Re-invokes {@link PlaceholderContentKt#PlaceholderContent} with the same arguments on recomposition.
 */
public final class ContentBlockFunction implements Function2 {
    public final content.ContentModel error;
    public final functions.Function0 showComposable;
    public final functions.Function0 terminated;
    public final functions.Function0 restored;
    /**
     * There is no defaults mask here; after the four values, PlaceholderContent receives only the
     * Composer and the flags.
     */
    public final int changed;

    public ContentBlockFunction(content.ContentModel error, functions.Function0 showComposable,
                                functions.Function0 terminated, functions.Function0 restored, int changed) {
        this.error = error;
        this.showComposable = showComposable;
        this.terminated = terminated;
        this.restored = restored;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // changed = 0 yields updateChangedFlags(1), while changed = 3 yields
        // updateChangedFlags(3).
        int flags = FlagUtils.updateChangedFlags(changed | 1);
        PlaceholderContentKt.PlaceholderContent(error, showComposable, terminated, restored, composer, flags);
        return core.Unit.INSTANCE;
    }
}

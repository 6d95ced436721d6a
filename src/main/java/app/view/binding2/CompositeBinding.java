package app.view.binding2;

/**
 * Pairs a root-layout binding with a FavoriteAction; constructor order is first then second.
 */
public final class CompositeBinding implements bindings.Binding {

    public final FavoriteAction secondBinding;
    public final RootLayoutBinding firstBinding;

    public CompositeBinding(RootLayoutBinding firstBinding, FavoriteAction secondBinding) {
        this.firstBinding = firstBinding;
        this.secondBinding = secondBinding;
    }

}

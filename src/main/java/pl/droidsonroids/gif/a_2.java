/*
 * A SafeRunnable whose a() starts the drawable in b only when b.g.o() returns true; the
 * constructor's second drawable goes to super.
 */
package pl.droidsonroids.gif;

public final class a_2 extends SafeRunnable {
    public final GifDrawable b;

    public a_2(GifDrawable drawable, GifDrawable gifDrawable) {
        super(gifDrawable);
        this.b = drawable;
    }

    @Override
    public final void a() {
        GifDrawable gifDrawable = this.b;
        if (gifDrawable.g.o()) {
            gifDrawable.start();
        }
    }
}

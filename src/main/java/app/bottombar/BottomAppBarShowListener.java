/*
 * FloatingActionButton callback (a_2). When a is invoked, it moves the button horizontally to the
 * value bar.A returns for the stored offset. It then calls the button's k with a further a_2 and
 * true.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarShowListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    /**
     * Argument passed to bar.A; it is stored once and reused on each call to a.
     */
    public final int offset;

    public BottomAppBarShowListener(BottomAppBar bottomAppBar, int offset) {
        this.bar = bottomAppBar;
        this.offset = offset;
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.a_2
    public void a(FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(this.bar.A(this.offset));
        floatingActionButton.k(new FloatingActionButton.a_2() {
            @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.a_2
            public void b() {
                BottomAppBar bottomAppBar = BottomAppBarShowListener.this.bar;
                int ignored = BottomAppBar.m0;
                bottomAppBar.getClass();
            }
        }, true);
    }
}

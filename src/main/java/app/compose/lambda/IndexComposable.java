/*
 * Calls SoftInputModeKt.SoftInputMode with the stored mode and the given composer, passing the
 * stored changed word with bit 0 forced on through D0.J_2.g.
 */
package app.compose.lambda;

public final class IndexComposable implements a8.p_2 {
	public final int mode;
	public final int changed;

	public IndexComposable(int mode, int changed) {
		this.mode = mode;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composer, Object intValue) {
		Y.i_2 composerRef = (Y.i_2) composer;
		((Integer) intValue).intValue();
		int changedInnerNorm = D0.J_2.g(this.changed | 1);
		SoftInputModeKt.SoftInputMode(mode, composerRef, changedInnerNorm);
		return N7.p_2.a;
	}
}

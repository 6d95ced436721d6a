package app.view.binding2;

import android.widget.TableLayout;

/**
 * Holds a single table layout passed in unchanged.
 */
public final class TableBinding implements bindings.Binding {

    public final TableLayout tableLayout;

    public TableBinding(TableLayout tableLayout) {
        this.tableLayout = tableLayout;
    }

}

/*
 * Wraps one TableLayout, stored at construction and returned as the binding's root.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.TableLayout;

public final class TableBinding implements ViewBinding {

    public final TableLayout tableLayout;

    public TableBinding(TableLayout tableLayout) {
        this.tableLayout = tableLayout;
    }

    @Override
    public View getRoot() {
        return tableLayout;
    }
}

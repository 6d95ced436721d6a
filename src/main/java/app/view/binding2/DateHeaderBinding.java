package app.view.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/date_header_view.xml (a merge layout, DateHeaderView's), written by hand in the generated form;
 * DateHeaderView looks its children up itself.
 */
public final class DateHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDayOfWeeks;

    @NonNull
    public final TextView tvMonths;

    @NonNull
    public final View viewSeparator;

    public DateHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDayOfWeeks, @NonNull TextView tvMonths,
            @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.tvDayOfWeeks = tvDayOfWeeks;
        this.tvMonths = tvMonths;
        this.viewSeparator = viewSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

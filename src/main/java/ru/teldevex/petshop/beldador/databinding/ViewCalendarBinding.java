/*
 * Binds the calendar's merge layout, whose children are added straight into the parent passed in.
 * inflate attaches the layout to that parent and then binds against it, so the parent becomes the
 * binding's root. bind needs a divider text, a RecyclerView and the selected week's text, and
 * throws naming the first one that is missing.
 */
package ru.teldevex.petshop.beldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.beldador.R;

/** View binding of layout/view_calendar.xml (a merge layout, CalendarView's: title, selected week, days), written by hand in the generated form. */
public final class ViewCalendarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView dividerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView selectedWeekText;

    private ViewCalendarBinding(@NonNull View rootView, @NonNull TextView dividerView, @NonNull RecyclerView recyclerView,
            @NonNull TextView selectedWeekText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.selectedWeekText = selectedWeekText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with the message "parent", because a merge layout cannot be inflated without
        // a parent to attach to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the children to parent, as a merge layout requires;
        // its return value is unused because bind searches parent directly.
        inflater.inflate(R.layout.view_calendar, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCalendarBinding bind(@NonNull View rootView) {
        int id = R.id.dividerView;
        TextView dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.selectedWeekText;
                TextView selectedWeekText = ViewBindings.findChildViewById(rootView, id);
                if (selectedWeekText != null) {
                    return new ViewCalendarBinding(rootView, dividerView, recyclerView, selectedWeekText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

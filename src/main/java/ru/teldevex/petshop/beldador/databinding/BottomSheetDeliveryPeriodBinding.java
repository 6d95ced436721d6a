/*
 * Ties the delivery period sheet's views to typed fields so callers reach them without their own
 * lookups. The static bind looks up fourteen views by id under a LinearLayout root, in a fixed
 * order, and builds the binding through the private constructor only when every one is found.
 * Otherwise it throws, naming the first id that was missing. The fields are final and public, so a
 * binding stays tied to the one inflated view tree it was built from.
 */
package ru.teldevex.petshop.beldador.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import period.PeriodTypesView;
import ru.teldevex.petshop.beldador.presentation.view.calendar.CalendarView;
import ru.teldevex.petshop.beldador.presentation.view.delivery.SelectDataView;
import ru.teldevex.petshop.core_ui.BaseButton;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.beldador.R;

/** ViewBinding of bottom_sheet_delivery_period (the delivery period sheet), written by hand in the generated form. */
public final class BottomSheetDeliveryPeriodBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot; it is typed as LinearLayout because bind casts
     * the view it is given.
     */
    private final LinearLayout rootView;
    public final NestedScrollView scrollContainer;
    public final PeriodTypesView selectionTypeView;
    public final SelectDataView selectRepeatView;
    public final TextView selectRepeatHint;
    public final CalendarView calendar;
    public final TextView selectDayMonthHint;
    public final SelectDataView selectTimeView;
    public final TextView timetableTitle;
    public final View timetableDivider;
    public final RecyclerView timetable;
    public final TextView oldTextAboveButton;
    public final TextView newTextAboveButton;
    /**
     * A ConstraintLayout Group: setting its visibility applies to the views the layout lists in
     * it, so the texts it references are shown or hidden together.
     */
    public final Group groupTextAboveButton;
    public final BaseButton saveButton;

    /**
     * Private, so bind is the only way to get an instance, and every field it sets has already
     * passed a null check.
     */
    private BottomSheetDeliveryPeriodBinding(LinearLayout rootView, NestedScrollView scrollContainer, PeriodTypesView selectionTypeView, SelectDataView selectRepeatView, TextView selectRepeatHint, CalendarView calendar, TextView selectDayMonthHint, SelectDataView selectTimeView, TextView timetableTitle, View timetableDivider, RecyclerView timetable, TextView oldTextAboveButton, TextView newTextAboveButton, Group groupTextAboveButton, BaseButton saveButton) {
        this.rootView = rootView;
        this.scrollContainer = scrollContainer;
        this.selectionTypeView = selectionTypeView;
        this.selectRepeatView = selectRepeatView;
        this.selectRepeatHint = selectRepeatHint;
        this.calendar = calendar;
        this.selectDayMonthHint = selectDayMonthHint;
        this.selectTimeView = selectTimeView;
        this.timetableTitle = timetableTitle;
        this.timetableDivider = timetableDivider;
        this.timetable = timetable;
        this.oldTextAboveButton = oldTextAboveButton;
        this.newTextAboveButton = newTextAboveButton;
        this.groupTextAboveButton = groupTextAboveButton;
        this.saveButton = saveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException if any required view is absent and ClassCastException if
     * rootView is not a LinearLayout, so no half-filled binding is ever returned.
     */
    public static BottomSheetDeliveryPeriodBinding bind(View rootView) {
        // Declared outside the block so that, after a break, it still holds the id whose lookup
        // failed.
        int id;
        // Each lookup writes its id first, and a null result breaks out of this labelled block
        // straight to the error path below. For example, with the calendar absent, id is
        // R.id.calendar when the break happens and the later views are never looked up.
        missingId: {
            id = R.id.scrollContainer;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when the id is not found there.
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) break missingId;
            id = R.id.selectionTypeView;
            PeriodTypesView selectionTypeView = ViewBindings.findChildViewById(rootView, id);
            if (selectionTypeView == null) break missingId;
            id = R.id.selectRepeatView;
            SelectDataView selectRepeatView = ViewBindings.findChildViewById(rootView, id);
            if (selectRepeatView == null) break missingId;
            id = R.id.selectRepeatHint;
            TextView selectRepeatHint = ViewBindings.findChildViewById(rootView, id);
            if (selectRepeatHint == null) break missingId;
            id = R.id.calendar;
            CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) break missingId;
            id = R.id.selectDayMonthHint;
            TextView selectDayMonthHint = ViewBindings.findChildViewById(rootView, id);
            if (selectDayMonthHint == null) break missingId;
            id = R.id.selectTimeView;
            SelectDataView selectTimeView = ViewBindings.findChildViewById(rootView, id);
            if (selectTimeView == null) break missingId;
            id = R.id.timetableTitle;
            TextView timetableTitle = ViewBindings.findChildViewById(rootView, id);
            if (timetableTitle == null) break missingId;
            id = R.id.timetableDivider;
            View timetableDivider = ViewBindings.findChildViewById(rootView, id);
            if (timetableDivider == null) break missingId;
            id = R.id.timetable;
            RecyclerView timetable = ViewBindings.findChildViewById(rootView, id);
            if (timetable == null) break missingId;
            id = R.id.oldTextAboveButton;
            TextView oldTextAboveButton = ViewBindings.findChildViewById(rootView, id);
            if (oldTextAboveButton == null) break missingId;
            id = R.id.newTextAboveButton;
            TextView newTextAboveButton = ViewBindings.findChildViewById(rootView, id);
            if (newTextAboveButton == null) break missingId;
            id = R.id.groupTextAboveButton;
            Group groupTextAboveButton = ViewBindings.findChildViewById(rootView, id);
            if (groupTextAboveButton == null) break missingId;
            id = R.id.saveButton;
            BaseButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) break missingId;
            // Reached only when all fourteen lookups succeeded; the cast assumes the sheet's
            // layout has a LinearLayout at its root.
            return new BottomSheetDeliveryPeriodBinding((LinearLayout) rootView, scrollContainer, selectionTypeView, selectRepeatView, selectRepeatHint, calendar, selectDayMonthHint, selectTimeView, timetableTitle, timetableDivider, timetable, oldTextAboveButton, newTextAboveButton, groupTextAboveButton, saveButton);
        }
        // Turns the failing id into its full resource name in the package:type/entry form, so the
        // message reads like "Missing required view with ID: <package>:id/calendar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

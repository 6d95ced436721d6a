/*
 * Gives typed access to the top bar's ten views: the title, subtitle and previous-screen texts,
 * the logo, navigation, profile, search and call icons, the search field and the debug-panel view.
 * inflate adds the layout's children straight into a parent and then calls bind on that parent.
 * bind looks each view up by id and either returns a binding that holds all of them or throws,
 * naming the first id it could not find.
 */
package app.view.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.core_ui.input_views.SearchInputView;

/**
 * Binding of top_bar (a merge layout) inside TopBar / AnimatedTopBar: title, subtitle, logo,
 * navigation and action icons, the search field and the debug-panel entry.
 */
public final class TopBarBinding implements ViewBinding {

    private final View rootView;

    public final ImageView callCenterAction;

    public final View debugPanel;

    public final ImageView logoImage;

    public final ImageView navIcon;

    public final TextView previousScreenTitle;

    public final ImageView profileIcon;

    public final ImageView searchIcon;

    public final SearchInputView searchInput;

    public final TextView subtitleText;

    public final TextView titleText;

    public TopBarBinding(View rootView, ImageView callCenterAction, View debugPanel, ImageView logoImage,
                         ImageView navIcon, TextView previousScreenTitle, ImageView profileIcon, ImageView searchIcon,
                         SearchInputView searchInput, TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.callCenterAction = callCenterAction;
        this.debugPanel = debugPanel;
        this.logoImage = logoImage;
        this.navIcon = navIcon;
        this.previousScreenTitle = previousScreenTitle;
        this.profileIcon = profileIcon;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The inflated children are attached to parent rather than to a root of their own, so a null
     * parent is refused up front with a NullPointerException naming "parent". The binding's root
     * is then the parent itself, so getRoot returns the host view and not a view of this layout.
     */
    public static TopBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.top_bar, parent);
        return bind(parent);
    }

    /**
     * Each lookup writes its id into id before searching, so when a view is absent the break out
     * of the labelled block leaves id holding exactly that view's id. Lookups run in a fixed
     * order, so with several views missing the error names the earliest: a missing nav_icon is
     * reported even if title_text is missing too.
     */
    public static TopBarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.call_center_action;
            ImageView callCenterAction = ViewBindings.findChildViewById(rootView, id);
            if (callCenterAction == null) break missingId;
            id = R.id.debug_panel;
            View debugPanel = ViewBindings.findChildViewById(rootView, id);
            if (debugPanel == null) break missingId;
            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) break missingId;
            id = R.id.nav_icon;
            ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
            if (navIcon == null) break missingId;
            id = R.id.previous_screen_title;
            TextView previousScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (previousScreenTitle == null) break missingId;
            id = R.id.profile_icon;
            ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileIcon == null) break missingId;
            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) break missingId;
            id = R.id.search_input;
            SearchInputView searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) break missingId;
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            return new TopBarBinding(rootView, callCenterAction, debugPanel, logoImage, navIcon, previousScreenTitle,
                    profileIcon, searchIcon, searchInput, subtitleText, titleText);
        }
        // The remembered id is turned back into its resource name for the message; this uses
        // rootView's resources, so the id must belong to them.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the tab host screen under a FrameLayout root: a booking host container, the cart counter
 * container and its text, and the bottom navigation. The one-argument inflate forwards to the
 * three-argument form with no parent. That form inflates, optionally attaches, and passes the root
 * to bind. bind checks each view in a fixed order and throws, naming the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.teldevex.petshop.R;
import ru.teldevex.tab_controller.view.PetshopBottomNavigation;

/** View binding of layout/fragment_tab_controller.xml, written by hand in the generated form. */
public final class FragmentTabControllerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout bookingHost;

    @NonNull
    public final FrameLayout cartCounterContainer;

    @NonNull
    public final TextView cartCounterText;

    @NonNull
    public final PetshopBottomNavigation petshopBottomNavigation;

    private FragmentTabControllerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bookingHost,
            @NonNull FrameLayout cartCounterContainer, @NonNull TextView cartCounterText,
            @NonNull PetshopBottomNavigation petshopBottomNavigation) {
        this.rootView = rootView;
        this.bookingHost = bookingHost;
        this.cartCounterContainer = cartCounterContainer;
        this.cartCounterText = cartCounterText;
        this.petshopBottomNavigation = petshopBottomNavigation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has no container to build the XML root's layout params
        // against, so the caller must supply them when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. With attachToParent true it must be
        // non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_tab_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabControllerBinding bind(@NonNull View rootView) {
        // Plain findViewById also matches rootView itself, not only its descendants. id tracks the
        // current lookup, so the final message names the missing view; for example,
        // cartCounterText when both containers were found but it was not.
        int id = R.id.booking_host;
        FrameLayout bookingHost = rootView.findViewById(id);
        if (bookingHost != null) {
            id = R.id.cartCounterContainer;
            FrameLayout cartCounterContainer = rootView.findViewById(id);
            if (cartCounterContainer != null) {
                id = R.id.cartCounterText;
                TextView cartCounterText = rootView.findViewById(id);
                if (cartCounterText != null) {
                    id = R.id.petshopBottomNavigation;
                    PetshopBottomNavigation petshopBottomNavigation = rootView.findViewById(id);
                    if (petshopBottomNavigation != null) {
                        // The cast assumes the layout root is a FrameLayout, and it happens only
                        // after all four lookups succeed.
                        return new FragmentTabControllerBinding((FrameLayout) rootView, bookingHost,
                                cartCounterContainer, cartCounterText, petshopBottomNavigation);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Runs one of three fragment bodies chosen by classId. Id 0 sends the top bar's primary action to
 * its view model. Id 1 builds an object from the LoginComponent password-update factory using the
 * fragment's args. Any other id sends Continue to the AutoOrderBlockerFragment's view model. Only
 * id 1 returns something other than Unit.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

import app.login.LoginComponent;

import destination.PasswordUpdate;

import app.lifecycle.OwnerResolver;

import cart.autoorder.blocker.AutoOrderBlockerAction;
import cart.autoorder.blocker.AutoOrderBlockerFragment;
import cart.autoorder.blocker.AutoOrderBlockerViewModel;

import ru.midabex.app.feature_login.password_update.screen.PasswordUpdateFragment;
import ru.midabex.app.feature_login.password_update.screen.PasswordUpdateFragment.ComponentTypeFilter;

/**
 * Shared fragment lambda; {@code classId} selects which body this instance runs.
 */
public final class FragmentLambda implements Function0 {
    public final Fragment fragment;
    public final int classId;

    public FragmentLambda(int classId, Fragment fragment) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (this.classId) {
            case 0:
                BaseTopBarFragment topBarFragment = (BaseTopBarFragment) fragment;
                ((TopBarViewModel) topBarFragment.getViewModel()).handleAction(topBarFragment.getPrimaryAction());
                return Unit.INSTANCE;
            // The default label sits before case 1, but Java matches labels by value. Id 1 still
            // reaches its own case, so only ids other than 0 and 1 land here, and fragment must
            // then be an AutoOrderBlockerFragment.
            default:
                AutoOrderBlockerFragment.Companion companion = AutoOrderBlockerFragment.companion;
                ((AutoOrderBlockerViewModel) ((AutoOrderBlockerFragment) fragment).viewModelLazy.getValue()).handleAction(AutoOrderBlockerAction.Continue.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                return ((LoginComponent) OwnerResolver.cache.getComponent(new ComponentTypeFilter())).getPasswordUpdateFactory().create((PasswordUpdate) ((PasswordUpdateFragment) fragment).args.getValue());
        }
    }
}

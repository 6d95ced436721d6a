/*
 * Zero-argument callback whose classId picks one of eight behaviours on target. It can run an
 * optional Function0, dismiss an AddressSearchSheet, dispatch a sheet-close action, build an
 * OrdersPagingSource, create the AutoOrderFragment or GalvaVanFragment view model, run a
 * ButtonAdapterDelegate click, or read a Boolean. The return type varies with classId, from Unit
 * to a paging source, a view model or a Boolean, so each caller must cast the result to what its
 * own classId yields.
 */
package app.ui.actions2;

import kotlin.Unit;
import Y.l1_2;
import app.address.search.AddressSearchSheet;
import app.factory.screens.OrderFragment;
import app.factory.screens.OrderScreenArgs;
import app.factory.screens.SheetAction;
import app.profile.orders.OrdersTabArgs;
import app.profile.orders.OrdersTabViewModel;
import app.order.history.OrdersPagingSource;
import checkout.model.UpcomingOrder;
import feature.profile.domain.GetOrdersUseCase;
import order.presentation.AutoOrderFragment;
import order.presentation.OrderViewModel;
import app.di7.AutoOrderFragmentComponent;
import app.elvelor.GalvaVanComponent;
import app.imageviewer.GalvaVanNavArgs;
import app.checkout.ButtonAdapterDelegate;
import h8.l_2;
import java.util.List;
import kotlin.jvm.functions.Function0;
import ru.midabex.app.elvelor.screen.GalvaVanFragment;
import ru.teldevex.petshop.core_ui.top_bar.AnimatedTopBar;

public final class MultiActionRunner
implements Function0 {
    public final Object target;
    public final int classId;

    public MultiActionRunner(int i, Object callCenterAction) {
        this.classId = i;
        this.target = callCenterAction;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                int stability = AnimatedTopBar.stability;
                Function0 function0 = (Function0) this.target;
                // A null target is allowed here; the call is skipped and Unit is still returned.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AddressSearchSheet.Companion companion = AddressSearchSheet.Companion;
                ((AddressSearchSheet) this.target).dismiss();
                return Unit.INSTANCE;
            }
            case 2: {
                l_2<Object>[] delegatedProperties = OrderFragment.delegatedProperties;
                ((OrderFragment) this.target).getViewModel().dispatch(SheetAction.Close.INSTANCE);
                return Unit.INSTANCE;
            }
            // Builds a new paging source from the tab's args on each call: the tab id, a status
            // filter picked by tab type, and the orders already held in args.
            case 3: {
                OrdersTabViewModel viewModel = (OrdersTabViewModel) this.target;
                OrdersTabArgs args = viewModel.args;
                int id = args.id;
                int ordinal = args.type.ordinal();
                // Picks the status list for the tab type; ordinal 0 and others get none.
                List statuses = ordinal != 1
                        ? ordinal != 2
                                ? ordinal != 3 ? null : OrdersTabViewModel.CANCELED_STATUSES
                                : OrdersTabViewModel.FINISHED_STATUSES
                        : OrdersTabViewModel.ACTIVE_STATUSES;
                List<UpcomingOrder> orders = args.orders;
                GetOrdersUseCase getOrdersUseCase = viewModel.getOrdersUseCase;
                // For example, a tab type with ordinal 2 passes FINISHED_STATUSES, so the source
                // gets id, that list and args.orders.
                return new OrdersPagingSource(getOrdersUseCase, id, statuses, orders);
            }
            case 4: {
                int stability = AutoOrderFragment.stability;
                AutoOrderFragment fragment = (AutoOrderFragment) this.target;
                // The fragment's component must be an AutoOrderFragmentComponent and its args
                // OrderScreenArgs, or these casts throw ClassCastException.
                return ((OrderViewModel.Factory) ((AutoOrderFragmentComponent) fragment.getComponent()).orderModule.viewModelFactory)
                        .create((OrderScreenArgs) fragment.getArgs());
            }
            case 5: {
                // Looks up GalvaVanComponent through I9.c_2.a.c with a new ComponentFilter, then
                // passes the fragment's nav args, read through navArgs.getValue(), to the view
                // model factory.
                return ((GalvaVanComponent) I9.c_2.a.c(new GalvaVanFragment.ComponentFilter())).viewModelFactory()
                        .create((GalvaVanNavArgs) ((GalvaVanFragment) this.target).navArgs.getValue());
            }
            case 6: {
                ((ButtonAdapterDelegate) this.target).onClick.invoke();
                return Unit.INSTANCE;
            }
        }
        // classId 7 and any unlisted value treat target as an l1_2 and return its value cast to
        // Boolean; a non-Boolean value throws ClassCastException.
        return (Boolean) ((l1_2) this.target).getValue();
    }
}

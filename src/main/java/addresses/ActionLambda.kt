/*
 * Runs one of three callbacks chosen by kind. Kind 0 builds the clickable action entries for a
 * tech-support text. Kind 1 fills a lazy list scope with the rows of the address selection screen.
 * Any other kind forwards a checkout item to a delegate's remove callback. The first and second
 * fields carry whatever the chosen branch casts them to, so a wrong pairing with kind throws
 * ClassCastException when invoked.
 */
package addresses

import addrecipient.ActionRunner
import app.solviren.contract.SolviRenState
import app.core.getContext2
import app.feature.state.DispatchAction
import app.profile.ProfileAddress
import app.ui.address.AddressLambda
import app.ui.address.AddressListContent
import app.ui.address.ListItemLambdas
import checkout.adapter.CheckoutItem
import checkout.adapter.OrderArtefactDelegate
import composable.ComposableLambda
import common.CartItemList
import lazylist.CartContentScope
import lazylist.CartViewModel
import ru.teldevex.roboswag.views.text_view.MultipleActionTextView

/**
 * The first and second fields are untyped, so the kind value alone decides which types a caller
 * must pass for them.
 */
class ActionLambda(
    val first: Any,
    val kind: Int,
    val second: Any,
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // ActionTextDelegate passes kind 0 with its view holder as first and itself as
                // second. The two entries are appended in order: first a text that runs an
                // ActionRunner bound to the delegate, then a pattern that dispatches the raw
                // string.
                val actions = value as MutableList<MultipleActionTextView.a_2>
                val holder = first as ActionTextDelegate.ViewHolder
                actions.add(
                    MultipleActionTextView.a_2(
                        holder.getContext2().getString(2131821206),
                        ActionRunner(3, second as ActionTextDelegate),
                    )
                )
                // The same string is used twice: once escaped as the pattern and once raw as the
                // DispatchAction payload. For example, "Call (24h)" becomes the pattern "Call
                // \(24h\)".
                val string = holder.getContext2().getString(2131821204)
                // Brackets are escaped because the action text is matched as a pattern.
                val regex = string.replace("(", "\\(").replace(")", "\\)")
                actions.add(
                    MultipleActionTextView.a_2(
                        regex,
                        DispatchAction(holder, 1, string),
                    )
                )
            }
            // For kind 1, first is the screen content and second is the click callback shared by
            // the header, the address rows and the add button. Rows are emitted in this order:
            // city title, city selector, divider, address title, an optional empty description, an
            // optional warning, a spacer, one row per address, and the add button.
            1 -> {
                val scope = value as CartContentScope
                CartViewModel.addItem(
                    scope,
                    "City title",
                    ListItemLambdas.headerLambda,
                    2,
                )
                val content = first as SolviRenState.Content
                val onAddressClick = second as Function1<Any?, Unit>
                CartViewModel.addItem(
                    scope,
                    "CitySelector",
                    ComposableLambda(
                        -1263354548,
                        true,
                        AddressListContent.AddressHeaderItem(
                            content,
                            onAddressClick,
                        ),
                    ),
                    2,
                )
                CartViewModel.addItem(
                    scope,
                    "Divider",
                    ListItemLambdas.dividerLambda,
                    2,
                )
                CartViewModel.addItem(
                    scope,
                    "Address title",
                    ListItemLambdas.subtitleLambda,
                    2,
                )
                // An empty list shows the description and never the warning, because the warning
                // also needs at least one address. At most one of the two rows appears.
                if (content.addresses.isEmpty()) {
                    CartViewModel.addItem(
                        scope,
                        "Empty address description",
                        ListItemLambdas.bodyLambda,
                        2,
                    )
                }
                val warningVisible = content.isWarningVisible
                val list = content.addresses
                if (warningVisible && list.isNotEmpty()) {
                    CartViewModel.addItem(
                        scope,
                        "LocationWarning",
                        ListItemLambdas.hintLambda,
                        2,
                    )
                }
                CartViewModel.addItem(
                    scope,
                    "Top spacer",
                    ListItemLambdas.spacerLambda,
                    2,
                )
                // The two mappers and the renderer all index this wrapper by position, and
                // list.size sets the row count. With no addresses, nothing is emitted between the
                // spacer and the button.
                val itemList = CartItemList(list)
                scope.items(
                    list.size,
                    AddressListContent.IndexedItemMapper(
                        AddressLambda(),
                        itemList,
                    ),
                    AddressListContent.NullKeyMapper(itemList),
                    ComposableLambda(
                        -1091073711,
                        true,
                        AddressListContent.AddressItemRenderer(
                            itemList,
                            onAddressClick,
                            content,
                        ),
                    ),
                )
                CartViewModel.addItem(
                    scope,
                    "AddAddressButton",
                    ComposableLambda(
                        -1267023280,
                        true,
                        AddressListContent.AddAddressItem(onAddressClick),
                    ),
                    2,
                )
            }
            else -> {
                val profileAddress = value as ProfileAddress
                // For any other kind, first must be an OrderArtefactDelegate and second the
                // CheckoutItem handed to its onRemoveClick.
                val lambda = (first as OrderArtefactDelegate).onRemoveClick
                lambda.invoke(second as CheckoutItem)
            }
        }
    }
}

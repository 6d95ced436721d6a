/*
 * A single callable whose behavior is fixed by kind. Most kinds cast the receiver to
 * SemanticsPropertyReceiver, set a fixed test tag and return Unit. Any kind outside 0 to 4 uses
 * the last tag.
 */
package actions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

// Several small single-argument lambdas sharing one class; kind selects which one runs
class TestTagSemantics(
	private val kind: Int,
) : (Any?) -> Any? {

	/**
	 * A receiver of the wrong type makes the cast throw ClassCastException.
	 */
	override fun invoke(receiver: Any?): Any? = when (kind) {
		0 -> {
			(receiver as SemanticsPropertyReceiver).testTag = "email_screen_get_code_button_title"
			Unit
		}
		// This branch returns whatever a() returns, not Unit.
		1 -> (receiver as r9.d_2).a()
		2 -> {
			(receiver as SemanticsPropertyReceiver).testTag = "petshop_outlined_button"
			Unit
		}
		3 -> {
			(receiver as SemanticsPropertyReceiver).testTag = "petshop_choice_card_with_blocker_icon"
			Unit
		}
		4 -> {
			(receiver as SemanticsPropertyReceiver).testTag = "privacy_policy_top_bar_navigation_button"
			Unit
		}
		else -> {
			(receiver as SemanticsPropertyReceiver).testTag = "code_confirmation_send_again_code_title"
			Unit
		}
	}
}

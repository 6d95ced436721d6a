/*
 * Inflates the title layout into itself and sets its text.
 */
package app.title

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.ViewTitleBinding

class TitleView(
  context: Context
) : ConstraintLayout(context, null, 0) {

  init {
    LayoutInflater.from(context).inflate(R.layout.view_title, this)
  }

  /**
   * Runs after the init block has inflated the children, so bind finds them.
   */
  val binding = ViewTitleBinding.bind(this)

  fun setTitle(title: String) {
    binding.titleText.text = title
  }
}

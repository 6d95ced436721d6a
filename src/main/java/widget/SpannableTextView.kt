package widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Base text view of the span-aware text views (RoboSwag's widget): a plain AppCompatTextView.
 */
open class SpannableTextView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    AppCompatTextView(context, attrs, defStyle)

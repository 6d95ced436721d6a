/*
 * Lays out cards as rows inside an inflated TableLayout. addCard makes a view through the
 * subclass's createCardView, binds it with sizes read from styled attributes and appends it to
 * currentRow, which is not yet attached. addRow puts a finished row into the table and starts a
 * new, empty, centred currentRow. Callers decide when a row is full, because maxColumns is exposed
 * but not checked here, and they must call addRow to make pending cards visible.
 */
package card

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TableLayout
import android.widget.TableRow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.view.binding2.TableBinding
import app.ui.view.marginStartDp
import app.ui.view.topMarginDp
import ru.teldevex.petshop.R

abstract class CardGroupView<CardType : Card, CardViewType : CardItemView<CardType>>
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val INITIAL_ROW = 0
    }

    abstract fun createCardView(context: Context): CardViewType

    val binding: TableBinding
    var currentRow: TableRow
    /**
     * Lazy, so the integer resource is read only on the first addRow or addCard.
     */
    private val rowMarginDp: Int by lazy { context.resources.getInteger(R.integer.card_row_margin_dp) }
    val maxColumns: Int
    private val cardWidth: Float
    private val iconTopMargin: Float
    private val iconBottomMargin: Float
    private val iconEndMargin: Float

    init {
        LayoutInflater.from(context).inflate(R.layout.card_view_group, this)
        val id = R.id.table_layout
        val tableLayout = ViewBindings.findChildViewById<TableLayout>(this, id)
        // Fails at construction time, naming the missing resource, if the inflated layout has no
        // table_layout child.
        if (tableLayout == null) throw NullPointerException(
            "Missing required view with ID: ".plus(
                resources.getResourceName(id)
            )
        )
        binding = TableBinding(tableLayout)

        currentRow = TableRow(context)
        currentRow.gravity = Gravity.CENTER_HORIZONTAL

        // Defaults: 3 columns and a card width of 0f; CardItemView.bind treats 0f as unset and
        // keeps its own width of 103.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardGroupView, defStyleAttr, 0)
        maxColumns = typedArray.getInt(4, 3)
        cardWidth = typedArray.getDimension(0, 0f)
        iconTopMargin = typedArray.getFloat(3, cardWidth)
        iconBottomMargin = typedArray.getFloat(2, cardWidth)
        iconEndMargin = typedArray.getDimension(1, 0f)
        // Recycled only after every value has been read, since a TypedArray must not be used once
        // recycled.
        typedArray.recycle()
    }

    /**
     * After the given row is inserted at index, currentRow is replaced, so the caller must keep
     * the inserted row if it needs it later.
     */
    fun addRow(row: TableRow, index: Int) {
        binding.tableLayout.addView(row, index)
        row.topMarginDp = rowMarginDp
        currentRow = TableRow(context)
        currentRow.gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * iconSize becomes the card's TableRow weight; passing false for marginStartExists gives the
     * card a start margin of rowMarginDp.
     */
    fun addCard(card: CardType, marginStartExists: Boolean, iconSize: Float) {
        val cardView = createCardView(context)
        cardView.bind(
            card = card,
            cardWidth = this.cardWidth,
            iconTopMargin = this.iconTopMargin,
            iconBottomMargin = this.iconBottomMargin,
            iconEndMargin = this.iconEndMargin,
            weight = iconSize
        )
        currentRow.addView(cardView)
        if (!marginStartExists) {
            cardView.marginStartDp = rowMarginDp
        }
    }
}

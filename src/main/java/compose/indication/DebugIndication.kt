package compose.indication

import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.NoIndicationInstance
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.launch

/**
 * Объект, представляющий индикацию состояния нажатия, фокуса или перетаскивания компонента.
 * Класс отвечает за отслеживание взаимодействий пользователя и отрисовку
 * соответствующих визуальных эффектов на экране.
 */
object DebugIndication : IndicationNodeFactory {

    /**
     * Returns the no-op instance, so any visible feedback comes only from the node built in
     * create.
     */
    @Composable
    override fun rememberUpdatedInstance(
        interactionSource: InteractionSource
    ): IndicationInstance {
        return NoIndicationInstance
    }

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return DebugIndicationInstance(interactionSource)
    }

    /**
     * Identity equality with a constant hash makes every use compare equal. Compose can then keep
     * existing nodes instead of recreating them.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return -1
    }

    /**
     * Внутренний класс, который реализует DrawModifierNode для отрисовки эффектов.
     * Использует ContentDrawScope для отрисовки контентра, затем добавляет
     * полупрозрачные покрытия поверх контента в зависимости от состояния элемента.
     * Также отслеживает взаимодействия пользователя через интерфейс InteractionSource.
     *
     * @property interactionSource источник данных о взаимодействиях с элементом
     */
    class DebugIndicationInstance(
        private val interactionSource: InteractionSource
    ) : Modifier.Node(), DrawModifierNode {

        /**
         * Set only from the counters in onAttach; draw reads nothing but these flags.
         */
        private var pressed = false
        private var focused = false
        private var dragged = false

        /**
         * Рисует контент на экране, добавляя визуальные индикаторы состояния взаимодействия.
         * При нажатии добавляет полупрозрачное черное покрытие поверх контента.
         * При фокусе или перетаскивании — более легкое покрытие.
         *
         * @receiver ContentDrawScope контексте рисования
         */
        override fun ContentDrawScope.draw() {
            // Content is drawn first so that the overlay lands on top of it.
            drawContent()

            // Press takes priority. With press plus focus or drag, only the 0.3 alpha overlay is
            // drawn, never both overlays stacked.
            if (pressed) {
                drawRect(
                    color = Color.Black.copy(alpha = 0.3f),
                    size = size
                )
            } else {
                if (focused || dragged) {
                    drawRect(
                        color = Color.Black.copy(alpha = 0.1f),
                        size = size
                    )
                }
            }
        }

        override fun onReset() {
        }

        override fun onAttach() {
            coroutineScope.launch {
                // Counters rather than booleans keep overlapping presses or drags active until the
                // last one ends. For example, two presses and one release leave pressCount at 1,
                // so the overlay stays. The counters live inside the coroutine, so they restart at
                // zero on each attach.
                var pressCount = 0
                var focusCount = 0
                var dragCount = 0

                // Collection runs in the node's coroutineScope and ends when the node detaches.
                // Interaction types not listed leave all counters unchanged.
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> pressCount++
                        is PressInteraction.Release -> pressCount--
                        is PressInteraction.Cancel -> pressCount--
                        is FocusInteraction.Focus -> focusCount++
                        is FocusInteraction.Unfocus -> focusCount--
                        is DragInteraction.Start -> dragCount++
                        is DragInteraction.Stop -> dragCount--
                    }

                    val newPressed = pressCount > 0
                    val newFocused = focusCount > 0
                    val newDragged = dragCount > 0

                    // Redraws only when a flag actually flips. A second press while one is already
                    // held causes no invalidation.
                    var needInvalidate = false
                    if (pressed != newPressed) {
                        pressed = newPressed
                        needInvalidate = true
                    }
                    if (focused != newFocused) {
                        focused = newFocused
                        needInvalidate = true
                    }
                    if (dragged != newDragged) {
                        dragged = newDragged
                        needInvalidate = true
                    }

                    if (needInvalidate) {
                        invalidateDraw()
                    }
                }
            }
        }
    }
}

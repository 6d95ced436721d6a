/*
 * Bundles a search field's current text with its callbacks for edits, keyboard IME actions, and
 * clearing.
 */
package app.topbar

import androidx.compose.ui.text.input.ImeAction

/**
 * A plain class rather than a data class, so instances compare by identity, and each new text
 * value needs a new instance.
 */
class SearchBarState(
    value: String,
    onValueChange: (String) -> Unit,
    onImeActionClick: (ImeAction) -> Unit,
    onClearClick: () -> Unit
) {
    /**
     * 搜索编辑框中的值
     */
    val value = value

    /**
     * 搜索编辑框值改变事件
     */
    val onValueChange = onValueChange

    /**
     * 编辑键盘回车键执行事件
     */
    val onImeActionClick = onImeActionClick

    /**
     * 点击清除事件
     */
    val onClearClick = onClearClick

}

// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls. It draws nothing;
// the logo keeps the alignment it is given.
package com.yandex.mapkit.logo

enum class HorizontalAlignment { LEFT, CENTER, RIGHT }
enum class VerticalAlignment { TOP, BOTTOM }
data class Alignment(val horizontalAlignment: HorizontalAlignment, val verticalAlignment: VerticalAlignment)

class Logo {
    var alignment: Alignment = Alignment(HorizontalAlignment.RIGHT, VerticalAlignment.BOTTOM)
        private set
    fun setAlignment(alignment: Alignment) { this.alignment = alignment }
}

package app.clientid

import C1.a_2
import F1.b_2
import P1.T_2
import P1.p0_2
import P1.y_2
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import i.i_2
import p.j0_2

// Holds either the client id storable or the delegate whose status guard follows the window insets.
class ClientIdRepository : y_2 {

    /**
     * Set by exactly one constructor. b casts it to i_2 and the client id extensions cast it to
     * the storable type, so each use needs the matching constructor or the cast throws
     * ClassCastException.
     */
    val target: Any

    constructor(clientIdStorable: ru.teldevex.roboswag.core.observables.storable.b_2) {
        this.target = clientIdStorable
    }

    constructor(delegate: i_2) {
        this.target = delegate
    }

    override fun b(view: View, insets: p0_2): p0_2 {
        val field = target as i_2
        var _insets = insets
        val initialTopSystemWindow = insets.d()
        var newTopSystemWindow = insets.d()
        val appBarLl = field.v
        var hasOtherVisibleInsets = false
        // Without v or margin params nothing is adjusted, hasOtherVisibleInsets stays false, and
        // any existing strip is hidden further down.
        if (appBarLl != null && appBarLl.layoutParams is ViewGroup.MarginLayoutParams) {
            val lp = field.v.layoutParams as ViewGroup.MarginLayoutParams
            var lpChanged = false
            if (field.v.isShown) {
                if (field.n0 == null) {
                    field.n0 = Rect()
                    field.o0 = Rect()
                }
                val rect = field.n0
                val localInsets = field.o0
                // Rect.set takes left, top, right and bottom, which fixes the order in which the
                // four inset getters are read here and at the rebuild.
                rect.set(insets.b(), insets.d(), insets.c(), insets.a())
                // The fitting method is looked up reflectively and may be missing
                val computeFitSystemWindows = j0_2.a
                if (computeFitSystemWindows != null) {
                    // A failing call is only logged, and the margins are then taken from rect as
                    // it stands.
                    try {
                        computeFitSystemWindows.invoke(field.B, rect, localInsets)
                    } catch (e: Exception) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                    }
                }
                val appBarTopInset = rect.top
                val curLeftInset = rect.left
                val curRightInset = rect.right
                val compatInsets = T_2.e_2.a(field.B)
                val leftSystemWindowInset = compatInsets?.b() ?: 0
                val rightSystemWindowInset = compatInsets?.c() ?: 0

                // Example: topMargin 0 and rect.top 63 update all three margins and set lpChanged,
                // so the params are reassigned once at the end.
                if (lp.topMargin != appBarTopInset || lp.leftMargin != curLeftInset
                    || lp.rightMargin != curRightInset
                ) {
                    lp.topMargin = appBarTopInset
                    lp.leftMargin = curLeftInset
                    lp.rightMargin = curRightInset
                    lpChanged = true
                }

                val context = field.k
                // The strip starts GONE and is appended as B's last child. With a zero top inset
                // and no strip yet, none is created.
                if (appBarTopInset > 0 && field.D == null) {
                    field.D = View(context)
                    field.D.visibility = View.GONE
                    val topLp = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        lp.topMargin,
                        Gravity.LEFT or Gravity.TOP
                    )
                    topLp.leftMargin = leftSystemWindowInset
                    topLp.rightMargin = rightSystemWindowInset
                    field.B.addView(field.D, -1, topLp)
                } else if (field.D != null) {
                    val topLp = field.D.layoutParams as ViewGroup.MarginLayoutParams

                    if (topLp.height != lp.topMargin || topLp.leftMargin != leftSystemWindowInset ||
                        topLp.rightMargin != rightSystemWindowInset
                    ) {
                        topLp.height = lp.topMargin
                        topLp.leftMargin = leftSystemWindowInset
                        topLp.rightMargin = rightSystemWindowInset
                        field.D.layoutParams = topLp
                    }
                }

                hasOtherVisibleInsets = field.D != null
                // The color is chosen only while the strip is not yet visible, taking one of two
                // color resources by the light status bar flag. A flag change while it stays
                // visible does not recolor it.
                if (hasOtherVisibleInsets && field.D.visibility != View.VISIBLE) {
                    field.D.setBackgroundColor(
                        if ((field.D.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                            != 0
                        ) {
                            a_2.b_2.a(context, 2131034118)
                        } else {
                            a_2.b_2.a(context, 2131034117)
                        }
                    )
                }

                if (!field.I && hasOtherVisibleInsets) {
                    newTopSystemWindow = 0
                }
            } else if (lp.topMargin != 0) {
                lp.topMargin = 0
                lpChanged = true
            }

            // Reassigning layoutParams requests a layout, so it happens only when a margin
            // changed.
            if (lpChanged) {
                field.v.layoutParams = lp
            }
        }

        if (field.D != null) {
            field.D.visibility = if (hasOtherVisibleInsets) View.VISIBLE else View.GONE
        }

        if (initialTopSystemWindow != newTopSystemWindow) {
            val left = insets.b()
            val right = insets.c()
            val bottom = insets.a()
            // The builder class is picked by SDK level: 30 and above, 29, or older. Each is seeded
            // with the original insets before the top value is replaced.
            val builder: p0_2.e_2 = when {
                Build.VERSION.SDK_INT >= 30 -> {
                    p0_2.d_2(insets)
                }
                Build.VERSION.SDK_INT >= 29 -> {
                    p0_2.c_2(insets)
                }
                else -> {
                    p0_2.b_2(insets)
                }
            }
            builder.g(b_2.b(left, newTopSystemWindow, right, bottom))
            _insets = builder.b()
        }
        return T_2.g(view, _insets)
    }
}

package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The app's fonts by resource id (declared nowhere; AndroidX's ResourcesCompat). */
object FontResources {
    fun getFont(context: Context, id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}

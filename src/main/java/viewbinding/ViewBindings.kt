package viewbinding

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/** A fragment's binding made by [create] once per view (declared nowhere; written from StoresFragment's two bindings). */
fun <T : ViewBinding> viewBindings(fragment: Fragment, create: () -> T): ReadOnlyProperty<Any?, T> {
    var owner: LifecycleOwner? = null
    var binding: T? = null
    return ReadOnlyProperty { _, _ ->
        val viewOwner = fragment.viewLifecycleOwner
        if (owner !== viewOwner) {
            owner = viewOwner
            binding = create()
        }
        binding!!
    }
}

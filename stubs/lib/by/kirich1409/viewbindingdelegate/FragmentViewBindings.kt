// Stand-in for ViewBindingPropertyDelegate (com.github.kirich1409:viewbindingpropertydelegate-
// noreflection, not served by the registry): a fragment's view binding, made from the fragment's
// view on first read and dropped when that view is destroyed, so the next view gets its own.
package by.kirich1409.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <F : Fragment, T : ViewBinding> F.viewBinding(vbFactory: (View) -> T): ReadOnlyProperty<F, T> =
    FragmentViewBindingProperty(vbFactory)

class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(
    private val vbFactory: (View) -> T
) : ReadOnlyProperty<F, T> {

    private var binding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        binding?.let { return it }
        val viewLifecycle = thisRef.viewLifecycleOwner.lifecycle
        val created = vbFactory(thisRef.requireView())
        if (viewLifecycle.currentState != Lifecycle.State.DESTROYED) {
            viewLifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) binding = null
            })
            binding = created
        }
        return created
    }
}

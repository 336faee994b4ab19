package player.listeners

import androidx.fragment.app.Fragment
import android.view.View
import app.pellavia.mobile.databinding.ExoPlayerCustomControlsBinding
import app.pellavia.mobile.databinding.FragmentVideoPlayerBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Kind 0 binds the player layout, any other kind the controls layout.
class ViewBindingFunction(private val bindingKind: Int) : (Fragment) -> Any {

    override fun invoke(fragment: Fragment): Any = when (bindingKind) {
        // requireView throws if the fragment has no view yet, so call this only once the view
        // exists.
        0 -> FragmentVideoPlayerBinding.bind(fragment.requireView())
        else -> ExoPlayerCustomControlsBinding.bind(fragment.requireView())
    }
}

/** The fragment's binding, made by [bind] once for each view of the fragment. */
class ViewBindingDelegate<T>(private val bind: (Fragment) -> Any) : ReadOnlyProperty<Fragment, T> {
    private var view: View? = null
    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val current = thisRef.requireView()
        if (view !== current) {
            binding = bind(thisRef) as T
            view = current
        }
        return binding as T
    }
}

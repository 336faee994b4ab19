package player.listeners

import androidx.fragment.app.Fragment
import databinding.ControlsBinding
import databinding.VideoPlayerBinding

// Kind 0 binds the player layout, any other kind the controls layout.
class ViewBindingFunction(private val bindingKind: Int) : (Fragment) -> Any {

    override fun invoke(fragment: Fragment): Any = when (bindingKind) {
        // requireView throws if the fragment has no view yet, so call this only once the view
        // exists.
        0 -> VideoPlayerBinding.bind(fragment.requireView())
        else -> ControlsBinding.bind(fragment.requireView())
    }
}

package app.pellavia.mobile.epoxy.helper

import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Base Epoxy model whose holder keeps a ViewBinding of type [T]; subclasses bind through it.
 * Example:
 *   class Model : ViewBindingEpoxyModelWithHolder<ItemBinding>()
 */
abstract class ViewBindingEpoxyModelWithHolder<T : ViewBinding> :
    EpoxyModelWithHolder<ViewBindingHolder>() {

    abstract fun bind(binding: T)

    override fun bind(holder: ViewBindingHolder) {
        // T is erased, so this cast is unchecked. It holds only if the holder's binding method
        // returns this model's T.
        @Suppress("UNCHECKED_CAST")
        bind(holder.viewBinding as T)
    }

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder {
        // The holder gets this model's class so it can find the binding method on it.
        return ViewBindingHolder(javaClass)
    }
}

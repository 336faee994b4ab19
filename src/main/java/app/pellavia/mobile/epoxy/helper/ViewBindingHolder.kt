package app.pellavia.mobile.epoxy.helper

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.Method

/**
 * ViewHolder that holds a reference to a ViewBinding, created through the bind method
 * found on the model class.
 *
 * @param epoxyModelClass The model class
 */
class ViewBindingHolder constructor(private val epoxyModelClass: Class<*>) : EpoxyHolder() {
    internal lateinit var viewBinding: ViewBinding

    /**
     * The method is looked up at most once per holder, on the first bindView, and then reused.
     */
    private val bindingMethod: Method by lazy {
        getBindMethodFrom(epoxyModelClass)
    }

    override fun bindView(itemView: View) {
        // It is invoked with a null receiver, so it must be static. A result that is not a
        // ViewBinding makes the cast throw.
        viewBinding = bindingMethod.invoke(null, itemView) as ViewBinding
    }
}

/**
 * The static bind(View) method of the ViewBinding class that [modelClass] (or one of its
 * superclasses) gives as the type argument of ViewBindingEpoxyModelWithHolder.
 */
internal fun getBindMethodFrom(modelClass: Class<*>): Method {
    var type: java.lang.reflect.Type? = modelClass
    while (type != null) {
        if (type is java.lang.reflect.ParameterizedType && type.rawType == ViewBindingEpoxyModelWithHolder::class.java) {
            val bindingClass = type.actualTypeArguments[0] as Class<*>
            return bindingClass.getDeclaredMethod("bind", View::class.java)
        }
        type = ((if (type is java.lang.reflect.ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
    }
    error("${modelClass.name} does not extend ViewBindingEpoxyModelWithHolder")
}

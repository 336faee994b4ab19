/*
 * Supplies the two lambdas a Decompose child stack needs for the QR flow: one renders each child
 * according to its holder type, and the other returns the same slide-plus-fade animator for every
 * transition.
 */
package app.component

import androidx.compose.runtime.Composable
import app.auth.qr.QrAuthComponent
import app.auth.qr.QrAuthScreen
import app.auth.qr.QrGuideScreen
import app.auth.qr.QrRoot
import app.component3.CoreComponentHolder
import app.component3.ServiceComponentHolder
import app.component3.StoreComponentHolder
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.animation.Direction
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.stack.animation.slide

/**
 * ServiceComponentHolder goes to ComponentScreen.Content and StoreComponentHolder goes to
 * QrGuideScreen. The CoreComponentHolder branch also casts its handle, so a handle that is not a
 * QrAuthComponent throws. As an object, this holds both lambdas once, and every caller shares
 * them.
 */
internal object StackRowRenderer {
    /**
     * The cast throws if the instance is not a QrRoot.Child. Unlisted holders render nothing.
     */
    val ROW_CONTENT: @Composable (Child.Created<Any, QrRoot.Child>) -> Unit = { stack ->
        val element = stack.instance as QrRoot.Child
        when (element) {
            is CoreComponentHolder -> QrAuthScreen(
                element.handle as QrAuthComponent
            )
            is ServiceComponentHolder -> ComponentScreen.Content(element.component)
            is StoreComponentHolder -> QrGuideScreen(
                element.component
            )
            else -> Unit
        }
    }

    /**
     * The two children and the direction are ignored, so pushing and popping animate the same way.
     */
    val HEADER_CONTENT: (Child.Created<Any, QrRoot.Child>, Child.Created<Any, QrRoot.Child>, Direction) -> StackAnimator = { _, _, _ ->
        slide() + fade()
    }
}

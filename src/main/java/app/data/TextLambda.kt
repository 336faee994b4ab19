/*
 * A composable lambda with two uses chosen by kind, each skipping when its change flags show
 * nothing changed. For kind 0, label must be a String, and it is drawn as a button label with
 * colors derived from time. For other kinds, label must be a composable lambda, and it runs with
 * time provided as the content color and with value as an optional Float.
 */
package app.data

import graphics.ColorValue
import nodes.NodeChecks
import runtime.ComposeContext
import runtime.ComposeContextImpl
import app.core3.AppDependencies

class TextLambda(
    val time: Long,
    value: Float?,
    val label: Any?,
    val kind: Int
) :
    (ComposeContext, Int) -> Unit {

    val value: Any? = value

    override fun invoke(p0: ComposeContext, p1: Int) {
        if (kind == 0) {
            // value is only passed to a check here; the label cast to String fails for other label
            // types.
            if ((p1 and 11) == 2 && (p0 as ComposeContextImpl).canSkip()) {
                (p0 as ComposeContextImpl).skipRest()
            } else {
                val textTheme = ButtonStyles.contentPadding
                val textStyle = ButtonStyles.textColors(0L, time, p0, 5)
                NodeChecks.check(value)
                val modifier = ButtonFrame(null, 2)
                val contentColor = label as String
                AppDependencies.styledBox(modifier, textStyle, com.bumptech.glide.d_2.M(p0, -929149933, LabelText(contentColor)), p0)
            }
        } else if ((p1 and 11) == 2 && (p0 as ComposeContextImpl).canSkip()) {
            (p0 as ComposeContextImpl).skipRest()
        } else {
            // time is provided as the content color and also passed on to ColorTextContent
            // together with the size.
            val provided = ContentColorLocal.local.provides(ColorValue(time))
            val size = value as Float?
            val content = label as (ComposeContext, Int) -> Unit
            AppDependencies.provide(provided, com.bumptech.glide.d_2.M(p0, -1132188434, ColorTextContent(size, content, time)), p0, 48)
        }
    }
}

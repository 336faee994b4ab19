/*
 * Captures every argument of a lazy list call so it can later run as a (Composer, Int) function.
 * invoke forwards the stored values to ListLayout.lazyList together with the composer it receives.
 * The changed argument passed to invoke is ignored.
 */
package lazylist

import arrangement.HorizontalArrangement
import arrangement.Padding
import arrangement.VerticalArrangement
import changeflags.ChangedFlags
import gestures.FlingBehavior
import list.ListLayout
import runtime.Composer
import ui.HorizontalAlignment
import combinator.Modifier
import ui.VerticalAlignment

class ContentLambda(
    val modifier: Modifier,
    val state: ListState,
    val contentPadding: Padding,
    val reverseLayout: Boolean,
    val isVertical: Boolean,
    val flingBehavior: FlingBehavior,
    val userScrollEnabled: Boolean,
    val horizontalAlignment: Int,
    val verticalArrangement: HorizontalAlignment,
    val verticalAlignment: VerticalArrangement,
    val horizontalArrangement: VerticalAlignment,
    val content: HorizontalArrangement,
    val content2: Function1<Any?, Unit>,
    val content3: Int,
    val content4: Int,
    val content5: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of content3 is forced on before ChangedFlags.update, so 6 becomes 7. content4 goes
        // through update unmodified, and content5 is passed as is.
        ListLayout.lazyList(
            modifier,
            state, contentPadding, reverseLayout, isVertical, flingBehavior,
            userScrollEnabled, horizontalAlignment, verticalArrangement,
            verticalAlignment, horizontalArrangement, content,
            content2, composer, ChangedFlags.update(content3 or 1),
            ChangedFlags.update(content4), content5
        )
    }
}

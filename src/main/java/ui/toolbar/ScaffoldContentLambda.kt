/*
 * Packs the arguments for one of three composable calls into a single (Composer, Int) -> Unit
 * object, chosen by kind. Each public constructor fixes kind and stores its values in shared
 * untyped slots. invoke casts those values back and forwards them with the composer, a value
 * derived from changedBits and the unchanged defaultBits.
 */
package ui.toolbar

import androidx.compose.runtime.Composer
import app.toolbar.scroll.ContentDetail
import app.toolbar.scroll.ContentDetailSerializer
import combinator.Modifier
import controls.Controls
import header.IdGenerator
import options.ItemOptions
import `in`.AppUtils
import widgets.DbUtil
import kotlin.jvm.internal.Lambda

/**
 * scaffoldState and content hold different types for each kind, and the casts in invoke hold only
 * because each constructor fills them in its own fixed pattern.
 */
class ScaffoldContentLambda private constructor(
    private val kind: Int,
    private val scaffoldState: Any,
    private val content: Any,
    private val title: String,
    private val action: () -> Unit,
    private val enabled: Boolean,
    private val changedBits: Int,
    private val defaultBits: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    constructor(
        scaffoldState: ContentDetail,
        content: ContentDetailSerializer,
        title: String,
        action: () -> Unit,
        enabled: Boolean,
        changedBits: Int,
        defaultBits: Int
    ) : this(0, scaffoldState, content, title, action, enabled, changedBits, defaultBits)

    /**
     * For kind 1 the modifier goes into scaffoldState, contentFn into content and the content
     * lambda into action.
     */
    constructor(
        title: String,
        modifier: Modifier,
        enabled: Boolean,
        content: () -> Unit,
        contentFn: (Composer, Int) -> Unit,
        changedBits: Int,
        defaultBits: Int
    ) : this(1, modifier, contentFn, title, content, enabled, changedBits, defaultBits)

    constructor(
        title: String,
        action: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        content: ItemOptions,
        changedBits: Int,
        defaultBits: Int
    ) : this(2, modifier, content, title, action, enabled, changedBits, defaultBits)

    override operator fun invoke(composer: Composer, i: Int) {
        // Sets the lowest bit of changedBits before calling AppUtils.interleaveBits, so
        // changedBits 6 goes in as 7.
        val composerIntBits = AppUtils.interleaveBits((changedBits or 1))
        // Kind 2, and any value other than 0 or 1, falls to the TitledButton branch.
        when (kind) {
            0 -> IdGenerator.ToolbarContent(
                scaffoldState as ContentDetail,
                content as ContentDetailSerializer,
                title,
                action,
                enabled,
                composer,
                composerIntBits,
                defaultBits
            )
            1 -> Controls.TitledContent((title), (scaffoldState as Modifier), enabled, (action), (content as (Composer, Int) -> Unit), composer, composerIntBits, defaultBits)
            else -> DbUtil.TitledButton(
                title,
                action,
                scaffoldState as Modifier,
                enabled,
                content as ItemOptions,
                composer,
                composerIntBits,
                defaultBits
            )
        }
    }
}

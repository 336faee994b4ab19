/*
 * Offers a small DSL that collects rows into an OtherScreenStructure and sets a row's title,
 * subtitle, format arguments and click action.
 */
package app.pellavia.mobile.feat.other.ui.configurer

import androidx.annotation.StringRes
import app.pellavia.mobile.feat.other.model.OtherScreenItem
import app.pellavia.mobile.feat.other.model.OtherScreenItemAction
import app.pellavia.mobile.feat.other.model.OtherScreenItemRow
import app.pellavia.mobile.feat.other.model.OtherScreenStructure

inline fun otherScreenBuilder(
        lambda: MutableList<OtherScreenItem>.() -> Unit
) : OtherScreenStructure {
    // Items keep the order in which the lambda adds them, and the filled list is passed to the
    // OtherScreenStructure constructor.
    return mutableListOf<OtherScreenItem>().apply(lambda).let(::OtherScreenStructure)
}

inline fun OtherScreenItemRow.setTitle(
        @StringRes title: Int
) = run { titleRes = title }

inline fun OtherScreenItemRow.setSubtitle(
        @StringRes subtitle: Int
) = run { subtitleRes = subtitle }

/**
 * Sets the resource first, then its arguments.
 */
inline fun OtherScreenItemRow.setSubtitle(
        @StringRes subtitle: Int,
        args: List<String>
) = run { subtitleRes = subtitle }.also {
    // Here `it` is Unit, so formatSubArgs resolves to the receiving row.
    formatSubArgs = args
}

inline fun OtherScreenItemRow.setAction(
        action: OtherScreenItemAction
) = run { clickAction = action }

package app.pellavia.mobile.feat.other.ui.configurer

import androidx.annotation.StringRes
import app.pellavia.mobile.feat.other.model.OtherScreenItem
import app.pellavia.mobile.feat.other.model.OtherScreenItemAction
import app.pellavia.mobile.feat.other.model.OtherScreenItemRow
import app.pellavia.mobile.feat.other.model.OtherScreenStructure

/**
 * Runs lambda on a fresh list, so items keep the order in which they were added.
 */
inline fun otherScreenBuilder(
        lambda: MutableList<OtherScreenItem>.() -> Unit
) : OtherScreenStructure {
    return mutableListOf<OtherScreenItem>().apply(lambda).let(::OtherScreenStructure)
}

inline fun OtherScreenItemRow.setTitle(
        @StringRes title: Int
) = setTitleRes(title)

inline fun OtherScreenItemRow.setSubtitle(
        @StringRes subtitle: Int
) = setSubtitleRes(subtitle)

/**
 * Sets the resource first, then its arguments. Returns setSubtitleRes's result.
 */
inline fun OtherScreenItemRow.setSubtitle(
        @StringRes subtitle: Int,
        args: List<String>
) = setSubtitleRes(subtitle).also {
    setFormatSubArgs(args)
}

inline fun OtherScreenItemRow.setAction(
        action: OtherScreenItemAction
) = setClickAction(action)

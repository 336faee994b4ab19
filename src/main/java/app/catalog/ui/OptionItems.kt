/*
 * Serves as the four-argument item content for two chip lists, and the constructor that is called
 * fixes kind and how items, state and handler are read. With kind 0, each index picks a FilterItem
 * from the filter state and marks it selected when the selection list contains it. With kind 1,
 * each index picks a SearchCategory, resolves its localized label and marks it selected by id. The
 * untyped invoke casts its arguments and passes them to the typed invoke.
 */
package app.catalog.ui

import app.pellavia.mobile.R
import category.All
import category.Anime
import category.Cartoon
import category.Film
import app.search.model.SearchCategory
import category.Serial
import category.Telecast
import app.filter.model.FilterState
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import model.FilterItem
import app.data.f0_2
import app.data.h0_2
import catalog.component.CatalogNavigator
import selection.SelectCallback

/**
 * Lazy list item content: kind 0 renders a filter chip, kind 1 renders a search category chip.
 */
class OptionItems : Lambda<Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val items: List<*>

    @JvmField
    val state: Any?

    @JvmField
    val handler: Any?

    constructor(categories: List<*>, selected: SearchCategory, onSelect: Function1<*, *>) : super(4) {
        // This sets kind 1 and stores the category list, the chosen category and the callback. The
        // other constructor stores different types in the same fields.
        kind = 1
        items = categories
        state = selected
        handler = onSelect
    }

    constructor(filterState: FilterState, selection: List<*>, navigator: CatalogNavigator) : super(4) {
        kind = 0
        state = filterState
        items = selection
        handler = navigator
    }

    /**
     * Both branches cast the same way. The second and fourth arguments may be any Number and are
     * cut to Int, and a wrongly typed argument fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                invoke(p1 as d0.c_2, (p2 as Number).toInt(), p3 as t0.p_2, (p4 as Number).toInt())
                return Unit
            }
            else -> {
                invoke(p1 as d0.c_2, (p2 as Number).toInt(), p3 as t0.p_2, (p4 as Number).toInt())
                return Unit
            }
        }
    }

    fun invoke(scope: d0.c_2, index: Int, composer: t0.p_2, changed: Int) {
        val modifier = f1.m_2.b
        val notChangedFlag = 16
        val changedFlag = 32
        when (kind) {
            0 -> {
                // The 16 or 32 bit is added only when changed has none of the 0x70 bits set:
                // h(index) true adds 32, false adds 16.
                val dirty = if ((changed and 0x70) == 0) {
                    changed or (if (!(composer as t0.t_2).h(index)) 16 else changedFlag)
                } else {
                    changed
                }
                // Example: changed 128 with h false gives dirty 144, and 144 masked by 0x2d1 is
                // 144, so when Z returns true, u0 runs and nothing is drawn. Changed 0 gives 16 or
                // 32, which never matches.
                if ((dirty and 0x2d1) == 144) {
                    val impl = composer as t0.t_2
                    if (impl.Z()) {
                        impl.u0()
                        return
                    }
                }
                val filterState = state as FilterState
                // index must lie within filters, or the access throws. selected depends on the
                // equality that contains uses.
                val option = filterState.filters[index] as FilterItem
                val title = option.name
                val selected = items.contains(option)
                val enabled = filterState.enabled
                val chipModifier = androidx.compose.foundation.layout.e_2.j(modifier, 16f, 0.0f, 2)
                ja.a.L(
                    title, selected, d0.t_2(handler as CatalogNavigator, option, filterState, 7),
                    chipModifier, enabled, composer, 3072, 0,
                )
                return
            }
            else -> {
                val scopeDirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as t0.t_2).j(scope)) 4 else 2)
                } else {
                    changed
                }
                val dirty = if ((changed and 0x70) == 0) {
                    scopeDirty or (if ((composer as t0.t_2).h(index)) 32 else notChangedFlag)
                } else {
                    scopeDirty
                }
                // Example: changed 128 with j(scope) false and h(index) false gives 130 and then
                // 146, which matches under the 0x2db mask, so the same early return can happen.
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as t0.t_2
                    if (impl.Z()) {
                        impl.u0()
                        return
                    }
                }
                val category = items[index] as SearchCategory
                val impl: t0.t_2
                val label: String
                // Each known category calls C0 with its own constant before its label is read, and
                // every path then reaches the single C(false) call below.
                if (category == Anime) {
                    impl = composer as t0.t_2
                    impl.C0(-322135518)
                    label = q8.d_2.v1(R.string.msg_type_anime, impl)
                } else {
                    val resId: Int
                    if (category == Cartoon) {
                        impl = composer as t0.t_2
                        impl.C0(-322135423)
                        resId = R.string.msg_type_cartoon
                    } else if (category == Film) {
                        impl = composer as t0.t_2
                        impl.C0(-322135329)
                        resId = R.string.msg_type_film
                    } else if (category == Serial) {
                        impl = composer as t0.t_2
                        impl.C0(-322135236)
                        resId = R.string.msg_type_serial
                    } else if (category == Telecast) {
                        impl = composer as t0.t_2
                        impl.C0(-322135139)
                        resId = R.string.msg_type_telecast
                    } else {
                        // A category outside the six checked ones throws
                        // NoWhenBranchMatchedException after its own C0 and C(false) calls.
                        if (category != All) {
                            val other = composer as t0.t_2
                            other.C0(-322136704)
                            other.C(false)
                            throw NoWhenBranchMatchedException()
                        }
                        impl = composer as t0.t_2
                        impl.C0(-322135045)
                        resId = R.string.msg_type_all
                    }
                    label = q8.d_2.v1(resId, impl)
                }
                impl.C(false)
                val colorsLocal = h0_2.a_2
                val color = ((composer as t0.t_2).s(colorsLocal) as f0_2).j()
                // Selection compares ids, so a different object with the same id counts as
                // selected.
                val selected = (state as SearchCategory).id == category.id
                val chipModifier = androidx.compose.foundation.layout.e_2.j(modifier, 4f, 0.0f, 2)
                h3.i_2.d(
                    label, SelectCallback(2, handler as Function1<*, *>, category), chipModifier, selected, color,
                    composer, 384, 0,
                )
                return
            }
        }
    }
}

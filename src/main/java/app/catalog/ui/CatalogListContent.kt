package app.catalog.ui

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.components.CatalogSearchHeaderKt
import c0.d1_2
import catalog.ContentListHandler
import app.compose.x0_2
import app.filter.model.FilterState
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import l1.d0_2
import catalog.component.CatalogNavigator
import options.SettingsCallback
import player.PlayerSettingsState
import settings.PlayerSettingsViewModel
import t0.v2_2
import t0.v3_2

/**
 * Composable content selected by [kind]:
 * 0 renders the catalog grid with its loading and empty states, the top gradient and the search header,
 * 1 renders the "all" filter chip, any other value renders the video scale options of the player settings sheet.
 */
class CatalogListContent(
    @JvmField val items: Any?,
    @JvmField val state: Any?,
    @JvmField val handler: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 is the scaffold padding, p2 the composer and p3 its change flags. kind decides how the
     * captured fields are cast, so a mismatched kind fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = f1.m_2.b
        when (kind) {
            0 -> {
                val padding = p1 as d1_2
                val composer = p2 as t0.p_2
                val changed = (p3 as Number).toInt()
                // If bits 0xe leave the padding's state unknown, the composer compares it: 4 marks
                // it changed, 2 unchanged.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as t0.t_2).j(padding)) 4 else 2)
                } else {
                    changed
                }
                // The body is skipped only when the masked flags equal 18 (nothing changed) and
                // the composer allows skipping. Otherwise everything below is emitted again.
                if ((dirty and 0x5b) == 18 && (composer as t0.t_2).Z()) {
                    composer.u0()
                } else {
                    val pagingItems = items as LazyPagingItems<*>
                    val gridState = state as x0_2
                    val component = handler as ContentListHandler
                    val impl = composer as t0.t_2
                    // Box layout node holding the grid, the gradient and the search header
                    impl.C0(733328855)
                    val measurePolicy = c0.p_2.d(f1.a.a, false, impl)
                    impl.C0(-1323940314)
                    val compoundKeyHash = impl.P
                    val localMap = impl.v()
                    val nodeFactory = a2.m_2.b
                    val skippableContent = androidx.compose.ui.layout.a.d(modifier)
                    // The Box node needs the expected applier; any other applier ends in
                    // NullPointerException.
                    if (impl.a_2 !is t0.e_2) {
                        i8.g0_2.V()
                        throw NullPointerException()
                    }
                    impl.F0()
                    // While inserting, a new node is created from the factory; on recomposition
                    // the existing node is reused.
                    if (impl.O) {
                        impl.u(nodeFactory)
                    } else {
                        impl.S0()
                    }
                    com.bumptech.glide.d_2.c1(impl, measurePolicy, a2.m_2.f)
                    com.bumptech.glide.d_2.c1(impl, localMap, a2.m_2.e)
                    val setCompositeKeyHash = a2.m_2.i
                    // The key hash is written on insert or when it differs from the stored one, so
                    // reused nodes are not rewritten needlessly.
                    if (impl.O || impl.p0() != compoundKeyHash) {
                        m.e_2.B(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                    }
                    w.u_2.n(0, skippableContent, v2_2(impl), impl, 2058660585)
                    val topPadding = padding.c()
                    // Exactly one of three branches runs, and each opens and closes its own group
                    // so the slot table stays balanced.
                    if (pagingItems.loadState.refresh is LoadState.Loading) {
                        impl.C0(-576376081)
                        h3.i_2.e(impl, 0)
                        impl.C(false)
                    } else if (pagingItems.loadState.refresh !is LoadState.NotLoading ||
                        !pagingItems.loadState.append.endOfPaginationReached ||
                        pagingItems.itemCount >= 1
                    ) {
                        // The grid is shown unless refresh has finished with no items and no
                        // further pages. An error or pending append still shows the grid, never
                        // the empty message.
                        impl.C0(-576375505)
                        val minSize = 100f
                        val cells = e0.a(minSize)
                        // minSize serves as both cell size and padding base: padding is minSize
                        // plus the top inset, e.g. 100 + 24 = 124.
                        val contentPadding = androidx.compose.foundation.layout.e_2.a(1, 0.0f, minSize + topPadding)
                        q8.d_2.o(
                            cells,
                            androidx.compose.foundation.layout.f_2.b(
                                androidx.compose.foundation.layout.e_2.j(ja.a.z2(modifier, "catalog:list"), 4f, 0.0f, 2),
                                1.0f,
                            ),
                            gridState, contentPadding, false, null, c0.j_2.e, null, false,
                            y2.b_2(8, pagingItems, component), impl, 1572912, 432,
                        )
                        impl.C(false)
                    } else {
                        impl.C0(-576375832)
                        val title = q8.d_2.v1(R.string.msg_catalog_empty_not_found, impl)
                        val description = q8.d_2.v1(R.string.msg_catalog_empty_not_found_desc, impl)
                        com.bumptech.glide.d_2.f(
                            title, description,
                            ji.u_2("https://cdn.example/stickers/empty.json"), null, impl, 384, 8,
                        )
                        impl.C(false)
                    }
                    // The gradient height grows with the inset, e.g. 200 + 24 = 224.
                    val headerModifier = androidx.compose.foundation.layout.f_2.c(
                        androidx.compose.foundation.layout.f_2.b(modifier, 1.0f),
                        200 + topPadding,
                    )
                    val gradientColors = arrayOfNulls<l1.t_2>(2)
                    val startColor = androidx.compose.ui.graphics.a.d(4279571733L)
                    gradientColors[0] = l1.t_2(startColor)
                    val endColor = l1.t_2.h
                    gradientColors[1] = l1.t_2(endColor)
                    val colors = listOf(*gradientColors)
                    val start = zc.a.j(0.0f, 0.0f)
                    // An infinite end y stretches the vertical gradient across the full height of
                    // its box.
                    val end = zc.a.j(0.0f, Float.POSITIVE_INFINITY)
                    c0.p_2.a(androidx.compose.foundation.a.f(headerModifier, d0_2(colors, null, start, end, 0)), impl, 0)
                    // The search header is emitted after the grid and gradient, so it draws on
                    // top. It is shifted down by the same top inset.
                    CatalogSearchHeaderKt.CatalogSearchHeader(
                        q8.d_2.v1(R.string.hint_search_content, impl),
                        CatalogActions(component, 3),
                        androidx.compose.foundation.layout.e_2.k(
                            androidx.compose.foundation.layout.e_2.i(ja.a.z2(modifier, "catalog:search_btn"), 16f, 24f),
                            0.0f, topPadding, 0.0f, 0.0f, 13,
                        ),
                        impl, 0, 0,
                    )
                    // This closes the node and the groups opened at the Box start. It must stay
                    // paired with those C0 calls.
                    m.e_2.E(impl, false, true, false, false)
                }
                return Unit
            }
            1 -> {
                val composer = p2 as t0.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as t0.t_2).Z()) {
                    composer.u0()
                } else {
                    val label = q8.d_2.v1(R.string.msg_filter_all, composer)
                    // The "all" chip counts as selected only while the selection list is empty.
                    val noneSelected = (items as List<*>).isEmpty()
                    val filterState = state as FilterState
                    val enabled = filterState.enabled
                    val chipModifier = androidx.compose.foundation.layout.e_2.j(modifier, 16f, 0.0f, 2)
                    ja.a.L(
                        label, noneSelected, e0.u_2(21, handler as CatalogNavigator, filterState),
                        chipModifier, enabled, composer, 3072, 0,
                    )
                }
                return Unit
            }
            else -> {
                val composer = p2 as t0.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as t0.t_2).Z()) {
                    composer.u0()
                } else {
                    // The current video scale is read from the state holder on every composition,
                    // so the chosen option follows settings changes.
                    ba.a.p(
                        q8.d_2.v1(R.string.msg_setting_player_video_scale, composer),
                        items as List<*>,
                        ((handler as v3_2).getValue() as PlayerSettingsState).settings.videoScale,
                        SettingsCallback(state as PlayerSettingsViewModel, 4),
                        null, composer, 576, 16,
                    )
                }
                return Unit
            }
        }
    }
}

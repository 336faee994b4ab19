/*
 * Stores two arguments, one flags int and a kind number, so that one of fourteen composable calls
 * can be repeated with the same inputs; any kind outside 0 to 12 falls to ViewPart.show. Most
 * branches cast arg1 and arg2 to the types their target takes and pass flags with the low bit set
 * through AppUtils.updateChangedFlags. Kinds 0 and 8 also read the changed value given to invoke
 * and may return early. Kind 8 builds a whole search text field inline instead of delegating to a
 * single call.
 */
package app.state

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.Composables
import app.content.ContentSlot
import app.design.InputDefaults
import app.design.InputSingletons
import app.entries.Entry
import app.entries.EntryAction
import app.handlers.InputChangeHandler
import app.input.InputOptions
import app.input.Lists
import app.material.ColorLocals
import app.material.Palette
import app.material.ShapeLocals
import app.material.ShapeSet
import app.material.TextFieldStyles
import app.material.TextFields
import app.model.Setting
import app.panels.Panel
import app.source.SourceProvider
import app.screens.Screens
import app.search.SearchModel
import app.search.SearchState
import app.settings.SettingRows
import app.text.ItemInfo
import app.theme.PaletteTones
import `in`.AppUtils
import app.views.ViewPart
import app.views.ViewState
import app.widgets.Widgets
import app.window.PopupSpec
import app.window.Popups

// Recomposition callback; kind selects which composable is invoked again.
class DispatchLambda(
    val arg1: Any?,
    val flags: Int,
    val arg2: Any?,
    val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Only swaps arg2 and flags in the parameter list; the stored fields end up the same as with
     * the primary constructor.
     */
    constructor(arg1: Any?, arg2: Any?, flags: Int, kind: Int) : this(arg1, flags, arg2, kind)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Kind 0 gives the stored flags to renderItem as its first argument and passes a fixed
            // 64 as the flags word.
            0 -> {
                // Masking with 0xb keeps bits 0, 1 and 3, and the early exit is tried only when
                // the result is exactly 2. For example, changed 2 or 6 gives 2, changed 3 gives 3
                // and changed 10 gives 10.
                if ((changed and 0xb) == 2) {
                    val impl = composer as t0.t_2
                    // When Z() on the composer returns true, u0() is called and the branch returns
                    // without rendering anything.
                    if (impl.Z()) {
                        impl.u0()
                        return
                    }
                }
                (arg1 as IndexedSource).renderItem(flags, arg2, composer, 64)
            }

            1 ->
                Lists.render(
                    arg1 as ItemInfo?,
                    arg2 as List<*>?,
                    composer,
                    AppUtils.updateChangedFlags(flags or 1),
                )

            2 -> {
                val values = arg1 as Array<t0.c2_2<*>>
                // The array is copied first, so Composables.provideAll never receives the array
                // held in arg1.
                Composables.provideAll(
                    values.copyOf(),
                    arg2 as Function2<*, *, *>?,
                    composer,
                    AppUtils.updateChangedFlags(1 or flags),
                )
            }

            3 ->
                Composables.provide(
                    arg1 as t0.c2_2<*>?,
                    arg2 as Function2<*, *, *>?,
                    composer,
                    AppUtils.updateChangedFlags(flags or 1),
                )

            // Here the low bit is set after AppUtils.updateChangedFlags returns, so the result
            // always has bit 0 set.
            4 -> (arg1 as ContentSlot).render(arg2, composer, AppUtils.updateChangedFlags(flags) or 1)

            5 ->
                Popups.popup(
                    arg1 as PopupSpec?,
                    arg2 as Function2<*, *, *>?,
                    composer,
                    AppUtils.updateChangedFlags(flags or 1),
                )

            6 ->
                com.bumptech.glide.d_2.b(
                    arg1 as Function0<*>?,
                    arg2 as Function0<*>?,
                    composer,
                    AppUtils.updateChangedFlags(flags or 1),
                )

            7 ->
                Widgets.entry(
                    arg1 as Entry?,
                    arg2 as EntryAction?,
                    composer,
                    AppUtils.updateChangedFlags(flags or 1),
                )

            // Takes the query from the SearchState held in arg1, the colours and shape from
            // composition locals, and sends edits through an InputChangeHandler.
            8 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as t0.t_2
                    if (impl.Z()) {
                        impl.u0()
                        return
                    }
                }
                // arg1 must be a state holder whose value is a SearchState; otherwise the cast on
                // the next lines throws.
                val state = arg1 as t0.v3_2<*>
                InputDefaults.style
                val query = (state.value as SearchState).query
                val options = InputOptions(3, 1, 7, 18)
                val colorsLocal = ColorLocals.LOCAL_COLORS
                val impl = composer as t0.t_2
                // Each tone comes from the Palette returned by impl.s(colorsLocal). main and
                // mainAgain hold the same mainColor result and fill the second and third colour
                // arguments.
                val primary = PaletteTones.primaryTone(impl.s(colorsLocal) as Palette)
                val main = (impl.s(colorsLocal) as Palette).mainColor()
                val mainAgain = (impl.s(colorsLocal) as Palette).mainColor()
                val colors =
                    TextFieldStyles.colors(
                        PaletteTones.secondaryTone(impl.s(colorsLocal) as Palette),
                        mainAgain,
                        main,
                        primary,
                        composer,
                        2097046,
                    )
                val shape = (impl.s(ShapeLocals.LOCAL_SHAPES) as ShapeSet).shape
                val modifier =
                    androidx.compose.foundation.layout.e_2.j(
                        if (1.0f == 1.0f) {
                            androidx.compose.foundation.layout.f_2.a_2
                        } else {
                            androidx.compose.foundation.layout.d_2.j(1.0f)
                        },
                        16f,
                        0.0f,
                        2,
                    )
                // The stored flags are not used as a flags word in this branch; they go into
                // InputChangeHandler together with arg2 cast to SearchModel.
                TextFields.textField(
                    query,
                    InputChangeHandler(flags, arg2 as SearchModel?),
                    modifier,
                    false,
                    false,
                    null,
                    null,
                    InputSingletons.label,
                    null,
                    null,
                    false,
                    null,
                    options,
                    null,
                    false,
                    5,
                    3,
                    null,
                    shape,
                    colors,
                    composer,
                    12583296,
                    1769856,
                    159608,
                )
            }

            9 ->
                Screens.header(
                    arg1 as String?,
                    arg2 as String?,
                    composer,
                    AppUtils.updateChangedFlags(flags or 1),
                )

            10 ->
                SettingRows.row(
                    arg1 as Setting?,
                    arg2 as Function1<*, *>?,
                    composer,
                    AppUtils.updateChangedFlags(flags or 1),
                )

            11 ->
                Screens.stateScope(
                    arg1 as SourceProvider?,
                    arg2 as Set<*>?,
                    composer,
                    AppUtils.updateChangedFlags(flags or 1),
                )

            // Kind 12 and the fallback call a method on arg1 itself; the fallback sets the low bit
            // but skips AppUtils.updateChangedFlags.
            12 -> (arg1 as Panel).draw(arg2 as Modifier?, composer, AppUtils.updateChangedFlags(flags or 1))

            else -> (arg1 as ViewPart).show(arg2 as ViewState?, composer, flags or 1)
        }
    }
}

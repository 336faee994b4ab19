/*
 * Draws a painter as a background with an optional tint and an optional accessibility label,
 * following Compose's group and change-tracking protocol. DrawBackground records in $dirty which
 * arguments changed and fills in defaults for the modifier and color. It keeps the tint filter and
 * the label semantics as remembered values, builds the modifier chain through resolveBackground,
 * and places the result. resolveBackground adds the shared backgroundModifier only for painters
 * whose intrinsic size is unspecified or infinite in both dimensions.
 */
package compose;

import colors.Color2;
import colors.TintFilter;
import defaults.CategoryDefaults;
import geometry.Sizes;
import kotlin.jvm.functions.Function1;
import c0.RememberedBoxState;
import markers.EmptySlot;
import combinator.Modifier;
import combinator.ModifierCompanion;
import painting.PainterSource;
import palette.Colors;
import runtime.ComposeDefaults;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ScopeUpdateScope;
import scaling.ContentScales;
import semantics.SemanticsModifiers;
import tokens.IconTokens;

public abstract class BoxBackgroundKt {
    public static final Modifier backgroundModifier;

    /**
     * Bits of i mark arguments that take their defaults: 1 drawer, 2 label, 4 modifier, 8
     * defaultColor. Each argument has a 3-bit slot in $dirty, where the low value means same, the
     * middle value changed, and both bits static; for label these are 16, 32 and 48.
     */
    public static void DrawBackground(PainterSource drawer, String label, Modifier modifier, long defaultColor, Composer composer, int $changed, int i) {
        ComposerImpl iconColorProvider = (ComposerImpl) composer;
        iconColorProvider.startGroup(-2142239481);
        int $dirty = $changed;
        if ((i & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= iconColorProvider.changedInstance(drawer) ? 4 : 2;
        }
        if ((i & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= iconColorProvider.changed(label) ? 32 : 16;
        }
        int i2 = i & 4;
        if (i2 != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= iconColorProvider.changed(modifier) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            // A color is compared only when the caller passed one. A defaulted color is marked
            // 1024 here, and its slot is cleared later so that the tint check compares it again.
            $dirty |= (i & 8) == 0 && iconColorProvider.changedValue(defaultColor) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 and the low bit of each of the four slots. The body is skipped only
        // when all four read same (1170), bit 0 is clear and the composer allows skipping.
        if (($dirty & 1171) != 1170 || !iconColorProvider.isSkipping()) {
            iconColorProvider.startDefaults();
            Modifier labelModifierScope = ModifierCompanion.INSTANCE;
            // When bit 0 of $changed is set and the stored defaults are still valid, the defaults
            // group is skipped and the incoming modifier and color are used as given.
            if (($changed & 1) != 0 && !iconColorProvider.isDefaultsInvalid()) {
                iconColorProvider.skipToGroupEnd();
                if ((i & 8) != 0) {
                    // Clearing bits 10 to 12 resets the color slot to uncertain, so the remembered
                    // tint compares the color again.
                    $dirty &= -7169;
                }
            } else {
                if (i2 != 0) {
                    modifier = labelModifierScope;
                }
                if ((i & 8) != 0) {
                    defaultColor = ((Color2) iconColorProvider.consume(ContentColorLocal.key)).value();
                    $dirty &= -7169;
                }
            }
            iconColorProvider.endDefaults();
            iconColorProvider.startReplaceGroup(69356724);
            // Worked slot values for the color: 2048 (changed) recomputes at once. 0 (uncertain)
            // gives 0^3072=3072, which is above 2048, so changedValue decides. 1024 (same) gives
            // 2048, which is not above 2048, so nothing is recomputed.
            boolean colorChanged = (($dirty & 7168) ^ 3072) > 2048 && iconColorProvider.changedValue(defaultColor) || ($dirty & 3072) == 2048;
            Object obj = iconColorProvider.rememberedValue();
            EmptySlot emptySlot = ComposeDefaults.EMPTY;
            if (colorChanged || obj == emptySlot) {
                int unused = Color2.marker;
                // An unspecified color means no tint
                obj = Color2.same(defaultColor, Colors.unspecifiedColor()) ? null : CategoryDefaults.tintFilter(defaultColor);
                iconColorProvider.updateRememberedValue(obj);
            }
            // The filter is null when defaultColor is unspecified, so the painter is drawn
            // untinted.
            TintFilter backgroundBrush = (TintFilter) obj;
            iconColorProvider.endReplaceGroup();
            iconColorProvider.startReplaceGroup(69356847);
            Modifier labeledModifier = labelModifierScope;
            if (label != null) {
                iconColorProvider.startReplaceGroup(69356912);
                // Only a label slot of 32 (changed) builds new semantics. A label marked same or
                // static reuses the remembered object.
                boolean labelChanged = ($dirty & 112) == 32;
                Object obj2 = iconColorProvider.rememberedValue();
                if (labelChanged || obj2 == emptySlot) {
                    obj2 = new LabelSemantics(label, 0);
                    iconColorProvider.updateRememberedValue(obj2);
                }
                Function1 labelSemantics = (Function1) obj2;
                iconColorProvider.endReplaceGroup();
                labeledModifier = SemanticsModifiers.withSemantics(labelModifierScope, labelSemantics);
            }
            iconColorProvider.endReplaceGroup();
            androidx.compose.ui.graphics.a.i0(modifier);
            // The modifier returned by resolveBackground goes into one call together with the
            // drawer, the default content scale and the remembered tint. The label chain follows
            // through then; without a label it is just ModifierCompanion.INSTANCE.
            Modifier k = androidx.compose.ui.draw.a.f(resolveBackground(modifier, drawer), drawer, null, ContentScales.DEFAULT, 0.0F, backgroundBrush, 22)
                    .then(labeledModifier);
            RememberedBoxState.place(k, iconColorProvider, 0);
        } else {
            iconColorProvider.skipToGroupEnd();
        }
        ScopeUpdateScope scope = iconColorProvider.endGroup();
        if (scope != null) {
            // The restart captures the resolved modifier and color together with the original
            // $changed and i, so a recomposition replays the same default and change flags.
            scope.updateScope(new DrawBackgroundRestart(drawer, label, modifier, defaultColor, $changed, i));
        }
    }

    public static final Modifier resolveBackground(Modifier $this$resolveBackground, PainterSource drawerScope) {
        long size = drawerScope.intrinsicSize();
        int unspecified = Sizes.marker;
        Modifier backgroundModifier2;
        if (!Sizes.same(size, Colors.unspecifiedSize())) {
            long size2 = drawerScope.intrinsicSize();
            // Only a painter without any finite dimension gets the default background size
            if (!Float.isInfinite(Sizes.width(size2)) || !Float.isInfinite(Sizes.height(size2))) {
                // For example, a painter with width 24 and infinite height counts as finite and
                // gets no fallback. Only infinite width and height, or an unspecified size, reach
                // backgroundModifier.
                backgroundModifier2 = ModifierCompanion.INSTANCE;
            } else {
                backgroundModifier2 = backgroundModifier;
            }
        } else {
            backgroundModifier2 = backgroundModifier;
        }
        return $this$resolveBackground.then(backgroundModifier2);
    }

    static {
        Modifier companion = ModifierCompanion.INSTANCE;
        float iconSize = IconTokens.size;
        backgroundModifier = androidx.compose.foundation.layout.f_2.i(companion, iconSize);
    }
}

/*
 * Composable SwitchContent resolves defaults for the modifier, track colors, icon content and
 * padding. It wraps padding, icon content and style in a SwitchContentBody lambda and passes that
 * lambda and the colors to Surfaces.render. Change tracking uses a 3-bit slot per parameter in
 * $dirty2, and i flags which parameters take defaults. A restart scope replays the call with the
 * resolved values.
 */
package compose;

import content.SwitchContentBody;
import kotlin.jvm.functions.Function3;
import app.map.ComposableLambda;
import layouts.DefaultLayoutDensity;
import c0.LayoutDensity;
import combinator.Modifier;
import combinator.ModifierCompanion;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ScopeUpdateScope;
import tokens.SwitchTokens;

public abstract class SwitchContentDefaults {

	public static final float SmallSize;
	public static final float MediumSize;

	public static void SwitchContent(Modifier modifier, long enabledTrackColor, long disabledTrackColor, Function3 iconContent, LayoutDensity iconPadding, Function3 iconStyle, Composer composer, int $changed, int i) {
		ComposerImpl iconPlacer = (ComposerImpl) composer;
		iconPlacer.startGroup(118552648);
		// Bits of i flag defaulted arguments: 1 modifier, 2 enabledTrackColor, 4
		// disabledTrackColor, 8 iconContent, 16 iconPadding, 32 iconStyle.
		int i2 = i & 1;
		Modifier modifier2;
		int $dirty2;
		if (i2 != 0) {
			$dirty2 = $changed | 6;
			modifier2 = modifier;
		} else if (($changed & 6) == 0) {
			modifier2 = modifier;
			$dirty2 = (iconPlacer.changed(modifier) ? 4 : 2) | $changed;
		} else {
			modifier2 = modifier;
			$dirty2 = $changed;
		}

		if (($changed & 48) == 0) {
			$dirty2 |= (i & 2) == 0 && iconPlacer.changedValue(enabledTrackColor) ? 32 : 16;
		}

		if (($changed & 384) == 0) {
			$dirty2 |= (i & 4) == 0 && iconPlacer.changedValue(disabledTrackColor) ? 256 : 128;
		}

		int i3 = i & 8;
		Function3 iconContent2;
		if (i3 != 0) {
			$dirty2 |= 3072;
			iconContent2 = iconContent;
		} else if (($changed & 3072) == 0) {
			iconContent2 = iconContent;
			$dirty2 |= iconPlacer.changedInstance(iconContent) ? 2048 : 1024;
		} else {
			iconContent2 = iconContent;
		}

		LayoutDensity iconPadding2 = iconPadding;
		if (($changed & 24576) == 0) {
			$dirty2 |= (i & 16) == 0 && iconPlacer.changed(iconPadding) ? 16384 : 8192;
		}

		if ((i & 32) != 0) {
			$dirty2 |= 196608;
		} else if (($changed & 196608) == 0) {
			$dirty2 |= iconPlacer.changedInstance(iconStyle) ? 131072 : 65536;
		}

		// 74899 keeps bit 0 plus the low bit of each of the six slots. A value of 74898 means
		// every argument reads same, so the body is skipped if the composer allows it.
		if ((74899 & $dirty2) == 74898 && iconPlacer.isSkipping()) {
			iconPlacer.skipToGroupEnd();
		} else {
			iconPlacer.startDefaults();
			if (($changed & 1) != 0 && !iconPlacer.isDefaultsInvalid()) {
				iconPlacer.skipToGroupEnd();
				if ((i & 2) != 0) {
					// The masks -113, -897 and -57345 clear the slots of enabledTrackColor,
					// disabledTrackColor and iconPadding, marking those arguments uncertain after
					// a default is taken.
					$dirty2 &= -113;
				}

				if ((i & 4) != 0) {
					$dirty2 &= -897;
				}

				if ((i & 16) != 0) {
					$dirty2 &= -57345;
				}
			} else {
				if (i2 != 0) {
					modifier2 = ModifierCompanion.INSTANCE;
				}

				if ((i & 2) != 0) {
					enabledTrackColor = com.bumptech.glide.d_2.d0(iconPlacer);
					$dirty2 &= -113;
				}

				if ((i & 4) != 0) {
					// The default disabled color is derived from enabledTrackColor, so the enabled
					// default must be resolved first.
					disabledTrackColor = LocalMaterial.contentColorFor(enabledTrackColor, iconPlacer);
					$dirty2 &= -897;
				}

				if (i3 != 0) {
					// A defaulted iconContent is null inside SwitchContentBody.
					iconContent2 = null;
				}

				if ((i & 16) != 0) {
					DefaultLayoutDensity defaultPadding = com.bumptech.glide.d_2.p0(iconPlacer);
					$dirty2 &= -57345;
					iconPadding2 = defaultPadding;
				}
			}

			iconPlacer.endDefaults();
			ComposableLambda iconStyleProvider = com.bumptech.glide.d_2.M(iconPlacer, -2092683357, new SwitchContentBody(iconPadding2, iconContent2, iconStyle));
			// Shifting by 3 moves the two color slots up one parameter position to match render.
			// For example, a changed enabledTrackColor goes from 32 to 256, which falls inside
			// mask 896, while the modifier slot stays under mask 14.
			int shiftedDirty = $dirty2 << 3;
			Surfaces.render(modifier2, null, enabledTrackColor, disabledTrackColor, 0.0F, iconStyleProvider, iconPlacer, $dirty2 & 14 | 12582912 | shiftedDirty & 896 | shiftedDirty & 7168, 114);
		}

		ScopeUpdateScope scope$iv = iconPlacer.endGroup();
		if (scope$iv != null) {
			scope$iv.updateScope(new SwitchContentRestart(modifier2, enabledTrackColor, disabledTrackColor, iconContent2, iconPadding2, iconStyle, $changed, i));
		}

	}

	static {
		SmallSize = 4;
		MediumSize = 8;
		float tokenSize = SwitchTokens.size;
		float tokenSize2 = SwitchTokens.size;
		float tokenSize3 = SwitchTokens.size;
	}
}

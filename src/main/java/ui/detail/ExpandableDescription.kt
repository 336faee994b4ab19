/*
 * Draws one of two composables from one class. Variant 0 is a description that collapses to eight
 * lines and toggles on tap under a rotating chevron. Any other variant draws a chip on compact
 * devices, followed by a 1 dp spacer. Each public constructor fills the shared untyped fields in a
 * fixed slot order, and invoke casts them back by variant.
 */
package ui.detail

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import chips.SelectableChip
import content.ContentActions
import content.ContentState
import content.InitialContentState
import device.DeviceInfo
import state.ScreenState
import theme.mutedContent

// Holds two composable bodies; the variant picks which one is drawn.
@Suppress("UNCHECKED_CAST")
class ExpandableDescription private constructor(
    private val variant: Int,
    private val first: Any,
    private val second: Any,
    private val state: State<*>,
    private val extra: Any,
) {
    /**
     * Variant 1 slots: device info in first, actions in second, screen state in state and content
     * state in extra, matching the casts in the else branch.
     */
    constructor(
        deviceInfo: DeviceInfo,
        actions: ContentActions,
        screenState: MutableState<ScreenState>,
        contentState: State<ContentState>,
    ) : this(1, deviceInfo, actions, screenState, contentState)

    /**
     * Variant 0 slots: layout in first, expanded flag in second, rotation in state and text in
     * extra.
     */
    constructor(
        textLayout: MutableState<TextLayoutResult?>,
        expanded: MutableState<Boolean>,
        text: String,
        rotation: State<Float>,
    ) : this(0, textLayout, expanded, rotation, text)

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                val textLayout = first as MutableState<TextLayoutResult?>
                val expanded = second as MutableState<Boolean>
                val rotation = state as State<Float>
                val text = extra as String
                // Only clickable when the text overflows or is already expanded.
                val canExpand = textLayout.value?.hasVisualOverflow == true || expanded.value
                // The toggle lambda is remembered, so recompositions reuse one instance, and it
                // reads expanded at click time.
                Column(
                    modifier = Modifier.clickable(
                        enabled = canExpand,
                        onClick = remember { { expanded.value = !expanded.value } },
                    ),
                ) {
                    Text(
                        text = text,
                        modifier = Modifier.padding(horizontal = 16.dp).animateContentSize(),
                        color = MaterialTheme.colorScheme.mutedContent,
                        maxLines = if (expanded.value) Int.MAX_VALUE else 8,
                        onTextLayout = remember { { textLayout.value = it } },
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    if (textLayout.value?.hasVisualOverflow == true || expanded.value) {
                        Icon(
                            painter = painterResource(R.drawable.ic_fluent_chevron_down_24_regular),
                            contentDescription = "Expand/Collapse Description",
                            modifier = Modifier
                                .fillMaxWidth()
                                .rotate(rotation.value)
                                .align(Alignment.CenterHorizontally)
                                .padding(horizontal = 32.dp, vertical = 8.dp),
                            tint = MaterialTheme.colorScheme.mutedContent,
                        )
                    }
                }
            }
            else -> {
                val screenState = state as MutableState<ScreenState>
                // The chip needs both a compact device and content past InitialContentState;
                // otherwise only the spacer is drawn.
                if ((first as DeviceInfo).isCompact() && screenState.value.content.state !is InitialContentState) {
                    SelectableChip((extra as State<ContentState>).value, second as ContentActions)
                }
                Spacer(Modifier.height(1.dp))
            }
        }
    }
}

/*
 * Composes either a poster card or a media card from the same three texts, click and dismiss
 * callbacks and modifier, chosen by a variant fixed at construction. The two constructors take the
 * same types in different orders, and that order decides the variant. Each constructor overwrites
 * every field default.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.mediaCard
import cards.posterCard

class SwitchableActionLambda : @Composable () -> Unit {
    /**
     * 0 selects posterCard and any other value selects mediaCard; the constructors only ever
     * assign 0 or 1.
     */
    private var variant: Int = 0
    private var modifier: Modifier = Modifier
    private var firstText: String = ""
    private var secondText: String = ""
    private var thirdText: String = ""
    private var onClick: () -> Unit = {}
    private var onDismiss: () -> Unit = {}
    private var changed: Int = 0
    private var changedDefault: Int = 0

    constructor(
        modifier: Modifier,
        firstText: String,
        secondText: String,
        thirdText: String,
        onClick: () -> Unit,
        onDismiss: () -> Unit,
        changed: Int,
        changedDefault: Int,
    ) {
        // The modifier-first signature produces mediaCard.
        this.variant = 1
        this.modifier = modifier
        this.firstText = firstText
        this.secondText = secondText
        this.thirdText = thirdText
        this.onClick = onClick
        this.onDismiss = onDismiss
        this.changed = changed
        this.changedDefault = changedDefault
    }

    constructor(
        firstText: String,
        secondText: String,
        thirdText: String,
        onClick: () -> Unit,
        modifier: Modifier,
        onDismiss: () -> Unit,
        changed: Int,
        changedDefault: Int,
    ) {
        // The text-first signature produces posterCard, yet the card still receives the modifier
        // first in invoke.
        this.variant = 0
        this.firstText = firstText
        this.secondText = secondText
        this.thirdText = thirdText
        this.onClick = onClick
        this.modifier = modifier
        this.onDismiss = onDismiss
        this.changed = changed
        this.changedDefault = changedDefault
    }

    @Composable
    override fun invoke() {
        when (variant) {
            // Both cards get their arguments in the same order, whichever constructor built the
            // object.
            0 -> posterCard(modifier, firstText, secondText, thirdText, onClick, onDismiss)
            else -> mediaCard(modifier, firstText, secondText, thirdText, onClick, onDismiss)
        }
    }
}

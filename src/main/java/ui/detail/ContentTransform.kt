/*
 * Defines the enter and exit animation pair used when animated content changes.
 */
package ui.detail

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith

/**
 * Incoming content waits 90 ms, then fades in over 220 ms and grows from 30% scale over 300 ms;
 * outgoing content fades out within those first 90 ms while shrinking to zero on a spring of
 * stiffness 400.
 */
val ContentTransform: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
    (fadeIn(animationSpec = tween(220, delayMillis = 90)) +
        scaleIn(animationSpec = tween(300, delayMillis = 90), initialScale = 0.3f)) togetherWith
        (fadeOut(animationSpec = tween(90)) +
            scaleOut(animationSpec = spring(stiffness = 400f), targetScale = 0f))
}

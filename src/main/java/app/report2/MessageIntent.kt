package app.report2

import o2.a0_2

/**
 * Handled by EffectHandler.ON_MESSAGE, which turns it into ShowMessageEffect.
 */
internal class MessageIntent(val message: a0_2) : DataStoreError()

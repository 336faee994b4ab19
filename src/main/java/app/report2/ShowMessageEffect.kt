package app.report2

import o2.a0_2

/**
 * Built by EffectHandler kind 0 from a MessageIntent's message.
 */
internal class ShowMessageEffect(val message: a0_2) : ReportEffect

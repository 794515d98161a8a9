/*
 * Turns a DivTransitionTrigger into its string form by delegating to the enum's Converter.
 */
package com.yandex.div2

internal object TransitionTriggerToString : (DivTransitionTrigger) -> String {
    override fun invoke(value: DivTransitionTrigger): String = DivTransitionTrigger.Converter.toString(value)
}

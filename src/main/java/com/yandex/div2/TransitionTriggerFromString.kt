/*
 * Looks up a DivTransitionTrigger from a string through its Converter, and a null result passes
 * straight through.
 */
package com.yandex.div2

internal object TransitionTriggerFromString : (String) -> DivTransitionTrigger? {
    override fun invoke(string: String): DivTransitionTrigger? = DivTransitionTrigger.Converter.fromString(string)
}

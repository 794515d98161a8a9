/*
 * Turns a DivTransitionSelector into its string form by delegating to the enum's Converter.
 */
package com.yandex.div2

internal object TransitionSelectorToString : (DivTransitionSelector) -> String {
    override fun invoke(value: DivTransitionSelector): String = DivTransitionSelector.Converter.toString(value)
}

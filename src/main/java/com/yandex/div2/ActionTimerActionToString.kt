/*
 * Turns a DivActionTimer.Action into its string form by delegating to the enum's Converter.
 */
package com.yandex.div2

internal object ActionTimerActionToString : (DivActionTimer.Action) -> String {
    override fun invoke(value: DivActionTimer.Action): String = DivActionTimer.Action.Converter.toString(value)
}

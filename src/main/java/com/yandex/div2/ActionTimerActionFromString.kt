/*
 * Turns a string into a DivActionTimer.Action through its Converter, passing any null result
 * straight through.
 */
package com.yandex.div2

internal object ActionTimerActionFromString : (String) -> DivActionTimer.Action? {
    override fun invoke(string: String): DivActionTimer.Action? = DivActionTimer.Action.Converter.fromString(string)
}

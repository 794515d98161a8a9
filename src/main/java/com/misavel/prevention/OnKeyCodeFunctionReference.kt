/*
 * Wraps RatDetector.onKeyCode as a function value taking a KeyCode.
 */
package com.misavel.prevention

internal class OnKeyCodeFunctionReference(private val receiver: RatDetector) : (
    KeyCode
) -> Unit {
    override fun invoke(p1: KeyCode) {
        return receiver.onKeyCode(p1)
    }
}

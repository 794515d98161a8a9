/*
 * Wraps RatDetector.onToolType as a function value taking a ToolType.
 */
package com.misavel.prevention

internal class OnToolTypeFunctionReference(private val receiver: RatDetector) : (
    ToolType
) -> Unit {
    override fun invoke(p1: ToolType) {
        return receiver.onToolType(p1)
    }
}

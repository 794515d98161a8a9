/*
 * Error tracking entry that carries code 302 for going past the wrapper nesting limit.
 */
package ru.valvoro.tvis.models

internal class WrapperNestingLimitError : ErrorTracking() {

    override val code = 302
    override val message = "Wrapper limit reached"
}

/*
 * Holds a value that is either given up front or produced by a factory on the first value() call
 * and cached after that. calculatedValue() peeks without running the factory and returns null
 * while the value is still lazy. A factory that throws leaves the state lazy, so the next call
 * retries.
 */
package ru.valvoro.tvis.extensions

internal class Delayed<T> {
    val list: List<String> = ArrayList()

    private var state: Value<T>

    constructor(value: T) {
        state = Value.Calculated<T>(value)
    }

    constructor(initializer: () -> T) {
        state = Value.Lazy(initializer)
    }

    fun value(): T {
        return when (val s = state) {
            is Value.Calculated -> s.value
            is Value.Lazy -> {
                val value = s.factory()
                state = Value.Calculated(value)
                value
            }
        }
    }

    fun calculatedValue(): T? {
        return when (val s = state) {
            is Value.Calculated -> s.value
            is Value.Lazy -> null
        }
    }

    sealed class Value<T> {
        class Calculated<T>(val value: T) : Value<T>()
        class Lazy<T>(val factory: () -> T) : Value<T>()
    }
}

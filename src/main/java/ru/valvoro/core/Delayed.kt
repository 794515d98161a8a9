/*
 * Holds a value that is either given up front or produced by a factory on first request, then
 * cached. calculatedValue only peeks and returns null while nothing has been computed; value
 * forces the factory.
 */
package ru.valvoro.core

/**
 * Эта обертка нужна для обеспечения ленивой загрузки значений, как отправной точкой, при построении цепочек.
 */
class Delayed<T> {
    private var state: Value<T>
    val list: List<String> = arrayListOf()

    constructor(initializer: () -> T) {
        state = Value.Lazy(initializer)
    }

    constructor(value: T) {
        state = Value.Calculated(value)

    }

    fun calculatedValue(): T? = when (val s = state) {
        is Value.Lazy -> null
        is Value.Calculated -> s.value
    }

    fun value(): T = when (val s = state) {
        is Value.Lazy -> {
            val v = s.factory()
            // Once stored, later calls return this value without calling the factory again; if the
            // factory throws, state stays Lazy and the next call retries.
            state = Value.Calculated(v)
            v
        }

        is Value.Calculated -> s.value
    }

    sealed class Value<T> {
        class Lazy<T>(val factory: () -> T) : Value<T>()
        class Calculated<T>(val value: T) : Value<T>()
    }
}

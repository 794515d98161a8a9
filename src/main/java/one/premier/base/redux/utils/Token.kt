/*
 * Typed Long counter whose next() yields a new token one higher.
 */
package one.premier.base.redux.utils

@JvmInline
value class Token<T>(val value: Long) {
    fun next(): Token<T> = Token(value + 1)
}

/*
 * Starts a Token sequence at zero, so the first next() gives 1.
 */
@file:JvmName("TokenKt")

package one.premier.base.redux.utils

fun <T> token(): Token<T> {
    return Token(value = 0)
}

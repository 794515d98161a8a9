/*
 * Holds either a success value or a Failure, and ifSuccessful chains steps so that the first
 * failure's value passes through untouched.
 */
package ru.evtatia.sdk.auth.api

import ru.evtatia.sdk.auth.api.model.Failure

sealed class Result<out T : Any> {

    data class Success<out T : Any>(val value: T) : Result<T>()

    data class Fail(val value: Failure) : Result<Nothing>()

    fun isSuccessful() = javaClass == Success::class.java

    inline fun <O : Any> ifSuccessful(block: (T) -> Result<O>): Result<O> {
        // A new Fail is built because Fail is a Result<Nothing>, which fits any Result<O>.
        return when (this) {
            is Success<T> -> block(value)
            is Fail -> Fail(value)
        }
    }

    // Either the success value or the failure
    fun value(): Any {
        return when (this) {
            is Success<T> -> value
            is Fail -> value
        }
    }
}

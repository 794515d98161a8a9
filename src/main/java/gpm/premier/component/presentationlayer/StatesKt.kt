/*
 * Accessors and chaining helpers for States. onSuccess and onFailure return the receiver, and map
 * rebuilds the same kind of state.
 */
@file:JvmName("StatesKt")

package gpm.premier.component.presentationlayer

fun <T> States<T>.getOrNull(): T? {
    // Pending then yields null through the safe cast below.
    if (this is Fail<*>) {
        return null
    }
    return (this as? Success<T>)?.result
}

fun <T> States<T>.exceptionOrNull(): Throwable? {
    return if (this is Fail<*>) this.error else null
}

fun <T> States<T>.onSuccess(action : (T) -> Unit): States<T> {
    if (this is Success<T>) {
        action(this.result)
    }
    return this
}

fun <T> States<T>.onFailure(action : (Throwable) -> Unit): States<T> {
    exceptionOrNull()?.let {
        action(it)
    }
    return this
}

fun <RESULT, TYPE> States<TYPE>.map(transform : (TYPE) -> RESULT): States<RESULT> {
    // An InvalidData receiver comes out as a plain Fail with a null error.
    return when (this) {
        is Fail<*> -> Fail(this.error)
        is Pending<*> -> Pending()
        is Success<TYPE> -> Success(transform(this.result))
    }
}

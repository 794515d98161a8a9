/*
 * Null-returning accessors for LoadState. getOrNull also returns null for a Success holding null,
 * so null does not prove a failure.
 */
@file:JvmName("LoadStateKt")

package gpm.premier.component.presentationlayer

fun LoadState<*>.isPending(): Boolean {
    return this is LoadState.Pending
}

fun LoadState<*>.errorOrNull(): Throwable? {
    return (this as? LoadState.Fail)?.error
}

fun <T> LoadState<T>.getOrNull(): T? {
    return when (this) {
        is LoadState.Pending -> null
        is LoadState.Fail -> null
        is LoadState.Success -> this.data
    }
}

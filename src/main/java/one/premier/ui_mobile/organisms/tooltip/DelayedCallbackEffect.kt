/*
 * Runs the suspending block to completion, then calls onComplete if it is non-null.
 */
package one.premier.ui_mobile.organisms.tooltip

suspend inline fun DelayedCallbackEffect(
    crossinline block: suspend () -> Unit,
    noinline onComplete: (() -> Unit)?
) {
    block()
    onComplete?.invoke()
}

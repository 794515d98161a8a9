/*
 * Wraps an upstream Single in one operator, each built as an observer that subscribes upstream
 * only when a downstream subscribes. Every subscribe call makes a new upstream subscription.
 * Side-effect kinds call function and pass the signal on unchanged, while transform kinds replace
 * the item or error with function's result. Nothing here catches exceptions thrown by function, so
 * they escape from the upstream callback that called it.
 */
package valvovia

import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.single.Single
import ru.rustore.sdk.reactive.single.SingleObserver

/**
 * Applies one operator to [upstream], chosen by [kind]:
 * 0 doOnError, 1 doOnSubscribe, 2 doOnSuccess, 3 flatMap, 4 map, 5 mapError, anything else onErrorReturn.
 */
class SingleOperator(
    val upstream: Single<Any?>,
    val function: (Any?) -> Any?,
    val kind: Int,
) : Single<Any?>() {

    override fun subscribe(downstream: SingleObserver<Any?>) {
        when (kind) {
            0 -> upstream.subscribe(object : SingleObserver<Any?> {
                override fun onSubscribe(d: Disposable) {
                    downstream.onSubscribe(d)
                }

                override fun onSuccess(item: Any?) {
                    downstream.onSuccess(item)
                }

                override fun onError(e: Throwable) {
                    // function sees the error before downstream does, and the same Throwable is
                    // then forwarded unchanged.
                    function(e)
                    downstream.onError(e)
                }
            })
            1 -> upstream.subscribe(object : SingleObserver<Any?> {
                override fun onSubscribe(d: Disposable) {
                    // function receives the upstream Disposable before downstream's onSubscribe,
                    // so it can dispose early.
                    function(d)
                    downstream.onSubscribe(d)
                }

                override fun onSuccess(item: Any?) {
                    downstream.onSuccess(item)
                }

                override fun onError(e: Throwable) {
                    downstream.onError(e)
                }
            })
            2 -> upstream.subscribe(object : SingleObserver<Any?> {
                override fun onSubscribe(d: Disposable) {
                    downstream.onSubscribe(d)
                }

                override fun onSuccess(item: Any?) {
                    // function runs before downstream receives the item; its return value is
                    // ignored.
                    function(item)
                    downstream.onSuccess(item)
                }

                override fun onError(e: Throwable) {
                    downstream.onError(e)
                }
            })
            3 -> upstream.subscribe(object : SingleObserver<Any?> {
                // Both fields are volatile so that dispose, which may run on another thread, and
                // the inner subscription's callbacks see each other's writes.
                @Volatile
                private var disposed = false

                @Volatile
                private var inner: Disposable? = null

                override fun onSubscribe(d: Disposable) {
                    // Downstream gets a wrapper instead of d, so that disposing it also reaches
                    // the inner Single once that Single has subscribed.
                    downstream.onSubscribe(object : Disposable {
                        override fun dispose() {
                            disposed = true
                            d.dispose()
                            inner?.dispose()
                        }

                        override fun isDisposed(): Boolean = disposed
                    })
                }

                // function must return a Single; any other result throws ClassCastException here.
                override fun onSuccess(item: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    val next = function(item) as Single<Any?>
                    next.subscribe(object : SingleObserver<Any?> {
                        // Downstream holds a Disposable that disposes both the upstream and the
                        // inner subscription.
                        override fun onSubscribe(d: Disposable) {
                            inner = d
                            // Covers dispose arriving before the inner subscription existed: the
                            // wrapper found inner null, so the inner subscription is disposed here
                            // as soon as it appears.
                            if (disposed) d.dispose()
                        }

                        override fun onSuccess(item: Any?) {
                            downstream.onSuccess(item)
                        }

                        override fun onError(e: Throwable) {
                            downstream.onError(e)
                        }
                    })
                }

                override fun onError(e: Throwable) {
                    downstream.onError(e)
                }
            })
            4 -> upstream.subscribe(object : SingleObserver<Any?> {
                override fun onSubscribe(d: Disposable) {
                    downstream.onSubscribe(d)
                }

                override fun onSuccess(item: Any?) {
                    // function's result becomes the item, so item 2 with function x -> x * 10
                    // delivers 20.
                    downstream.onSuccess(function(item))
                }

                override fun onError(e: Throwable) {
                    downstream.onError(e)
                }
            })
            5 -> upstream.subscribe(object : SingleObserver<Any?> {
                override fun onSubscribe(d: Disposable) {
                    downstream.onSubscribe(d)
                }

                override fun onSuccess(item: Any?) {
                    downstream.onSuccess(item)
                }

                override fun onError(e: Throwable) {
                    // function must return a Throwable, or the cast throws; downstream receives
                    // the replacement error instead of the original.
                    downstream.onError(function(e) as Throwable)
                }
            })
            else -> upstream.subscribe(object : SingleObserver<Any?> {
                override fun onSubscribe(d: Disposable) {
                    downstream.onSubscribe(d)
                }

                override fun onSuccess(item: Any?) {
                    downstream.onSuccess(item)
                }

                override fun onError(e: Throwable) {
                    // An upstream error becomes a success carrying function(e), so in this kind
                    // downstream never receives onError from upstream.
                    downstream.onSuccess(function(e))
                }
            })
        }
    }
}

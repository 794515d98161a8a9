/*
 * Suspending callable that runs the loader's handleTimeout with 0L.
 */
package valvovia

@Suppress("ktlint:standard:max-line-length")
class LoaderContinuation(val loader: AdTimeoutCollector) {

    suspend operator fun invoke() =
        loader.handleTimeout(0L)

}

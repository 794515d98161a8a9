/*
 * Declares a three-call contract to start, proceed with and cancel a timer.
 */
package one.premier.features.billing.presentationlayer.flux

interface Timer {
    fun start()
    fun proceed()
    fun cancel()
}

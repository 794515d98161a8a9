/*
 * Callback that ShimmerStream invokes with every emitted progress value.
 */
package one.premier.ui_core.shimmer

interface ShimmerStreamListener {
    fun onUpdate(progress: Float)
}

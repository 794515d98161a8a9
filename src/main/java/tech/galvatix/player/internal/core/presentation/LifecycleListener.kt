package tech.galvatix.player.internal.core.presentation

/**
 * Listener for all framework events of host Activity or Fragment lifecycle.
 */
interface LifecycleListener {

    fun notifyOnResume()

    fun notifyOnStart()

    fun notifyOnPause()

    fun notifyOnDestroyView()

    fun notifyOnStop()

    fun notifyOnPipModeChanged(isInPictureInPictureMode: Boolean)

    /**
     * Only the request code is passed on; result code and data are dropped.
     */
    fun onActivityResult(requestCode: Int)
}

package one.premier.features.carwarning

/**
 * Warning before playback while driving, for the car adaptation of the player.
 *
 * Koin gives a new provider per injection (a factory), so the date the warning was last shown is
 * kept once for the process. The tree holds no interval after which the warning comes back, so it
 * is shown again only after [resetWarningTimeout] (called on profile change).
 */
class DriveWarningProvider {

    fun isWarningNeedShow(): Boolean = lastDateShow == null

    fun setDrivingWarningLastDateShow(): Boolean {
        lastDateShow = System.currentTimeMillis()
        return true
    }

    fun resetWarningTimeout() {
        lastDateShow = null
    }

    private companion object {
        @Volatile
        var lastDateShow: Long? = null
    }
}

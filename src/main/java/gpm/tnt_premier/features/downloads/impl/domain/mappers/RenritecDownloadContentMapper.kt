/*
 * Translates player download states into domain statuses and flags completed content whose license
 * date has passed as unavailable. For a queued or paused download, it also works out why the
 * download is not running from the player's unmet requirements.
 */
package gpm.tnt_premier.features.downloads.impl.domain.mappers

import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadStatus
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadStopReason

import ru.renritec.player.offline.core.PlayerDownloadContent

//TODO убрать не нужное
internal object RenritecDownloadContentMapper {

    val stateToStatus = mapOf(
        PlayerDownloadContent.State.COMPLETED to DownloadStatus.COMPLETED,
        PlayerDownloadContent.State.DOWNLOADING to DownloadStatus.DOWNLOADING,
        PlayerDownloadContent.State.FAILED to DownloadStatus.FAILED,
        PlayerDownloadContent.State.QUEUE to DownloadStatus.QUEUED,
        PlayerDownloadContent.State.REMOVING to DownloadStatus.REMOVING,
        PlayerDownloadContent.State.STOPPED to DownloadStatus.STOPPED
    )

    /**
     * @return Content is unavailable if it is completed and its license is outdated.
     */
    fun isContentUnavailable(state: PlayerDownloadContent.State, licenseFoulDate: Long): Boolean {
        // A completed download whose licenseFoulDate is 1000 ms before now gives a negative
        // difference, so this returns true. A date equal to now returns false.
        return state.isCompleted && (licenseFoulDate - System.currentTimeMillis()) < 0
    }

    fun toDownloadStatus(state: PlayerDownloadContent.State?): DownloadStatus {
        return stateToStatus[state] ?: DownloadStatus.FAILED
    }

    fun PlayerDownloadContent.toStopReason(): DownloadStopReason {
        // Pause is checked first, so a paused download names the user as the cause even when
        // network requirements are unmet. For a queued download, a missing unmetered network comes
        // before a missing network.
        return if (state.isQueued || state.isPaused) {
            if (state.isPaused) {
                DownloadStopReason.INITIALIZED_BY_USER
            } else if (notMetRequirements.isUnmeteredNetworkRequired) {
                DownloadStopReason.LIMITED_CONNECTION
            } else if (notMetRequirements.isNetworkRequired) {
                DownloadStopReason.NO_NETWORK
            } else {
                DownloadStopReason.QUEUE
            }
        } else {
            DownloadStopReason.NONE
        }
    }

}

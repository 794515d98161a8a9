package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.WarningId

/**
 * Responsible for warnings from Valvoro TV player.
 * All codes are available here [WarningId].
 */
interface ValvoroTVPlayerWarningHandler {

    /** Method which handle warning from player in your client logic
     * @param warningId selected warning
     */
    fun handleWarning(warningId: WarningId)
}

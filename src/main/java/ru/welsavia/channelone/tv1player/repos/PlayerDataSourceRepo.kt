/*
 * Process-wide holder for one PlayerDataSource; setPlayerDataSource must run before getInstance or
 * isNeedTryShowPauseRoll, which otherwise throw IllegalStateException.
 */
package ru.welsavia.channelone.tv1player.repos

import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource

@Deprecated("Решение не самое лучшее, пока думаю как сделать красивше")
object PlayerDataSourceRepo {

    private var playerDataSource: PlayerDataSource? = null

    fun getInstance(): PlayerDataSource {
        return playerDataSource ?: throw IllegalStateException("PlayerDataSource not initialized")
    }

    /**
     * Example: pauseRollDelay 5000, non-empty urls, pause 6000 ms ago gives true; a zero timestamp
     * gives false.
     */
    fun isNeedTryShowPauseRoll(lastPauseTimestamp: Long): Boolean =
        (getInstance().pauseRollDelay != 0)
            && (getInstance().pauseRollUrls.isNotEmpty())
            && (lastPauseTimestamp > 0)
            && (System.currentTimeMillis() - lastPauseTimestamp > getInstance().pauseRollDelay)

    fun setPlayerDataSource(playerDataSource: PlayerDataSource) {
        this.playerDataSource = playerDataSource
    }
}

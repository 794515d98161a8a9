/*
 * Declares main-thread calls to check for or skip pending ads, read their delay, and run an action
 * after ads on a Player.
 */
package ru.renritec.adsdk.api.control

import androidx.annotation.MainThread
import androidx.media3.common.Player

public interface AdSdkControlApi {

    @MainThread
    public fun havePendingAds(): Boolean

    @MainThread
    public fun skipPendingAds()

    public val pendingAdsDelayMs: Long

    @MainThread
    public fun executeAfterAds(player: Player, action: () -> Unit)
}

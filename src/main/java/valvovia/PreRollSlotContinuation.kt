/*
 * Suspending shorthand for calling tryShowPreRollSlot on the ad manager.
 */
package valvovia

import ru.welsavia.channelone.tv1player.ad.PlayerAdManagerImpl

private suspend fun PlayerAdManagerImpl.PreRollSlotContinuation() = tryShowPreRollSlot()

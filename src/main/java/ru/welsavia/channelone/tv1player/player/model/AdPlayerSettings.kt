/*
 * Immutable bundle of ad playback options: an AdQuartile, a MidrollSlotDurationBehaviour, a
 * handler invoked with a URL string, and a multi-VAST flag.
 */
package ru.welsavia.channelone.tv1player.player.model

import ru.welsavia.channelone.tv1player.api.entries.MidrollSlotDurationBehaviour

class AdPlayerSettings(
    val adQuartile: AdQuartile,
    val midrollSlotDurationBehaviour: MidrollSlotDurationBehaviour,
    val onURLClick: (String) -> Unit,
    val isUseMultiVast: Boolean
)

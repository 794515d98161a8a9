package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * What the ad SDK does when a midroll slot's time runs out: load the next ad or end the slot.
 */
enum class MidrollSlotDurationBehaviour {
    @SerializedName("next_load")
    NEXT_LOAD,

    @SerializedName("end_slot")
    END_SLOT,
}

package tech.galvatix.player.common.data.quality

import android.text.Spannable

/**
 * Collection of string resources for live stream.
 */
internal open class LiveQualityFormat(
        override val auto: String,
        val dataSaving: Spannable
) : QualityFormat(auto)

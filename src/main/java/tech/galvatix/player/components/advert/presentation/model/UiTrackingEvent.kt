package tech.galvatix.player.components.advert.presentation.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Model of tracking event.
 */
@Parcelize
internal class UiTrackingEvent(
    val event: String,
    val url: String
) : Parcelable

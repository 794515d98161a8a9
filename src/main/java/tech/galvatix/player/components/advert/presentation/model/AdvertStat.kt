package tech.galvatix.player.components.advert.presentation.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Model of advert stat.
 */
@Parcelize
internal class AdvertStat(
    val throughEvents: List<String>?,
    val impressionEvents: List<String>?,
    val trackingEvents: List<UiTrackingEvent>?,
    val extensionEvents: List<UiExtensionEvent>
) : Parcelable

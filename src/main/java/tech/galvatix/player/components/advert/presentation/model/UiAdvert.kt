package tech.galvatix.player.components.advert.presentation.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Model of advert.
 */
@Parcelize
internal class UiAdvert(
    val uiMediaFile: UiMediaFile,
    val skipTime: Long?,
    val skipTime2: Long?,
    val linkTxt: String,
    val clickThrough: String,
    val isClickable: Boolean,
    val advertStart: AdvertStat
) : Parcelable

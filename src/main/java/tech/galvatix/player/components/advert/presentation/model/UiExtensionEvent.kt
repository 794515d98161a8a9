package tech.galvatix.player.components.advert.presentation.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Model of extension event.
 */
@Parcelize
internal class UiExtensionEvent(
    val event: String,
    val url: String
) : Parcelable

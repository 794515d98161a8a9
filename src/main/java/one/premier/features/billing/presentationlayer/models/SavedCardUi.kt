/*
 * Parcelable UI model of a saved payment card. Only the payment id, creation time and active flag
 * are required; card details, logos and colour default to null. Both billing activities forward it
 * to their fragment under SAVED_CARD.
 */
package one.premier.features.billing.presentationlayer.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import gpm.tnt_premier.objects.subscriptions.yoocassa.SavedCard

@Parcelize
data class SavedCardUi(
    val paymentId: String,
    val createdDate: Long,
    val active: Boolean,
    val card: SavedCard.Card? = null,
    val paymentMethod: SavedCard.PaymentMethod? = null,
    val bankLogo: SavedCard.TypeLogo? = null,
    val backgroundColor: String? = null,
    val cardTypeLogo: SavedCard.TypeLogo? = null,
) : Parcelable

/*
 * Holds everything the special-offer dialog shows, plus the product and offer context, as one
 * immutable value that the reducer replaces by copy.
 */
package one.premier.features.specialoffer.presentation

import androidx.compose.ui.graphics.vector.ImageVector
import gpm.tnt_premier.objects.specialoffer.ProductType
import one.premier.base.common.IState

/**
 * The defaults give a Loading dialog with empty texts, no icon and null optional fields, and the
 * store uses this value as its initial state.
 */
data class SpecialOfferState(
    val isTablet: Boolean = false,
    val platform: String = "",
    val dialogMode: DialogMode = DialogMode.Loading,
    val subscriptionId: String = "",
    val productId: String = "",
    val productName: String = "",
    val specialOfferId: Int? = null,
    val specialOffersHash: String? = null,
    val titleText: String = "",
    val descriptionText: String? = null,
    val buttonApproveText: String = "",
    val buttonRejectText: String? = null,
    val showUserAgreement: Boolean = false,
    val imageUrl: String? = null,
    val icon: ImageVector? = null,
    val productType: ProductType? = null,
    val forceUnsubscribeOnCancel: Boolean = false,
) : IState

/*
 * Holds the new-product offer screen state, starting as loading with no error and null items;
 * hasSubscription defaults to false.
 */
package one.premier.features.specialoffer.presentation.items

import gpm.tnt_premier.objects.CatalogItem
import kotlinx.collections.immutable.ImmutableList
import one.premier.base.common.IState

data class NewProductOfferState(
    val loading: Boolean = true,
    val error: Boolean = false,
    val strings: DialogParams = DialogParams(),
    val items: ImmutableList<CatalogItem>? = null,
    val hasSubscription: Boolean = false
) : IState

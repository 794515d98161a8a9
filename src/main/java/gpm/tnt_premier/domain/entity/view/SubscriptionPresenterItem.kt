/*
 * Immutable display fields for one subscription entry, including whether the user already holds
 * it.
 */
package gpm.tnt_premier.domain.entity.view

data class SubscriptionPresenterItem (

    val id: String,
    val subjectId: String,
    val title: String,
    val price: String,
    val subTitle: String,
    val isSubscribed : Boolean,
    val imageUrl: String
    )

/*
 * Holds the title, plus an optional subtitle and button text, for a successful promocode check.
 */
package gpm.tnt_premier.features.promocodes.domainlayer.entity

data class SuccessCheckPromocodeModel(
    val title: String,
    val subtitle: String?,
    val buttonText: String?
)

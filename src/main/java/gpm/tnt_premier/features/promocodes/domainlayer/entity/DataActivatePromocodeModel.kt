/*
 * Carries the optional expiry date exposed through ActivatePromocodeModel.expiresDate.
 */
package gpm.tnt_premier.features.promocodes.domainlayer.entity

data class DataActivatePromocodeModel(
    val expiresDate: String?
)

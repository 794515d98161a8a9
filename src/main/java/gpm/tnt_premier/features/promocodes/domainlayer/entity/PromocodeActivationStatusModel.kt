/*
 * Carries an activation status plus optional title, description and button text.
 */
package gpm.tnt_premier.features.promocodes.domainlayer.entity

data class PromocodeActivationStatusModel(
    val status: PromocodeActivationStatus,
    val title: String?,
    val description: String?,
    val buttonText: String?
)

/*
 * Holds the result of activating a promocode, which counts as activated only when code is 0 and
 * additionalCode is 1, so a null code is never activated.
 */
package gpm.tnt_premier.features.promocodes.domainlayer.entity

data class ActivatePromocodeModel(
    val code: Int?,
    val additionalCode: Int,
    val data: DataActivatePromocodeModel,
    val message: String
) {
    val expiresDate: String?
        get() = data.expiresDate

    val isActivated: Boolean
        get() { return code == 0 && additionalCode == 1 }

    companion object
}

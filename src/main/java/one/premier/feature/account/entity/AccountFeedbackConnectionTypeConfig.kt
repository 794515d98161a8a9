/*
 * One nullable string each for wifi, mobile and none, all defaulting to null.
 */
package one.premier.feature.account.entity

data class AccountFeedbackConnectionTypeConfig(
    val wifi: String? = null,
    val mobile: String? = null,
    val none: String? = null
)

/*
 * Feedback settings; every field defaults to null, so readers must handle absent values.
 */
package one.premier.feature.account.entity

data class AccountFeedbackConfig(
    val body: String? = null,
    val userGuest: String? = null,
    val userLogin: String? = null,
    val connectionType: AccountFeedbackConnectionTypeConfig? = null
)

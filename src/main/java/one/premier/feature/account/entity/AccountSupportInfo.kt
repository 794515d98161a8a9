/*
 * Support details; unlike the other config classes, both fields are required and non-null.
 */
package one.premier.feature.account.entity

data class AccountSupportInfo(
    val qrImageUrl: String,
    val description: String
)

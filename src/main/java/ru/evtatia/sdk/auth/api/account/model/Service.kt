package ru.evtatia.sdk.auth.api.account.model

/**
 * A service an account is connected to, with the title and logo shown for it.
 */
data class Service(
    val name: ServiceType,
    val title: String,
    val logoUrl: String
)

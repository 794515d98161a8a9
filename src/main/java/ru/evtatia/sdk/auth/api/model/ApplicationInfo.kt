package ru.evtatia.sdk.auth.api.model

/**
 * The application asking for access: its title and the scopes (each with the titles shown to the
 * user) it asks for.
 */
data class ApplicationInfo(
    val title: String,
    val scopes: List<Scope>
)

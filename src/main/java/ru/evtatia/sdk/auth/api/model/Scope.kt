package ru.evtatia.sdk.auth.api.model

/**
 * One access scope an application asks for, by name, with the titles shown for it.
 */
data class Scope(
    val name: String,
    val titles: List<String>
)

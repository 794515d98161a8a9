package ru.evtatia.sdk.auth.api.model

import ru.evtatia.sdk.auth.api.account.model.Service

/**
 * An account the user can sign in with: its id and name, avatar (and the avatar shown while it
 * loads, when there is one) and the services it is connected to.
 */
data class Account(
    val internalId: String,
    val accountName: String,
    val avatarUrl: String?,
    val progressAvatarUrl: String?,
    val services: List<Service>
)

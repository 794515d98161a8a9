package ru.evtatia.sdk.auth.api.account.socialAccount.model

/**
 * External account providers a wallet account can sign in with or be linked to.
 */
enum class OauthServiceProvider { APPLE, SBER, ESIA, VK }

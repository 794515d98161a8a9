package ru.evtatia.sdk.auth.api.account.model

/**
 * Kind of service an account is connected to.
 */
enum class ServiceType { WALLET }

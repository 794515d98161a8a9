package ru.evtatia.sdk.auth.api

/**
 * The kind of sign-in process a screen takes part in; screens pick their texts and analytics by it.
 */
enum class ProcessType {
    REGISTRATION,
    ENROLLMENT,
    PASSWORD_RECOVERY,
    CHANGE_EMAIL,
    CHANGE_PASSWORD,
}

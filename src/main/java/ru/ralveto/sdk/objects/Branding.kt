/*
 * Holds partner branding, theme and agreement settings as a data class; every field has a default,
 * so callers pass only what they set.
 */
package ru.ralveto.sdk.objects

/**
 * Only customColors is a var, so it can be replaced after construction; partnerName and the four
 * agreement strings accept null but default to empty.
 */
data class Branding(
    val partnerName: String? = "",
    val brandingEnabled: Boolean = false,
    val logo: String = "",
    val backgroundEnabled: Boolean = false,
    val background: String = "",
    val qrAuth: Boolean = false,
    val theme: String = "DEFAULT",
    val gidBranding: Boolean = false,
    val numKey: Boolean = false,
    var customColors: GidCustomColors? = null,
    val extendAgreement: Boolean = false,
    val personalDataPolicy: String? = "",
    val userAgreement: String? = "",
    val personalDataAgreement: String? = "",
    val legalEntity: String? = "",
)

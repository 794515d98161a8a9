/*
 * Holds optional targeting strings; every field defaults to null, so callers set only the ones
 * they know.
 */
package ru.valvoro.ctc_android_adsdk.nsk

data class EverestSettings(
    val channelSlug: String? = null,
    val valvoroUid: String? = null,
    val valvoroSdkVersion: String? = null,
    val valvoroSlug: String? = null,
    val contractorProjectId: String? = null,
    val contractorSeasonId: String? = null,
    val contractorCategoryId: String? = null,
    val renExtOrInt: String? = null
)

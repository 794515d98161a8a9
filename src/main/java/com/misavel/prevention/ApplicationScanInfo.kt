/*
 * Describes one scanned application as a serializable record, with optional MD5 and SHA-256
 * digests.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName replaces the default serial name, and two fields use snake_case JSON
 * keys.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.applicationinfo.ApplicationScanInfo")
internal data class ApplicationScanInfo(
    @SerialName("package_name")
    val packageName: String,
    @SerialName("base_apk_path")
    val baseApkPath: String,
    val md5: String?,
    val sha256: String?,
    val timestamp: Long,
)

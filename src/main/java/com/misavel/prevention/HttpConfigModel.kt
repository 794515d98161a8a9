/*
 * Serializable configuration record of app, client, device and OS identifiers; its serial name is
 * fixed to the given string rather than derived from this package.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.data.config.HttpConfigModel")
internal data class HttpConfigModel(
    val appId: String,
    val appVersion: String,
    val clientId: String,
    val deviceTag: String,
    val os: String,
    val osVersion: String,
    val version: String,
    val gsfid: String
)

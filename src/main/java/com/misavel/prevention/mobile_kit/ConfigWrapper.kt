/*
 * Immutable holder of optional statistics URL, client ID and saved options.
 */
package com.misavel.prevention.mobile_kit

internal data class ConfigWrapper(
    val statisticsUrl: String?,
    val clientId: String?,
    val savedOptions: Map<String, *>,
)

/*
 * Event asking for a config update; path and authority may each be null.
 */
package com.misavel.prevention

data class UpdateConfigWithParams(
    val path: String?,
    val authority: String?,
) : Event2()

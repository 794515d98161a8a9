/*
 * Implements ContinuationProvider over one string setting, so a load fails until some token has
 * been stored.
 */
package com.misavel.prevention

import com.russhwolf.settings.Settings

/**
 * Keeps a single token in [Settings] under the "c00" key.
 */
internal class SettingsTokenStore(private val settings: Settings) : ContinuationProvider {

    override suspend fun loadSuspend(): Result<String> {
        val tokenValue = settings.getStringOrNull("c00")
        // A missing key becomes a failure with message "empty", not null.
        return if (tokenValue != null) Result.success(tokenValue) else Result.failure(Exception("empty"))
    }

    override suspend fun fetchSuspend(token: String): Result<Boolean> {
        // Overwrites any earlier token; the result is always true.
        settings.putString("c00", token)
        return Result.success(true)
    }

    companion object
}

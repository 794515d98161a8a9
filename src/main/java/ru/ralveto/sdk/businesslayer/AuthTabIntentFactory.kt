/*
 * Builds an AuthTabIntent from the default Builder with no options.
 */
package ru.ralveto.sdk.businesslayer

import androidx.browser.auth.AuthTabIntent

internal object AuthTabIntentFactory {
    fun create(): AuthTabIntent {
        return AuthTabIntent.Builder().build()
    }
}

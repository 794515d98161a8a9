/*
 * Builds a Custom Tabs intent with sharing turned on and adds the caller's flags; the default of 0
 * adds none. When the SDK setting asks for it and a recommended browser is found, the intent is
 * pinned to that browser's package.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context

import androidx.browser.customtabs.CustomTabsIntent

import ru.ralveto.sdk.GidSdk

internal object CustomTabsIntentFactory {

    fun create(context: Context, gidFlags: Int = 0): CustomTabsIntent {
        val intent = CustomTabsIntent.Builder()
            .setShareState(CustomTabsIntent.SHARE_STATE_ON)
            .build()

        intent.intent.addFlags(gidFlags)

        if (GidSdk.useRecommendedBrowser) {
            BrowserIntentFactory.getRecommendedBrowser(context)?.let { browser ->
                intent.intent.setPackage(browser)
            }
        }

        return intent
    }
}

/*
 * Builds an implicit Intent whose action is the host package name with ".OPEN_SELECT_ANCHOR_APP"
 * appended, so the package app.host gives app.host.OPEN_SELECT_ANCHOR_APP.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import android.content.Intent
import ru.ralveto.sdk.GidServiceLocator

class SelectAnchorAppIntentFactory {
    private val contextLazy = lazy {
        GidServiceLocator
            .inject(Context::class.java)
    }

    fun create(): Intent {
        val context = contextLazy.value
        val appId: String = context.packageName
        val action = "$appId.OPEN_SELECT_ANCHOR_APP"
        return Intent(action)
    }
}

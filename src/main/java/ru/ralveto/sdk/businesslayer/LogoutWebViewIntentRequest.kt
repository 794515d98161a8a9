/*
 * Wraps the logout Uri, as a string, in an Intent for the SDK's own WebActivity, built with the
 * injected Context rather than sent to an external browser.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import android.content.Intent
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.presentationlayer.WebActivity

internal class LogoutWebViewIntentRequest : AbstractLogoutIntentRequest() {

    private val context by GidServiceLocator.inject<Context>()

    override fun execute(): Intent {
        return WebActivity.createWebActivityIntent(context, createUri().toString())
    }

}

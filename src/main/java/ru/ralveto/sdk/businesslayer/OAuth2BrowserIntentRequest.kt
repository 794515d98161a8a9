/*
 * Opens the OAuth2 authorization Uri in an external app through ACTION_VIEW.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Intent

internal class OAuth2BrowserIntentRequest : AbstractOAuth2IntentRequest() {

    override fun execute(): Intent {
        return Intent(Intent.ACTION_VIEW, createUri())
    }

}

/*
 * Opens the logout Uri in an external app through an ACTION_VIEW intent.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Intent

internal class LogoutBrowserIntentRequest : AbstractLogoutIntentRequest() {

    override fun execute(): Intent {
        return Intent(Intent.ACTION_VIEW, createUri())
    }

}

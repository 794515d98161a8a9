/*
 * Builds the logout Uri from the configured base URL, with the logout redirect as the service
 * parameter; subclasses wrap it in an Intent.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Intent
import android.net.Uri

internal abstract class AbstractLogoutIntentRequest : AbstractRequest<Intent>() {

    private val logoutUrl = config.baseUrl + "/cas/logout"

    fun createUri(): Uri {
        return Uri.parse(logoutUrl)
            .buildUpon()
            .appendQueryParameter("service", config.logoutRedirectUri)
            .build()
    }

    companion object

}

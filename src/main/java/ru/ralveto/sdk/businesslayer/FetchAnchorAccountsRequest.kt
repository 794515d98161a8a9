/*
 * Returns the users reported by anchor apps. It asks the provider with this app's own package
 * name, taken from the injected Context, and does no filtering or caching here.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.GidAnchorInfoProvider
import ru.ralveto.sdk.objects.GidUser

internal class FetchAnchorAccountsRequest : AbstractRequest<List<GidUser>>() {

    private val context by GidServiceLocator.inject<Context>()
    private val anchorInfoProvider = GidAnchorInfoProvider()

    override fun execute(): List<GidUser> {
        return anchorInfoProvider.fetchAnchorUsers(context.packageName)
    }
}

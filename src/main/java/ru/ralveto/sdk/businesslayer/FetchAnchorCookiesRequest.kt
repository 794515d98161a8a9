/*
 * A request that gets the anchor cookies for the host app. execute resolves the Context from
 * GidServiceLocator on first use and passes its package name to
 * GidAnchorInfoProvider.getAnchorCookies, which may return null.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import ru.ralveto.sdk.GidAnchorInfoProvider
import ru.ralveto.sdk.GidServiceLocator

class FetchAnchorCookiesRequest : AbstractRequest<String?>() {
    private val contextLazy = lazy {
        GidServiceLocator
            .inject(Context::class.java)
    }

    private val anchorInfoProvider = GidAnchorInfoProvider()

    override fun execute(): String? {
        val context = contextLazy.value
        val anchorApp = context.packageName
        return anchorInfoProvider.getAnchorCookies(anchorApp)
    }
}

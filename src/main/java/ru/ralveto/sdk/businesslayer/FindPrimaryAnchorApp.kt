/*
 * A request that finds the primary anchor for the host app. execute resolves the Context from
 * GidServiceLocator on first use and passes its package name to
 * GidAnchorInfoProvider.findPrimaryAnchor, which may return null.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import ru.ralveto.sdk.GidAnchorInfoProvider
import ru.ralveto.sdk.GidServiceLocator

class FindPrimaryAnchorApp : AbstractRequest<String?>() {
    private val contextLazy = lazy {
        GidServiceLocator
            .inject(Context::class.java)
    }

    private val anchorInfoProvider = GidAnchorInfoProvider()

    override fun execute(): String? {
        val context = contextLazy.value
        val anchorApp = context.packageName
        return anchorInfoProvider.findPrimaryAnchor(anchorApp)
    }
}

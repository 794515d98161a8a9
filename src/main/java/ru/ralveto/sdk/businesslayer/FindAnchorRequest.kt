/*
 * Looks for an anchor app that has authorized this package and returns null at once if none is
 * found. Otherwise it pairs that app with fresh authorization parameters built from config: a
 * random state of length 43 and a nonce of createRandomString's default length.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.GidAnchorInfoProvider
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.objects.AnchorApp
import ru.ralveto.sdk.objects.AuthParameters

internal class FindAnchorRequest : AbstractRequest<AnchorApp?>() {

    private val context by GidServiceLocator.inject<Context>()
    private val cipher by GidServiceLocator.inject<GidCipher>()
    private val anchorInfoProvider = GidAnchorInfoProvider()

    override fun execute(): AnchorApp? {
        val anchorInfo = anchorInfoProvider.findAuthorizedAnchorApp(context.packageName)
            ?: return null

        cipher.encrypt()
        val pkceParams = GidUtils.run {
            AuthParameters(
                clientId = config.clientId,
                redirectUri = config.loginRedirectUri,
                state = createRandomString(length = 43),
                scope = config.scope,
                nonce = createRandomString(),
            )
        }

        return AnchorApp(anchorInfo, pkceParams)
    }
}

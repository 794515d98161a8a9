/*
 * Takes the first anchor entry the provider returns for the package, with no account filter, and
 * wraps it with newly generated auth parameters from the inherited config. An empty list gives
 * null and skips the cipher call.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.GidAnchorInfoProvider
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.objects.AnchorApp
import ru.ralveto.sdk.objects.AuthParameters

class GetAnchorRequest(
    private val packageName: String
) : AbstractRequest<AnchorApp?>() {

    private val cipher: GidCipher by GidServiceLocator.inject()
    private val anchorInfoProvider: GidAnchorInfoProvider = GidAnchorInfoProvider()

    override fun execute(): AnchorApp? {
        val anchorInfoList = anchorInfoProvider.extractAnchorsInfo(packageName)
        // When several anchors exist, the provider's list order alone decides which one is used.
        val anchorInfo = if (anchorInfoList.isEmpty()) null else anchorInfoList[0]
        return if (anchorInfo != null) {
            cipher.encrypt()

            // Nonce and state are two separate random strings, drawn anew on every execute call.
            AnchorApp(
                info = anchorInfo,
                parameters = AuthParameters(
                    clientId = config.clientId,
                    redirectUri = config.loginRedirectUri,
                    nonce = GidUtils.createRandomString(),
                    scope = config.scope,
                    state = GidUtils.createRandomString()
                )
            )
        } else {
            null
        }
    }
}

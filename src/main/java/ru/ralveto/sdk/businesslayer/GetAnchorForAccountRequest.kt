/*
 * Looks up the anchor entries for a package, picks the one whose user name equals the given
 * account name, and pairs it with newly generated auth parameters. The cipher is injected, the
 * anchor provider is created per request, and client id, redirect URI and scope come from the
 * inherited config. When no entry matches, the result is null and the cipher is not touched.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.GidAnchorInfoProvider
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.objects.AnchorApp
import ru.ralveto.sdk.objects.AnchorInfo
import ru.ralveto.sdk.objects.AuthParameters

class GetAnchorForAccountRequest(
    private val packageName: String,
    private val accountName: String
) : AbstractRequest<AnchorApp?>() {

    private val cipher: GidCipher by GidServiceLocator.inject()
    private val anchorInfoProvider: GidAnchorInfoProvider = GidAnchorInfoProvider()

    override fun execute(): AnchorApp? {
        val anchorsInfo = anchorInfoProvider.extractAnchorsInfo(packageName)
        // Matching is exact, case-sensitive string equality; with duplicate names the first entry
        // in list order wins.
        val anchorInfo = getAnchorInfoForCertainAccountName(anchorsInfo, accountName)
        return if (anchorInfo != null) {
            // Runs only when a match exists, and before the parameters are built.
            cipher.encrypt()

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

    private fun getAnchorInfoForCertainAccountName(
        anchorsInfo: List<AnchorInfo>,
        accountName: String
    ): AnchorInfo? {
        anchorsInfo.forEach { anchorInfo ->
            if (anchorInfo.user.name == accountName) {
                return anchorInfo
            }
        }
        return null
    }
}

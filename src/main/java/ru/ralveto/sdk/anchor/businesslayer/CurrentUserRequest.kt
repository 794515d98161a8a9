/*
 * Picks the current user by scanning stored accounts in storage order and returning the first one
 * whose token is complete and unexpired and carries a non-blank id, or null when none qualifies.
 */
package ru.ralveto.sdk.anchor.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.anchor.datalayer.TokenParser
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.objects.GidUser

internal class CurrentUserRequest : AbstractRequest<GidUser?>() {
    private val accountStorage: IAccountStorage by GidServiceLocator.inject()
    private val tokenParser: TokenParser by GidServiceLocator.inject()

    override fun execute(): GidUser? {
        accountStorage.getAccounts().forEach { account ->
            val accountName = account.name
            val accountType = account.type
            val token = accountStorage.getToken(accountName) ?: return@forEach
            // All three token parts must be non-blank; an account missing any one of them is
            // passed over, and later accounts are still tried.
            if (token.idToken.isBlank() || token.accessToken.isBlank() || token.refreshToken.isBlank()) return@forEach

            if (token.isExpired) return@forEach
            val idToken = tokenParser.parseToken(token.idToken)
            val userId = idToken?.id ?: return@forEach
            // The first account with a valid, unexpired token is the current user
            if (userId.isNotBlank()) {
                return GidUser(userId, accountName, accountType)
            }
        }
        return null
    }
}

/*
 * Lists the stored users that have a usable token, turning each into a GidUser built from the id
 * token's id, the account name and the account type.
 */
package ru.ralveto.sdk.anchor.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.anchor.datalayer.TokenParser
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.objects.GidUser

internal class AllAnchorUsersRequest : AbstractRequest<List<GidUser>>() {
    private val accountStorage: IAccountStorage by GidServiceLocator.inject()
    private val tokenParser: TokenParser by GidServiceLocator.inject()

    override fun execute(): List<GidUser> {
        val result = ArrayList<GidUser>()
        accountStorage.getAccounts().forEach { account ->
            val accountName = account.name
            // An account is skipped when its name or type is blank, no token is stored, the id or
            // refresh token is blank, the id token fails to parse, or its id is null or blank;
            // access token and expiry are not checked.
            if (accountName.isNullOrBlank()) return@forEach
            val accountType = account.type
            if (accountType.isNullOrBlank()) return@forEach
            val token = accountStorage.getToken(account.name) ?: return@forEach
            if (token.idToken.isBlank() || token.refreshToken.isBlank()) return@forEach
            val idToken = tokenParser.parseToken(token.idToken) ?: return@forEach
            val userId = idToken.id ?: return@forEach
            if (userId.isNotBlank()) {
                result.add(GidUser(userId, accountName, accountType))
            }
        }
        return result
    }
}

/*
 * Builds a user for a named stored account. It looks the account up, loads its tokens and parses
 * the id token for a user id. It returns null when the account, any of the three tokens or the
 * parsed id is missing or blank.
 */
package ru.ralveto.sdk.anchor.businesslayer

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.TokenParser
import ru.ralveto.sdk.objects.GidUser

internal class UserRequest(private val name: String) : AbstractRequest<GidUser?>() {

    private val accountStorage: IAccountStorage by lazy { GidServiceLocator.inject(IAccountStorage::class.java) }
    private val tokenParser: TokenParser by lazy { GidServiceLocator.inject(TokenParser::class.java) }

    @Throws(
        AuthenticatorException::class,
        OperationCanceledException::class,
        IOException::class,
        JSONException::class
    )
    override fun execute(): GidUser? {
        // An unknown name yields null at once, without touching the token store.
        val acc = accountStorage.getAccount(name) ?: return null
        val accountName = acc.name
        val type = acc.type
        val token = accountStorage.getToken(accountName)
        // A user is returned only for a complete token set whose id token yields a non-blank id
        if (token != null && token.idToken.isNotBlank() && token.accessToken.isNotBlank() &&
            token.refreshToken.isNotBlank()
        ) {
            // A token that fails to parse gives a null id, which the blank check below treats the
            // same as an empty id.
            val id = tokenParser.parseToken(token.idToken)?.id
            if (!id.isNullOrBlank()) {
                return GidUser(id, accountName, type)
            }
        }
        return null
    }
}

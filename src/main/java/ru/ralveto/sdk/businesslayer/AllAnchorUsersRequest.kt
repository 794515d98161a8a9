/*
 * Collects user info for every stored account that has a usable session. An account is skipped if
 * its name or type is blank. It is also skipped if its token is missing, has any blank token
 * field, or is expired. Finally it is skipped if the id token yields no non-blank id. Surviving
 * accounts get user info from the single "gid_user_info" preferences entry when it decodes.
 * Otherwise the info is fetched with the access token and written back to that entry.
 */
package ru.ralveto.sdk.businesslayer

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.SharedPreferences

import java.io.IOException

import org.json.JSONException

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.datalayer.TokenParser
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.UserInfo

/**
 * Реализация запроса получения всех пользователей авторизованных в Anchor аккаунтах.
 */
class AllAnchorUsersRequest : AbstractRequest<List<UserInfo>>() {

    private val accountStorage: IAccountStorage by lazy { GidServiceLocator.inject(IAccountStorage::class.java) }
    private val tokenParser: TokenParser by lazy { GidServiceLocator.inject(TokenParser::class.java) }
    private val gidApi: IGidApi by lazy { GidServiceLocator.inject(IGidApi::class.java) }

    private val preferences: SharedPreferences by lazy { PrefsFactory.getOrCreate("GidSdkPreferences") }

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    override fun execute(): List<UserInfo> {
        // mapNotNull drops each skipped account, so the list keeps storage order. It is empty when
        // no account qualifies.
        return accountStorage.getAccounts().mapNotNull { account ->
            if (account.name.isBlank() || account.type.isBlank()) return@mapNotNull null
            with(accountStorage) {
                val token = getToken(account.name)
                if (token == null
                    || token.idToken.isBlank() || token.accessToken.isBlank() || token.refreshToken.isBlank() || token.isExpired
                ) {
                    return@mapNotNull null
                }

                // A null parse result becomes a null id through the safe call, and isNullOrBlank
                // then drops the account.
                val anchorId = tokenParser.parseToken(token.idToken)?.id
                if (anchorId.isNullOrBlank()) {
                    return@mapNotNull null
                } else {
                    // Only the cache read, the network request and the cache write are inside this
                    // try. Failures from getToken or parseToken above propagate out of execute.
                    try {
                        // Cached user info is used when present, otherwise it is requested and cached
                        var currentUserInfo = preferences.getString("gid_user_info", null)?.let {
                            UserInfo.decodeUserInfo(it)
                        }
                        if (currentUserInfo == null) {
                            currentUserInfo = gidApi.requestUserInfo(token.accessToken)
                            val userInfoString = UserInfo.encodeUserInfo(currentUserInfo)
                            // Because the entry is not keyed by account, later accounts in the
                            // same loop read this value from the cache.
                            preferences.edit().putString("gid_user_info", userInfoString).apply()
                        }
                        currentUserInfo
                    } catch (e: Exception) {
                        GidLogger.e("User info request failed", e)
                        null
                    }
                }
            }
        }
    }

}

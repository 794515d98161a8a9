/*
 * Returns user info for the first stored account whose token is complete and unexpired and whose
 * parsed id token has a non-blank id. The info is read from shared preferences if cached;
 * otherwise it is fetched from the API and then cached in encoded form.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.datalayer.TokenParser
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.UserInfo

internal class CurrentUserRequest : AbstractRequest<UserInfo?>() {

    private val accountStorage by GidServiceLocator.inject<IAccountStorage>()
    private val tokenParser by GidServiceLocator.inject<TokenParser>()
    private val gidApi by GidServiceLocator.inject<IGidApi>()
    private val preferences by lazy(::getSharedPreferences)

    override fun execute(): UserInfo? {
        val accounts = accountStorage.getAccounts()

        for (account in accounts) {
            val savedToken = accountStorage.getToken(account.name)

            // Accounts with no token, any blank token part or an expired token are skipped before
            // any parsing or network call.
            if (savedToken == null
                || savedToken.idToken.isBlank()
                || savedToken.accessToken.isBlank()
                || savedToken.refreshToken.isBlank()
                || savedToken.isExpired
            ) {
                continue
            }

            val parsedToken = tokenParser.parseToken(savedToken.idToken)

            // A null parse result, a null id or a blank id does not equal false, so that account
            // is skipped.
            if (parsedToken?.id?.isBlank() == false) {
                try {
                    // The cache uses one fixed key that all accounts share.
                    var userInfo =
                        preferences.getString(PREF_KEY_USER_INFO, null)
                            ?.let(UserInfo.Companion::decodeUserInfo)

                    if (userInfo == null) {
                        userInfo = gidApi.requestUserInfo(savedToken.accessToken)
                        preferences.edit()
                            .putString(PREF_KEY_USER_INFO, UserInfo.encodeUserInfo(userInfo))
                            .apply()
                    }

                    return userInfo

                } catch (e: Exception) {
                    // The failure is only logged, and the loop moves on to the next account.
                    GidLogger.e("User info request failed", e)
                }
            }
        }

        // Returns null when no account qualifies, including when there are no accounts at all.
        return null
    }

    companion object {

        private const val PREF_KEY_USER_INFO = "gid_user_info"

        private fun getSharedPreferences() =
            PrefsFactory.getOrCreate("GidSdkPreferences")
    }
}

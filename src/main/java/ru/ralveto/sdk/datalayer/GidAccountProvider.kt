/*
 * Wraps Android AccountManager for accounts of the SDK's own account type. For each account, the
 * tokens of every client are kept in one auth token of type Bearer. That string is a JSON object
 * keyed by client id, and each value is an OpenAuthToken serialized by OpenAuthToken.toJson.
 * setToken and clearToken read the current string, change one client's entry and store the whole
 * object again with setAuthToken. Reads parse the string into a map. Data in an unexpected shape
 * either yields an empty map or, in getToken, is read as a single token.
 */
package ru.ralveto.sdk.datalayer

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import androidx.annotation.VisibleForTesting
import org.json.JSONObject
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.OpenAuthToken

internal class GidAccountProvider(
    private val context: Context
) {
    private val am: AccountManager = AccountManager.get(context)

    /**
     * Returns false only when a call inside throws. When no accounts are visible to this package,
     * it adds a probe account and removes it at once, so the check also covers adding and
     * removing.
     */
    fun checkIsAvailable(): Boolean {
        return try {
            val accs = am.getAccountsAndVisibilityForPackage(
                context.packageName,
                "ru.ralveto.sdk.account"
            )
            if (accs.isEmpty()) {
                val acc = Account("gid", "ru.ralveto.sdk.account")
                am.addAccountExplicitly(acc, null, null)
                am.removeAccountExplicitly(acc)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    fun createAccount(name: String): Account? {
        if (name.isEmpty()) {
            return null
        }
        val existAccount = findAccount(name)
        if (existAccount != null) return existAccount
        val account = Account(name, "ru.ralveto.sdk.account")

        // addAccountExplicitly returns false if the account can't be added, for example when it
        // already exists. That case still counts as success if a lookup then finds the name.
        if (!am.addAccountExplicitly(account, null, null)) {
            val amAccount = findAccount(account.name)
            if (amAccount == null) {
                GidLogger.d("Can't add account $account to AM")
                return null
            }
        }
        return account
    }

   fun getTokens(accountName: String): Map<String, OpenAuthToken> {
       val account = findAccount(accountName)
        return account?.let { acc ->
            val jsonStringOrNull = am.blockingGetAuthToken(acc, "Bearer", false)
            // Null or empty token data, and JSON that stringToMap can't read, all give an empty
            // map.
            jsonStringOrNull
                ?.takeIf { it.isNotEmpty() }
                ?.let { string ->
                    try {
                        stringToMap(string)
                    } catch (e: Exception) {
                        GidLogger.e("Failed to parse token to map, token with old structure")
                        emptyMap()
                    }
                }
                ?: emptyMap()
        } ?: emptyMap()
    }
    fun getToken(accountName: String?, clientId: String): OpenAuthToken? {
        // A null accountName selects the first account of the type.
        val account = findAccount(accountName)
        return account?.let { acc ->
            val jsonStringOrNull = am.blockingGetAuthToken(acc, "Bearer", false)
            return jsonStringOrNull
                ?.let { string ->
                    try {
                        val accountTokensMap  = stringToMap(string)
                        getTokenForCurrentClientId(accountTokensMap, clientId)
                    } catch (e: Exception) {
                        GidLogger.e("Failed to parse token to map, token with old structure")
                        // Data that isn't a JSON object of per-client objects is parsed as one
                        // token string, which is returned whatever clientId was requested.
                        OpenAuthToken.fromString(string)
                    }
                }
        }

    }
    private fun getTokenForCurrentClientId(accountTokensMap : Map<String, OpenAuthToken>,  clientId: String):OpenAuthToken?{
        for ((key, _) in accountTokensMap)
        if (key == clientId) {
            return accountTokensMap[key]
        }
        return null
    }

    fun getAccounts(): Array<Account> {
        return am.getAccountsByType("ru.ralveto.sdk.account")
    }

    /**
     * Ручное управление токенами
     */

    fun setToken(accountName: String, clientId:String, token: OpenAuthToken) {
        val existAccount = findAccount(accountName)
        // A missing account is created first; if that fails, nothing is stored.
        val account = existAccount ?: createAccount(accountName) ?: return
        val jsonExistingTokens = tokenStringToJson(am.blockingGetAuthToken(account, "Bearer", false))
        // Merges into the existing object. For example, a stored {"a":{..}} plus client "b"
        // becomes {"a":{..},"b":{..}}, and an existing "b" entry is replaced. Unparsable old data
        // starts from an empty object, so other clients' entries are dropped.
        putJsonToken(clientId, jsonExistingTokens, OpenAuthToken.toJson(token))
        am.setAuthToken(account, "Bearer", jsonExistingTokens.toString())
    }

    fun clearToken(accountName: String, clientId: String) {
        val account = findAccount(accountName)
        // All tokens are re-read and every one except clientId is written back, each as a
        // JSON object keyed by its client id.
        val tokensMapWithoutCurrent = deleteTokenFromAccount(accountName, clientId)
        // If getTokens can't parse the stored data it returns an empty map, so the account's token
        // becomes "{}".
        am.setAuthToken(account, "Bearer", mapToJson(tokensMapWithoutCurrent).toString())
    }

    private fun mapToJson(map : Map<String, OpenAuthToken>) : JSONObject{
        val resultJso = JSONObject()
        for((key, value )in map){
            val tokenJson =  OpenAuthToken.toJson(value)
            resultJso .put(key, tokenJson)
        }
        return resultJso
    }

    private fun deleteTokenFromAccount(accountName: String, clientId: String): Map<String, OpenAuthToken> {
        val tokens = getTokens(accountName)
        return mutableMapOf<String, OpenAuthToken>().apply {
            for(key in tokens.keys){
                if (key != clientId) {
                    tokens[key]?.let { this.put(key, it) }
                }
            }
        }
    }

    fun removeAccount(account: Account, clientId: String) {
        val tokenDataOrNull = am.blockingGetAuthToken(account, "Bearer", false)
        // clearToken runs only when token data exists, before the account itself is removed.
        if (tokenDataOrNull != null) {
            clearToken(account.name, clientId)
        }
        am.removeAccountExplicitly(account)
    }




    /**
     * Returns null when no accounts of the type exist or none has the given name.
     */
    private fun findAccount(accountName: String?): Account? =
        getAccounts()
            .takeIf { it.isNotEmpty() }
            ?.run {
                if (accountName == null) {
                    first()
                } else {
                    find { it.name == accountName }
                }
            }
    @VisibleForTesting
    fun putJsonToken(clientId: String, jsonExistingTokens: JSONObject, jsonNewToken: JSONObject){
        jsonExistingTokens.put(clientId, jsonNewToken)

    }

    @VisibleForTesting
    fun tokenStringToJson(string : String?) : JSONObject {
         // Null, empty or invalid JSON yields a new empty object; the parse error is logged, not
         // thrown.
         return  try{
            if (string.isNullOrEmpty()) {
                 JSONObject()
             } else {
                JSONObject(string);
         }
        }catch (e: Exception){
            GidLogger.e("Failed to parse token data", e)
             JSONObject()
        }

    }

    @VisibleForTesting
    fun stringToMap(string: String): Map<String, OpenAuthToken> {
        val json = JSONObject(string)
        val am = json.keys()
        val result = mutableMapOf<String, OpenAuthToken>()
        while (am.hasNext()) {
            val key = am.next()

            if (json.has(key)){
                 result[key] = OpenAuthToken.fromJson(json.getJSONObject(key))
            }
        }
        return result
    }
}

package ru.ralveto.sdk.datalayer

import ru.ralveto.sdk.KfpManager

/**
 * Passes logins and logouts on to KFP, which reports them only while it is activated.
 */
internal class GidAuthHandler : IGidAuthHandler {

    override fun login(userId: String) = KfpManager.sendLogin(userId)

    override fun logout() = KfpManager.sendLogout()
}

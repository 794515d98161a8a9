/*
 * Sends the access token given at construction to IGidApi.requestUserInfo and returns the
 * resulting UserInfo unchanged.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.UserInfo

internal class UserInfoRequest(private val accessToken: String) : AbstractRequest<UserInfo>() {

    private val api: IGidApi by GidServiceLocator.inject()

    override fun execute(): UserInfo {
        return api.requestUserInfo(accessToken)
    }
}

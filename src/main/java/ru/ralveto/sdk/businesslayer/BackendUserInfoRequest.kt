/*
 * Fetches user info from the backend for the access token given at construction; the API is
 * resolved lazily from the service locator, and IO or JSON failures propagate out of execute.
 */
package ru.ralveto.sdk.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.UserInfo

class BackendUserInfoRequest(private val accessToken: String) : AbstractRequest<UserInfo>() {

    private val api: IBackendApi by lazy { GidServiceLocator.inject(IBackendApi::class.java) }

    @Throws(IOException::class, JSONException::class)
    override fun execute(): UserInfo {
        return api.requestUserInfo(accessToken)
    }
}

/*
 * Selects the replace-device case: a subscriber with its UserInfo, or the single LoggedUser
 * object; both are Serializable.
 */
package gpm.tnt_premier.featureChangeDevice.change.models

import gpm.tnt_premier.navigation.models.auth.UserInfo

import java.io.Serializable

sealed class ReplaceDeviceParams : Serializable {
    class SubscriberParams(
        val userInfo: UserInfo
    ) : ReplaceDeviceParams()
    object LoggedUser : ReplaceDeviceParams()
}

/*
 * Picks the subnet id: the debug holder's value when it is non-empty, otherwise the fixed default
 * constant.
 */
package gpm.tnt_premier.data.debugSettings

import gpm.tnt_premier.domain.entity.DebugSettingsHolder
import javax.inject.Inject

class SubnetIdProvider @Inject constructor(
    private val debugSettingsHolder: DebugSettingsHolder
) {

    fun getSubnetId(): String {
        // The holder is read on each call, so later changes to subnetId take effect, and an empty
        // string falls back to the default.
        return if (debugSettingsHolder.subnetId.isNotEmpty()) {
            debugSettingsHolder.subnetId
        } else {
            DEFAULT_ANDROID_SUBNET_ID
        }
    }

    companion object {
        @Deprecated("Константа реализует логику сервиса, имеет брендовый родственник Android, которая отличается от фронтовой тычкой руками")
        const val DEFAULT_ANDROID_SUBNET_ID = "703"
    }
}

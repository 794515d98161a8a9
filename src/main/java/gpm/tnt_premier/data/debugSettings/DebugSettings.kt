/*
 * Mutable debug values for ocHost and subnetId, both empty by default.
 */
package gpm.tnt_premier.data.debugSettings

import gpm.tnt_premier.domain.entity.DebugSettingsHolder

data class DebugSettings(
    override var ocHost: String = "",
    override var subnetId: String = ""
) : DebugSettingsHolder

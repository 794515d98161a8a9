/*
 * Remote flag whose isOn is true only when the value is exactly the string "vtr_moipodpiski_B".
 */
package gpm.tnt_premier.features.account.businesslayer.flags

import one.premier.features.toggler.features.RemoteFeatureFlag

class MoveSubscriptionButtonFlag : RemoteFeatureFlag(
    experimentName = "a583b2e6-9f88-4c8a",
    key = "vtr_moipodpiski",
) {

    fun isOn() = value() == "vtr_moipodpiski_B"
}

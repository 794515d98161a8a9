/*
 * Collects every remote property of this flag's experiment into one map with camel-case keys, read
 * directly from the first Toggler source.
 */
package gpm.tnt_premier.features.account.businesslayer.flags

import one.premier.features.toggler.Toggler
import one.premier.features.toggler.features.RemoteFeatureFlag
import one.premier.features.toggler.sources.AbstractRemoteSource

class HeaderLogoFeatureFlag : RemoteFeatureFlag(
    experimentName = "prm_header_logo",
    key = "",
) {
    fun getFlags(): Map<String, Any?>? {
        val src = Toggler.sources().firstOrNull() as AbstractRemoteSource?
        val properties = src?.properties()?.filterValues { it.experimentName == experimentName }
        // Keys are converted from snake case to camel case, so "logo_dark_url" becomes
        // "logoDarkUrl". A null source gives null, and no matching property gives an empty map.
        return properties?.map { (_, property) ->
            property.key.replace("_[a-z]".toRegex()) { it.value.drop(1).uppercase() } to property.value // snake to camel
        }?.toMap()
    }

}

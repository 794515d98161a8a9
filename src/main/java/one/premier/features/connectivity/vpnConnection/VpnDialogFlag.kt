/*
 * Local feature flag built from the key string passed to LocalFeatureFlag.
 */
package one.premier.features.connectivity.vpnConnection

import one.premier.features.toggler.features.LocalFeatureFlag

class VpnDialogFlag : LocalFeatureFlag("PREMPROD-19688")

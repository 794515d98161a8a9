/*
 * Declares a local feature flag identified by a fixed key.
 */
package one.premier.features.billing

import one.premier.features.toggler.features.LocalFeatureFlag

class DetermineTariffFlag : LocalFeatureFlag(key = "PREMPROD-26011")

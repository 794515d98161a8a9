/*
 * Declares a module-internal feature flag by passing a fixed key to LocalFeatureFlag.
 */
package one.premier.features.billing.flags

import one.premier.features.toggler.features.LocalFeatureFlag

internal class FeaturePremprod1091 : LocalFeatureFlag("PREMPROD-1091")

/*
 * Declares a module-internal feature flag by passing a fixed key to LocalFeatureFlag.
 */
package one.premier.features.graceperiod.presentationlayer.flags

import one.premier.features.toggler.features.LocalFeatureFlag

internal class FeaturePremprod2427 : LocalFeatureFlag("PREMPROD-2427")

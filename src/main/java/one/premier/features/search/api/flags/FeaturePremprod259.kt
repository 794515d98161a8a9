/*
 * Declares a public feature flag by passing a fixed key to LocalFeatureFlag.
 */
package one.premier.features.search.api.flags

import one.premier.features.toggler.features.LocalFeatureFlag

class FeaturePremprod259 : LocalFeatureFlag("PREMPROD-259")

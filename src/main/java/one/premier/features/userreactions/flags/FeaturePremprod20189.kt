/*
 * Declares a local feature flag keyed by "PREMPROD-20189".
 */
package one.premier.features.userreactions.flags

import one.premier.features.toggler.features.LocalFeatureFlag

class FeaturePremprod20189 : LocalFeatureFlag(
    "PREMPROD-20189",
)

/*
 * Local feature flag keyed PREMPROD-10947, which the sport onboard provider checks before reading
 * its preference.
 */
package one.premier.features.sport.flags

import one.premier.features.toggler.features.LocalFeatureFlag

class FeaturePremprod10947: LocalFeatureFlag("PREMPROD-10947")

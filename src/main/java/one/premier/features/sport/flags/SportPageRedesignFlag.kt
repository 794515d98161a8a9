/*
 * Local feature flag for the sport page redesign, found by its fixed key.
 */
package one.premier.features.sport.flags

import one.premier.features.toggler.features.LocalFeatureFlag

class SportPageRedesignFlag  : LocalFeatureFlag("PREMPROD-14040")

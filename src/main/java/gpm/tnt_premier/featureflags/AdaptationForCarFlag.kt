/*
 * Defines a local feature flag identified by a fixed key string.
 */
package gpm.tnt_premier.featureflags

import one.premier.features.toggler.features.LocalFeatureFlag

class AdaptationForCarFlag : LocalFeatureFlag("PREMPROD-21953")

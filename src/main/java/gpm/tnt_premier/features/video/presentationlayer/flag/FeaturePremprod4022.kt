/*
 * Declares a local feature flag whose only setting is the key string handed to LocalFeatureFlag.
 */
package gpm.tnt_premier.features.video.presentationlayer.flag

import one.premier.features.toggler.features.LocalFeatureFlag

class FeaturePremprod4022: LocalFeatureFlag(
    key = "PREMPROD-4022"
)

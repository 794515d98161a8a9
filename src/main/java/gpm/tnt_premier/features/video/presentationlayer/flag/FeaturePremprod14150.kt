/*
 * Declares a local feature flag named by the key passed to LocalFeatureFlag.
 */
package gpm.tnt_premier.features.video.presentationlayer.flag

import one.premier.features.toggler.features.LocalFeatureFlag

class FeaturePremprod14150 : LocalFeatureFlag("PREMPROD-14150")

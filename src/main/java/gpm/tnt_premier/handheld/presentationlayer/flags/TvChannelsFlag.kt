/*
 * Declares a local feature flag identified by the string it passes.
 */
package gpm.tnt_premier.handheld.presentationlayer.flags

import one.premier.features.toggler.features.LocalFeatureFlag

class TvChannelsFlag : LocalFeatureFlag("PREMPROD-10511")

/*
 * Declares a local feature toggle identified by a fixed key string.
 */
package gpm.tnt_premier.handheld.presentationlayer.flags

import one.premier.features.toggler.features.LocalFeatureFlag

class AdaptationForCarFlag : LocalFeatureFlag("PREMPROD-21953")

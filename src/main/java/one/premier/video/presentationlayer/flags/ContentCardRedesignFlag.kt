/*
 * Declares a local feature flag keyed by "PREMPROD-14033".
 */
package one.premier.video.presentationlayer.flags

import one.premier.features.toggler.features.LocalFeatureFlag

class ContentCardRedesignFlag : LocalFeatureFlag("PREMPROD-14033")

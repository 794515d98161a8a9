/*
 * Declares a local feature flag class keyed by a fixed identifier string.
 */
package gpm.tnt_premier.handheld.presentationlayer.objects

import one.premier.features.toggler.features.LocalFeatureFlag

class ProfileRedesignFlag : LocalFeatureFlag("PREMPROD-10485")

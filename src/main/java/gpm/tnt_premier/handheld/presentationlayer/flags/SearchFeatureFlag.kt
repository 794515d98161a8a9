/*
 * Declares a feature toggle registered under a fixed key.
 */
package gpm.tnt_premier.handheld.presentationlayer.flags

import one.premier.features.toggler.features.FeatureFlag

class SearchFeatureFlag : FeatureFlag("PREMPROD-961")

/*
 * Declares a feature flag identified by the key "PREMPROD-277".
 */
package gpm.tnt_premier.features.account.flags

import one.premier.features.toggler.features.FeatureFlag

class FeaturePremprod277 : FeatureFlag("PREMPROD-277")

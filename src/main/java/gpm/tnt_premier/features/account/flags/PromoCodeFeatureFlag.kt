/*
 * Declares an internal local feature flag identified by its constructor string.
 */
package gpm.tnt_premier.features.account.flags

import one.premier.features.toggler.features.LocalFeatureFlag

internal class PromoCodeFeatureFlag: LocalFeatureFlag("PREMPROD-933")

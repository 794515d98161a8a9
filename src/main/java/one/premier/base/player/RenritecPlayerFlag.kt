/*
 * Declares another local feature flag, keyed by the string given to LocalFeatureFlag.
 */
package one.premier.base.player

import one.premier.features.toggler.features.LocalFeatureFlag

public class RenritecPlayerFlag : LocalFeatureFlag("PREMPROD-33328")

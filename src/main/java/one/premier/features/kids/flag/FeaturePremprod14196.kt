/*
 * Local feature flag built from the key string passed to LocalFeatureFlag.
 */
package one.premier.features.kids.flag

import one.premier.features.toggler.features.LocalFeatureFlag

class FeaturePremprod14196 : LocalFeatureFlag("PREMPROD-14196")

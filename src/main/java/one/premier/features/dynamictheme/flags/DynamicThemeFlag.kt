/*
 * Local feature flag built from the key string passed to LocalFeatureFlag.
 */
package one.premier.features.dynamictheme.flags

import one.premier.features.toggler.features.LocalFeatureFlag

class DynamicThemeFlag : LocalFeatureFlag("PREMPROD-14208")

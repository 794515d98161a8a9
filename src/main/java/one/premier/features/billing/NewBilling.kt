/*
 * Declares a local feature flag identified by the passed key.
 */
package one.premier.features.billing

import one.premier.features.toggler.features.LocalFeatureFlag

class NewBilling : LocalFeatureFlag("PREMPROD-22736")

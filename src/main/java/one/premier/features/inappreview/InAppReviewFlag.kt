/*
 * Local feature flag built from the key string passed to LocalFeatureFlag.
 */
package one.premier.features.inappreview

import one.premier.features.toggler.features.LocalFeatureFlag

class InAppReviewFlag : LocalFeatureFlag("PREMPROD-23673")

package gpm.tnt_premier.features.account.flags

import one.premier.features.toggler.features.AbstractFeature

/**
 * Feature toggle identified by the key string passed to AbstractFeature.
 */
class FeaturePremprod277 : AbstractFeature("PREMPROD-277")

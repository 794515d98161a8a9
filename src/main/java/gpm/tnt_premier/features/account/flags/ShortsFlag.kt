package gpm.tnt_premier.features.account.flags

import one.premier.features.toggler.features.LocalFeatureFlag

/**
 * Feature flag to enable Shorts functionality
 */
class ShortsFlag : LocalFeatureFlag("PREMPROD-13491")

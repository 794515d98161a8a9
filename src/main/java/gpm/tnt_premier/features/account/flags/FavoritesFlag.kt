package gpm.tnt_premier.features.account.flags

import one.premier.features.toggler.features.LocalFeatureFlag

/**
 * фича флаг избранного
 */
class FavoritesFlag : LocalFeatureFlag(
    "PREMPROD-21304",
)

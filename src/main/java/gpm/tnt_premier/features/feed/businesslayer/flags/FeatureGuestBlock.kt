package gpm.tnt_premier.features.feed.businesslayer.flags

import one.premier.features.toggler.features.RemoteFeatureFlag

/**
 * Флаг баннера о гуестовском режиме
 */
class FeatureGuestBlock : RemoteFeatureFlag("prm_guest_block", "show_guest_block")

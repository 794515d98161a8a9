package gpm.tnt_premier.features.account.flags

import one.premier.features.toggler.features.LocalFeatureFlag

/**
 * Feature flag to enable Subscriptions functionality
 */
class SubscriptionsFlag : LocalFeatureFlag("PREMPROD-21912")

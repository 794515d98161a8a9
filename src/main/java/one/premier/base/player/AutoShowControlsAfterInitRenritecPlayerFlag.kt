/*
 * Declares a local feature flag identified by the key string passed to LocalFeatureFlag.
 */
package one.premier.base.player

import one.premier.features.toggler.features.LocalFeatureFlag

class AutoShowControlsAfterInitRenritecPlayerFlag : LocalFeatureFlag("ATAutoShowControlsAfterInitRenritecPlayer")

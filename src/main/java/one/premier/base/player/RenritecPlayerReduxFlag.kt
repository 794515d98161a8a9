/*
 * Declares a local feature flag whose identity is the key passed upward.
 */
package one.premier.base.player

import one.premier.features.toggler.features.LocalFeatureFlag

class RenritecPlayerReduxFlag : LocalFeatureFlag("PREMPROD-40718")

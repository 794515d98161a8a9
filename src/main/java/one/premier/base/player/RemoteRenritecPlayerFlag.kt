package one.premier.base.player

import one.premier.features.toggler.features.LocalFeatureFlag

/**
 * Whether the remote experiment turns on the Renritec player. The experiment's remote key is
 * nowhere in the tree, so the flag reads the local flags source under its own name; with nothing
 * set there it stays off.
 */
class RemoteRenritecPlayerFlag : LocalFeatureFlag("RemoteRenritecPlayer") {
    fun isRenritecPlayer(): Boolean = value() == true
}

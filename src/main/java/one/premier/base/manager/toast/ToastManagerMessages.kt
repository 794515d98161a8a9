package one.premier.base.manager.toast

import one.premier.base.errors.R

/**
 * Tells the user that there is no network connection.
 */
fun ToastManager.makeConnectionUnavailable() = show(R.string.error_network_connection)

package one.premier.ui.mobile.widgets.snackbar

import one.premier.ui_core.snackbar.SnackbarHostProperties

/**
 * The snackbar durations (Short, Long, Indefinite) of the shared snackbar host.
 */
typealias SnackbarDuration = SnackbarHostProperties.SnackbarDuration

/*
 * Bundle keys for player arguments and results; KEY_PLAYER_RESULT carries the result that
 * closePlayer publishes.
 */
package one.premier.features.player.presentation

const val KEY_MEDIA_CONTENT_SOURCE = "KEY_MEDIA_CONTENT_SOURCE"

const val KEY_APP_VERSION = "KEY_APP_VERSION"

/**
 * Ключ для результатов плеера.
 */
const val KEY_PLAYER_RESULT = "KEY_PLAYER_RESULT"

const val KEY_SSO_FLOW_NAME = "KEY_SSO_FLOW_NAME"

const val KEY_MEDIA_LAUNCH_OPTIONS = "KEY_MEDIA_LAUNCH_OPTIONS_V2"

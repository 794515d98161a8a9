/*
 * Marker type for patches aimed at PlayersConfig, checked by its reducer.
 */
package one.premier.features.player.state.manager.config

sealed interface PlayersConfigPatch

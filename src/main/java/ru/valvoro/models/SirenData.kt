/*
 * Top-level response data: the ad config and the playlist.
 */
package ru.valvoro.models

class SirenData (val config: SirenConfig, val playlist: SirenPlaylist)

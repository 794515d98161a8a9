/*
 * One playable stream of a playlist item: its protocol and URL.
 */
package ru.valvoro.models

class SirenStream(val protocol: String, val url: String)

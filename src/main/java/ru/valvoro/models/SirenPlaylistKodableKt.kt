/*
 * Returns SirenPlaylistKodable as the decoder for SirenPlaylist through a kodable() extension on
 * its KClass.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import kotlin.reflect.KClass

@JvmName("SirenPlaylistKodable_kodable")
fun KClass<SirenPlaylist>.kodable(): IKodable<SirenPlaylist> = SirenPlaylistKodable

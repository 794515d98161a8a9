/*
 * Returns SirenPlaylistItemKodable as the decoder for SirenPlaylistItem through a kodable()
 * extension on its KClass.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import kotlin.reflect.KClass

@JvmName("SirenPlaylistItemKodable_kodable")
fun KClass<SirenPlaylistItem>.kodable(): IKodable<SirenPlaylistItem> = SirenPlaylistItemKodable

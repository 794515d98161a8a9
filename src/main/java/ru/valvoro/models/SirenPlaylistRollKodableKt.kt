/*
 * Returns SirenPlaylistRollKodable as the decoder for SirenPlaylistRoll through a kodable()
 * extension on its KClass.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import kotlin.reflect.KClass

@JvmName("SirenPlaylistRollKodable_kodable")
fun KClass<SirenPlaylistRoll>.kodable(): IKodable<SirenPlaylistRoll> = SirenPlaylistRollKodable

/*
 * Returns SirenConfigKodable as the decoder for SirenConfig through a kodable() extension on its
 * KClass.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import kotlin.reflect.KClass

@JvmName("SirenConfigKodable_kodable")
fun KClass<SirenConfig>.kodable(): IKodable<SirenConfig> = SirenConfigKodable

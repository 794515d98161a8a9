/*
 * Returns SirenPointKodable as the decoder for SirenPoint through a kodable() extension on its
 * KClass.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import kotlin.reflect.KClass

@JvmName("SirenPointKodable_kodable")
fun KClass<SirenPoint>.kodable(): IKodable<SirenPoint> = SirenPointKodable

/*
 * Returns SirenDataKodable as the decoder for SirenData through a kodable() extension on its
 * KClass.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import kotlin.reflect.KClass

@JvmName("SirenDataKodable_kodable")
fun KClass<SirenData>.kodable(): IKodable<SirenData> = SirenDataKodable

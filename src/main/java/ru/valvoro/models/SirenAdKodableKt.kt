/*
 * Maps KClass<SirenAd> to SirenAdKodable through the kodable extension property.
 */
package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass
import pro.horovodovodo4ka.kodable.core.IKodable

@get:JvmName("SirenAdKodable_kodable")
val KClass<SirenAd>.kodable: IKodable<SirenAd>
    get() = SirenAdKodable

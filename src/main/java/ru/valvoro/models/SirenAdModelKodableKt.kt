/*
 * Exposes SirenAdModelKodable as the kodable extension on KClass<SirenAdModel> for class-based
 * lookup.
 */
package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass
import pro.horovodovodo4ka.kodable.core.IKodable

@get:JvmName("SirenAdModelKodable_kodable")
val KClass<SirenAdModel>.kodable: IKodable<SirenAdModel>
    get() = SirenAdModelKodable

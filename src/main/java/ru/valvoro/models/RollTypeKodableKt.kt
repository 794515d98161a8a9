/*
 * Exposes RollTypeKodable as the kodable extension property on KClass<RollType>.
 */
package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass
import pro.horovodovodo4ka.kodable.core.IKodable

@get:JvmName("RollTypeKodable_kodable")
val KClass<RollType>.kodable: IKodable<RollType>
    get() = RollTypeKodable

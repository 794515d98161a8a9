/*
 * Makes SirenAdRollKodable reachable as the kodable extension property of KClass<SirenAdRoll>.
 */
package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass
import pro.horovodovodo4ka.kodable.core.IKodable

@get:JvmName("SirenAdRollKodable_kodable")
val KClass<SirenAdRoll>.kodable: IKodable<SirenAdRoll>
    get() = SirenAdRollKodable

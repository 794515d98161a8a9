/*
 * Binds SirenAdRollParamsKodable to KClass<SirenAdRollParams> as a kodable extension with its own
 * JVM getter name.
 */
package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass
import pro.horovodovodo4ka.kodable.core.IKodable

@get:JvmName("SirenAdRollParamsKodable_kodable")
val KClass<SirenAdRollParams>.kodable: IKodable<SirenAdRollParams>
    get() = SirenAdRollParamsKodable

/*
 * Lets code holding KClass<SirenAdItem> reach SirenAdItemKodable through a kodable extension
 * property.
 */
package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass
import pro.horovodovodo4ka.kodable.core.IKodable

@get:JvmName("SirenAdItemKodable_kodable")
val KClass<SirenAdItem>.kodable: IKodable<SirenAdItem>
    get() = SirenAdItemKodable

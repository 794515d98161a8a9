/*
 * Lets callers get the SirenStream decoder from the class reference, as
 * SirenStream::class.kodable().
 */
@file:JvmName("SirenStreamKodableKt")

package ru.valvoro.models

import kotlin.reflect.KClass

import pro.horovodovodo4ka.kodable.core.IKodable

@JvmName("SirenStreamKodable_kodable")
fun KClass<SirenStream>.kodable(): IKodable<SirenStream> {
    return SirenStreamKodable
}

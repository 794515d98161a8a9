/*
 * Exposes the Midrolls codec as an extension on its KClass, returning MidrollsKodable.
 */
@file:JvmName("MidrollsKodableKt")

package ru.valvoro.models

import kotlin.reflect.KClass

import pro.horovodovodo4ka.kodable.core.IKodable

@JvmName("MidrollsKodable_kodable")
fun KClass<Midrolls>.kodable(): IKodable<Midrolls> = MidrollsKodable

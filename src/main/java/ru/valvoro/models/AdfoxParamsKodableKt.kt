/*
 * Exposes the AdfoxParams codec as an extension on its KClass, so AdfoxParams::class.kodable()
 * returns AdfoxParamsKodable.
 */
@file:JvmName("AdfoxParamsKodableKt")

package ru.valvoro.models

import kotlin.reflect.KClass

import pro.horovodovodo4ka.kodable.core.IKodable

@JvmName("AdfoxParamsKodable_kodable")
fun KClass<AdfoxParams>.kodable(): IKodable<AdfoxParams> = AdfoxParamsKodable

/*
 * Exposes the HssAdModel codec as an extension on its KClass, so HssAdModel::class.kodable()
 * returns HssAdModelKodable.
 */
@file:JvmName("HssAdModelKodableKt")

package ru.valvoro.models

import kotlin.reflect.KClass

import pro.horovodovodo4ka.kodable.core.IKodable

@JvmName("HssAdModelKodable_kodable")
fun KClass<HssAdModel>.kodable(): IKodable<HssAdModel> = HssAdModelKodable

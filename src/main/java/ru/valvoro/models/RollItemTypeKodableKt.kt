/*
 * Exposes the RollItemType codec as an extension on its KClass, returning RollItemTypeKodable.
 */
@file:JvmName("RollItemTypeKodableKt")

package ru.valvoro.models

import kotlin.reflect.KClass

import pro.horovodovodo4ka.kodable.core.IKodable

@JvmName("RollItemTypeKodable_kodable")
fun KClass<RollItemType>.kodable(): IKodable<RollItemType> = RollItemTypeKodable

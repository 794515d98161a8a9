/*
 * Exposes the Advertisement codec as an extension on its KClass, so Advertisement::class.kodable()
 * returns AdvertisementKodable.
 */
@file:JvmName("AdvertisementKodableKt")

package ru.valvoro.models

import kotlin.reflect.KClass

import pro.horovodovodo4ka.kodable.core.IKodable

@JvmName("AdvertisementKodable_kodable")
fun KClass<Advertisement>.kodable(): IKodable<Advertisement> = AdvertisementKodable

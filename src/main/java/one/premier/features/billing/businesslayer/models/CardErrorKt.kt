/*
 * Treats a null CardError the same as one holding no failures.
 */
@file:JvmName("CardErrorKt")

package one.premier.features.billing.businesslayer.models

fun CardError?.isNotExists(): Boolean = this == null || !this.hasAnyError()

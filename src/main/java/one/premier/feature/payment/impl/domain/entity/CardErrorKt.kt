/*
 * True when there is no CardError or all three of its texts are null.
 */
package one.premier.feature.payment.impl.domain.entity

internal inline val CardError?.isNotExists get() = this == null || hasAnyError().not()

/*
 * Shorthand type checks telling whether a PayMethod is the new-card or SBP option.
 */
package one.premier.feature.payment.impl.presentation.entity

val PayMethod.isNewCard: Boolean
    get() = this is PayMethod.NewCard

val PayMethod.isSbp: Boolean
    get() = this is PayMethod.Sbp

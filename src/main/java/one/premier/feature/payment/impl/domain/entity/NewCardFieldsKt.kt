/*
 * Extensions that check and convert the new-card input fields.
 */
package one.premier.feature.payment.impl.domain.entity

/**
 * True only when each field's length exactly equals its CardElement maxSize; the characters
 * themselves are not checked.
 */
internal fun NewCardFields.isValid(): Boolean = numberField.length == CardElement.Number.maxSize &&
    cvvField.length == CardElement.Cvv.maxSize &&
    monthField.length == CardElement.Month.maxSize &&
    yearField.length == CardElement.Year.maxSize

/**
 * Copies the fields one-to-one without validating them.
 */
internal fun NewCardFields.toCardData(): CardData = CardData(
    cardNumber = numberField,
    month = monthField,
    year = yearField,
    cvv = cvvField,
)

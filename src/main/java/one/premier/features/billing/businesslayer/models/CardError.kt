/*
 * Groups optional failures for the card number, month and year; a null field means that part has
 * no failure.
 */
package one.premier.features.billing.businesslayer.models

import gpm.premier.component.presnetationlayer.Fail

data class CardError(
    val invalidNumber: Fail<Any>? = null,
    val invalidMonth: Fail<Any>? = null,
    val invalidYear: Fail<Any>? = null
) {
    /**
     * True when at least one of the three failures is set; CardError() with its defaults returns
     * false.
     */
    fun hasAnyError(): Boolean =
        invalidMonth != null || invalidYear != null || invalidNumber != null
}

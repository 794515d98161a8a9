/*
 * Models the card input fields as a fixed chain Number, Month, Year, Cvv, with maximum lengths of
 * 16, 2, 2 and 3. Following nextElement from Number visits each field once and ends with null
 * after Cvv. Following previousElement always ends at Number, which never moves further back.
 */
package one.premier.feature.payment.impl.domain.entity

internal sealed class CardElement(val maxSize: Int) {
    abstract val nextElement: CardElement?

    abstract val previousElement: CardElement?

    protected companion object {
        const val NUMBER_SIZE = 16
        const val MONTH_SIZE = 2
        const val YEAR_SIZE = 2
        const val CVV_SIZE = 3
    }

    // The first element has no predecessor and points to itself
    data object Number : CardElement(NUMBER_SIZE) {
        override val nextElement: Month = Month
        override val previousElement: Number = Number
    }

    data object Month : CardElement(MONTH_SIZE) {
        override val nextElement: Year = Year
        override val previousElement: Number = Number
    }

    data object Year : CardElement(YEAR_SIZE) {
        override val nextElement: Cvv = Cvv
        override val previousElement: Month = Month
    }

    data object Cvv : CardElement(CVV_SIZE) {
        /**
         * A null next marks the end of the chain, so a forward walk stops here.
         */
        override val nextElement: Nothing? = null
        override val previousElement: Year = Year
    }
}

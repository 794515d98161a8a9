/*
 * Turns the plan response's payment schedule into display rows, flagging the first and last row.
 */
package spay

import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

class PaymentsMapperLambda {
    fun map(item: PaymentPlanBnplResponseBody?): List<BnplGraphItem>? {
        // Returns null when the body, its graph or its payment list is null. An empty payment list
        // yields an empty list.
        val payments = item?.graphBnpl?.payments ?: return null
        return payments.mapIndexed { index, payment ->
            BnplGraphItem(
                date = when (index) {
                    // The first row shows a fixed write-off label instead of its date. For
                    // example, three payments give label, date, date, with only index 2 flagged as
                    // last.
                    0 -> ResourceText(R.string.spay_bnpl_graph_first_item_write_off, emptyList())
                    else -> PlainTextFactory.create(payment.date, "text", payment.date)
                },
                amount = payment.amount,
                currencyCode = payment.currencyCode,
                isFirstItem = index == 0,
                isLastItem = index == item.graphBnpl!!.payments!!.size - 1,
            )
        }
    }
}

/*
 * Orders payment tools by their amount, largest first, by comparing the second argument's amount
 * against the first's.
 */
package spay;

import java.util.Comparator;

import valvovia.ComparisonHelper;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class CardAmountComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData = ((ListOfCardsResponseBody.PaymentToolInfo.Tool) second).getAmountData();
        // A tool without amount data gives null here. With first at 500 and second at 200, the
        // call compares 200 with 500, and the negative result puts 500 first.
        Long amount = amountData != null ? Long.valueOf(amountData.getAmount()) : null;
        ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData2 = ((ListOfCardsResponseBody.PaymentToolInfo.Tool) first).getAmountData();
        return ComparisonHelper.compareValues(amount, amountData2 != null ? Long.valueOf(amountData2.getAmount()) : null);
    }
}

/*
 * Orders payment tools by their amount data for sorting, reading each tool's amount as a nullable
 * Long.
 */
package npi.spay;

import java.util.Comparator;

import valvovia.ComparisonHelper;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class ToolAmountComparator implements Comparator {
    // Compares the tools' amounts in reverse order.
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are swapped before comparing: with amounts 100 for first and 50 for second,
        // compareValues(50, 100) is negative, so the 100 tool sorts ahead of the 50 one.
        ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData = ((ListOfCardsResponseBody.PaymentToolInfo.Tool) second).getAmountData();
        // A tool without amount data yields null, and how null ranks against real amounts is left
        // to ComparisonHelper.compareValues.
        Long amount = amountData != null ? Long.valueOf(amountData.getAmount()) : null;
        ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData2 = ((ListOfCardsResponseBody.PaymentToolInfo.Tool) first).getAmountData();
        return ComparisonHelper.compareValues(amount, amountData2 != null ? Long.valueOf(amountData2.getAmount()) : null);
    }
}

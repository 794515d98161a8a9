package ru.evtatia.sdk.kassa.payments.paymentAuth;

import valvovia.ComposeAndStringUtils;

public abstract class TwoDigitFormatter {

    // Pads values below 10 with a leading zero.
    public static final String formatTwoDigits(long j) {
        // Negative values also take the padding branch; 10 and above print as is, so 123 stays
        // "123".
        return j < 10 ? ComposeAndStringUtils.appendLong(j, "0") : String.valueOf(j);
    }
}

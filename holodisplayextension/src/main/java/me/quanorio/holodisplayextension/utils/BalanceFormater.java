/*
 * Formats numbers with comma grouping and dot decimals from one shared English symbol set,
 * building a new DecimalFormat on each call; 3000.5 gives 3,000.50, and the Long form has no
 * decimals, so 1900 gives 1,900.
 */
package me.quanorio.holodisplayextension.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats with grouped thousands and the same symbols on every machine.
 */
public class BalanceFormater {

    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.ENGLISH);

    public String formatDecimals(double balance) {
        return new DecimalFormat("#,##0.00", SYMBOLS).format(balance);
    }

    public String formatDecimalsLong(Long number) {
        return new DecimalFormat("#,##0", SYMBOLS).format(number);
    }
}

package com.calderio.wifi.utils;

import java.math.BigDecimal;

public class MoneyFormat {

    /**
     * An amount in fen as yuan, without trailing zeros: 30 gives "0.3", 150 gives "1.5", 100 gives "1".
     */
    public static String format(float fen) {
        // The amount is rounded to whole fen first, so 29.6 becomes 30 and shows as "0.3".
        return new BigDecimal(Math.round(fen)).movePointLeft(2).stripTrailingZeros().toPlainString();
    }
}

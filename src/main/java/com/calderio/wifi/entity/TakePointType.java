package com.calderio.wifi.entity;

/**
 * Quiz card types by the name the screens show, with the number that the events report.
 */
public enum TakePointType {
    ANSWER_COINS("答题赚金币", 6);

    private final String key;
    private final int value;

    TakePointType(String key, int value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The number for a card type name, or 0 for a name that is not listed.
     */
    public static int getValueByKey(String key) {
        // The key is the screen text and is compared exactly. A null key matches nothing and gives
        // 0.
        for (TakePointType type : values()) {
            if (type.key.equals(key)) {
                return type.value;
            }
        }
        return 0;
    }
}

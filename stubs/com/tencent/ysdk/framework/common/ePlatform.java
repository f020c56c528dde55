/*
 * Stand-in for YSDK's platform enum (see YSDKApi).
 */
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    QQ(1), WX(2);

    private final int value;

    ePlatform(int value) {
        this.value = value;
    }

    public int val() {
        return value;
    }

    /**
     * @return the platform of that name (QQ, WX), null for any other
     */
    public static ePlatform getEnum(String name) {
        for (ePlatform platform : values()) {
            if (platform.name().equalsIgnoreCase(name)) {
                return platform;
            }
        }
        return null;
    }
}

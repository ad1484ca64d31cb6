/*
 * Checks a phone number against one compiled pattern that all calls share.
 */
package com.miterel.magazine.utils;

import java.util.regex.Pattern;

public class PatternUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland China mobile number: 11 digits, "1" then 3-9.
     */
    public static boolean isMobile(String phone) {
        // A null number gives false instead of throwing; matches() needs the whole text to fit, so
        // 10 or 12 digits fail.
        return phone != null && MOBILE.matcher(phone).matches();
    }
}

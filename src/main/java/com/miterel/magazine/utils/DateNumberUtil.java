package com.miterel.magazine.utils;

public class DateNumberUtil {
    /**
     * Zero-pads month and day, so "2017-3-5" becomes "2017-03-05"; a padded one stays as it is. The
     * year is kept as given. The input needs two dashes and a numeric month and day, or this throws.
     */
    public String myDateFormat(String oriTime){
        String yearString = null;
        String monthString = null;
        String dayString = null;
        int firstDashIndex = oriTime.indexOf("-");
        int secondDashIndex = oriTime.indexOf("-", firstDashIndex + 1);
        yearString = oriTime.substring(0, firstDashIndex);
        monthString = oriTime.substring(firstDashIndex + 1, secondDashIndex);
        if (Integer.parseInt(monthString) < 10 && monthString.length() < 2){
            monthString = "0" + monthString;
        }
        dayString = oriTime.substring(secondDashIndex +1);
        if (Integer.parseInt(dayString) < 10 && dayString.length() < 2){
            dayString = "0" + dayString;
        }
        return yearString + "-" + monthString + "-" + dayString;
    }
}

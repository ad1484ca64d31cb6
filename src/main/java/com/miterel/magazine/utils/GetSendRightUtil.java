/*
 * Maps a zero-padded "YYYY-MM" string to an "m_YY_MM" tag by exact string comparison against a
 * fixed run of keys from "2016-08" to "2020-12". sendRight01 returns the tag whose year and month
 * are two months before the key, and sendRight02 returns the tag one month before it. For the same
 * key, sendRight02 is therefore one month after sendRight01, e.g. "2018-06" gives "m_18_04" and
 * "m_18_05". Both methods return a single space for any other input.
 */
package com.miterel.magazine.utils;

/**
 * 根据期号换算对应的参数
 */

public class GetSendRightUtil {

    /**
     * 根据传入的表示期号的字符串获得对应的SendRight01
     * @param oriSecPart
     * @return
     */
    public static String sendRight01(String oriSecPart){
        // The default is a single space, not an empty string, so a caller testing isEmpty() will
        // not detect an unmatched key. Null input also ends here, because equals is called on the
        // literal.
        String sendRight01 = " ";
        // Keys are compared as whole strings, so the month must be two digits with nothing after
        // it: "2016-8" or "2016-08-01" match no branch.
        if ("2016-08".equals(oriSecPart)){
            sendRight01 = "m_16_06";
        } else if ("2016-09".equals(oriSecPart)){
            sendRight01 = "m_16_07";
        } else if ("2016-10".equals(oriSecPart)){
            sendRight01 = "m_16_08";
        } else if ("2016-11".equals(oriSecPart)){
            sendRight01 = "m_16_09";
        } else if ("2016-12".equals(oriSecPart)){
            sendRight01 = "m_16_10";
        } else if ("2017-01".equals(oriSecPart)){
            // Year rollover: "2017-01" and "2017-02" map into the previous year, giving "m_16_11"
            // and "m_16_12", and January and February of each later year do the same.
            sendRight01 = "m_16_11";
        } else if ("2017-02".equals(oriSecPart)){
            sendRight01 = "m_16_12";
        } else if ("2017-03".equals(oriSecPart)){
            // From March on, the tag year equals the key year, e.g. "2017-03" gives "m_17_01".
            sendRight01 = "m_17_01";
        } else if ("2017-04".equals(oriSecPart)){
            sendRight01 = "m_17_02";
        } else if ("2017-05".equals(oriSecPart)){
            sendRight01 = "m_17_03";
        } else if ("2017-06".equals(oriSecPart)){
            sendRight01 = "m_17_04";
        } else if ("2017-07".equals(oriSecPart)){
            // setConver in SetBookConverUtils bundles no cover for "m_17_05" or any later tag, so
            // such a tag passed to it is loaded from its path.
            sendRight01 = "m_17_05";
        } else if ("2017-08".equals(oriSecPart)){
            sendRight01 = "m_17_06";
        } else if ("2017-09".equals(oriSecPart)){
            sendRight01 = "m_17_07";
        } else if ("2017-10".equals(oriSecPart)){
            sendRight01 = "m_17_08";
        } else if ("2017-11".equals(oriSecPart)){
            sendRight01 = "m_17_09";
        } else if ("2017-12".equals(oriSecPart)){
            sendRight01 = "m_17_10";
        } else if ("2018-01".equals(oriSecPart)){
            sendRight01 = "m_17_11";
        } else if ("2018-02".equals(oriSecPart)){
            sendRight01 = "m_17_12";
        } else if ("2018-03".equals(oriSecPart)){
            sendRight01 = "m_18_01";
        } else if ("2018-04".equals(oriSecPart)){
            sendRight01 = "m_18_02";
        } else if ("2018-05".equals(oriSecPart)){
            sendRight01 = "m_18_03";
        } else if ("2018-06".equals(oriSecPart)){
            sendRight01 = "m_18_04";
        } else if ("2018-07".equals(oriSecPart)){
            sendRight01 = "m_18_05";
        } else if ("2018-08".equals(oriSecPart)){
            sendRight01 = "m_18_06";
        } else if ("2018-09".equals(oriSecPart)){
            sendRight01 = "m_18_07";
        } else if ("2018-10".equals(oriSecPart)){
            sendRight01 = "m_18_08";
        } else if ("2018-11".equals(oriSecPart)){
            sendRight01 = "m_18_09";
        } else if ("2018-12".equals(oriSecPart)){
            sendRight01 = "m_18_10";
        } else if ("2019-01".equals(oriSecPart)){
            // No arithmetic is done: each month is its own literal branch, and sendRight02 holds a
            // parallel chain whose tags stay one month later.
            sendRight01 = "m_18_11";
        } else if ("2019-02".equals(oriSecPart)){
            sendRight01 = "m_18_12";
        } else if ("2019-03".equals(oriSecPart)){
            sendRight01 = "m_19_01";
        } else if ("2019-04".equals(oriSecPart)){
            sendRight01 = "m_19_02";
        } else if ("2019-05".equals(oriSecPart)){
            sendRight01 = "m_19_03";
        } else if ("2019-06".equals(oriSecPart)){
            sendRight01 = "m_19_04";
        } else if ("2019-07".equals(oriSecPart)){
            sendRight01 = "m_19_05";
        } else if ("2019-08".equals(oriSecPart)){
            sendRight01 = "m_19_06";
        } else if ("2019-09".equals(oriSecPart)){
            sendRight01 = "m_19_07";
        } else if ("2019-10".equals(oriSecPart)){
            sendRight01 = "m_19_08";
        } else if ("2019-11".equals(oriSecPart)){
            sendRight01 = "m_19_09";
        } else if ("2019-12".equals(oriSecPart)){
            sendRight01 = "m_19_10";
        } else if ("2020-01".equals(oriSecPart)){
            // Branches are tested from top to bottom, so a late key such as "2020-12" is compared
            // against every earlier key first.
            sendRight01 = "m_19_11";
        } else if ("2020-02".equals(oriSecPart)){
            sendRight01 = "m_19_12";
        } else if ("2020-03".equals(oriSecPart)){
            sendRight01 = "m_20_01";
        } else if ("2020-04".equals(oriSecPart)){
            sendRight01 = "m_20_02";
        } else if ("2020-05".equals(oriSecPart)){
            sendRight01 = "m_20_03";
        } else if ("2020-06".equals(oriSecPart)){
            sendRight01 = "m_20_04";
        } else if ("2020-07".equals(oriSecPart)){
            sendRight01 = "m_20_05";
        } else if ("2020-08".equals(oriSecPart)){
            sendRight01 = "m_20_06";
        } else if ("2020-09".equals(oriSecPart)){
            sendRight01 = "m_20_07";
        } else if ("2020-10".equals(oriSecPart)){
            sendRight01 = "m_20_08";
        } else if ("2020-11".equals(oriSecPart)){
            sendRight01 = "m_20_09";
        } else if ("2020-12".equals(oriSecPart)){
            // "2020-12" is the last key; "2021-01" and later fall through to the single-space
            // default.
            sendRight01 = "m_20_10";
        }
        // At most one branch assigns, so the result is either one listed tag or the default.
        return sendRight01;
    }

    /**
     * Uses the same keys as sendRight01, each mapped one month later, that is, one month before
     * the key: "2016-08" gives "m_16_07" instead of "m_16_06".
     */
    public static String sendRight02(String oriSecPart){
        // Unmatched or null input gives this single space, as in sendRight01.
        String sendRight02 = " ";
        if ("2016-08".equals(oriSecPart)){
            sendRight02 = "m_16_07";
        } else if ("2016-09".equals(oriSecPart)){
            sendRight02 = "m_16_08";
        } else if ("2016-10".equals(oriSecPart)){
            sendRight02 = "m_16_09";
        } else if ("2016-11".equals(oriSecPart)){
            sendRight02 = "m_16_10";
        } else if ("2016-12".equals(oriSecPart)){
            sendRight02 = "m_16_11";
        } else if ("2017-01".equals(oriSecPart)){
            // Here only January maps into the previous year: "2017-01" gives "m_16_12", while
            // "2017-02" already gives "m_17_01".
            sendRight02 = "m_16_12";
        } else if ("2017-02".equals(oriSecPart)){
            sendRight02 = "m_17_01";
        } else if ("2017-03".equals(oriSecPart)){
            sendRight02 = "m_17_02";
        } else if ("2017-04".equals(oriSecPart)){
            sendRight02 = "m_17_03";
        } else if ("2017-05".equals(oriSecPart)){
            sendRight02 = "m_17_04";
        } else if ("2017-06".equals(oriSecPart)){
            // "2017-06" gives "m_17_05", the first tag in this chain for which setConver in
            // SetBookConverUtils has no bundled cover.
            sendRight02 = "m_17_05";
        } else if ("2017-07".equals(oriSecPart)){
            sendRight02 = "m_17_06";
        } else if ("2017-08".equals(oriSecPart)){
            sendRight02 = "m_17_07";
        } else if ("2017-09".equals(oriSecPart)){
            sendRight02 = "m_17_08";
        } else if ("2017-10".equals(oriSecPart)){
            sendRight02 = "m_17_09";
        } else if ("2017-11".equals(oriSecPart)){
            sendRight02 = "m_17_10";
        } else if ("2017-12".equals(oriSecPart)){
            sendRight02 = "m_17_11";
        } else if ("2018-01".equals(oriSecPart)){
            sendRight02 = "m_17_12";
        } else if ("2018-02".equals(oriSecPart)){
            sendRight02 = "m_18_01";
        } else if ("2018-03".equals(oriSecPart)){
            sendRight02 = "m_18_02";
        } else if ("2018-04".equals(oriSecPart)){
            sendRight02 = "m_18_03";
        } else if ("2018-05".equals(oriSecPart)){
            sendRight02 = "m_18_04";
        } else if ("2018-06".equals(oriSecPart)){
            sendRight02 = "m_18_05";
        } else if ("2018-07".equals(oriSecPart)){
            sendRight02 = "m_18_06";
        } else if ("2018-08".equals(oriSecPart)){
            sendRight02 = "m_18_07";
        } else if ("2018-09".equals(oriSecPart)){
            sendRight02 = "m_18_08";
        } else if ("2018-10".equals(oriSecPart)){
            sendRight02 = "m_18_09";
        } else if ("2018-11".equals(oriSecPart)){
            sendRight02 = "m_18_10";
        } else if ("2018-12".equals(oriSecPart)){
            sendRight02 = "m_18_11";
        } else if ("2019-01".equals(oriSecPart)){
            sendRight02 = "m_18_12";
        } else if ("2019-02".equals(oriSecPart)){
            sendRight02 = "m_19_01";
        } else if ("2019-03".equals(oriSecPart)){
            sendRight02 = "m_19_02";
        } else if ("2019-04".equals(oriSecPart)){
            sendRight02 = "m_19_03";
        } else if ("2019-05".equals(oriSecPart)){
            sendRight02 = "m_19_04";
        } else if ("2019-06".equals(oriSecPart)){
            sendRight02 = "m_19_05";
        } else if ("2019-07".equals(oriSecPart)){
            sendRight02 = "m_19_06";
        } else if ("2019-08".equals(oriSecPart)){
            sendRight02 = "m_19_07";
        } else if ("2019-09".equals(oriSecPart)){
            sendRight02 = "m_19_08";
        } else if ("2019-10".equals(oriSecPart)){
            sendRight02 = "m_19_09";
        } else if ("2019-11".equals(oriSecPart)){
            sendRight02 = "m_19_10";
        } else if ("2019-12".equals(oriSecPart)){
            sendRight02 = "m_19_11";
        } else if ("2020-01".equals(oriSecPart)){
            sendRight02 = "m_19_12";
        } else if ("2020-02".equals(oriSecPart)){
            sendRight02 = "m_20_01";
        } else if ("2020-03".equals(oriSecPart)){
            // Example: "2020-03" gives "m_20_02" here and "m_20_01" from sendRight01.
            sendRight02 = "m_20_02";
        } else if ("2020-04".equals(oriSecPart)){
            sendRight02 = "m_20_03";
        } else if ("2020-05".equals(oriSecPart)){
            sendRight02 = "m_20_04";
        } else if ("2020-06".equals(oriSecPart)){
            sendRight02 = "m_20_05";
        } else if ("2020-07".equals(oriSecPart)){
            sendRight02 = "m_20_06";
        } else if ("2020-08".equals(oriSecPart)){
            sendRight02 = "m_20_07";
        } else if ("2020-09".equals(oriSecPart)){
            sendRight02 = "m_20_08";
        } else if ("2020-10".equals(oriSecPart)){
            sendRight02 = "m_20_09";
        } else if ("2020-11".equals(oriSecPart)){
            sendRight02 = "m_20_10";
        } else if ("2020-12".equals(oriSecPart)){
            // "m_20_11" is the latest tag either method returns; "m_20_12" is never produced.
            sendRight02 = "m_20_11";
        }
        // Returns one listed tag or the single-space default, never null.
        return sendRight02;
    }

}

/*
 * Checks a text against a date pattern by trying a strict parse, where a ParseException means no.
 */
package com.miterel.magazine.widget.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Tells whether a text is a date in the given SimpleDateFormat pattern.
 */
public class JudgeDate {

	public static boolean isDate(String date, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Strict parsing rejects fields that are out of range, so 2017-2-30 fails for yyyy-M-d
		// instead of rolling over into March.
		format.setLenient(false);
		try {
			format.parse(date);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}
}

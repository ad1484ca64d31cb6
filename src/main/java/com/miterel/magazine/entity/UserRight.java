/*
 * Holds one user's record as a plain serializable value: an integer id, three strings for name,
 * device and key, and 68 integer month fields. Callers fill it through one of four constructors or
 * through the setters, and read it back through the matching getters. No method computes anything
 * or checks a value, so whatever is stored is returned unchanged. The only shared state is these
 * fields. Each field is independent of the others, so setters and getters may be called in any
 * order.
 */
package com.miterel.magazine.entity;

import java.io.Serializable;

/**
 * Uses Java's default serialized form, so every field, including all 68 month values, is written.
 * When a class declares no stream identity, the JVM derives one from its members. Adding, removing
 * or renaming a month field therefore makes copies serialized earlier fail to load.
 */
public class UserRight implements Serializable{
	// one value per month, named m_<year>_<month>
	private int id,m_15_02,m_15_03,m_15_07,m_15_08,m_15_09,m_15_10,m_15_11,m_15_12,
	m_16_01,m_16_02,m_16_03,m_16_04,m_16_05,m_16_06,m_16_07,m_16_08,m_16_09,m_16_10,m_16_11,m_16_12,
	m_17_01,m_17_02,m_17_03,m_17_04,m_17_05,m_17_06,m_17_07,m_17_08,m_17_09,m_17_10,m_17_11,m_17_12,
	m_18_01,m_18_02,m_18_03,m_18_04,m_18_05,m_18_06,m_18_07,m_18_08,m_18_09,m_18_10,m_18_11,m_18_12,
	m_19_01,m_19_02,m_19_03,m_19_04,m_19_05,m_19_06,m_19_07,m_19_08,m_19_09,m_19_10,m_19_11,m_19_12,
	m_20_01,m_20_02,m_20_03,m_20_04,m_20_05,m_20_06,m_20_07,m_20_08,m_20_09,m_20_10,m_20_11,m_20_12;
	/**
	 * The three strings start as null and stay null unless a constructor or setter supplies one.
	 * The month ints above start at 0 in the same way, so a stored 0 cannot be told apart from a
	 * month that was never set.
	 */
	private String userName,userDevice,userKey;

	/**
	 * Leaves every field at its default: id and all month values are 0 and the three strings are
	 * null. Setters then fill the object one field at a time, in any order.
	 */
	public UserRight() {
	}

	/**
	 * Sets only the three strings. The id and every month value stay 0, so each month getter
	 * returns 0 until its setter is called.
	 */
	public UserRight(String userName, String userDevice, String userKey) {
		this.userName = userName;
		this.userDevice = userDevice;
		this.userKey = userKey;
	}

	/**
	 * Takes 72 values: id, the three strings, then the 68 month values in the same chronological
	 * order as the field list. This parameter order differs from the declarations, where the
	 * strings come last. Because every month parameter is an int, a call that shifts or swaps two
	 * arguments still compiles but stores values in the wrong months. For example, passing a
	 * 2015-07 value in the second month slot stores it in m_15_03.
	 */
	public UserRight(int id, String userName, String userDevice,
			String userKey, int m_15_02, int m_15_03, int m_15_07,
			int m_15_08, int m_15_09, int m_15_10, int m_15_11, int m_15_12,
			int m_16_01, int m_16_02, int m_16_03, int m_16_04, int m_16_05,
			int m_16_06, int m_16_07, int m_16_08, int m_16_09, int m_16_10,
			int m_16_11, int m_16_12, int m_17_01, int m_17_02, int m_17_03,
			int m_17_04, int m_17_05, int m_17_06, int m_17_07, int m_17_08,
			int m_17_09, int m_17_10, int m_17_11, int m_17_12, int m_18_01,
			int m_18_02, int m_18_03, int m_18_04, int m_18_05, int m_18_06,
			int m_18_07, int m_18_08, int m_18_09, int m_18_10, int m_18_11,
			int m_18_12, int m_19_01, int m_19_02, int m_19_03, int m_19_04,
			int m_19_05, int m_19_06, int m_19_07, int m_19_08, int m_19_09,
			int m_19_10, int m_19_11, int m_19_12, int m_20_01, int m_20_02,
			int m_20_03, int m_20_04, int m_20_05, int m_20_06, int m_20_07,
			int m_20_08, int m_20_09, int m_20_10, int m_20_11, int m_20_12) {
		// Each parameter shadows the field of the same name, so the this. prefix is required.
		// Without it, the parameter is assigned to itself and the field keeps its default.
		this.id = id;
		this.userName = userName;
		this.userDevice = userDevice;
		this.userKey = userKey;
		// The 2015 group starts at month 02 and skips from 03 to 07, matching the declared fields.
		// From 2016 on, every year has all twelve months.
		this.m_15_02 = m_15_02;
		this.m_15_03 = m_15_03;
		this.m_15_07 = m_15_07;
		this.m_15_08 = m_15_08;
		this.m_15_09 = m_15_09;
		this.m_15_10 = m_15_10;
		this.m_15_11 = m_15_11;
		this.m_15_12 = m_15_12;
		this.m_16_01 = m_16_01;
		this.m_16_02 = m_16_02;
		this.m_16_03 = m_16_03;
		this.m_16_04 = m_16_04;
		this.m_16_05 = m_16_05;
		this.m_16_06 = m_16_06;
		this.m_16_07 = m_16_07;
		this.m_16_08 = m_16_08;
		this.m_16_09 = m_16_09;
		this.m_16_10 = m_16_10;
		this.m_16_11 = m_16_11;
		this.m_16_12 = m_16_12;
		this.m_17_01 = m_17_01;
		this.m_17_02 = m_17_02;
		this.m_17_03 = m_17_03;
		this.m_17_04 = m_17_04;
		this.m_17_05 = m_17_05;
		this.m_17_06 = m_17_06;
		this.m_17_07 = m_17_07;
		this.m_17_08 = m_17_08;
		this.m_17_09 = m_17_09;
		this.m_17_10 = m_17_10;
		this.m_17_11 = m_17_11;
		this.m_17_12 = m_17_12;
		this.m_18_01 = m_18_01;
		this.m_18_02 = m_18_02;
		this.m_18_03 = m_18_03;
		this.m_18_04 = m_18_04;
		this.m_18_05 = m_18_05;
		this.m_18_06 = m_18_06;
		this.m_18_07 = m_18_07;
		this.m_18_08 = m_18_08;
		this.m_18_09 = m_18_09;
		this.m_18_10 = m_18_10;
		this.m_18_11 = m_18_11;
		this.m_18_12 = m_18_12;
		this.m_19_01 = m_19_01;
		this.m_19_02 = m_19_02;
		this.m_19_03 = m_19_03;
		this.m_19_04 = m_19_04;
		this.m_19_05 = m_19_05;
		this.m_19_06 = m_19_06;
		this.m_19_07 = m_19_07;
		this.m_19_08 = m_19_08;
		this.m_19_09 = m_19_09;
		this.m_19_10 = m_19_10;
		this.m_19_11 = m_19_11;
		this.m_19_12 = m_19_12;
		this.m_20_01 = m_20_01;
		this.m_20_02 = m_20_02;
		this.m_20_03 = m_20_03;
		this.m_20_04 = m_20_04;
		this.m_20_05 = m_20_05;
		this.m_20_06 = m_20_06;
		this.m_20_07 = m_20_07;
		this.m_20_08 = m_20_08;
		this.m_20_09 = m_20_09;
		this.m_20_10 = m_20_10;
		this.m_20_11 = m_20_11;
		// m_20_12 is the last month field, so this assignment completes the copy.
		this.m_20_12 = m_20_12;
	}

	/**
	 * Same as the 72-argument constructor without the leading id, so it takes 71 arguments in the
	 * same order. The id keeps its default of 0 until setId is called.
	 */
	public UserRight(String userName, String userDevice,
			String userKey, int m_15_02, int m_15_03, int m_15_07,
			int m_15_08, int m_15_09, int m_15_10, int m_15_11, int m_15_12,
			int m_16_01, int m_16_02, int m_16_03, int m_16_04, int m_16_05,
			int m_16_06, int m_16_07, int m_16_08, int m_16_09, int m_16_10,
			int m_16_11, int m_16_12, int m_17_01, int m_17_02, int m_17_03,
			int m_17_04, int m_17_05, int m_17_06, int m_17_07, int m_17_08,
			int m_17_09, int m_17_10, int m_17_11, int m_17_12, int m_18_01,
			int m_18_02, int m_18_03, int m_18_04, int m_18_05, int m_18_06,
			int m_18_07, int m_18_08, int m_18_09, int m_18_10, int m_18_11,
			int m_18_12, int m_19_01, int m_19_02, int m_19_03, int m_19_04,
			int m_19_05, int m_19_06, int m_19_07, int m_19_08, int m_19_09,
			int m_19_10, int m_19_11, int m_19_12, int m_20_01, int m_20_02,
			int m_20_03, int m_20_04, int m_20_05, int m_20_06, int m_20_07,
			int m_20_08, int m_20_09, int m_20_10, int m_20_11, int m_20_12) {
		// No id assignment happens here, so id remains 0 from field initialization.
		this.userName = userName;
		this.userDevice = userDevice;
		this.userKey = userKey;
		// The month values follow the same fixed order as in the 72-argument constructor. An
		// argument list for one constructor fits the other by adding or dropping only the leading
		// id.
		this.m_15_02 = m_15_02;
		this.m_15_03 = m_15_03;
		this.m_15_07 = m_15_07;
		this.m_15_08 = m_15_08;
		this.m_15_09 = m_15_09;
		this.m_15_10 = m_15_10;
		this.m_15_11 = m_15_11;
		this.m_15_12 = m_15_12;
		this.m_16_01 = m_16_01;
		this.m_16_02 = m_16_02;
		this.m_16_03 = m_16_03;
		this.m_16_04 = m_16_04;
		this.m_16_05 = m_16_05;
		this.m_16_06 = m_16_06;
		this.m_16_07 = m_16_07;
		this.m_16_08 = m_16_08;
		this.m_16_09 = m_16_09;
		this.m_16_10 = m_16_10;
		this.m_16_11 = m_16_11;
		this.m_16_12 = m_16_12;
		this.m_17_01 = m_17_01;
		this.m_17_02 = m_17_02;
		this.m_17_03 = m_17_03;
		this.m_17_04 = m_17_04;
		this.m_17_05 = m_17_05;
		this.m_17_06 = m_17_06;
		this.m_17_07 = m_17_07;
		this.m_17_08 = m_17_08;
		this.m_17_09 = m_17_09;
		this.m_17_10 = m_17_10;
		this.m_17_11 = m_17_11;
		this.m_17_12 = m_17_12;
		this.m_18_01 = m_18_01;
		this.m_18_02 = m_18_02;
		this.m_18_03 = m_18_03;
		this.m_18_04 = m_18_04;
		this.m_18_05 = m_18_05;
		this.m_18_06 = m_18_06;
		this.m_18_07 = m_18_07;
		this.m_18_08 = m_18_08;
		this.m_18_09 = m_18_09;
		this.m_18_10 = m_18_10;
		this.m_18_11 = m_18_11;
		this.m_18_12 = m_18_12;
		this.m_19_01 = m_19_01;
		this.m_19_02 = m_19_02;
		this.m_19_03 = m_19_03;
		this.m_19_04 = m_19_04;
		this.m_19_05 = m_19_05;
		this.m_19_06 = m_19_06;
		this.m_19_07 = m_19_07;
		this.m_19_08 = m_19_08;
		this.m_19_09 = m_19_09;
		this.m_19_10 = m_19_10;
		this.m_19_11 = m_19_11;
		this.m_19_12 = m_19_12;
		this.m_20_01 = m_20_01;
		this.m_20_02 = m_20_02;
		this.m_20_03 = m_20_03;
		this.m_20_04 = m_20_04;
		this.m_20_05 = m_20_05;
		this.m_20_06 = m_20_06;
		this.m_20_07 = m_20_07;
		this.m_20_08 = m_20_08;
		this.m_20_09 = m_20_09;
		this.m_20_10 = m_20_10;
		this.m_20_11 = m_20_11;
		this.m_20_12 = m_20_12;
	}

	/**
	 * Returns 0 for any object not built by the 72-argument constructor, until setId runs.
	 */
	public int getId() {
		return id;
	}
	/**
	 * Accepts any int, including 0 and negative values. Nothing compares ids across objects, so
	 * duplicates are possible.
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Returns null only if the no-argument constructor was used and setUserName has not run, or if
	 * null was passed in.
	 */
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Returns the key string exactly as stored, with no transformation, and null under the same
	 * conditions as the name.
	 */
	public String getUserKey() {
		return userKey;
	}

	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}
	/**
	 * Accessor pairs are not in field order. The 2015 pairs for months 10 to 12 come first, the
	 * device pair sits between the 2017 and 2018 groups, and the 2015 pairs for months 02 to 09
	 * close the class.
	 */
	public int getM_15_10() {
		return m_15_10;
	}
	/**
	 * Stores the value as given. There is no range check, so negative or very large values pass
	 * through, and the same holds for every month setter below.
	 */
	public void setM_15_10(int m_15_10) {
		this.m_15_10 = m_15_10;
	}
	public int getM_15_11() {
		return m_15_11;
	}

	public void setM_15_11(int m_15_11) {
		this.m_15_11 = m_15_11;
	}
	public int getM_15_12() {
		return m_15_12;
	}
	public void setM_15_12(int m_15_12) {
		this.m_15_12 = m_15_12;
	}
	/**
	 * From here, each 2016 to 2020 month has one getter and one setter. Each reads or writes only
	 * its own field and never touches a neighbouring month.
	 */
	public int getM_16_01() {
		return m_16_01;
	}
	public void setM_16_01(int m_16_01) {
		this.m_16_01 = m_16_01;
	}
	public int getM_16_02() {
		return m_16_02;
	}
	public void setM_16_02(int m_16_02) {
		this.m_16_02 = m_16_02;
	}
	public int getM_16_03() {
		return m_16_03;
	}
	public void setM_16_03(int m_16_03) {
		this.m_16_03 = m_16_03;
	}
	public int getM_16_04() {
		return m_16_04;
	}
	public void setM_16_04(int m_16_04) {
		this.m_16_04 = m_16_04;
	}
	public int getM_16_05() {
		return m_16_05;
	}
	public void setM_16_05(int m_16_05) {
		this.m_16_05 = m_16_05;
	}
	public int getM_16_06() {
		return m_16_06;
	}
	public void setM_16_06(int m_16_06) {
		this.m_16_06 = m_16_06;
	}
	public int getM_16_07() {
		return m_16_07;
	}
	public void setM_16_07(int m_16_07) {
		this.m_16_07 = m_16_07;
	}
	public int getM_16_08() {
		return m_16_08;
	}
	public void setM_16_08(int m_16_08) {
		this.m_16_08 = m_16_08;
	}
	public int getM_16_09() {
		return m_16_09;
	}
	public void setM_16_09(int m_16_09) {
		this.m_16_09 = m_16_09;
	}
	public int getM_16_10() {
		return m_16_10;
	}
	public void setM_16_10(int m_16_10) {
		this.m_16_10 = m_16_10;
	}
	public int getM_16_11() {
		return m_16_11;
	}
	public void setM_16_11(int m_16_11) {
		this.m_16_11 = m_16_11;
	}
	public int getM_16_12() {
		return m_16_12;
	}
	public void setM_16_12(int m_16_12) {
		this.m_16_12 = m_16_12;
	}
	public int getM_17_01() {
		return m_17_01;
	}
	public void setM_17_01(int m_17_01) {
		this.m_17_01 = m_17_01;
	}
	public int getM_17_02() {
		return m_17_02;
	}
	public void setM_17_02(int m_17_02) {
		this.m_17_02 = m_17_02;
	}
	public int getM_17_03() {
		return m_17_03;
	}
	public void setM_17_03(int m_17_03) {
		this.m_17_03 = m_17_03;
	}
	public int getM_17_04() {
		return m_17_04;
	}
	public void setM_17_04(int m_17_04) {
		this.m_17_04 = m_17_04;
	}
	public int getM_17_05() {
		return m_17_05;
	}
	public void setM_17_05(int m_17_05) {
		this.m_17_05 = m_17_05;
	}
	public int getM_17_06() {
		return m_17_06;
	}
	public void setM_17_06(int m_17_06) {
		this.m_17_06 = m_17_06;
	}
	public int getM_17_07() {
		return m_17_07;
	}
	public void setM_17_07(int m_17_07) {
		this.m_17_07 = m_17_07;
	}
	public int getM_17_08() {
		return m_17_08;
	}
	public void setM_17_08(int m_17_08) {
		this.m_17_08 = m_17_08;
	}
	public int getM_17_09() {
		return m_17_09;
	}
	public void setM_17_09(int m_17_09) {
		this.m_17_09 = m_17_09;
	}
	public int getM_17_10() {
		return m_17_10;
	}
	public void setM_17_10(int m_17_10) {
		this.m_17_10 = m_17_10;
	}
	public int getM_17_11() {
		return m_17_11;
	}
	public void setM_17_11(int m_17_11) {
		this.m_17_11 = m_17_11;
	}
	public int getM_17_12() {
		return m_17_12;
	}
	public void setM_17_12(int m_17_12) {
		this.m_17_12 = m_17_12;
	}
	/**
	 * Device accessors placed between the 2017 and 2018 month groups. They read and write only
	 * userDevice, which the two string-taking constructor paths also set.
	 */
	public String getUserDevice() {
		return userDevice;
	}
	public void setUserDevice(String userDevice) {
		this.userDevice = userDevice;
	}
	/**
	 * The 2018 group begins here, in the same pattern as 2016 and 2017: twelve pairs, January
	 * through December.
	 */
	public int getM_18_01() {
		return m_18_01;
	}
	public void setM_18_01(int m_18_01) {
		this.m_18_01 = m_18_01;
	}
	public int getM_18_02() {
		return m_18_02;
	}
	public void setM_18_02(int m_18_02) {
		this.m_18_02 = m_18_02;
	}
	public int getM_18_03() {
		return m_18_03;
	}
	public void setM_18_03(int m_18_03) {
		this.m_18_03 = m_18_03;
	}
	public int getM_18_04() {
		return m_18_04;
	}
	public void setM_18_04(int m_18_04) {
		this.m_18_04 = m_18_04;
	}
	public int getM_18_05() {
		return m_18_05;
	}
	public void setM_18_05(int m_18_05) {
		this.m_18_05 = m_18_05;
	}
	public int getM_18_06() {
		return m_18_06;
	}
	public void setM_18_06(int m_18_06) {
		this.m_18_06 = m_18_06;
	}
	public int getM_18_07() {
		return m_18_07;
	}
	public void setM_18_07(int m_18_07) {
		this.m_18_07 = m_18_07;
	}
	public int getM_18_08() {
		return m_18_08;
	}
	public void setM_18_08(int m_18_08) {
		this.m_18_08 = m_18_08;
	}
	public int getM_18_09() {
		return m_18_09;
	}
	public void setM_18_09(int m_18_09) {
		this.m_18_09 = m_18_09;
	}
	public int getM_18_10() {
		return m_18_10;
	}
	public void setM_18_10(int m_18_10) {
		this.m_18_10 = m_18_10;
	}
	public int getM_18_11() {
		return m_18_11;
	}
	public void setM_18_11(int m_18_11) {
		this.m_18_11 = m_18_11;
	}
	public int getM_18_12() {
		return m_18_12;
	}
	public void setM_18_12(int m_18_12) {
		this.m_18_12 = m_18_12;
	}
	/**
	 * The 2019 group mirrors 2018, with one getter and setter per month and no shared state
	 * between them.
	 */
	public int getM_19_01() {
		return m_19_01;
	}
	public void setM_19_01(int m_19_01) {
		this.m_19_01 = m_19_01;
	}
	public int getM_19_02() {
		return m_19_02;
	}
	public void setM_19_02(int m_19_02) {
		this.m_19_02 = m_19_02;
	}
	public int getM_19_03() {
		return m_19_03;
	}
	public void setM_19_03(int m_19_03) {
		this.m_19_03 = m_19_03;
	}
	public int getM_19_04() {
		return m_19_04;
	}
	public void setM_19_04(int m_19_04) {
		this.m_19_04 = m_19_04;
	}
	public int getM_19_05() {
		return m_19_05;
	}
	public void setM_19_05(int m_19_05) {
		this.m_19_05 = m_19_05;
	}
	public int getM_19_06() {
		return m_19_06;
	}
	public void setM_19_06(int m_19_06) {
		this.m_19_06 = m_19_06;
	}
	public int getM_19_07() {
		return m_19_07;
	}
	public void setM_19_07(int m_19_07) {
		this.m_19_07 = m_19_07;
	}
	public int getM_19_08() {
		return m_19_08;
	}
	public void setM_19_08(int m_19_08) {
		this.m_19_08 = m_19_08;
	}
	public int getM_19_09() {
		return m_19_09;
	}
	public void setM_19_09(int m_19_09) {
		this.m_19_09 = m_19_09;
	}
	public int getM_19_10() {
		return m_19_10;
	}
	public void setM_19_10(int m_19_10) {
		this.m_19_10 = m_19_10;
	}
	public int getM_19_11() {
		return m_19_11;
	}
	public void setM_19_11(int m_19_11) {
		this.m_19_11 = m_19_11;
	}
	public int getM_19_12() {
		return m_19_12;
	}
	public void setM_19_12(int m_19_12) {
		this.m_19_12 = m_19_12;
	}
	/**
	 * The 2020 group is the last year group. Its month 12 pair is the last month accessor in
	 * declaration order.
	 */
	public int getM_20_01() {
		return m_20_01;
	}
	public void setM_20_01(int m_20_01) {
		this.m_20_01 = m_20_01;
	}
	public int getM_20_02() {
		return m_20_02;
	}
	public void setM_20_02(int m_20_02) {
		this.m_20_02 = m_20_02;
	}
	public int getM_20_03() {
		return m_20_03;
	}
	public void setM_20_03(int m_20_03) {
		this.m_20_03 = m_20_03;
	}
	public int getM_20_04() {
		return m_20_04;
	}
	public void setM_20_04(int m_20_04) {
		this.m_20_04 = m_20_04;
	}
	public int getM_20_05() {
		return m_20_05;
	}
	public void setM_20_05(int m_20_05) {
		this.m_20_05 = m_20_05;
	}
	public int getM_20_06() {
		return m_20_06;
	}
	public void setM_20_06(int m_20_06) {
		this.m_20_06 = m_20_06;
	}
	public int getM_20_07() {
		return m_20_07;
	}
	public void setM_20_07(int m_20_07) {
		this.m_20_07 = m_20_07;
	}
	public int getM_20_08() {
		return m_20_08;
	}
	public void setM_20_08(int m_20_08) {
		this.m_20_08 = m_20_08;
	}
	public int getM_20_09() {
		return m_20_09;
	}
	public void setM_20_09(int m_20_09) {
		this.m_20_09 = m_20_09;
	}
	public int getM_20_10() {
		return m_20_10;
	}
	public void setM_20_10(int m_20_10) {
		this.m_20_10 = m_20_10;
	}
	public int getM_20_11() {
		return m_20_11;
	}
	public void setM_20_11(int m_20_11) {
		this.m_20_11 = m_20_11;
	}
	public int getM_20_12() {
		return m_20_12;
	}
	public void setM_20_12(int m_20_12) {
		this.m_20_12 = m_20_12;
	}
	/**
	 * Getter for the first month field in declaration order. Its setter and the pairs for 2015
	 * months 03, 07, 08 and 09 follow and end the class.
	 */
	public int getM_15_02() {
		return m_15_02;
	}
	public void setM_15_02(int m_15_02) {
		this.m_15_02 = m_15_02;
	}
	public int getM_15_03() {
		return m_15_03;
	}
	public void setM_15_03(int m_15_03) {
		this.m_15_03 = m_15_03;
	}
	/**
	 * The next pair after month 03 is month 07, because the class declares no 2015 fields for
	 * months 04 to 06.
	 */
	public int getM_15_07() {
		return m_15_07;
	}
	public void setM_15_07(int m_15_07) {
		this.m_15_07 = m_15_07;
	}
	public int getM_15_08() {
		return m_15_08;
	}
	public void setM_15_08(int m_15_08) {
		this.m_15_08 = m_15_08;
	}
	public int getM_15_09() {
		return m_15_09;
	}
	/**
	 * Final accessor in the class. Together with the 2015 pairs for months 10 to 12 near the top,
	 * it gives every 2015 field a getter and setter.
	 */
	public void setM_15_09(int m_15_09) {
		this.m_15_09 = m_15_09;
	}
	
	
}

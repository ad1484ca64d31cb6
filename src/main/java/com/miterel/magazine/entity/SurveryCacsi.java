/*
 * Plain counters for one project's satisfaction figures, set one by one through setters; every
 * count is zero until its setter runs.
 */
package com.miterel.magazine.entity;

import java.io.Serializable;

/**
 * Satisfaction counts of one project: sumNum answers, and for each rating (course01-03,
 * teacher01-05, server01-02) how many of them gave it 8 or more.
 */
public class SurveryCacsi implements Serializable {

	/**
	 * This is the denominator for every per field: with sumNum 20 and perC01 15, 15 of the 20
	 * answers rated course01 at 8 or more, a share of 75%.
	 */
	private int sumNum;
	private int perC01;
	private int perC02;
	private int perC03;
	/**
	 * Each field here is a number of answers, not a share, so a share is found by dividing by
	 * sumNum; a sumNum of 0 leaves no share to compute.
	 */
	private int perT01;
	private int perT02;
	private int perT03;
	private int perT04;
	private int perT05;
	private int perS01;
	private int perS02;

	public int getSumNum() {
		return sumNum;
	}
	public void setSumNum(int sumNum) {
		this.sumNum = sumNum;
	}
	public int getPerC01() {
		return perC01;
	}
	public void setPerC01(int perC01) {
		this.perC01 = perC01;
	}
	public int getPerC02() {
		return perC02;
	}
	public void setPerC02(int perC02) {
		this.perC02 = perC02;
	}
	public int getPerC03() {
		return perC03;
	}
	public void setPerC03(int perC03) {
		this.perC03 = perC03;
	}
	public int getPerT01() {
		return perT01;
	}
	public void setPerT01(int perT01) {
		this.perT01 = perT01;
	}
	public int getPerT02() {
		return perT02;
	}
	public void setPerT02(int perT02) {
		this.perT02 = perT02;
	}
	public int getPerT03() {
		return perT03;
	}
	public void setPerT03(int perT03) {
		this.perT03 = perT03;
	}
	public int getPerT04() {
		return perT04;
	}
	public void setPerT04(int perT04) {
		this.perT04 = perT04;
	}
	public int getPerT05() {
		return perT05;
	}
	public void setPerT05(int perT05) {
		this.perT05 = perT05;
	}
	public int getPerS01() {
		return perS01;
	}
	public void setPerS01(int perS01) {
		this.perS01 = perS01;
	}
	public int getPerS02() {
		return perS02;
	}
	public void setPerS02(int perS02) {
		this.perS02 = perS02;
	}
}

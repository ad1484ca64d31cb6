/*
 * Holds summary figures for one survey: an int count in sumNum and ten double values. Their names
 * match, by letter and number, the three course, five teacher and two server scores in
 * SurveryQuestion. The class only stores what it is given; nothing here counts answers or divides
 * sums, so the figures must be worked out before construction or set afterwards.
 */
package com.miterel.magazine.entity;

import java.io.Serializable;

public class SurveryResult implements Serializable{
	
	private int surveyId;
	/**
	 * Stored as given, and 0 is not guarded against. The double values beside it are not tied to
	 * it in any way.
	 */
	private int sumNum;
	/**
	 * Doubles keep fractional values as passed, such as 4.5, with no rounding here; the
	 * no-argument constructor leaves each at 0.0.
	 */
	private double averC01;
	private double averC02;
	private double averC03;
	private double averT01;
	private double averT02;
	private double averT03;
	private double averT04;
	private double averT05;
	private double averS01;
	private double averS02;
	/**
	 * Arguments follow field order: C01 to C03, then T01 to T05, then S01 and S02; swapping two of
	 * them compiles silently because all ten are doubles.
	 */
	public SurveryResult(int surveyId, int sumNum, double averC01,
			double averC02, double averC03, double averT01, double averT02,
			double averT03, double averT04, double averT05, double averS01,
			double averS02) {
		super();
		this.surveyId = surveyId;
		this.sumNum = sumNum;
		this.averC01 = averC01;
		this.averC02 = averC02;
		this.averC03 = averC03;
		this.averT01 = averT01;
		this.averT02 = averT02;
		this.averT03 = averT03;
		this.averT04 = averT04;
		this.averT05 = averT05;
		this.averS01 = averS01;
		this.averS02 = averS02;
	}
	public SurveryResult() {
		super();
	}
	public int getSurveyId() {
		return surveyId;
	}
	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}
	public int getSumNum() {
		return sumNum;
	}
	public void setSumNum(int sumNum) {
		this.sumNum = sumNum;
	}
	public double getAverC01() {
		return averC01;
	}
	public void setAverC01(double averC01) {
		this.averC01 = averC01;
	}
	public double getAverC02() {
		return averC02;
	}
	public void setAverC02(double averC02) {
		this.averC02 = averC02;
	}
	public double getAverC03() {
		return averC03;
	}
	public void setAverC03(double averC03) {
		this.averC03 = averC03;
	}
	public double getAverT01() {
		return averT01;
	}
	public void setAverT01(double averT01) {
		this.averT01 = averT01;
	}
	public double getAverT02() {
		return averT02;
	}
	public void setAverT02(double averT02) {
		this.averT02 = averT02;
	}
	public double getAverT03() {
		return averT03;
	}
	public void setAverT03(double averT03) {
		this.averT03 = averT03;
	}
	public double getAverT04() {
		return averT04;
	}
	public void setAverT04(double averT04) {
		this.averT04 = averT04;
	}
	public double getAverT05() {
		return averT05;
	}
	public void setAverT05(double averT05) {
		this.averT05 = averT05;
	}
	public double getAverS01() {
		return averS01;
	}
	public void setAverS01(double averS01) {
		this.averS01 = averS01;
	}
	public double getAverS02() {
		return averS02;
	}
	public void setAverS02(double averS02) {
		this.averS02 = averS02;
	}
}

/*
 * Pairs a province id with its display name for the picker; the constructor fixes both, and only
 * the name can be read back, through getprovinceName.
 */
package com.miterel.magazine.entity;

/**
 * One province the picker offers: its id from R.array.province_id and its name.
 */
public class ProvinceSelector {

	private int provinceId;
	private String provinceName;

	public ProvinceSelector(int provinceId, String provinceName) {
		this.provinceId = provinceId;
		this.provinceName = provinceName;
	}

	public String getprovinceName() {
		return provinceName;
	}
}

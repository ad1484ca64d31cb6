/*
 * Read-only record of one book for the lists, linked to the other records through bookId; it has
 * only getters, so nothing here changes its fields.
 */
package com.miterel.magazine.entity;

import java.io.Serializable;

/**
 * One magazine issue or volume as the book lists give it. isCharge: 0 charged, 1 bought by the
 * account, 2 free.
 */
public class BookInfo implements Serializable {

	private int bookId;
	private String bookName;
	private String bookTag;
	private String converPath;
	private double bookPrices;
	/**
	 * Compare against the codes 0, 1 and 2 listed above; the class itself never checks that the
	 * value is one of them.
	 */
	private int isCharge;

	public int getBookId() {
		return bookId;
	}

	public String getBookName() {
		return bookName;
	}

	public String getBookTag() {
		return bookTag;
	}

	public String getConverPath() {
		return converPath;
	}

	public double getBookPrices() {
		return bookPrices;
	}

	public int getIsCharge() {
		return isCharge;
	}
}

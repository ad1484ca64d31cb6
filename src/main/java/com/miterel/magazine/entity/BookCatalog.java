/*
 * Read-only record of one catalog entry, linked to its book through bookId; it has only getters,
 * so nothing here changes its values.
 */
package com.miterel.magazine.entity;

/**
 * One catalog entry of a book: its name and the page (counted from 1) it starts on.
 */
public class BookCatalog {

	private int bookId;
	private String catalogName;
	private int pageFrom;

	public int getBookId() {
		return bookId;
	}

	public String getCatalogName() {
		return catalogName;
	}

	public int getPageFrom() {
		return pageFrom;
	}
}

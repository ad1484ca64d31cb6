/*
 * Read-only record of one page, linked to its book through bookId; with only getters, nothing here
 * changes its path or keywords.
 */
package com.miterel.magazine.entity;

/**
 * One page of a book: the address of its image and the keywords a search matches.
 */
public class BookContent {

	private int bookId;
	private String pagePath;
	private String newKeyWords;

	public int getBookId() {
		return bookId;
	}

	public String getPagePath() {
		return pagePath;
	}

	public String getNewKeyWords() {
		return newKeyWords;
	}
}

/*
 * Shows one volume handed over by the opening screen and starts its payment through the shared
 * static buy of MagazineSelectorActivity.
 */
package com.miterel.magazine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.entity.BookInfo;

/**
 * Buys a bound volume ("h_" tag, extra "book"): shows its name and price and pays for it, as
 * MagazineSelectorActivity does for issues.
 */
public class BuyHedingBookActivity extends BasicActivity {
	private BookInfo book;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_heding_book);
	}

	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("购买合订本");
		// The "book" extra is required, because its name and price fill the view at once; for
		// example, a price of 12.5 shows as ¥12.50.
		book = (BookInfo) getIntent().getSerializableExtra("book");
		((TextView) findViewById(R.id.heding_name)).setText(book.getBookName());
		((TextView) findViewById(R.id.heding_price)).setText("¥" + String.format("%.2f", book.getBookPrices()));
	}

	@Override
	protected void initListener() {
		super.initListener();
		findViewById(R.id.heding_pay).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.heding_pay) {
			// The volume's own tag is the only tag recorded, and openBook is true, so a completed
			// purchase also sends the update broadcast before this screen closes.
			MagazineSelectorActivity.buy(this, book.getBookName(), book.getBookPrices(), book.getBookTag(), true);
		}
	}
}

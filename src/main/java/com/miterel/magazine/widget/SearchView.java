/*
 * Lays out a text field and a button in one row in code, with no layout file; a click reads the
 * field at that moment and passes the text on. Only one listener is kept, and setting another
 * replaces it.
 */
package com.miterel.magazine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A keyword field and a search button; the button hands the typed text to the listener.
 */
public class SearchView extends LinearLayout {

	public interface SearchViewListener {
		void onSearch(String text);
	}

	private SearchViewListener listener;

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		final EditText keyword = new EditText(context);
		keyword.setHint("请输入关键字");
		keyword.setSingleLine(true);
		// Width 0 with weight 1 lets the field take all the room the button leaves.
		addView(keyword, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button search = new Button(context);
		search.setText("搜索");
		addView(search, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The text goes out exactly as typed, untrimmed, and it may be empty.
					listener.onSearch(keyword.getText().toString());
				}
			}
		});
	}

	public void setSearchViewListener(SearchViewListener listener) {
		this.listener = listener;
	}
}

/*
 * Builds the issue list from two chained calls. The account's rights are fetched first, and only
 * when they arrive are all books fetched, so both are at hand when the list is filtered. tags and
 * the adapter's rows are filled in the same order, so list position i stands for tags.get(i) in
 * chosen, in price and for the default check. The static buy is shared with BuyHedingBookActivity,
 * and it closes whichever activity it is given once the purchase is recorded.
 */
package com.miterel.magazine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.entity.BookInfo;
import com.miterel.magazine.entity.StaticString;
import com.miterel.magazine.http.AllMagazineRequest;
import com.miterel.magazine.http.MagazineSelecterRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.SharedPrefenceUtil;
import com.miterel.magazine.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import billing.PayService;

/**
 * Buys issues ("m_" tags): lists the charged issues of the given issue's year (the book list) that
 * the account does not own yet (its rights from getUserRight), the given issue picked first, with
 * the sum of the picked issues' own prices. Paying goes through the payment service; once paid, the
 * purchase is recorded (buyUpdateStatus), "com.miterel.action.update" is broadcast when it includes
 * the given issue, and the screen closes.
 */
public class MagazineSelectorActivity extends BasicActivity {
	private ListView issueList;
	private TextView priceText;
	/**
	 * Tags of the listed issues, one per list row and in row order; filled once, by initData.
	 */
	private final List<String> tags = new ArrayList<String>();
	/** Each charged issue's price, by tag. */
	private final Map<String, Double> prices = new HashMap<String, Double>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_magazine_selector);
	}

	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		// The title is the magazine name given by the opening screen; onClick later reuses it as
		// the payment subject.
		navigationBar.setTitle(getIntent().getStringExtra("MagName"));
		issueList = (ListView) findViewById(R.id.selector_issue_list);
		issueList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		priceText = (TextView) findViewById(R.id.selector_price);
	}

	@Override
	protected void initData() {
		super.initData();
		// Must be in the m_yy_mm form, because its first five characters select the year: for
		// "m_16_03" the prefix is "m_16_".
		final String magTag = getIntent().getStringExtra("MagTag");
		new MagazineSelecterRequest().getUserRight(account(this), new RequestCallback() {
			@Override
			public void onSuccess(String json) {
				// Read as one JSON object whose keys are tags and whose values are ints; the loop
				// below reads 0 as not owned.
				final JsonObject right = JsonParser.parseString(json).getAsJsonObject();
				new AllMagazineRequest().getAllBook(new RequestCallback() {
					@Override
					public void onSuccess(String json) {
						List<BookInfo> books = new Gson().fromJson(json, new TypeToken<List<BookInfo>>() {
						}.getType());
						// Only books whose getIsCharge is 0 get a price entry, and the filter
						// below requires one, so other books never reach the list.
						for (BookInfo book : books) {
							if (book.getIsCharge() == 0) {
								prices.put(book.getBookTag(), book.getBookPrices());
							}
						}
						List<String> names = new ArrayList<String>();
						// The loop runs over the rights object, not the book list, so rows follow
						// the key order of the rights reply, and a book with no rights entry is
						// never offered.
						for (Map.Entry<String, JsonElement> month : right.entrySet()) {
							String tag = month.getKey();
							// m_yy_mm of the same year, a charged book, 0 while not owned
							if (tag.startsWith(magTag.substring(0, 5)) && prices.containsKey(tag) && month.getValue().getAsInt() == 0) {
								tags.add(tag);
								// For "m_16_03" this gives "2016年3月刊": characters 2 and 3 give the
								// year, and parseInt on "03" drops the leading zero.
								names.add("20" + tag.substring(2, 4) + "年" + Integer.parseInt(tag.substring(5)) + "月刊");
							}
						}
						issueList.setAdapter(new ArrayAdapter<String>(getActivity(),
								android.R.layout.simple_list_item_multiple_choice, names));
						// The opened issue starts checked only if it was listed; otherwise nothing
						// is checked and the total reads "共0期  ¥0.00".
						if (tags.contains(magTag)) {
							issueList.setItemChecked(tags.indexOf(magTag), true);
						}
						showPrice();
					}

					@Override
					public void onFailure(String errCode, String errMsg, String data) {
						notice(getActivity(), "获取订阅信息失败，请稍后再试。");
					}
				});
			}

			@Override
			public void onFailure(String errCode, String errMsg, String data) {
				notice(getActivity(), "获取订阅信息失败，请稍后再试。");
			}
		});
	}

	@Override
	protected void initListener() {
		super.initListener();
		issueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// In multiple-choice mode the list toggles the check itself; this only refreshes
				// the total afterwards.
				showPrice();
			}
		});
		findViewById(R.id.selector_pay).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.selector_pay) {
			List<String> chosen = chosen();
			// An empty choice is refused before the payment service is called.
			if (chosen.isEmpty()) {
				notice(this, "请选择要购买的期刊。");
				return;
			}
			StringBuilder bookDates = new StringBuilder();
			for (String tag : chosen) {
				// Joins the tags without a trailing comma, for example "m_16_03,m_16_04".
				bookDates.append(bookDates.length() == 0 ? "" : ",").append(tag);
			}
			// openBook is true only when the issue this screen was opened for is among those paid,
			// and it decides whether the broadcast is sent.
			buy(this, navigationBar.tv_centerTitle.getText().toString(), price(chosen), bookDates.toString(),
					chosen.contains(getIntent().getStringExtra("MagTag")));
		}
	}

	private List<String> chosen() {
		// Until the data arrives tags is empty, so this returns an empty list and paying is
		// refused.
		List<String> chosen = new ArrayList<String>();
		for (int i = 0; i < tags.size(); i++) {
			if (issueList.isItemChecked(i)) {
				chosen.add(tags.get(i));
			}
		}
		return chosen;
	}

	private double price(List<String> chosen) {
		double sum = 0;
		for (String tag : chosen) {
			// Every chosen tag has an entry, because only tags found in prices were listed; for
			// example, two issues at 8.0 sum to 16.0.
			sum += prices.get(tag);
		}
		return sum;
	}

	private void showPrice() {
		List<String> chosen = chosen();
		// For example, two issues at 8.0 each show "共2期  ¥16.00".
		priceText.setText("共" + chosen.size() + "期  ¥" + String.format("%.2f", price(chosen)));
	}

	/**
	 * Pays the amount; once paid, records the tags (comma separated) as bought by the logged-in
	 * account, tells the open book's screen when they include its book (openBook), and closes the
	 * screen.
	 */
	static void buy(final Activity activity, String subject, double amount, String bookDates, final boolean openBook) {
		// The pay call's boolean decides here; false ends the purchase and nothing is recorded.
		if (!PayService.pay(activity, subject, amount)) {
			notice(activity, "支付未完成，未购买。");
			return;
		}
		// Records the comma-separated tags for the saved account; only the reply "true" leads to
		// closing the activity.
		new MagazineSelecterRequest().buyUpdateStatus(account(activity), bookDates, new RequestCallback() {
			@Override
			public void onSuccess(String json) {
				if ("true".equals(json)) {
					if (openBook) {
						// Sent only when the purchase includes the opened issue or volume.
						activity.sendBroadcast(new Intent("com.miterel.action.update"));
					}
					activity.finish();
				} else {
					notice(activity, "购买记录失败，请联系我们。");
				}
			}

			@Override
			public void onFailure(String errCode, String errMsg, String data) {
				notice(activity, "购买记录失败，请联系我们。");
			}
		});
	}

	private static String account(Activity activity) {
		// Reads the UserName that LoginActivity saved.
		return SharedPrefenceUtil.getStringFromShares(activity, StaticString.UserFile, StaticString.UserName);
	}

	private static void notice(Activity activity, String msg) {
		// Not cancelable, and the button has no handler, so the notice only informs; the screen
		// stays open after it.
		new AlertDialog(activity).builder().setTitle("提示").setMsg(msg).setCancelable(false)
				.setPositiveButton("确定", null).show();
	}
}

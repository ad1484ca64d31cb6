/*
 * Fills a grid of magazine cells from a list of BookInfo. Each cell shows the cover and the name,
 * and, depending on the item's charge status, either preview and buy actions or a price or free
 * label. setList stores the list and creates the inflater, so it must run before the grid asks for
 * views. Preview opens the contents screen after a confirmation dialog. Buy first checks a saved
 * login flag, then routes by the first letter of the book tag to a header-purchase screen or to a
 * magazine selector.
 */
package com.miterel.magazine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miterel.magazine.R;
import com.miterel.magazine.activity.BuyHedingBookActivity;
import com.miterel.magazine.activity.LoginActivity;
import com.miterel.magazine.activity.MagazineSelectorActivity;
import com.miterel.magazine.activity.MagizeContents;
import com.miterel.magazine.entity.BookInfo;
import com.miterel.magazine.entity.StaticString;
import com.miterel.magazine.fragment.AllMagizeFragment;
import com.miterel.magazine.utils.SetBookConverUtils;
import com.miterel.magazine.utils.SharedPrefenceUtil;
import com.miterel.magazine.widget.AlertDialog;

import java.util.List;

/**
 * 全部杂志的Grid适配器
 */
public class AllGridAdapter extends BaseAdapter {

	private Context context;
	private AllMagizeFragment allMagizeFragment;

	public AllGridAdapter(Context context, AllMagizeFragment allMagizeFragment) {
		this.context = context;
		this.allMagizeFragment = allMagizeFragment;
	}

	/**
	 * Null until setList is called; getCount and getItem read it directly.
	 */
	private List<BookInfo> list = null;

	private LayoutInflater mInflater;

	public void setList(List<BookInfo> list) {
		this.list = list;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// These values are final so that the click listeners created below capture this position's
		// book.
		final BookInfo gridInfo = (BookInfo) getItem(position);
		final int status = gridInfo.getIsCharge();
		String converPath = gridInfo.getConverPath();
		final String bookTag = gridInfo.getBookTag();
		final String bookName = gridInfo.getBookName();
		final double pices = gridInfo.getBookPrices();
		// The price is shown to one decimal place, so 12.5 becomes '¥12.5' and 9 becomes '¥9.0'.
		final String result = "¥" + String.format("%.1f", pices);
		// A cell is inflated only when the grid offers no recycled one. A recycled cell keeps its
		// old listeners and visibility until they are set again below.
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.all_mag_gd_item, null);
		ImageView cover_image = (ImageView) convertView
				.findViewById(R.id.cover_image);
SetBookConverUtils.setConver(context, cover_image,bookTag,converPath);
		View charge_layout = convertView.findViewById(R.id.charge_layout);
		TextView charge_pre_title = (TextView) convertView
				.findViewById(R.id.charge_pre_title);
		TextView charge_buy_title = (TextView) convertView
				.findViewById(R.id.charge_buy_title);

		// Listeners are replaced on every call, so a recycled cell never acts on the book it
		// showed before.
		charge_pre_title.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new AlertDialog(context)
						.builder()
						.setTitle(R.string.activity_login_notices)
						.setMsg(R.string.fragment_all_preview_15)
						.setCancelable(false)
						.setPositiveButton("开始预览", new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								// The contents screen receives the whole book as 'GridInfo' and
								// its charge status as 'status'.
								Intent intent = new Intent(context,
										MagizeContents.class);
								Bundle bundle = new Bundle();
								bundle.putSerializable("GridInfo", gridInfo);
								bundle.putInt("status", status);
								intent.putExtras(bundle);
								context.startActivity(intent);
							}
						}).setNegativeButton("取消", new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {

							}
						}).show();
			}
		});
		charge_buy_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 检查是否登录了，如果没登录，就提醒登录
				int login = SharedPrefenceUtil.getIntFromShares(context,
						StaticString.UserFile, StaticString.UserLogin);
				// A stored value of 0 means not logged in and brings up the login prompt, 1 means
				// logged in, and any other value does nothing.
				if (login == 0) {
					new AlertDialog(context)
							.builder()
							.setTitle(R.string.dialog_login_title)
							.setMsg(R.string.dialog_login_notices)
							.setCancelable(false)
							.setPositiveButton("确定", new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									Intent intent = new Intent(context,
											LoginActivity.class);
									context.startActivity(intent);
								}
							}).setNegativeButton("取消", new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {

								}
							}).show();
				} else if (login == 1) {
					// A tag starting with 'h' opens the purchase screen with the book under
					// 'book'. A tag starting with 'm', such as 'm12', opens the selector with its
					// tag and name. Any other tag does nothing.
					if (bookTag.startsWith("h")) {
						// 跳到刊头的界面
						Intent intent = new Intent(context,
								BuyHedingBookActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("book", gridInfo);
						intent.putExtras(bundle);
						context.startActivity(intent);
					} else if (bookTag.startsWith("m")) {
						// 跳转到选择刊头的界面
						Intent intent = new Intent(context,
								MagazineSelectorActivity.class);
						intent.putExtra("MagTag", bookTag);
						intent.putExtra("MagName", bookName);

						context.startActivity(intent);
					}
				}
			}
		});

		View free_layout = convertView.findViewById(R.id.free_layout);
		TextView free_title = (TextView) convertView
				.findViewById(R.id.free_title);
		TextView price_title = (TextView) convertView
				.findViewById(R.id.price_title);
		TextView mag_time_date = (TextView) convertView
				.findViewById(R.id.mag_time_date);
		mag_time_date.setText(bookName);
		// Status 0 shows the preview and buy layout with the price. Status 1 shows the price with
		// the already-bought label. Status 2 shows the free label in both text views. Any other
		// value changes neither layout.
		if (status == 0) {// 付费
			free_layout.setVisibility(View.GONE);
			price_title.setText(result);
			charge_layout.setVisibility(View.VISIBLE);
		} else if (status == 1) {
			charge_layout.setVisibility(View.GONE);
			free_layout.setVisibility(View.VISIBLE);
			price_title.setText(result);
			free_title.setText(R.string.fragment_all_have_buy);
		} else if (status == 2) {// 免费
			charge_layout.setVisibility(View.GONE);
			free_layout.setVisibility(View.VISIBLE);
			free_title.setText(R.string.fragment_all_free);
			price_title.setText(R.string.fragment_all_free);
		}
		return convertView;
	}
}

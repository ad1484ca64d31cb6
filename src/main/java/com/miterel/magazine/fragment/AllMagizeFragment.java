/*
 * Shows the full magazine catalogue in a grid. Each time the fragment resumes, it reads the saved
 * login flag and user name from shared preferences and asks AllMagazineRequest for either the
 * guest list or the per-user list. It fills the grid when the JSON reply arrives. Tapping a cell
 * opens MagizeContents with that BookInfo and its charge status, asking for confirmation first
 * when the status is 0.
 */
package com.miterel.magazine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miterel.magazine.R;
import com.miterel.magazine.activity.MagizeContents;
import com.miterel.magazine.adapter.AllGridAdapter;
import com.miterel.magazine.entity.BookInfo;
import com.miterel.magazine.entity.StaticString;
import com.miterel.magazine.http.AllMagazineRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.SharedPrefenceUtil;
import com.miterel.magazine.widget.AlertDialog;

import java.util.List;

public class AllMagizeFragment extends Fragment {
	private View tableFragment;
	private GridView allGridView;
	private AllGridAdapter adapter = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is kept in a field because initView runs later, from onResume, rather than
		// here.
		tableFragment = inflater.inflate(R.layout.all_magiz_mian, container, false);
		return tableFragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume, so each return to this fragment builds a new adapter, sends a
		// new request and replaces the click listener.
		initView(tableFragment);
	}

	private void initView(View tableFragment) {
		allGridView = (GridView) tableFragment.findViewById(R.id.all_magize_gv);
		adapter = new AllGridAdapter(getActivity(), this);
		int login = SharedPrefenceUtil.getIntFromShares(getActivity().getApplicationContext(),
				StaticString.UserFile, StaticString.UserLogin);
		String userName = SharedPrefenceUtil.getStringFromShares(
				getActivity().getApplicationContext(), StaticString.UserFile,
				StaticString.UserName);
		// Only the stored values 0 and 1 start a request; any other value leaves the grid without
		// an adapter. The user name is read in both cases but is used only for 1.
		if (login == 0) {
			getAllBookInfo();
		} else if (login == 1) {
			getAllLoginBookInfo(userName);
		}
		allGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
				final BookInfo gridInfo = (BookInfo) adapter.getItem(pos);
				int status = gridInfo.getIsCharge();
				final Intent preIntent = new Intent(getActivity(), MagizeContents.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("GridInfo", gridInfo);
				bundle.putInt("status", status);
				preIntent.putExtras(bundle);
				// Status 0 shows a non-cancelable dialog before opening; 1 and 2 open directly;
				// any other value opens nothing. The status also travels in the extras next to the
				// book.
				if (status == 0) {
					new AlertDialog(getActivity()).builder()
							.setTitle(R.string.activity_login_notices)
							.setMsg(R.string.fragment_all_preview_15).setCancelable(false)
							.setPositiveButton("开始预览", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									startActivity(preIntent);
								}
							}).setNegativeButton("取消", new View.OnClickListener() {
								@Override
								public void onClick(View v) {

								}
							}).show();
				} else if (status == 1 || status == 2) {
					startActivity(preIntent);
				}
			}
		});
	}

	private void getAllLoginBookInfo(String userName) {
		AllMagazineRequest request = new AllMagazineRequest();
		request.getAllLoginBook(userName, new RequestCallback() {
			@Override
			public void onSuccess(String data) {
				Gson g = new Gson();
				// The anonymous TypeToken subclass keeps the List<BookInfo> element type, which
				// Gson needs in order to build BookInfo objects instead of generic maps.
				List<BookInfo> list = g.fromJson(data, new TypeToken<List<BookInfo>>() {
				}.getType());
				adapter.setList(list);
				// The grid gets its adapter only here, after the list is set, so it stays empty
				// until the first successful reply.
				allGridView.setAdapter(adapter);
			}

			@Override
			public void onFailure(String errorCode, String errorMsg, String data) {
				// Only the message is shown; the error code and data are ignored, and the grid
				// keeps whatever it showed before.
				Toast.makeText(allGridView.getContext(), errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void getAllBookInfo() {
		AllMagazineRequest request = new AllMagazineRequest();
		request.getAllBook(new RequestCallback() {
			@Override
			public void onSuccess(String data) {
				Gson g = new Gson();
				List<BookInfo> list = g.fromJson(data, new TypeToken<List<BookInfo>>() {
				}.getType());
				adapter.setList(list);
				allGridView.setAdapter(adapter);
			}

			@Override
			public void onFailure(String errorCode, String errorMsg, String data) {
				Toast.makeText(allGridView.getContext(), errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}

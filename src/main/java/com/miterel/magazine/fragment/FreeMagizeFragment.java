/*
 * Shows the free magazines in a grid, loading them each time the fragment resumes. The saved login
 * flag selects FreeMagazineRequest's guest call or its per-user call. The JSON reply is parsed
 * into BookInfo objects and handed to FreeGridAdapter. Tapping a cell opens MagizeContents with
 * the book and its charge status, with no confirmation dialog for any status.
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
import com.miterel.magazine.adapter.FreeGridAdapter;
import com.miterel.magazine.entity.BookInfo;
import com.miterel.magazine.entity.StaticString;
import com.miterel.magazine.http.FreeMagazineRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.SharedPrefenceUtil;

import java.util.List;

public class FreeMagizeFragment extends Fragment
{
	private View tableFragment;
	private GridView freeGridView;
	private FreeGridAdapter adapter = null;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated root is stored so that initView can find the grid in it from onResume.
		tableFragment = inflater.inflate(R.layout.free_magiz_mian, container, false);
		return tableFragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume creates a new adapter and sends a new request, so the list follows the
		// current login state.
		initView(tableFragment);
	}
 
	private void initView(View tableFragment) {
		freeGridView = (GridView) tableFragment.findViewById(R.id.free_magize_gv);
		adapter = new FreeGridAdapter(getActivity());
		int login = SharedPrefenceUtil.getIntFromShares(getActivity().getApplicationContext(),
				StaticString.UserFile, StaticString.UserLogin);
		String userName = SharedPrefenceUtil.getStringFromShares(
				getActivity().getApplicationContext(), StaticString.UserFile,
				StaticString.UserName);
		// A stored login value other than 0 or 1 sends no request, and the grid gets no adapter.
		if (login == 0) {
			getAllFreeBookInfo();
		} else if (login == 1) {
			getAllFreeLoginBookInfo(userName);
		}
		freeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3)
			{
				// pos indexes the adapter built in this same initView call, which is the one
				// attached once data arrives.
				BookInfo gridInfo = (BookInfo) adapter.getItem(pos);
				int status = gridInfo.getIsCharge();
				Intent preIntent = new Intent(getActivity(), MagizeContents.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("GridInfo", gridInfo);
				bundle.putInt("status", status);
				preIntent.putExtras(bundle);
				// The activity opens whatever the status is; the status is passed along only for
				// MagizeContents to read.
				startActivity(preIntent);

			}

		});

	}
	private void getAllFreeLoginBookInfo(String userName) {
		FreeMagazineRequest request = new FreeMagazineRequest();
		request.getAllFreeLoginBookInfo(userName, new RequestCallback() {
			@Override
			public void onSuccess(String data) {
				Gson g = new Gson();
				// Gson needs the TypeToken subclass to keep the BookInfo element type of the list.
				List<BookInfo> list = g.fromJson(data, new TypeToken<List<BookInfo>>() {
				}.getType());
				adapter.setList(list);
				freeGridView.setAdapter(adapter);
			}

			@Override
			public void onFailure(String errorCode, String errorMsg, String data) {
				// On failure only the server message is shown, and the previous grid contents stay
				// in place.
				Toast.makeText(freeGridView.getContext(), errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
		}
	private void getAllFreeBookInfo() {
		FreeMagazineRequest request = new FreeMagazineRequest();
		request.getAllFreeBookInfo(new RequestCallback() {
			@Override
			public void onSuccess(String data) {
				Gson g = new Gson();
				List<BookInfo> list = g.fromJson(data, new TypeToken<List<BookInfo>>() {
				}.getType());
				adapter.setList(list);
				freeGridView.setAdapter(adapter);
			}

			@Override
			public void onFailure(String errorCode, String errorMsg, String data) {
				Toast.makeText(freeGridView.getContext(), errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}

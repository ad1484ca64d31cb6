/*
 * Shows a magazine's cover, name, price and table of contents, and sends the reader either to a
 * purchase screen or into a page viewer. The BookInfo and the subscription status come from the
 * launching Intent in onCreate. onResume then rebuilds every view from them, calls
 * BookUtils.getBookDetails and requests the catalog, which fills the list adapter when the
 * response arrives. The status field is read by the price display and the list click handler, and
 * a broadcast receiver sets it to subscribed, so that change shows on the next onResume. Tapping a
 * catalog entry opens the full viewer, or the ten-page preview viewer when status is 0.
 */
package com.miterel.magazine.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miterel.magazine.R;
import com.miterel.magazine.adapter.ContentsAdapter;
import com.miterel.magazine.basic.AppManager;
import com.miterel.magazine.entity.BookCatalog;
import com.miterel.magazine.entity.BookInfo;
import com.miterel.magazine.entity.StaticString;
import com.miterel.magazine.http.MagazineContentRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.BookUtils;
import com.miterel.magazine.utils.SetBookConverUtils;
import com.miterel.magazine.utils.SharedPrefenceUtil;
import com.miterel.magazine.widget.AlertDialog;

import java.util.List;

public class MagizeContents extends Activity implements OnClickListener {

    /**
     * Gets its adapter only in the catalog success callback, so until the request succeeds the
     * list has no items to click.
     */
    private ListView contentListView;
    /**
     * Recreated on every onResume; the item click handler reads from whichever instance is current
     * when the tap happens.
     */
    private ContentsAdapter adapter;
    /**
     * 0 means the book is for sale and not subscribed, 1 subscribed, 2 free; any other value
     * leaves the price and buy views as the layout set them. It is 0 when the launching Intent has
     * no "status" extra.
     */
    public int status;
    private BookInfo bookInfo;
    private String bookName;
    private String zfbPices;
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mag_contents_main);
        AppManager.getAppManager().addActivity(this);

        // initData must run before the action bar setup, which reads the book name from bookInfo.
        this.initData();
        this.initCustomerActionbar();
        // Any broadcast with this action marks the book as subscribed; onDestroy unregisters the
        // same receiver.
        IntentFilter intentFilter = new IntentFilter("com.miterel.action.update");
        this.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Building the views here rather than in onCreate lets a status changed by the broadcast
        // show when the user returns to this screen.
        this.initViews();
    }

    private void initViews() {

        ImageView contentImage = (ImageView) this.findViewById(R.id.content_conver_image);
        TextView contentMagName = (TextView) this.findViewById(R.id.content_mag_name);
        TextView priceTextView = (TextView) this.findViewById(R.id.content_price_value);
        TextView buyTetxTextView = (TextView) this.findViewById(R.id.content_buy_title);
        this.contentListView = (ListView) this.findViewById(R.id.content_list);
        this.adapter = new ContentsAdapter(this.getApplicationContext());

        int id = bookInfo.getBookId();
        // Called with the same id before the catalog request; the viewers opened from the list
        // read their pages from BookUtils' shared lists.
        BookUtils.getBookDetails(id);
        this.getMagizeCatalog(id);

        String converPath = bookInfo.getConverPath();
        SetBookConverUtils.setConver(this.getApplicationContext(), contentImage, bookInfo.getBookTag(), converPath);
        this.bookName = bookInfo.getBookName();
        contentMagName.setText(bookName);

        double pices = this.bookInfo.getBookPrices();
        // For example a price of 12.5 gives "12.50"; the displayed text puts a currency sign in
        // front of the same two-decimal value.
        this.zfbPices = String.format("%.2f", pices);
        String result = "\u00A5" + String.format("%.2f", pices);

        // Only state 0 attaches the click listener; states 1 and 2 make the buy label unclickable,
        // so onClick is reached only while the book is still for sale.
        if (status == 0) {
            priceTextView.setText(result);
            buyTetxTextView.setClickable(true);
            buyTetxTextView.setOnClickListener(this);
            buyTetxTextView.setTextColor(this.getResources().getColor(R.color.text_blue));
        } else if (status == 1) {
            priceTextView.setText(result);
            buyTetxTextView.setClickable(false);
            buyTetxTextView.setTextColor(this.getResources().getColor(R.color.text_default));
            buyTetxTextView.setText("\u5DF2\u8BA2\u9605");
        } else if (status == 2) {
            priceTextView.setText("\u514D\u8D39");
            buyTetxTextView.setClickable(false);
            buyTetxTextView.setText("\u514D\u8D39\u671F\u520A");
            buyTetxTextView.setTextColor(this.getResources().getColor(R.color.text_default));
        }


        this.contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                BookCatalog bookCatalog = (BookCatalog) adapter.getItem(position);
                int bId = bookCatalog.getBookId();
                int pIndex = bookCatalog.getPageFrom();
                // Any nonzero status, subscribed or free, skips the page limit and opens the full
                // viewer.
                if (status == 0) {
                    // pageFrom counts from one: an entry starting on page 10 still opens the
                    // preview at index 9, while page 11 or later shows the subscribe dialog
                    // instead.
                    if (pIndex <= 10) {
                        Intent intent = new Intent(MagizeContents.this, MagizePreviewDetailActivity.class);
                        intent.putExtra("bookId", bId);
                        // The viewers count pages from zero, so pageFrom 1 becomes item 0; the
                        // extra key must match the "pageIndext" the viewers read.
                        intent.putExtra("pageIndext", pIndex - 1);
                        MagizeContents.this.startActivity(intent);
                    } else {
                        new AlertDialog(MagizeContents.this).builder().setTitle("\u63D0\u793A")
                                .setMsg("\u672C\u520A\u6536\u8D39\uFF0C\u53EA\u80FD\u770B\u524D10\u9875\uFF0C\u8BF7\u5148\u8BA2\u9605\u3002").setCancelable(false)
                                .setPositiveButton("\u8FD4\u56DE", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show();
                    }
                } else {
                    Intent intent = new Intent(MagizeContents.this, MagizeDetailActivity.class);
                    intent.putExtra("bookId", bId);
                    intent.putExtra("pageIndext", pIndex - 1);
                    MagizeContents.this.startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        Intent intent = this.getIntent();
        this.status = intent.getIntExtra("status", 0);
        // No null check here; initViews and initCustomerActionbar dereference bookInfo, so the
        // launching Intent must carry a BookInfo under "GridInfo".
        this.bookInfo = (BookInfo) intent.getSerializableExtra("GridInfo");
    }

    /**
     * Returns false and keeps the default bar when the window has no action bar; otherwise
     * installs a custom bar titled with the book name whose back area finishes the activity.
     */
    private boolean initCustomerActionbar() {
        ActionBar mActionBar = this.getActionBar();
        if (mActionBar == null) {
            return false;
        }
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setCustomView(R.layout.top_actionbar_back);
        TextView tv_bar_title = (TextView) mActionBar.getCustomView().findViewById(
                R.id.back_bar_title);
        tv_bar_title.setText(this.bookInfo.getBookName());
        View backView = mActionBar.getCustomView().findViewById(
                R.id.back_bar_back_layout);
        backView.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                MagizeContents.this.finish();
            }
        });
        return true;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.content_buy_title:
                // 0 opens a login dialog whose confirm button starts LoginActivity; 1 continues to
                // purchase; any other value does nothing.
                int login = SharedPrefenceUtil.getIntFromShares(this, StaticString.UserFile, StaticString.UserLogin);
                if (login == 0) {
                    new AlertDialog(MagizeContents.this).builder().setTitle("\u767B\u5F55")
                            .setMsg("\u60A8\u8FD8\u672A\u767B\u5F55\uFF0C\u8BF7\u5148\u767B\u5F55\u8D26\u53F7\uFF01").setCancelable(false)
                            .setPositiveButton("\u786E\u5B9A", new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(MagizeContents.this, LoginActivity.class);
                                    MagizeContents.this.startActivity(intent);
                                }
                            }).setNegativeButton("\u53D6\u6D88", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                } else if (login == 1) {
                    String bookTag = this.bookInfo.getBookTag();
                    // The first letter of the book tag picks the purchase screen: "h" passes the
                    // whole BookInfo, "m" passes the tag and name, and a tag starting with neither
                    // does nothing.
                    if (bookTag.startsWith("h")) {
                        Intent intent = new Intent(this, BuyHedingBookActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("book", bookInfo);
                        intent.putExtras(bundle);
                        this.startActivity(intent);
                    } else if (bookTag.startsWith("m")) {
                        Intent intent = new Intent(this, MagazineSelectorActivity.class);
                        intent.putExtra("MagTag", bookTag);
                        intent.putExtra("MagName", this.bookName);
                        this.startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only sets the field; the subscribed price label and the full viewer take effect
            // after initViews runs again in onResume.
            MagizeContents.this.status = 1;
        }
    };

    public void getMagizeCatalog(int bookId) {
        MagazineContentRequest request = new MagazineContentRequest();
        // The id is sent as a string; on success the JSON array is parsed into BookCatalog
        // objects, and on failure the error message is shown in a toast.
        request.getMagazine(bookId + "", new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                Gson g = new Gson();
                List<BookCatalog> list = g.fromJson(data, new TypeToken<List<BookCatalog>>() {

                }.getType());
                // Data goes to the adapter created by the latest initViews, and attaching it only
                // now means entries become clickable once the catalog has loaded.
                adapter.setData(list);
                contentListView.setAdapter(adapter);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, String data) {
                Toast.makeText(MagizeContents.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

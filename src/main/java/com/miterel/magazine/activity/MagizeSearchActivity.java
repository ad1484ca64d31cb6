/*
 * Searches the pages of the loaded full book, BookUtils.bookContentList, by keyword and shows the
 * matching pages in a ViewPager. The SearchView calls onSearch, which makes the pager visible and
 * keeps the pages whose getNewKeyWords contains the trimmed query. A dialog then reports either no
 * match or the number of matches. Only confirming the count builds the result pager, and each
 * selected page at a multiple of ten clears the app cache.
 */
package com.miterel.magazine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.miterel.magazine.R;
import com.miterel.magazine.adapter.ViewPagerAdapter;
import com.miterel.magazine.basic.AppManager;
import com.miterel.magazine.entity.BookContent;
import com.miterel.magazine.utils.BookUtils;
import com.miterel.magazine.utils.CacheUtils;
import com.miterel.magazine.widget.AlertDialog;
import com.miterel.magazine.widget.SearchView;
import com.miterel.magazine.widget.SearchView.SearchViewListener;
import com.miterel.magazine.widget.TouchImageView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class MagizeSearchActivity extends Activity implements
        SearchViewListener, OnPageChangeListener {

    private ViewPager mViewPager;
    /**
     * Pages searched by each query, taken from BookUtils in initData.
     */
    private List<BookContent> bookResources = new ArrayList<BookContent>();
    /**
     * Matches of the latest query; emptied at the start of every search.
     */
    private List<BookContent> bookResults = new ArrayList<BookContent>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.magize_search_main);
        AppManager.getAppManager().addActivity(this);
        initData();
        initSearchViews();
    }

    private void initSearchViews() {
        mViewPager = (ViewPager) findViewById(R.id.search_viewPager);
        mViewPager.setOnPageChangeListener(this);

        SearchView searchView = (SearchView) findViewById(R.id.mag_search_layout);
        searchView.setSearchViewListener(this);
    }

    private void initData() {
        this.getSerachData();
    }

    private void getbookResultData(String text) {
        // Cleared first so matches do not pile up across searches; the pager keeps its last
        // adapter until a new result set is built.
        this.bookResults.clear();
        for (int i = 0; i < this.bookResources.size(); i++) {
            // Plain case-sensitive substring test against each page's keywords; surrounding spaces
            // in the query are trimmed, so " cat " searches for "cat".
            if( this.bookResources.get(i).getNewKeyWords().contains( text.trim())){
                bookResults.add(this.bookResources.get(i));
            }
        }
        // With no match the pager keeps whatever it showed before, even though onSearch has
        // already made it visible.
        if( bookResults.size() == 0){
            new AlertDialog(this).builder().setTitle("\u63D0\u793A")
                    .setMsg("\u6CA1\u6709\u641C\u7D22\u5230\u5185\u5BB9\uFF0C\u8BF7\u91CD\u65B0\u641C\u7D22\u3002").setCancelable(false)
                    .setPositiveButton("\u786E\u5B9A", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
        }else{
            new AlertDialog(this).builder().setTitle("\u63D0\u793A")
                    .setMsg("\u4E00\u5171\u641C\u7D22\u51FA" + bookResults.size()+ "\u6761\u8BB0\u5F55\uFF01").setCancelable(false)
                    .setPositiveButton("\u786E\u5B9A", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The new result pager is built only when the user confirms the count
                            // dialog.
                            MagizeSearchActivity.this.initResultViews();
                        }
                    }).show();
        }


    }

    private void initResultViews() {
        // One empty TouchImageView per match, index-aligned with bookResults for the adapter.
        ArrayList<TouchImageView> bookViews = new ArrayList<>(this.bookResults.size());
        for (int i = 0; i < bookResults.size(); i++) {
            TouchImageView img = new TouchImageView(this);
            FinalBitmap.create(this);
            bookViews.add(img);
        }
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(this.getApplicationContext(),bookViews,bookResults);
        mViewPager.setAdapter(mAdapter);
        // Each confirmed search starts at the first match.
        mViewPager.setCurrentItem(0);
    }

    private void getSerachData() {
        this.bookResources = BookUtils.bookContentList;
    }

    @Override
    public void onSearch(String text) {
        // Shown before filtering, so the pager stays visible even when the search finds nothing.
        mViewPager.setVisibility(View.VISIBLE);
        this.getbookResultData(text);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // As in the full reader, positions 0, 10, 20 and so on clear the cache.
        if( position%10 == 0){
            CacheUtils.clearAllCache(this);
        }
    }
}

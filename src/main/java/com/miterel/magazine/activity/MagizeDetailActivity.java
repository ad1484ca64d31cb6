/*
 * Full reader that pages through BookUtils.bookContentList in a ViewPager, one zoomable image view
 * per page, starting at the zero-based index passed as "pageIndext". The custom action bar shows a
 * one-based "current/total" counter that onPageSelected keeps current, plus back and catalog
 * buttons that both finish this screen and a search button that opens MagizeSearchActivity. Each
 * time a page at a multiple of ten is selected, CacheUtils clears the app cache.
 */
package com.miterel.magazine.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.miterel.magazine.R;
import com.miterel.magazine.adapter.ViewPagerAdapter;
import com.miterel.magazine.basic.AppManager;
import com.miterel.magazine.entity.BookContent;
import com.miterel.magazine.utils.BookUtils;
import com.miterel.magazine.utils.CacheUtils;
import com.miterel.magazine.widget.TouchImageView;

import java.util.ArrayList;
import java.util.List;

public class MagizeDetailActivity extends Activity implements
        OnPageChangeListener {

    private List<BookContent> bookResources = new ArrayList<>();
    private int page = 0;
    private TextView tv_bar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magize_detail_main);
        AppManager.getAppManager().addActivity(this);
        // Order matters: initData fills bookResources before the action bar reads its size and
        // before initViews builds one view per entry.
        initData();
        initCustomerActionbar();
        initViews();
    }

    private void initData() {
        Intent intent = this.getIntent();
        // Zero-based; the contents screen passes pageFrom minus one.
        page = intent.getIntExtra("pageIndext", 0);
        bookResources = BookUtils.bookContentList;
    }

    private boolean initCustomerActionbar() {
        ActionBar mActionBar = this.getActionBar();
        if (mActionBar == null) {
            return false;
        }
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setCustomView(R.layout.top_actionbar_catalog_search);
        this.tv_bar_title = (TextView) mActionBar.getCustomView().findViewById(R.id.search_back_bar_title);
        // Initial counter text; every later update comes from onPageSelected.
        tv_bar_title.setText("1" + "/" + bookResources.size());
        View backView = mActionBar.getCustomView().findViewById(R.id.search_bar_back_layout);
        backView.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                MagizeDetailActivity.this.finish();
            }
        });

        View catalogView = mActionBar.getCustomView().findViewById(R.id.search_bar_cata_layout);
        catalogView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                MagizeDetailActivity.this.finish();
            }
        });

        View searchView = mActionBar.getCustomView().findViewById(R.id.search_bar_search_layout);
        searchView.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(MagizeDetailActivity.this,
                        MagizeSearchActivity.class);
                MagizeDetailActivity.this.startActivity(intent);
            }
        });

        return true;
    }

    private void initViews() {
        // One empty TouchImageView per page, so the view list and the page list have the same
        // length and index.
        ArrayList<TouchImageView> views = new ArrayList<TouchImageView>(bookResources.size());
        for (int i = 0; i < bookResources.size(); i++) {
            TouchImageView bookImage = new TouchImageView(this);
            views.add(bookImage);
        }

        ViewPager mViewPager = (ViewPager) findViewById(R.id.ViewPager);
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(
                this.getApplicationContext(), views, bookResources);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
        // Jumps to the requested page after the adapter is set, so the index refers to the loaded
        // pages.
        mViewPager.setCurrentItem(page);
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
        // position is zero-based, so position 4 of 20 pages shows "5/20".
        this.tv_bar_title.setText((position + 1) + "" + "/" + bookResources.size());
        // Positions 0, 10, 20 and so on clear the cache, including a return to the first page.
        if( position%10 == 0){
            CacheUtils.clearAllCache(this);
        }
    }

}

/*
 * Preview reader for books that are not yet subscribed: pages through
 * BookUtils.bookPreviewContentList in a ViewPager of zoomable image views, starting at the
 * zero-based "pageIndext". A one-based counter in the custom action bar follows each selected
 * page, and arriving at the tenth page raises a dialog whose only button closes the viewer.
 * ShareSDK is initialised in onCreate for showShare. showShare builds a one-key share with a fixed
 * title, text and image URL, and its customize callback changes those fields per target platform
 * before the share menu appears.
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.miterel.magazine.R;
import com.miterel.magazine.adapter.ViewPagerAdapter;
import com.miterel.magazine.basic.AppManager;
import com.miterel.magazine.cn.sharesdk.onekeyshare.OnekeyShare;
import com.miterel.magazine.cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import com.miterel.magazine.entity.BookContent;
import com.miterel.magazine.utils.BookUtils;
import com.miterel.magazine.widget.AlertDialog;
import com.miterel.magazine.widget.TouchImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MagizePreviewDetailActivity extends Activity implements OnPageChangeListener {

    private List<BookContent> bookResources = new ArrayList<BookContent>();
    private int page = 0;
    private TextView tv_bar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magize_detail_main);
        AppManager.getAppManager().addActivity(this);
        // 分享SDK初始化
        ShareSDK.initSDK(this);
        // initData must run before the action bar and the pager are built, since both size
        // themselves from the preview list.
        initData();
        initCustomerActionbar();
        initViews();
    }

    private void initData() {
        Intent intent = this.getIntent();
        // Zero-based page index; the contents screen only sends values up to 9 here.
        this.page = intent.getIntExtra("pageIndext", 0);
        this.bookResources = BookUtils.bookPreviewContentList;
    }

    private boolean initCustomerActionbar() {
        ActionBar mActionBar = this.getActionBar();
        if (mActionBar == null) {
            return false;
        }
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setDisplayShowCustomEnabled(true);
        // A catalog layout without the search button that the full reader's bar has.
        mActionBar.setCustomView(R.layout.top_actionbar_catalog);
        this.tv_bar_title = (TextView) mActionBar.getCustomView().findViewById(
                R.id.cata_back_bar_title);
        tv_bar_title.setText("1" + "/" + bookResources.size());
        View backView = mActionBar.getCustomView().findViewById(
                R.id.cata_bar_back_layout);
        backView.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                MagizePreviewDetailActivity.this.finish();
            }
        });

        View catalogView = mActionBar.getCustomView().findViewById(
                R.id.cata_bar_cata_layout);
        // Back and catalog both just finish the activity.
        catalogView.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                MagizePreviewDetailActivity.this.finish();
            }
        });
        return true;
    }

    private void initViews() {
        // One empty TouchImageView per preview page, index-aligned with bookResources for the
        // adapter.
        ArrayList<TouchImageView> views = new ArrayList<TouchImageView>(bookResources.size());
        for (int i = 0; i < bookResources.size(); i++) {
            TouchImageView img = new TouchImageView(this);
            views.add(img);
        }

        ViewPager mViewPager = (ViewPager) findViewById(R.id.ViewPager);
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(
                this.getApplicationContext(), views, bookResources);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setCurrentItem(this.page);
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
        // For example position 9 of 30 shows "10/30".
        this.tv_bar_title.setText((position + 1) + "" + "/" + bookResources.size());
        // Position 9 is the tenth page, the last the preview allows; the dialog cannot be
        // cancelled and its single button finishes the activity, so reaching that page ends the
        // preview.
        if (position == 9) {
            new AlertDialog(this).builder()
                    .setTitle("\u63D0\u793A")
                    .setMsg("\u672C\u520A\u6536\u8D39\uFF0C\u53EA\u80FD\u770B\u524D10\u9875\uFF0C\u8BF7\u5148\u8BA2\u9605\u3002")
                    .setCancelable(false)
                    .setPositiveButton("\u8FD4\u56DE",
                            new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).show();
        }
    }


    private void showShare() {
        OnekeyShare share = new OnekeyShare();
        // Turns off single sign-on during platform authorization.
        share.disableSSOWhenAuthorize();

        // 标题
        share.setTitle("title\u6D4B\u8BD5");
        // 标题链接
        share.setTitleUrl("http://203.0.113.10:8080/magazine/book/201607/m_16_07_02.jpg");
        // 分享文本
        share.setText("text\u6D4B\u8BD5");
        share.setUrl("http://203.0.113.10:8080/magazine/book/201607/m_16_07_02.jpg");

        // 分享结果回调
        share.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });


        share.setImageUrl("http://203.0.113.10:8080/magazine/book/201607/m_16_07_02.jpg");
        // Runs for the platform the user picks, before sending, and overrides the common fields
        // set above for that platform only.
        share.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // 按平台定制分享内容
                if (QQ.NAME.equals(platform.getName())) {
                    paramsToShare.setText(null);
                    paramsToShare.setTitle(null);
                    paramsToShare.setTitleUrl(null);
                }
                else if (QZone.NAME.equals(platform.getName())) {
                    // 设置分享文本
                    paramsToShare.setText("qq\u7a7a\u95f4\u6d4b\u8bd5\u6587\u672c");
                    paramsToShare.setTitle("qq\u7a7a\u95f4\u6d4b\u8bd5\u6807\u9898");
                    paramsToShare.setTitleUrl("http://203.0.113.10:8080/magazine/book/201607/m_16_07_02.jpg");
                    paramsToShare.setSiteUrl("http://203.0.113.10:8080/magazine/book/201607/m_16_07_02.jpg");
                    paramsToShare.setImageUrl("http://203.0.113.10:8080/magazine/book/201607/m_16_07_02.jpg");
                    paramsToShare.setSite("qq\u7a7a\u95f4\u4e13\u7528");
                    paramsToShare.setComment("qq\u7a7a\u95f4\u6d4b\u8bd5\u8bc4\u8bba\u6587\u672c");
                } else if (Wechat.NAME.equals(platform.getName())){
                    // Only the share type changes here; the common title, text, URL and image stay
                    // as set above.
                    paramsToShare.setShareType(2);
                } else if (WechatMoments.NAME.equals(platform.getName())){
                    // Replaces text, title and URL while keeping the common image.
                    paramsToShare.setText("WechatMoments\u6d4b\u8bd5\u6587\u672c");
                    paramsToShare.setTitle("WechatMoments\u6d4b\u8bd5title");
                    paramsToShare.setUrl("http://203.0.113.10:8080/magazine/book/201607/m_16_07_02.jpg");
                } else if ( SinaWeibo.NAME.equals(platform.getName())){
                    // Clearing the URL and image leaves a text-only post whose text is replaced.
                    paramsToShare.setUrl(null);
                    paramsToShare.setText("http://www.baidu.com");
                    paramsToShare.setImageUrl(null);
                }
            }
        });
        // Presents the platform menu; every choice passes through the customize callback before it
        // is sent.
        share.show(this);

    }


}

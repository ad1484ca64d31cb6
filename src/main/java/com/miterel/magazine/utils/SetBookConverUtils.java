/*
 * Shows a magazine cover in an ImageView. setConver compares bookTag with a fixed set of tags that
 * have bundled drawables and sets the matching drawable directly. For any other tag it hands
 * converPath to Picasso, which shows a loading placeholder until the image is ready.
 */
package com.miterel.magazine.utils;

import android.content.Context;
import android.widget.ImageView;

import com.miterel.magazine.R;
import com.squareup.picasso.Picasso;

/**封面图显示过程相关
 *
 */
public class SetBookConverUtils {

    /**
     * bookTag decides the source; converPath is read only when no tag matches, so its value does
     * not matter for bundled tags.
     */
    public static void setConver(Context context, ImageView coverImage, String bookTag, String converPath) {

        // An exact, case-sensitive comparison called on the literal, so a null bookTag does not
        // throw and falls through to Picasso.
        if ("m_15_02".equals(bookTag)) {
            // The drawable is set synchronously, so, like any view update, the call must be made
            // on the main thread.
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_15_02));
        } else if ("m_15_03".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_15_03));
        } else if ("m_15_07".equals(bookTag)) {
            // From here, every month through "m_17_04" has a bundled cover; "m_15_04" to "m_15_06"
            // have no branch and load through Picasso.
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_15_07));
        } else if ("m_15_08".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_15_08));
        } else if ("m_15_09".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_15_09));
        } else if ("m_15_10".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_15_10));
        } else if ("m_15_11".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_15_11));
        } else if ("m_15_12".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_15_12));
        } else if ("m_16_01".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_16_01));
        } else if ("m_16_02".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_16_02));
        } else if ("m_16_03".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_16_03));
        } else if ("m_16_04".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_16_04));
        } else if ("m_16_05".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_16_05));
        } else if ("m_16_06".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_16_06));
        } else if ("m_16_07".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_16_07));
        } else if ("m_16_08".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_16_08));
        } else if ("m_16_09".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_16_09));
        } else if ("m_16_10".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_16_10));
        } else if ("m_16_11".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_16_11));
        } else if ("m_16_12".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_16_12));
        } else if ("m_17_01".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_17_01));
        } else if ("m_17_02".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_17_02));
        } else if ("m_17_03".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_17_03));
        } else if ("m_17_04".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_17_04));
        } else if ("h_16_01".equals(bookTag)) {
            // The "h_" tags form a separate series with their own drawables; only "h_16_01" and
            // "h_16_02" are bundled.
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_h_16_01));
        } else if ("h_16_02".equals(bookTag)) {
            coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.conver_h_16_02));
        } else {
            // Fallback for every other tag, including null. Picasso.with returns its shared
            // instance, converPath is loaded asynchronously with loading_01 shown meanwhile, and
            // the bitmap is resized to 280 by 360 pixels before display.
            Picasso.with(context).load(converPath).placeholder(R.drawable.loading_01).resize(280,360)
                    .into(coverImage);

        }
    }

}

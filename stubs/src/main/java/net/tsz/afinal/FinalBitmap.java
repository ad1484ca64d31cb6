package net.tsz.afinal;

import android.content.Context;

/**
 * Stand-in for afinal's FinalBitmap image loader, which no registry serves. The app only creates
 * it; its images are loaded through Picasso.
 */
public class FinalBitmap {
    private FinalBitmap() {
    }

    /**
     * The context is ignored; afinal uses it to set up its image cache.
     */
    public static FinalBitmap create(Context context) {
        return new FinalBitmap();
    }
}

// Stand-in for the banner view of Tencent's GDT ad SDK (com.qq.e): an empty view, every load answers onNoAD.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Answers on the main thread after the caller returns, as a network load would.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(1, "no ad is served in this build"));
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}

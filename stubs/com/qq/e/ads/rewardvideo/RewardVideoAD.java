// Stand-in for the reward video ad of Tencent's GDT ad SDK (com.qq.e): serves no video, every load answers onError.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private RewardVideoADListener listener;

    public RewardVideoAD(Context context, boolean volumeOn) {
    }

    /**
     * Sets the listener; the position id names no ad here.
     */
    public void a(RewardVideoADListener listener, String posId) {
        this.listener = listener;
    }

    /**
     * Answers on the main thread after the caller returns, as a network load would.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new AdError(1, "no ad is served in this build"));
            }
        });
    }

    public boolean hasShown() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public void showAD(Activity activity) {
    }
}

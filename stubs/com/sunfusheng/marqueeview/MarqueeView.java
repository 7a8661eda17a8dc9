// Stand-in for sunfusheng's MarqueeView (not on Maven Central): a ViewFlipper that flips through one line of text per item.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows one line per item and flips between them when there are several.
     */
    public void startWithList(List<? extends CharSequence> items) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setSingleLine(true);
            textView.setText(items.get(i));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView);
        }
        if (items.size() > 1) {
            startFlipping();
        }
    }
}

/*
 * Shrinks a TextView's font until its text fits the view's inner width within its line limit, and
 * never goes below a minimum size. The constructor records the view's starting text size and line
 * limit. resizeText measures the text with a private copy of the view's paint. When the text
 * overflows, it calls findFittingSize, which halves the range between zero and the starting size
 * until the text fits. Once they are registered on the view, the text watcher and layout listener
 * run resizeText on every edit or layout change, and registered listeners receive the new and old
 * sizes after each change.
 */
package app.calc;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class AutoSizeTextHelper {

    /**
     * Receives the new and previous sizes in pixels, as returned by getTextSize, after resizeText
     * has changed the size.
     */
    public interface OnTextSizeChangeListener {
        void onTextSizeChange(float textSize, float oldTextSize);
    }

    /**
     * Null unless assigned from outside; while it is null, resizeText changes sizes without
     * notifying anyone.
     */
    public ArrayList<OnTextSizeChangeListener> listeners;

    public TextWatcher textWatcher = new TextWatcherImpl();

    public View.OnLayoutChangeListener layoutListener = new LayoutChangeListener();
    public boolean enabled;

    public TextView textView;
    /**
     * Scratch paint reused for measuring, so trial sizes never touch the view's own paint before
     * the final setTextSize.
     */
    public TextPaint paint;

    public float originalTextSize;
    /**
     * Every search starts here; resizeText reads this field, not originalTextSize. The constructor
     * sets it to the view's size at that moment.
     */
    public float currentTextSize;
    public float minTextSize;

    /**
     * Read once at construction, so later changes to the view's max lines or single-line mode are
     * not picked up.
     */
    public int maxLines;

    /**
     * The search stops once the candidate range is narrower than this many pixels.
     */
    public float precision;

    public AutoSizeTextHelper(TextView textView) {
        final float density = textView.getContext().getResources().getDisplayMetrics().scaledDensity;
        this.textView = textView;
        this.paint = new TextPaint();
        float textSize = textView.getTextSize();
        if (this.originalTextSize != textSize) {
            this.originalTextSize = textSize;
        }
        this.maxLines = getMaxLines();
        // scaledDensity follows the user's font scale, so this 8 sp floor is 16 px at
        // scaledDensity 2.
        this.minTextSize = 8 * density;
        this.currentTextSize = originalTextSize;
        this.precision = 0.5f;
    }

    /**
     * Sets minTextSize; (COMPLEX_UNIT_SP, 10) at scaled density 2 gives 20
     * px. It resizes only if the value changes.
     */
    public AutoSizeTextHelper setMinTextSize(int unit, float size) {
        final Context context = textView.getContext();
        final Resources r;
        if (context == null) {
            r = Resources.getSystem();
        } else {
            r = context.getResources();
        }
        float val = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        // The comparison is in pixels, the same unit resizeText clamps against; resizeText runs at
        // once and returns early if the view has no width yet.
        if (val != minTextSize) {
            minTextSize = val;
            resizeText();
        }
        return this;
    }

    public final void resizeText() {
        // Read before any change so that listeners get the true old size, even when nothing is
        // resized.
        float old = textView.getTextSize();
        final TextView textView = this.textView;
        final TextPaint paint = this.paint;
        final float minTextSize = this.minTextSize;
        // Named originalTextSize locally, but it holds currentTextSize.
        final float originalTextSize = this.currentTextSize;
        final int maxLines = this.maxLines;
        final float precision = this.precision;
        // An unbounded limit (Integer.MAX_VALUE) or a non-positive one skips fitting entirely and
        // leaves the size as it is.
        if (maxLines > 0 && maxLines != Integer.MAX_VALUE) {

            final int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            // Before the first layout the width is zero or negative; returning here also skips
            // listener notification, and the layout listener runs the resize again later.
            if (targetWidth <= 0) {
                return;
            }

            float size = originalTextSize;

            CharSequence text = textView.getText();
            // Measures the text as it is displayed, for example with a single-line transformation
            // applied, rather than the raw text.
            final TransformationMethod method = textView.getTransformationMethod();
            if (method != null) {
                text = method.getTransformation(text, textView);
            }

            final Context context = textView.getContext();
            final Resources r;
            if (context == null) {
                r = Resources.getSystem();
            } else {
                r = context.getResources();
            }
            final DisplayMetrics displayMetrics = r.getDisplayMetrics();

            // Copies the view's typeface and other paint settings so that measurements match what
            // will be drawn.
            paint.set(textView.getPaint());
            paint.setTextSize(size);

            // Single-line text is tested by raw width, because StaticLayout would wrap it;
            // multi-line text is tested by line count at the full width.
            if ((maxLines == 1 && paint.measureText(text, 0, text.length()) > targetWidth)) {
                size = findFittingSize(text, paint, targetWidth, maxLines, 0, size, precision, displayMetrics);
            } else {
                // With COMPLEX_UNIT_PX, applyDimension returns size unchanged.
                paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, displayMetrics));
                final StaticLayout layout = new StaticLayout(text, paint, targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
                if (layout.getLineCount() > maxLines) {
                    size = findFittingSize(text, paint, targetWidth, maxLines, 0, size, precision, displayMetrics);
                }
            }

            // The floor is applied after the search, so text that fits only below minTextSize
            // stays overflowing at minTextSize.
            if (size < minTextSize) {
                size = minTextSize;
            }
            // Passing pixels explicitly prevents the size from being scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        float newSize = textView.getTextSize();
        if (newSize != old && listeners != null) {
            for (OnTextSizeChangeListener listener : listeners) {
                listener.onTextSizeChange(newSize, old);
            }
        }
    }

    // 在 low 与 size 之间二分查找能放进目标宽度和行数的字号，high 为停止精度
    public static float findFittingSize(CharSequence text, TextPaint paint, float width, int maxLines, float low, float size, float high, DisplayMetrics displayMetrics) {
        float currentWidth = 0;
        // Tries the midpoint; with low 0, size 40 and precision 0.5, the first trial is 20 px.
        float mid = (low + size) / 2;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, displayMetrics));
        final StaticLayout layout;
        // In single-line mode no layout is built and lines stays 1, so only the width tests below
        // decide.
        int lines = 1;
        if (maxLines != 1) {
            layout = new StaticLayout(text, paint, (int) width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            lines = layout.getLineCount();
        } else {
            layout = null;
        }

        // Too many lines, so search the lower half; for example, 20 px still giving 3 lines with
        // maxLines 2 makes the next trial 10 px.
        if (lines > maxLines) {
            if (size - low < high) {
                return low;
            }
            return findFittingSize(text, paint, width, maxLines, low, mid, high, displayMetrics);
        }

        // Too few lines leaves room to grow, so search the upper half between mid and size.
        if (lines < maxLines) {
            return findFittingSize(text, paint, width, maxLines, mid, size, high, displayMetrics);
        }
        if (maxLines == 1) {
            currentWidth = paint.measureText(text, 0, text.length());
        } else {
            // Keeps the width of the widest laid-out line.
            for (int i = 0; i < lines; i++) {
                if (layout.getLineWidth(i) > currentWidth) currentWidth = layout.getLineWidth(i);
            }
        }

        // When the range is narrower than the precision, return low, the largest size known to
        // fit, which rounds down.
        if (size - low < high) {
            return low;
        } else if (currentWidth > width) {
            return findFittingSize(text, paint, width, maxLines, low, mid, high, displayMetrics);
        }
        if (currentWidth < width) {
            return findFittingSize(text, paint, width, maxLines, mid, size, high, displayMetrics);
        }

        // Reached only when the measured width equals the target exactly.
        return mid;
    }

    private int getMaxLines() {
        final TransformationMethod method = textView.getTransformationMethod();
        int lines;
        // A single-line transformation counts as one line, whatever the view's max lines setting
        // is.
        if (method != null && method instanceof SingleLineTransformationMethod) {
            lines = 1;
        } else {
            lines = textView.getMaxLines();
        }
        return lines;
    }

    /**
     * Resizes on every text change; the before and after callbacks are left empty.
     */
    private class TextWatcherImpl implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            resizeText();
        }
    }

    /**
     * Resizes after any change in layout bounds, which covers the view getting its first real
     * width.
     */
    private class LayoutChangeListener implements View.OnLayoutChangeListener {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            resizeText();
        }
    }
}

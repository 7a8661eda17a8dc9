/*
 * Draws a spinning loading indicator: two arcs on opposite sides of a circle, each with a faint
 * offset shadow, rotating while their length swells and shrinks. Size and color come from XML
 * attributes or the setters. onSizeChanged builds the arc rectangles and resets the sweep. onDraw
 * advances the angles and calls invalidate, so the view keeps drawing itself frame after frame.
 * The loop runs only while spinning is true; startAnimation scales the view in from nothing and
 * restarts it.
 */
package com.talvalia.myhomeworksearch.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.talvalia.myhomeworksearch.R;

public class RotateLoading extends View {
    private static final int DEFAULT_STROKE_WIDTH = 6;
    private static final int DEFAULT_SHADOW_POSITION = 2;
    private static final int START_ANGLE_POINT = 10;
    private final float MAX_SWEEP_ANGLE = 160;
    private final float MIN_SWEEP_ANGLE = 10;
    private final float STEP = 10;
    public int arcColor = Color.WHITE;

    public RectF bounds;
    /**
     * Starts 180 degrees past startAngle so the two arcs stay opposite each other; both advance by
     * the same 10 degrees each frame.
     */
    public int secondStartAngle = 190;
    public int startAngle = START_ANGLE_POINT;
    public boolean growing = true;
    public boolean spinning = true;
    public Paint paint;
    public int strokeWidth;
    public float sweepAngle;
    public int shadowOffset;
    public RectF shadowBounds;

    /**
     * Converts dp to pixels for this screen and truncates the result; e.g. 6 dp at a density of 3
     * gives 18 px.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    public RotateLoading(Context context) {
        this(context, null);
    }

    /**
     * Grows the view from zero to full size on both axes together over 500 ms. It sets spinning
     * before invalidate so onDraw starts the frame loop again.
     */
    public void startAnimation() {
        //通过设置缩放倍数，实现缩放动画
        ObjectAnimator animatorx = ObjectAnimator.ofFloat(this, "scaleX",
                0f, 1f);
        ObjectAnimator animatory = ObjectAnimator.ofFloat(this, "scaleY",
                0f, 1f);
        animatorx.setDuration(500);//属性动画
        animatory.setDuration(500);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorx, animatory);
        set.start();
        spinning = true;
        invalidate();
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        strokeWidth = dpToPx(DEFAULT_STROKE_WIDTH);
        shadowOffset = dpToPx(DEFAULT_SHADOW_POSITION);

        // Attribute values override the dp defaults set above; getDimension already returns
        // pixels, so no dpToPx conversion follows.
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.RotateLoading);
        arcColor = styledAttributes.getColor(R.styleable.RotateLoading_loading_color, arcColor);
        strokeWidth = (int) styledAttributes.getDimension(R.styleable.RotateLoading_loading_width, strokeWidth);
        shadowOffset = (int) styledAttributes.getDimension(R.styleable.RotateLoading_shadow_position, shadowOffset);
        spinning = styledAttributes.getBoolean(R.styleable.RotateLoading_loading_spinning, spinning);
        styledAttributes.recycle();

        paint.setColor(arcColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When not spinning, nothing is drawn and invalidate is not called, so the frame loop
        // stops until startAnimation.
        if (!spinning) {
            return;
        }
        // The shadow pass uses a fixed translucent black, so the arc color has to be set back
        // before the main pass.
        paint.setColor(Color.parseColor("#1a000000"));
        canvas.drawArc(shadowBounds, startAngle, sweepAngle, false, paint);
        canvas.drawArc(shadowBounds, secondStartAngle, sweepAngle, false, paint);
        paint.setColor(arcColor);
        canvas.drawArc(bounds, startAngle, sweepAngle, false, paint);
        canvas.drawArc(bounds, secondStartAngle, sweepAngle, false, paint);
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        startAngle += 10;
        secondStartAngle += 10;
        // Angles move in steps of 10 and wrap once past 360; e.g. 360 stays, and the next frame's
        // 370 becomes 10.
        if (startAngle > 360) {
            startAngle -= 360;
        }
        if (secondStartAngle > 360) {
            secondStartAngle -= 360;
        }
        // The sweep grows by 2.5 degrees a frame and shrinks by 5, so from 10 it takes 60 frames
        // to reach 160 and 30 to fall back to 10.
        if (growing) {
            if (sweepAngle < MAX_SWEEP_ANGLE) {
                sweepAngle += STEP / 4;
                invalidate();
            }
        } else {
            if (sweepAngle > MIN_SWEEP_ANGLE) {
                sweepAngle -= STEP / 2;
                invalidate();
            }
        }
        // Direction flips only on an exact hit of 10 or 160, which the 2.5 and 5 steps from a
        // start of 10 land on in the frame that reaches the limit.
        if (sweepAngle == MAX_SWEEP_ANGLE || sweepAngle == MIN_SWEEP_ANGLE) {
            growing = !growing;
            invalidate();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sweepAngle = 10;
        // The inset of twice the stroke width leaves room for the stroke and the shadow offset;
        // e.g. a 12 px stroke on a 200 px width gives a rect from 24 to 176.
        bounds = new RectF(strokeWidth * 2, strokeWidth * 2, w - strokeWidth * 2, h - strokeWidth * 2);
        // The same rectangle, shifted right and down by shadowOffset.
        shadowBounds = new RectF(strokeWidth * 2 + shadowOffset, strokeWidth * 2 + shadowOffset, w - strokeWidth * 2 + shadowOffset, h - strokeWidth * 2 + shadowOffset);
    }

    /**
     * onDraw reads arcColor each frame, so the new color shows on the next draw.
     */
    public void setColor(int color) {
        arcColor = color;
    }

    /**
     * Takes dp. shadowBounds is rebuilt only in onSizeChanged, so the new offset shows after the
     * next size change.
     */
    public void setShadowOffset(int ShadowOffset) {
        this.shadowOffset = dpToPx(ShadowOffset);
    }

    /**
     * Takes dp and updates the paint at once; the arc rectangles keep their old inset until the
     * next size change.
     */
    public void setWidth(int width) {
        strokeWidth = dpToPx(width);
        paint.setStrokeWidth(strokeWidth);
    }
}

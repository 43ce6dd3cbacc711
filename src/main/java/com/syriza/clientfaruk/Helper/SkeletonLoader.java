/*
 * Draws a rounded rectangle filled with a grey gradient band that an endless ValueAnimator slides
 * from left to right as a loading shimmer. Each animator update sets shimmerX and invalidates, so
 * onDraw rebuilds the gradient at the new offset. isAnimating stops a second animator from
 * starting. show, hide and the attach and detach callbacks start or cancel the sweep, and
 * startShimmer does nothing until the view has a nonzero width.
 */
package com.syriza.clientfaruk.Helper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class SkeletonLoader extends View {
    private Paint paint;
    private ValueAnimator animator;
    /**
     * Left edge of the gradient band in view pixels.
     */
    private float shimmerX = 0f;
    /**
     * Half the screen width, not the view width, so every loader has the same band size; on a
     * 1080-pixel-wide screen the band is 540 px.
     */
    private int shimmerWidth;
    private boolean isAnimating = false;

    public SkeletonLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        shimmerWidth = getResources().getDisplayMetrics().widthPixels / 2;

        // View attached হলে animation শুরু করো
        post(this::startShimmer);
    }

    private void startShimmer() {
        if (isAnimating) return; // আগে থেকে চলতে থাকলে skip

        int viewWidth = getWidth();
        if (viewWidth == 0) return; // এখনো layout হয়নি

        // The range starts one band width left of the view and ends one band width right of it, so
        // the highlight enters and leaves fully off screen; for a 400 px view and a 540 px band it
        // runs from -540 to 940. The width is read once, so a later resize keeps the old range.
        animator = ValueAnimator.ofFloat(-shimmerWidth, viewWidth + shimmerWidth);
        // Each sweep takes 1.2 seconds and restarts from the left edge.
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            shimmerX = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
        isAnimating = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float cornerRadius = 30f;

        // Stops at 20%, 50% and 80% of the band put the lightest colour in its centre; CLAMP
        // paints the edge grey across the rest of the view.
        LinearGradient shimmerGradient = new LinearGradient(
                shimmerX, 0, shimmerX + shimmerWidth, 0,
                new int[]{
                        Color.parseColor("#DADADA"),
                        Color.parseColor("#F5F5F5"),
                        Color.parseColor("#DADADA")
                },
                new float[]{0.2f, 0.5f, 0.8f},
                Shader.TileMode.CLAMP
        );

        paint.setShader(shimmerGradient);
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Back on screen, a loader that is shown sweeps again.
        if (getVisibility() == VISIBLE) post(this::startShimmer);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Off screen the sweep stops, so the animator no longer holds and redraws this view.
        if (animator != null) {
            animator.cancel();
            isAnimating = false;
        }
        super.onDetachedFromWindow();
    }

    public void show() {
        if (!isAnimating) {
            startShimmer();
        }
        // If the view has not been laid out yet, its width is 0 and startShimmer returns, so no
        // sweep runs until a later attach.
        setVisibility(VISIBLE);
    }

    public void hide() {
        if (animator != null) {
            // Cancelling leaves shimmerX where it stopped; the next start builds a fresh animator.
            animator.cancel();
            isAnimating = false;
        }
        setVisibility(GONE);
    }
}

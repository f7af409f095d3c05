/*
 * TextView that draws a grey filled disc behind its text and a 50-pixel blue ring arc around it.
 * setStartAngle moves where the arc begins while its end stays at the top.
 */
package com.bririvo.zhiting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bririvo.zhiting.R;

public class CounterTextView extends TextView {
    Paint circlePaint;
    Paint progressPaint;
    RectF arcBounds = new RectF();

    /**
     * Canvas degrees, where 0 is three o'clock and angles run clockwise, so -90 is the top.
     */
    private int startAngle = -90;

    public CounterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint = new Paint();
        progressPaint = new Paint();
    }

    public CounterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        circlePaint = new Paint();
        progressPaint = new Paint();
    }

    public void setStartAngle(int angle){
        startAngle = angle - 90;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int radius = Math.min(width, height);

        circlePaint.setAntiAlias(true);
        circlePaint.setColor(getResources().getColor(R.color.COLOR_TEXT_LIGHT_GRAY));

        canvas.drawCircle(width / 2.0f, height / 2f, radius / 2f - 50, circlePaint);

        // The 25 inset is half the 50 stroke width, so the stroke's outer edge meets the view
        // edge. In a non-square view the arc is an oval.
        arcBounds.left = 25;
        arcBounds.top = 25;
        arcBounds.right = getWidth() - 25;
        arcBounds.bottom = getHeight() - 25;

        progressPaint.setAntiAlias(true);
        progressPaint.setColor(getResources().getColor(R.color.COLOR_MAIN_BLUE));
        progressPaint.setStrokeWidth(50);
        progressPaint.setStyle(Paint.Style.STROKE);
        // A sweep of 270 - startAngle always ends at canvas 270, the top. The default -90 draws a
        // full ring, and setStartAngle(90) draws from three o'clock clockwise to the top.
        canvas.drawArc(arcBounds, startAngle, 270-startAngle, false, progressPaint);

        super.onDraw(canvas);
    }


}

/*
 * TextView that fills a circle behind its text, centred, with a diameter equal to the view's
 * shorter side. setBackgroundColor sets the circle's paint instead of the view background.
 */
package com.bririvo.zhiting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bririvo.zhiting.R;

public class CircleTextView extends TextView{

    private Paint paint = new Paint();

    public CircleTextView(Context context) {
        super(context);
    }

    public CircleTextView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public void setBackgroundColor(int color){
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas){
        int width = getWidth();
        int height = getHeight();
        int radius = Math.min(width, height);

        // A fresh Paint is opaque black, so an unset colour, or black set on purpose, is replaced
        // by the default resource colour.
        if(paint.getColor() == Color.BLACK){
//          设置默认颜色
            paint.setColor(getContext().getResources().getColor(R.color.COLOR_BOOTON_COMMON));
        }

        // Drawn before super.onDraw so the text lies on top.
        canvas.drawCircle(width/2f, height/2f, radius/2f, paint);
        super.onDraw(canvas);
    }
}

/*
 * View that fills itself with a line colour, then paints a water-coloured rectangle from the
 * bottom up to a fraction of its height set by setWaterHeight.
 */
package com.bririvo.zhiting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bririvo.zhiting.R;

public class WaterView extends View {
    Paint paint = new Paint();
    /**
     * Starts at 0, so until setWaterHeight is called only the line colour shows. After that call
     * it lies between 0.1 and 1.
     */
    double waterHeight;

    public WaterView(Context context) {
        super(context);
    }

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setWaterHeight(double h){
        if(h > 1){
            this.waterHeight = 1;
        } else if(h < 0.1){
            this.waterHeight = 0.1;
        } else{
            // For example, 0.5 maps to 0.66, so in a 300-pixel view the water top sits at y = 102.
            this.waterHeight = 0.66 * h + 0.33;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        paint.setColor(getResources().getColor(R.color.COLOR_WATER_LINE));
        canvas.drawRect(0,0, width, height, paint);

        paint.setColor(getResources().getColor(R.color.COLOR_WATER_VIEW));
        canvas.drawRect(0, (1.0f - (float) waterHeight) * height, width, height, paint);

    }
}

/*
 * View that paints a disc with a radial gradient from a middle colour to an outside colour, and
 * the gradient reaches further as the level given to setVolume grows. Its size comes from a
 * dimension resource read in init, and each draw rebuilds the shader.
 */
package com.bririvo.zhiting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;

public class VoiceGradient extends View {

    /**
     * Fraction of the half-width used as the gradient radius. setVolume keeps it between 0.1 and
     * 1.
     */
    private double volume = 0.1;
    private Paint paint = null;
    private Shader gradient = null;
    private int width;
    private int height;

    public VoiceGradient(Context context) {
        super(context);
        init();
    }

    public VoiceGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoiceGradient(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setVolume(double volume){
        if(volume > 1){
            this.volume = 1;
        } else if(volume < 0.1){
            this.volume = 0.1;
        } else{
            // Inputs from 0.1 to 1 map onto 0.396 to 0.99, so 0.5 gives 0.66, while inputs below
            // 0.1 fall to 0.1.
            this.volume = 0.66 * volume + 0.33;
        }
        invalidate();
    }

    private void init(){
        width = MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.width_approval_content);
        height = width;

        paint = new Paint();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(MyApplication.getContext().getResources().getColor(R.color.COLOR_TRANSPARENT));

        // 依次为中心圆x坐标，y坐标，半径，渐变颜色数组，中心色值比例
        gradient = new RadialGradient(width / 2, height / 2, (float)(width/2 * volume), new int[] {
                MyApplication.getContext().getResources().getColor(R.color.COLOR_VOICE_BALL_MIDDLE),
                MyApplication.getContext().getResources().getColor(R.color.COLOR_VOICE_BALL_OUTSIDE)
        }, null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        // The disc radius is always width/2, and CLAMP paints the outside colour beyond the
        // gradient radius. With width 200 and volume 0.66 the gradient radius is 66 inside a disc
        // of radius 100.
        canvas.drawCircle(width / 2, height / 2, width / 2, paint);

    }
}

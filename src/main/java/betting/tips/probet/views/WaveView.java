package betting.tips.probet.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    Path path = new Path();
    RectF rect = new RectF();

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // All drawing coordinates come from this rect, which stays empty until the first size
        // change.
        rect = new RectF(0,0, w,h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawWaves(canvas);
    }

    /**
     * Draws five half-waves, each 100 px wide, from the left edge along the vertical center,
     * alternating up to the top and down to the bottom. The wave ends at x = 500 whatever the view
     * width, drawn as black hairline strokes with a default Paint. The path starts empty on each
     * draw, so it holds only the waves of the current size.
     */
    private void drawWaves(Canvas canvas){
        path.reset();
        path.moveTo(rect.left, rect.centerY());
        path.quadTo(rect.left + 50, rect.top, rect.left + 100, rect.centerY());
        path.quadTo(rect.left + 150, rect.bottom, rect.left + 200, rect.centerY());
        path.quadTo(rect.left + 250, rect.top, rect.left + 300, rect.centerY());
        path.quadTo(rect.left + 350, rect.bottom, rect.left + 400, rect.centerY());
        path.quadTo(rect.left + 450, rect.top, rect.left + 500, rect.centerY());

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

}

// Stand-in for ENViews' ENDownloadView (moe.codeest.enviews): the loading mark of the video player
// layouts, drawn as a plain ring that turns while loading.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the ENViews view, which animates a download arrow through its states, this stub only
 * draws a 270° arc and turns it 30° every 80 ms while in STATE_DOWNLOADING; every other state
 * leaves the arc where it stopped.
 */
public class ENDownloadView extends View {

    public static final int STATE_PRE = 0;

    public static final int STATE_DOWNLOADING = 1;

    public static final int STATE_END = 2;

    public static final int STATE_RESET = 3;

    private int mCurrentState = STATE_PRE;

    private float mAngle = 0;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mRect = new RectF();

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == STATE_DOWNLOADING) {
                mAngle = (mAngle + 30) % 360;
                invalidate();
                postDelayed(this, 80);
            }
        }
    };

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void start() {
        if (mCurrentState != STATE_DOWNLOADING) {
            mCurrentState = STATE_DOWNLOADING;
            removeCallbacks(mTurn);
            post(mTurn);
        }
    }

    public void reset() {
        mCurrentState = STATE_RESET;
        removeCallbacks(mTurn);
        invalidate();
    }

    public void release() {
        mCurrentState = STATE_END;
        removeCallbacks(mTurn);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mTurn);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        mPaint.setStrokeWidth(stroke);
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(mRect, mAngle, 270, false, mPaint);
    }
}

// Stand-in for BadgeView's q.rorbin.badgeview.QBadgeView: a real View that shows a number in a red
// circle at the top right corner of the view it is bound to. Bound, it lies in the overlay of the
// target's parent over the target's bounds, so the layout around the target stays as it was and
// the badge takes no touches.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View implements Badge {

    private static final int MAX_SHOWN = 99;
    private static final long HIDE_MS = 200;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;
    private boolean hidden;
    private View target;

    /** Keeps the badge over the target when the target is laid out again. */
    private final OnLayoutChangeListener followTarget = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            layout(left, top, right, bottom);
            invalidate();
        }
    };

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.rgb(230, 67, 64));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public Badge bindTarget(View target) {
        if (target == this.target) return this;
        if (this.target != null) {
            this.target.removeOnLayoutChangeListener(followTarget);
            ViewGroup oldParent = (ViewGroup) this.target.getParent();
            if (oldParent != null) oldParent.getOverlay().remove(this);
        }
        this.target = target;
        // A target with no parent just gets no badge here, unlike BadgeView, which throws; with a
        // parent, BadgeView moves the target into a new container.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            parent.getOverlay().add(this);
            layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        }
        target.addOnLayoutChangeListener(followTarget);
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        hidden = false;
        animate().cancel();
        setAlpha(1f);
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        if (animate) {
            animate().alpha(0f).setDuration(HIDE_MS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    hidden = true;
                    setAlpha(1f);
                    invalidate();
                }
            }).start();
        } else {
            hidden = true;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Negative numbers draw nothing in this stub, unlike BadgeView, which shows a dot.
        if (hidden || number <= 0) return;
        String text = number > MAX_SHOWN ? MAX_SHOWN + "+" : String.valueOf(number);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float radius = Math.max(textHeight, textPaint.measureText(text) + textHeight / 2) / 2 + 2;
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}

/*
 * Draws a captcha-style code of random letters and digits, each glyph with its own random tilt and
 * colour, then covers it with random dots and curved lines. The constructor sets defaults, lets
 * layout attributes override them, creates the code string for the final length and builds the
 * three paints. Each onDraw rebuilds the dot and line lists through initPointLine, so the noise
 * changes on every redraw while the code text stays the same. changeCode makes a new code and
 * redraws it, and getCodeText returns the current code so the caller can check user input against
 * it.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.velratro.tmc.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 图形验证码：随机字母数字，带随机干扰点和干扰线
 */
public class VerifyCodeView extends View {

    /**
     * Fallback size in pixels, used by onMeasure when the parent does not fix the view's size.
     */
    private static final int CODE_HEIGHT = 50;
    private static final int CODE_WIDTH = 300;

    private int height, width;
    private Paint codeTextPaint;
    private int codeTextSize;//验证码大小
    /**
     * Both noise lists are cleared and refilled on every onDraw, so they only hold the shapes for
     * the current frame.
     */
    private List<PointF> pointLists = new ArrayList<>();
    private List<Path> lineLists = new ArrayList<>();

    private Random mRandom = new Random();
    private Paint pointPaint;
    private Paint linePaint;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int pointCount;//干扰点数
    private int lineCount;//干扰线数
    private int codeCount;

    private String codeText;

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        codeTextSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16, getResources()
                        .getDisplayMetrics());

        codeCount = 4;
        pointCount = 200;
        lineCount = 2;
        codeText = getCharAndNumr(codeCount);

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.VerifyCodeView, defStyle, 0);

        // 属性下标：0 干扰线数，1 干扰点数，2 验证码位数，3 验证码大小
        int indexCount = ta.getIndexCount();
        // The cases compare against the fixed positions listed above, not against R.styleable
        // constants.
        for (int i = 0; i < indexCount; i++) {
            int index = ta.getIndex(i);
            switch (index) {
                case 1:
                    pointCount = ta.getInt(index, 200);
                    break;
                case 0:
                    lineCount = ta.getInt(index, 2);
                    break;
                case 2:
                    codeCount = ta.getInt(index, 4);
                    break;
                case 3:
                    // The default only applies when the attribute has no value; without the
                    // attribute, the 16 sp size computed earlier stays in place.
                    codeTextSize = ta.getDimensionPixelSize(index, 16);//默认16像素
                    break;
            }
        }
        ta.recycle();

        // The code is made again because the attributes may have changed codeCount since the call
        // above.
        codeText = getCharAndNumr(codeCount);

        initPaint();
    }

    private void initPaint() {
        codeTextPaint = new Paint();
        codeTextPaint.setAntiAlias(true);//抗锯齿
        codeTextPaint.setDither(true);
        codeTextPaint.setStrokeWidth(3);
        codeTextPaint.setTextSize(codeTextSize);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setDither(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setStrokeWidth(3);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);


        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setStrokeWidth(6);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // With AT_MOST the size is capped at the fallback: an offered width of 200 gives 200 and
        // 500 gives 300. With UNSPECIFIED the result is 300 by 50.
        if (widthMode == MeasureSpec.EXACTLY) {
            //fill_parent  match_parent
            width = widthSize;
        } else {
            //wrap_content
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(CODE_WIDTH, widthSize);
            } else {
                width = CODE_WIDTH;
            }
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            //fill_parent  match_parent
            height = heightSize;
        } else {
            //wrap_content
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(CODE_HEIGHT, heightSize);
            } else {
                height = CODE_HEIGHT;
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // The view must be at least 3 px wide and high, or the Random.nextInt calls in
        // initPointLine get a zero bound and throw IllegalArgumentException.
        initPointLine();

        // The whole string's width sets the glyph spacing. With a width of 80 and 4 glyphs, the
        // step is 80/4*1.6 = 32, so the x positions are 30, 62, 94 and 126.
        float rate = codeTextPaint.measureText(codeText);

        for (int i = 1; i <= codeCount; i++) {
            // The tilt ranges from -14 to 14 degrees. save and restore keep each rotation, which
            // turns around the view centre, limited to its own glyph.
            int degree = mRandom.nextInt(15);
            if (mRandom.nextInt(2) != 1) {
                degree = -degree;
            }

            canvas.save();
            canvas.rotate(degree, width / 2, height / 2);

            // Each channel falls in 30..229, so no glyph is pure black or pure white.
            codeTextPaint.setARGB(255, mRandom.nextInt(200) + 30,
                    mRandom.nextInt(200) + 30, mRandom.nextInt(200) + 30);

            canvas.drawText(String.valueOf(codeText.charAt(i - 1)), 30
                            + (i - 1) * (rate / codeCount) * 1.6f,
                    (float) height * 2 / 3, codeTextPaint);

            canvas.restore();
        }

        // 画随机干扰点
        for (PointF pointF : pointLists) {

            pointPaint.setARGB(255, mRandom.nextInt(200) + 30,
                    mRandom.nextInt(200) + 30, mRandom.nextInt(200) + 30);

            canvas.drawPoint(pointF.x, pointF.y, pointPaint);
        }

        // 画随机干扰线
        for (Path p : lineLists) {

            linePaint.setARGB(255, mRandom.nextInt(200) + 30,
                    mRandom.nextInt(200) + 30, mRandom.nextInt(200) + 30);

            canvas.drawPath(p, linePaint);
        }
    }

    private void initPointLine() {

        pointLists.clear();

        for (int i = 0; i < pointCount; i++) {
            PointF pointF = new PointF(mRandom.nextInt(getWidth()),
                    mRandom.nextInt(getHeight()));
            pointLists.add(pointF);
        }

        lineLists.clear();

        for (int i = 0; i < lineCount; i++) {
            Path p = new Path();

            // Lines start in the top-left third and end in the bottom-right half. For width 300,
            // left is 10..109 and right is 140..289.
            int left = mRandom.nextInt(getWidth() / 3) + 10;
            int top = mRandom.nextInt(getHeight() / 3) + 10;

            int right = (mRandom.nextInt(getWidth() / 2)) + getWidth() / 2 - 10;
            int bottom = (mRandom.nextInt(getHeight() / 2)) + getHeight() / 2
                    - 10;

            p.moveTo(left, top);
            // The control point is half of each span measured from the origin, not the midpoint:
            // left 20 and right 220 give control x 100.
            p.quadTo(Math.abs(right - left) / 2, Math.abs(bottom - top) / 2,
                    right, bottom);

            lineLists.add(p);
        }
    }

    public void changeCode() {
        codeText = getCharAndNumr(codeCount);
        // invalidate leads to onDraw, which also makes new noise for the new code.
        invalidate();//重绘
    }

    /**
     * Each position is a letter or a digit with even odds, and a letter is upper or lower case
     * with even odds. A length of 0 returns an empty string.
     */
    public static String getCharAndNumr(int length) {
        String val = "";
        Random random = new Random();

        for (int i = 0; i < length; i++) {
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";// 输出字母还是数字
            if ("char".equalsIgnoreCase(charOrNum)) // 字符串
            {
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97; // 取得大写字母还是小写字母
                val += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) // 数字
            {
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;
    }

    /**
     * The string keeps the case it was generated with, so case-insensitive matching is up to the
     * caller.
     */
    public String getCodeText() {
        return codeText;
    }

    /**
     * codeCount follows the length of the new string, so onDraw draws each of its glyphs.
     */
    public void setCodeText(String codeText) {
        // A null argument throws at length(). This method does not call invalidate, so the new
        // text only shows at the next redraw.
        this.codeText = codeText;
        this.codeCount = codeText.length();
    }
}

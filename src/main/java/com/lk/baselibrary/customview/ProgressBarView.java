/*
 * Draws a circular progress ring: a grey full-circle track, a gradient-shaded foreground arc whose
 * length follows the progress, and a white dot at the top where the arc begins. Attributes and
 * paints are set up once in the constructor. Measuring fixes the view size and the dot position.
 * `setProgress` animates the shared `mProgress`/`mSweepAngle` fields and calls `invalidate()` on
 * each frame, so `onDraw` always paints the current sweep angle.
 */
package com.lk.baselibrary.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lk.baselibrary.R;
import com.lk.baselibrary.utils.dialog.DeviceUtils;

public class ProgressBarView extends View {

    /**
     * Centre of the white start dot, written during measurement and read only in onDraw.
     */
    private float mCircleX;
    private float mCircleY;

    private float mArcWidth;      //圆弧的宽度
    private int mScaleCount;      //圆上小刻度线的条数
    private int mStartColor;      //由深色渐变成浅色  开始颜色
    private int mEndColor;        //由深色渐变成浅色  结束颜色
    private int[] mColorArray;    //渐变颜色数组

    private String mLabelText;         //标签值文字

    private int mTextColor;           //标签值、标签文字的颜色
    private float mProgressTextSize;  //标签值文字大小
    private float mLabelTextSize;     //标签名称文字大小

    private float mProgress;    //具体的进度值
    /**
     * Degrees of foreground arc, 0 to 360 for progress 0 to 100.
     */
    private float mSweepAngle;  //进度值转换成的角度


    //绘制用到的基本画笔
    private Paint mArcBackPaint;      //弧形  背景画笔
    private Paint mArcForePaint;      //弧形  前景画笔
    private Paint originCirlcePaint;   //起点小圆点画笔

    /**
     * 画出两端都是半圆的进度条
     * 补充：canvas.drawArc()方法，
     * RectF参数：矩形只是用来指定圆弧的轮廓，并没有指定圆弧的半径。半径由View的尺寸，圆弧的位置动态决定
     */
    private RectF mArcRectF;  //弧形的矩阵区域
    private Paint mLinePaint;   //绘制刻度线画笔值
    private Paint mProgressTextPaint;   //进度值文字画笔值
    private Paint mLabelTextPaint;      //标签文字画笔值
    private Rect mTextRect;              //获取文字宽高的范围区域

    private Paint mDoiptPaint;//园点的画笔

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleMyProgressView, defStyle, 0);
        mArcWidth = typedArray.getDimension(R.styleable.CircleMyProgressView_arcWidth, DeviceUtils.dp2px(context, 8));
        mScaleCount = typedArray.getInteger(R.styleable.CircleMyProgressView_scaleCount, 24);
        mStartColor = typedArray.getColor(R.styleable.CircleMyProgressView_startColor, Color.parseColor("#3FC199"));
        mEndColor = typedArray.getColor(R.styleable.CircleMyProgressView_endColor, Color.parseColor("#3294C1"));
        // Start colour is repeated at the end so the sweep gradient returns to its first colour at
        // 360 degrees and shows no hard seam where it wraps.
        mColorArray = new int[]{
                mStartColor,
                mEndColor,
                mStartColor
        };
        mLabelText = typedArray.getString(R.styleable.CircleMyProgressView_labelText);
        mTextColor = typedArray.getColor(R.styleable.CircleMyProgressView_textColor, Color.parseColor("#4F5F6F"));
        mProgressTextSize = typedArray.getDimension(R.styleable.CircleMyProgressView_progressTextSize, 160f);  //默认xhdpi 160.0
        mLabelTextSize = typedArray.getDimension(R.styleable.CircleMyProgressView_labelTextSize, 64f);          //默认xhdpi 64.0
        typedArray.recycle();

        mArcBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcBackPaint.setStyle(Paint.Style.STROKE);
        mArcBackPaint.setStrokeWidth(mArcWidth);
        mArcBackPaint.setColor(Color.parseColor("#E6E6E6"));

        mArcForePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcForePaint.setStyle(Paint.Style.STROKE);
        mArcForePaint.setStrokeCap(Paint.Cap.ROUND);
        mArcForePaint.setStrokeWidth(mArcWidth);

        originCirlcePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        originCirlcePaint.setStyle(Paint.Style.FILL);
        originCirlcePaint.setStrokeWidth(mArcWidth / 2);
        originCirlcePaint.setColor(Color.WHITE);

        mArcRectF = new RectF();
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(DeviceUtils.dp2px(context, 2));
        mProgressTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressTextPaint.setStyle(Paint.Style.FILL);
        mProgressTextPaint.setColor(mTextColor);
        mProgressTextPaint.setTextSize(mProgressTextSize);
        mLabelTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLabelTextPaint.setStyle(Paint.Style.FILL);
        mLabelTextPaint.setColor(mTextColor);
        mLabelTextPaint.setTextSize(mLabelTextSize);
        mTextRect = new Rect();

        mDoiptPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDoiptPaint.setStyle(Paint.Style.STROKE);
        mDoiptPaint.setColor(Color.BLACK);
        mDoiptPaint.setStrokeWidth(5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measuredDimension(widthMeasureSpec), measuredDimension(heightMeasureSpec));
    }

    //测量View的尺寸，并确定起点小圆点的坐标
    private int measuredDimension(int measureSpec) {
        // Size in pixels used when the parent gives no limit (UNSPECIFIED); AT_MOST caps it, e.g.
        // a 600 px limit gives min(800, 600) = 600.
        int defaultSize = 800;

        int mode = MeasureSpec.getMode(measureSpec);  //获得测量宽高的方式
        int size = MeasureSpec.getSize(measureSpec);  //获得具体的宽高值

        if (mode == MeasureSpec.EXACTLY) {
            defaultSize = size;         //精确值
        } else if (mode == MeasureSpec.AT_MOST) {
            defaultSize = Math.min(defaultSize, size);  //wrap_content
        }

        // onMeasure calls this for width and then for height, so the values left in these fields
        // come from the height pass; for a square view both are the same. Integer division drops
        // the half pixel, e.g. 801 gives 400.
        mCircleX = defaultSize / 2;
        // Half the stroke width puts the dot's centre on the middle of the ring's stroke at the
        // top edge.
        mCircleY = mArcWidth / 2;

        return defaultSize;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // (arcWidth/2,arcWidth/2)到(getWidth()-arcWidth/2, getHeight()-arcWidth/2)之间矩形的内切圆 为 mArcRectF
        mArcRectF.set(mArcWidth / 2, mArcWidth / 2, getWidth() - mArcWidth / 2, getHeight() - mArcWidth / 2);
        //画灰色背景的整圆
        canvas.drawArc(mArcRectF, -90, 360, false, mArcBackPaint);

        /*关键*/
        //SweepGradient类，作用呢是用一种彩虹色去渲染一个扇形，它的构造方法如下：
        /* cx,cy 辐射中心的坐标
         * colors 要分布的颜色，这是一个int数组
         * 大概的意思就是 参数一为扇形中心的x坐标，参数二为y坐标，参数三为颜色数组，参数四为相对位置（小于等于1）所以  */
        LinearGradient linearGradient = new LinearGradient((getWidth()) / 2, 0, (getWidth()) / 2, getHeight() / 2, mColorArray, null, Shader.TileMode.CLAMP);
        // Centred at the top middle of the view rather than the circle centre, so colour changes
        // along the ring follow angles measured from that top point.
        SweepGradient sweepGradient = new SweepGradient((getWidth()) / 2, 0, mColorArray, null);  //以布局顶部中点为中心的扫描渐变
        RadialGradient radialGradient = new RadialGradient((getWidth()) / 2, getHeight() / 2, 90, mEndColor, mStartColor, Shader.TileMode.CLAMP);


        //设置扫描渐变，从-87度开始画出进度对应角度的弧形
        mArcForePaint.setShader(sweepGradient);
        // Starting at -87 instead of -90 shifts the arc three degrees clockwise from the top,
        // clear of the white dot drawn next over the starting point; the round cap gives the
        // leading end a semicircle.
        canvas.drawArc(mArcRectF, -87, mSweepAngle, false, mArcForePaint);
        //在顶部起点处画白色小圆点
        canvas.drawCircle(mCircleX, mCircleY, mArcWidth / 2, originCirlcePaint);
    }

    /**
     * 以2秒的动画从当前进度过渡到指定进度
     */
    public void setProgress(float progress) {
        Log.e("--> ", progress + "");
        // Animates from the last stored progress, so repeated calls continue from where the
        // previous animation left the value.
        final ValueAnimator mAnimator = ValueAnimator.ofFloat(mProgress, progress);  //设置属性动画的平滑过渡
        mAnimator.setDuration(2000);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // Reads the animator captured from the enclosing method; it is the same object
                // passed in as animation.
                mProgress = (float) mAnimator.getAnimatedValue();         //进度值
                // Angle uses the unrounded value, e.g. 25 gives 25 * 360 / 100 = 90 degrees, a
                // quarter ring.
                mSweepAngle = mProgress * 360 / 100;                           //进度值转换成比例成的角度
                Log.d("mSweepAngle", +mSweepAngle + "");

                //保留一位小数(round四舍五入)
                mProgress = (float) Math.round(mProgress * 10) / 10;
                // Requests a redraw so onDraw picks up the new mSweepAngle on this frame.
                invalidate();
            }
        });
        mAnimator.start();
    }


}

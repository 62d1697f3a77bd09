/*
 * Builds a labelled input row on top of RelativeLayout. The constructor converts the default sizes
 * to pixels, reads the XML attributes, and then creates the children in a fixed order: divider
 * lines, an optional left icon and label, an optional clear button, at most one right view chosen
 * by an integer type, and finally the EditText. The EditText's layout rules point at those
 * siblings by resource id. Key, text and right-view listeners are stored in fields and read only
 * when an event fires, so they can be set at any time after construction. A focus listener and a
 * text watcher keep the clear button's visibility and the divider thickness in step with the
 * EditText, and most public setters return this so calls can be chained.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lk.baselibrary.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonEditText extends RelativeLayout {

    /**
     * Text gravity codes match the integer values read from cetTextGravity. Code 0 is both the
     * default and left-center, so an unset attribute gives start and vertically centred alignment
     * in setTextViewGravity.
     */
    private static final int NONE = 0;
    private static final int DEFAULT_Gravity = NONE;
    private static final int Gravity_Left_Center = NONE;
    private static final int Gravity_Center = 1;
    private static final int Gravity_Right_Center = 2;

    /**
     * Input type codes read from cetInputType and mapped in setTextInputType. When the attribute
     * is absent, getAttr picks 1 (the email-address variant), not plain text.
     */
    private static final int INPUT_TYPE_TEXT = 0;
    private static final int INPUT_TYPE_TEXTEMAILADDRESS = 1;
    private static final int INPUT_TYPE_TEXTPASSWORD = 2;
    private static final int INPUT_TYPE_NUMBER = 3;
    private static final int INPUT_TYPE_NUMBERPASSWORD = 4;
    private static final int INPUT_TYPE_PHONE = 5;

    /**
     * Right view codes read from cetRightViewType. Code 0 builds no right view, and initCenterText
     * treats any value above 0 as meaning a right view with cetRightViewId exists for the EditText
     * to sit left of.
     */
    private static final int RIGHTVIEW_TYPE_DEFAULT = NONE;
    private static final int TEXTVIEW = 1;
    private static final int BUTTON = 2;
    private static final int IMAGEVIEW = 3;
    private static final int NORMAL_IMAGEVIEW = 4;

    /**
     * Divider codes shared by cetDividerLineType and setLineType. An unset attribute gives BOTTOM,
     * and setLineType also accepts NONE (0) to hide both lines.
     */
    private static final int TOP = 1;
    private static final int BOTTOM = 2;
    private static final int BOTH = 3;
    private static final int DEFAULT = BOTTOM;

    /**
     * Holds the application context rather than the constructor's context; every child view and dp
     * conversion after the constructor's first lines uses it.
     */
    private final Context mContext;

    private int defaultSize;
    /**
     * Opaque ARGB fallbacks: the first for text, hint, label and button colors, the second for the
     * divider lines.
     */
    private int defaultColor = 0xFF2D2D2D;
    private int defaultDividerLineColor = 0xFFA9A9A9;
    private int defaultMargin;
    private int defaultPadding;
    /**
     * Each per-side value falls back to the matching shared value (mEditTextMargins,
     * mEditTextPaddingX via a local), which itself falls back to 0, so setting only the shared
     * attribute applies it to all four sides.
     */
    private int mEditTextMarginTop, mEditTextMarginBottom, mEditTextMarginLeft, mEditTextMarginRight;
    private int mEditTextPaddingTop, mEditTextPaddingBottom, mEditTextPaddingLeft, mEditTextPaddingRight;
    /**
     * Assigned 10 dp in the constructor, then replaced in getAttr by the cetRightViewPadding
     * attribute or defaultPadding (5 dp); it is the fallback for the four right-view padding
     * sides.
     */
    private int mRightViewPadding;
    private int mRightViewPaddingTop, mRightViewPaddingBottom, mRightViewPaddingLeft, mRightViewPaddingRight;
    private int mRightViewMarginTop, mRightViewMarginBottom, mRightViewMarginLeft, mRightViewMarginRight;
    private int mLeftTextViewPadding;
    private int mLeftTextViewPaddingTop, mLeftTextViewPaddingBottom, mLeftTextViewPaddingLeft, mLeftTextViewPaddingRight;
    private int mLeftTextViewMarginTop, mLeftTextViewMarginBottom, mLeftTextViewMarginLeft, mLeftTextViewMarginRight;
    private int mLeftTextViewMargins;
    private int mEditTextMargins;
    private int mRightViewMargins;
    private int mTopDividerLineMarginLR, mBottomDividerLineMarginLR;
    private ImageView leftIconImage, clearButton, rightNormalImageView;
    private CircleImageView rightImageView;
    private TextView leftTextView, rightTextView;
    private EditText editText;
    private Button rightButton;
    private int mDividerLineHeight;
    private int mDividerLineMarginLR;

    private Drawable mLeftIconDrawable, mClearButtonDrawable, mBackgroundDrawable, mEditBackground;
    private Drawable mRightTextViewBackgroundDrawable;
    private Drawable mRightButtonBackgroundDrawable;
    private Drawable mRightImageViewDrawable;

    /**
     * editTextParams is built once and reused by initCenterText; rightIVParams is reassigned by
     * whichever image-type right view is built last.
     */
    private RelativeLayout.LayoutParams editTextParams, rightIVParams;
    /**
     * Kept in fields so the focus listener and setTopLineMargin can change height and margins on
     * the same object the line view already holds.
     */
    private RelativeLayout.LayoutParams topLineParams;
    private RelativeLayout.LayoutParams bottomLineParams;

    private View topLineView;
    private View bottomLineView;

    /**
     * Single slot: only the most recently registered watcher receives the forwarded callbacks.
     */
    private CommonTextWatcher textWatcher;
    private CharSequence mHintString;
    private CharSequence mTextString;
    private CharSequence mLeftTextViewString;
    private CharSequence mRightTextViewString;
    private CharSequence mRightButtonString;
    private int mBackgroundColor = 0xFFFFFFFF;
    private boolean mSingleLine = true;
    private boolean enableClearButton = false;
    private boolean mRightViewIsClickable = false;
    private boolean mTextCenterInParent = false;
    /**
     * Characters placed inside a regex character class in initText; any insertion containing one
     * of them is rejected.
     */
    private String mEditTextFilter;

    /**
     * Used as fallbacks when cetMaxEms and cetMaxLength are absent; mMaxLength caps the EditText
     * at 300 characters by default through a LengthFilter.
     */
    private int mMaxEms = 100;
    private int mMaxLength = 300;
    private int mHintColor;

    private int mLeftIconDrawablePadding;
    private int mLeftTextViewWidth, mLeftTextViewHeight;
    private int mLeftIconWidth, mLeftIconHeight;
    private int mEditTextWidth, mEditTextHeight;

    private int mClearButtonWidth, mClearButtonHeight;
    private int mRightViewWidth, mRightViewHeight;
    private int mTextColor;

    private int mTextSize;
    private int mLeftTextColor;
    private int mLeftTextSize;
    private int mRightTextColor;
    private int mRightTextSize;
    private int mTextGravity;
    private int mDividerLineColor;
    private int mRightButtonTextColor;
    private int mRightButtonTextSize;
    private int mRightViewType;
    private int mInputType;
    private int mDividerLineType;
    /**
     * Passed to setLines on the EditText, but when mSingleLine is true the later single-line call
     * still leaves one line.
     */
    private int mLines = 1;
    private OnCommonEditTextKeyListener onKeyListener;

    /**
     * Overloads View.setOnKeyListener with this class's own listener type. The EditText's key
     * listener reads the field on every key event, so a null or late value is fine and a null
     * listener lets keys pass through unhandled.
     */
    public void setOnKeyListener(OnCommonEditTextKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }


    /**
     * Stores rather than adds. A second call replaces the first watcher, and passing null stops
     * the forwarding without removing the inner TextWatcher.
     */
    public void addTextChangedListener(CommonTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    /**
     * Only takes effect for right views built while mRightViewIsClickable is true, since only
     * those get a click listener that reads this field.
     */
    public void setOnRightViewClickListener(OnCommonRightViewClickListener onRightViewClick) {
        this.onRightViewClick = onRightViewClick;
    }

    private OnCommonRightViewClickListener onRightViewClick;

    /**
     * Callback for taps on the right view; it receives the tapped right view itself.
     */
    public interface OnCommonRightViewClickListener {
        void onClick(View view);
    }

    /**
     * Mirror of TextWatcher; the internal watcher forwards each EditText callback to it with the
     * same arguments.
     */
    public interface CommonTextWatcher {
        void onTextChanged(CharSequence s, int start, int before, int count);

        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void afterTextChanged(Editable s);
    }

    /**
     * Code-created instances get no attributes, so every value comes from the field defaults and
     * the dp/sp conversions in the three-argument constructor.
     */
    public CommonEditText(Context context) {
        this(context, null);
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Pixel defaults are computed before getAttr because getAttr uses them as fallbacks. For
     * example, at a density of 3.0 the 35 dp icon and clear button sizes become 105 px, and 16 sp
     * at a scaledDensity of 3.0 becomes 48 px.
     */
    public CommonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context.getApplicationContext();
        defaultSize = sp2px(context, 16);
        defaultMargin = 0;
        defaultPadding = dip2px(context, 5);
        mRightViewPadding = dip2px(context, 10);
        mDividerLineHeight = dip2px(context, 0.5f);
        mLeftIconWidth = mLeftIconHeight = dip2px(mContext, 35);
        // WRAP_CONTENT and MATCH_PARENT are negative constants; getAttr passes them through as
        // defaults, so an unset size attribute keeps wrap or match behaviour instead of a pixel
        // size.
        mLeftTextViewWidth = mLeftTextViewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
        mEditTextWidth = mEditTextHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
        mClearButtonWidth = mClearButtonHeight = dip2px(mContext, 35);
        mRightViewWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
        mRightViewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // Attributes must be read before init, since every builder reads the fields getAttr fills.
        getAttr(attrs);
        init();
    }

    private void getAttr(AttributeSet attrs) {
        // Reads through mContext, the application context, using the cetXxx styleable set; all
        // dimensions come back already in pixels.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.CommonEditText);
        mLeftIconDrawable = ta.getDrawable(R.styleable.CommonEditText_cetLeftViewDrawable);
        mClearButtonDrawable = ta.getDrawable(R.styleable.CommonEditText_cetClearButtonDrawable);
        mBackgroundDrawable = ta.getDrawable(R.styleable.CommonEditText_cetBackgroundDrawable);
        mRightTextViewBackgroundDrawable = ta.getDrawable(R.styleable.CommonEditText_cetRightTextViewBackgroundDrawable);
        mRightButtonBackgroundDrawable = ta.getDrawable(R.styleable.CommonEditText_cetRightButtonBackgroundDrawable);
        mRightImageViewDrawable = ta.getDrawable(R.styleable.CommonEditText_cetRightImageViewDrawable);
        mEditBackground = ta.getDrawable(R.styleable.CommonEditText_cetEditBackground);
        mTextString = ta.getString(R.styleable.CommonEditText_cetTextString);
        mLeftTextViewString = ta.getString(R.styleable.CommonEditText_cetLeftTextViewString);
        mHintString = ta.getString(R.styleable.CommonEditText_cetHint);
        mRightTextViewString = ta.getString(R.styleable.CommonEditText_cetRightTextViewString);
        mRightButtonString = ta.getString(R.styleable.CommonEditText_cetRightButtonString);
        // Every text size defaults to defaultSize (16 sp in pixels), and init applies these sizes
        // with COMPLEX_UNIT_PX so they are not scaled a second time.
        mTextSize = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetTextSize, defaultSize);
        mLeftTextSize = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextStringSize, defaultSize);
        mRightTextSize = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetRightTextStringSize, defaultSize);
        mRightButtonTextSize = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetRightButtonTextSize, defaultSize);
        mTextColor = ta.getColor(R.styleable.CommonEditText_cetTextColor, defaultColor);
        mLeftTextColor = ta.getColor(R.styleable.CommonEditText_cetLeftTextStringColor, defaultColor);
        mHintColor = ta.getColor(R.styleable.CommonEditText_cetHintColor, defaultColor);
        mRightTextColor = ta.getColor(R.styleable.CommonEditText_cetRightTextStringColor, defaultColor);
        mRightButtonTextColor = ta.getColor(R.styleable.CommonEditText_cetRightButtonStringColor, defaultColor);
        mDividerLineColor = ta.getColor(R.styleable.CommonEditText_cetDividerLineColor, defaultDividerLineColor);

        // Used as the left icon's left margin, not as padding inside the icon.
        mLeftIconDrawablePadding = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftViewDrawablePadding, defaultPadding);
        mLeftTextViewPadding = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewPadding, 0);
        mLeftTextViewPaddingLeft = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewPaddingLeft, mLeftTextViewPadding);
        mLeftTextViewPaddingTop = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewPaddingTop, mLeftTextViewPadding);
        mLeftTextViewPaddingRight = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewPaddingRight, mLeftTextViewPadding);
        mLeftTextViewPaddingBottom = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewPaddingBottom, mLeftTextViewPadding);

        int editTextPadding = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextPadding, 0);
        mEditTextPaddingLeft = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextPaddingLeft, editTextPadding);
        mEditTextPaddingTop = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextPaddingTop, editTextPadding);
        mEditTextPaddingRight = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextPaddingRight, editTextPadding);
        mEditTextPaddingBottom = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextPaddingBottom, editTextPadding);

        // An unset cetRightViewPadding falls back to defaultPadding (5 dp). For example,
        // cetRightViewPadding=8dp together with cetRightViewPaddingLeft=2dp gives left 2 dp and 8
        // dp on the other three sides.
        mRightViewPadding = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewPadding, defaultPadding);
        mRightViewPaddingLeft = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewPaddingLeft, mRightViewPadding);
        mRightViewPaddingTop = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewPaddingTop, mRightViewPadding);
        mRightViewPaddingRight = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewPaddingRight, mRightViewPadding);
        mRightViewPaddingBottom = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewPaddingBottom, mRightViewPadding);

        mLeftTextViewMargins = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewMargins, 0);
        mLeftTextViewMarginLeft = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewMarginLeft, mLeftTextViewMargins);
        mLeftTextViewMarginTop = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewMarginTop, mLeftTextViewMargins);
        mLeftTextViewMarginRight = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewMarginRight, mLeftTextViewMargins);
        mLeftTextViewMarginBottom = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewMarginBottom, mLeftTextViewMargins);

        mEditTextMargins = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextMargins, 0);
        mEditTextMarginLeft = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextMarginLeft, mEditTextMargins);
        mEditTextMarginTop = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextMarginTop, mEditTextMargins);
        mEditTextMarginRight = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextMarginRight, mEditTextMargins);
        mEditTextMarginBottom = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextMarginBottom, mEditTextMargins);

        // defaultMargin is 0, so right-view margins default to none.
        mRightViewMargins = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewMargins, defaultMargin);
        mRightViewMarginLeft = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewMarginLeft, mRightViewMargins);
        mRightViewMarginTop = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewMarginTop, mRightViewMargins);
        mRightViewMarginRight = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewMarginRight, mRightViewMargins);
        mRightViewMarginBottom = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewMarginBottom, mRightViewMargins);

        // The shared divider margin is used only by the BOTH case in initLineView; TOP and BOTTOM
        // use their own attributes.
        mDividerLineMarginLR = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetDividerLineMarginLR, 0);
        mTopDividerLineMarginLR = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetTopDividerLineMarginLR, 0);
        mBottomDividerLineMarginLR = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetBottomDividerLineMarginLR, 0);

        mLeftIconWidth = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftIconWidth, mLeftIconWidth);
        mLeftIconHeight = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftIconHeight, mLeftIconHeight);
        mLeftTextViewWidth = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewWidth, mLeftTextViewWidth);
        mLeftTextViewHeight = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewHeight, mLeftTextViewHeight);
        mEditTextWidth = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextWidth, mEditTextWidth);
        mEditTextHeight = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextHeight, mEditTextHeight);
        mClearButtonWidth = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetClearButtonWidth, mClearButtonWidth);
        mClearButtonHeight = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetClearButtonHeight, mClearButtonHeight);
        mRightViewWidth = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewWidth, mRightViewWidth);
        mRightViewHeight = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewHeight, mRightViewHeight);

        mDividerLineHeight = ta.getDimensionPixelSize(R.styleable.CommonEditText_cetDividerLineHeight, mDividerLineHeight);
        // Integer codes map onto the constant groups at the top of the class; an out-of-range
        // value makes the matching switch do nothing.
        mInputType = ta.getInt(R.styleable.CommonEditText_cetInputType, INPUT_TYPE_TEXTEMAILADDRESS);
        mRightViewType = ta.getInt(R.styleable.CommonEditText_cetRightViewType, RIGHTVIEW_TYPE_DEFAULT);
        mTextGravity = ta.getInt(R.styleable.CommonEditText_cetTextGravity, DEFAULT_Gravity);

        mDividerLineType = ta.getInt(R.styleable.CommonEditText_cetDividerLineType, DEFAULT);
        mSingleLine = ta.getBoolean(R.styleable.CommonEditText_cetSingleLine, true);
        mMaxEms = ta.getInt(R.styleable.CommonEditText_cetMaxEms, mMaxEms);
        mMaxLength = ta.getInt(R.styleable.CommonEditText_cetMaxLength, mMaxLength);
        // The default here is the literal 1, not the field, though both are 1.
        mLines = ta.getInt(R.styleable.CommonEditText_cetLines, 1);

        enableClearButton = ta.getBoolean(R.styleable.CommonEditText_cetEnableClearButton, enableClearButton);
        mRightViewIsClickable = ta.getBoolean(R.styleable.CommonEditText_cetRightViewIsClickable, mRightViewIsClickable);
        mTextCenterInParent = ta.getBoolean(R.styleable.CommonEditText_cetTextCenterInParent, mTextCenterInParent);
        mEditTextFilter = ta.getString(R.styleable.CommonEditText_cetInputFilter);

        // The TypedArray goes back to the pool; reading from ta after this line is not allowed.
        ta.recycle();
    }

    /**
     * Order matters. initLeftText tests leftIconImage, and initCenterText tests leftIconImage and
     * leftTextView to pick its RIGHT_OF anchor, so the EditText must be built last.
     */
    private void init() {
        initCommonView();
        initLineView();

        /** 左侧提示 */
        if (mLeftIconDrawable != null) {
            initLeftImageView();
        }
        // Only a non-null label string builds the label; an empty string from XML still builds an
        // empty label.
        if (mLeftTextViewString != null) {
            initLeftText();
        }

        /** 清空文本 */
        if (enableClearButton) {
            initClearButtonView();
        }

        // Exactly one right view, or none, is built; every right type uses the id cetRightViewId,
        // which the EditText's LEFT_OF rule targets.
        switch (mRightViewType) {
            case RIGHTVIEW_TYPE_DEFAULT:
                break;
            case TEXTVIEW:
                initRightText();
                break;
            case BUTTON:
                initRightButton();
                break;
            case IMAGEVIEW:
                initRightImageView();
                break;
            case NORMAL_IMAGEVIEW:
                initRightNormalImageView();
                break;
        }

        initCenterText();
    }

    /**
     * Only replaces the container background when the attribute was given; otherwise whatever
     * background the view already has stays.
     */
    private void initCommonView() {
        if (mBackgroundDrawable != null) {
            setBackgroundDrawable(mBackgroundDrawable);
        }
    }

    /**
     * Each line is created once here; later visibility and margin changes go through setLineType
     * and the margin setters. Code 0 or an unknown value builds no line.
     */
    private void initLineView() {
        switch (mDividerLineType) {
            case TOP:
                initTopLineView(mTopDividerLineMarginLR);
                break;
            case BOTTOM:
                initBottomLineView(mBottomDividerLineMarginLR);
                break;
            case BOTH:
                if (mDividerLineMarginLR > 0) {   //如果单独都设置了边距，则取设置的左右边距。否则取各自分别设置的值
                    mTopDividerLineMarginLR = mDividerLineMarginLR;
                    mBottomDividerLineMarginLR = mDividerLineMarginLR;
                }
                initTopLineView(mTopDividerLineMarginLR);
                initBottomLineView(mBottomDividerLineMarginLR);
                break;
        }
    }

    /**
     * Creates the line and its params only on the first call, then adds the view. The line is full
     * width, mDividerLineHeight tall, with a fixed 2 px top margin.
     */
    private void initTopLineView(int lineMarginLR) {
        if (topLineView == null) {
            if (topLineParams == null) {
                topLineParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mDividerLineHeight);
            }
            topLineParams.addRule(ALIGN_PARENT_TOP, -1);//在父容器的顶部
            topLineParams.setMargins(lineMarginLR, 2, lineMarginLR, 0);
            topLineView = new View(mContext);
            topLineView.setLayoutParams(topLineParams);
            topLineView.setBackgroundColor(mDividerLineColor);
        }
        // addView runs on every call, so this method must only be reached while topLineView is not
        // yet attached; the callers in this class check for null first.
        addView(topLineView);
    }

    /**
     * Same construction as the top line but anchored to the bottom edge; it also uses a 2 px top
     * margin and no bottom margin.
     */
    private void initBottomLineView(int lineMarginLR) {
        if (bottomLineView == null) {
            if (bottomLineParams == null) {
                bottomLineParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mDividerLineHeight);
            }
            bottomLineParams.addRule(ALIGN_PARENT_BOTTOM, -1);//在父容器的底部
            bottomLineParams.setMargins(lineMarginLR, 2, lineMarginLR, 0);
            bottomLineView = new View(mContext);
            bottomLineView.setLayoutParams(bottomLineParams);
            bottomLineView.setBackgroundColor(mDividerLineColor);
        }
        addView(bottomLineView);
    }

    //********************************************************左侧视图***************************************************//

    private void initLeftImageView() {
        // The icon is pinned to the left edge, and the edit text or label is placed to its right
        // through cetLeftIconViewId.
        leftIconImage = new ImageView(mContext);
        RelativeLayout.LayoutParams leftIVParams = new RelativeLayout.LayoutParams(mLeftIconWidth, mLeftIconHeight);
        leftIVParams.addRule(ALIGN_PARENT_LEFT, -1);//在父容器的左边
        leftIVParams.addRule(CENTER_VERTICAL, -1);//竖直居中
        leftIVParams.setMargins(mLeftIconDrawablePadding, 0, 0, 0);
        // CENTER scale type draws the drawable at its own size inside the 35 dp default box,
        // without stretching.
        leftIconImage.setScaleType(ImageView.ScaleType.CENTER);
        leftIconImage.setId(R.id.cetLeftIconViewId);
        leftIconImage.setLayoutParams(leftIVParams);
        if (mLeftIconDrawable != null) {
            leftIconImage.setImageDrawable(mLeftIconDrawable);
        }
        addView(leftIconImage);
    }

    /**
     * When an icon exists, the label sits right of it; otherwise it takes the left edge itself.
     */
    private void initLeftText() {
        leftTextView = new TextView(mContext);
        RelativeLayout.LayoutParams ltvParams = new RelativeLayout.LayoutParams(mLeftTextViewWidth, mLeftTextViewHeight);
        ltvParams.addRule(CENTER_VERTICAL, -1);//竖直居中
        if (leftIconImage != null) {
            ltvParams.addRule(RIGHT_OF, R.id.cetLeftIconViewId);
        } else {
            ltvParams.addRule(ALIGN_PARENT_LEFT, -1);//在父容器的左边
        }
        ltvParams.setMargins(mLeftTextViewMarginLeft, mLeftTextViewMarginTop, mLeftTextViewMarginRight, mLeftTextViewMarginBottom);
        leftTextView.setId(R.id.cetLeftTextViewId);
        leftTextView.setLayoutParams(ltvParams);
        leftTextView.setText(mLeftTextViewString);
        leftTextView.setTextColor(mLeftTextColor);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTextSize);
        leftTextView.setPadding(mLeftTextViewPaddingLeft, mLeftTextViewPaddingTop, mLeftTextViewPaddingRight, mLeftTextViewPaddingBottom);

        // Limits text set on the label after this call to 10 characters, and setTextViewParams
        // below also caps the label at one line and 10 ems with an ellipsis.
        InputFilter filter1 = new InputFilter.LengthFilter(10);
        leftTextView.setFilters(new InputFilter[]{filter1});
        setTextViewParams(leftTextView, true, 1, 10);
        addView(leftTextView);
    }

    /**
     * Sits at the right edge. Its visibility is changed only by the focus listener and
     * afterTextChanged, so before either runs it shows the ImageView default.
     */
    private void initClearButtonView() {
        clearButton = new ImageView(mContext);
        RelativeLayout.LayoutParams cbParams = new RelativeLayout.LayoutParams(mClearButtonWidth, mClearButtonHeight);

        cbParams.addRule(ALIGN_PARENT_RIGHT, -1);//在父容器的右边
        cbParams.addRule(CENTER_VERTICAL, -1);//竖直居中
        clearButton.setScaleType(ImageView.ScaleType.CENTER);
        clearButton.setId(R.id.cetClearViewId);
        clearButton.setLayoutParams(cbParams);
        // 10 dp padding inside the 35 dp box shrinks the drawn icon's area. At a density of 2.0
        // that is a 70 px box with 20 px padding on each side.
        int paddingImg = dip2px(mContext, 10);
        clearButton.setPadding(paddingImg, paddingImg, paddingImg, paddingImg);
        if (mClearButtonDrawable != null) {
            clearButton.setImageDrawable(mClearButtonDrawable);
        } else {
            clearButton.setImageResource(R.drawable.icon_edit_delete);
        }
        // Clearing goes through setText, so the text watcher runs with an empty Editable and hides
        // this button again.
        clearButton.setOnClickListener(v -> setText(""));
        addView(clearButton);
    }


    //***************************************************右侧视图********************************************************//

    private void initRightText() {
        // A right label shares the right edge with the clear button when both are enabled; both
        // are ALIGN_PARENT_RIGHT.
        rightTextView = new TextView(mContext);
        RelativeLayout.LayoutParams rvParams = new RelativeLayout.LayoutParams(mRightViewWidth, mRightViewHeight);
        rvParams.addRule(CENTER_VERTICAL, -1);//竖直居中
        rvParams.addRule(ALIGN_PARENT_RIGHT, -1);//在父容器的右边
        rvParams.setMargins(mRightViewMarginLeft, mRightViewMarginTop, mRightViewMarginRight, mRightViewMarginBottom);
        rightTextView.setId(R.id.cetRightViewId);
        rightTextView.setLayoutParams(rvParams);
        rightTextView.setText(mRightTextViewString);
        rightTextView.setTextColor(mRightTextColor);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize);
        rightTextView.setPadding(mLeftTextViewPaddingLeft, mLeftTextViewPaddingTop, mLeftTextViewPaddingRight, mLeftTextViewPaddingBottom);
        InputFilter filter1 = new InputFilter.LengthFilter(10);
        rightTextView.setFilters(new InputFilter[]{filter1});

        // The click listener is attached only when the attribute enabled it, and it looks up
        // onRightViewClick at click time, so the callback can be registered later.
        if (mRightViewIsClickable) {
            rightTextView.setOnClickListener(v -> {
                if (onRightViewClick != null) {
                    onRightViewClick.onClick(v);
                }
            });
        }

        setTextViewParams(rightTextView, true, 1, 10);
        addView(rightTextView);
    }

    /**
     * The button keeps its text size in pixels, its own padding set and a background taken from
     * the attribute, falling back to a library drawable.
     */
    private void initRightButton() {
        rightButton = new Button(mContext);
        RelativeLayout.LayoutParams rbParams = new RelativeLayout.LayoutParams(mRightViewWidth, mRightViewHeight);
        rbParams.addRule(ALIGN_PARENT_RIGHT, -1);//在父容器的右边
        rbParams.addRule(CENTER_VERTICAL, -1);//竖直居中
        rbParams.setMargins(mRightViewMarginLeft, mRightViewMarginTop, mRightViewMarginRight, mRightViewMarginBottom);
        rightButton.setId(R.id.cetRightViewId);
        rightButton.setLayoutParams(rbParams);
        rightButton.setPadding(mRightViewPaddingLeft, mRightViewPaddingTop, mRightViewPaddingRight, mRightViewPaddingBottom);
        rightButton.setText(mRightButtonString);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightButtonTextSize);
        rightButton.setTextColor(mRightButtonTextColor);

        // Keeps the given letter case and allows up to two lines of button text.
        rightButton.setAllCaps(false);
        rightButton.setMaxLines(2);
        if (mRightButtonBackgroundDrawable != null) {
            rightButton.setBackgroundDrawable(mRightButtonBackgroundDrawable);
        } else {
            rightButton.setBackgroundResource(R.drawable.bg_corner_verification_click);
        }

        if (mRightViewIsClickable) {
            rightButton.setOnClickListener(v -> {
                if (onRightViewClick != null) {
                    onRightViewClick.onClick(v);
                }
            });
        }
        addView(rightButton);
    }

    /**
     * 特指圆形头像
     */
    private void initRightImageView() {
        // Round-image right view, styled by the library's CircleImageView with its border width
        // set to zero.
        rightImageView = new CircleImageView(mContext);
        rightIVParams = new RelativeLayout.LayoutParams(mRightViewWidth, mRightViewHeight);
        rightIVParams.addRule(ALIGN_PARENT_RIGHT, -1);
        rightIVParams.addRule(CENTER_VERTICAL, -1);

        rightIVParams.setMargins(mRightViewMarginLeft, mRightViewMarginTop, mRightViewMarginRight, mRightViewMarginBottom);
        rightImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rightImageView.setBorderWidth(0);//去掉边框
        rightImageView.setId(R.id.cetRightViewId);
        rightImageView.setLayoutParams(rightIVParams);
        rightImageView.setPadding(mRightViewPaddingLeft, mRightViewPaddingTop, mRightViewPaddingRight, mRightViewPaddingBottom);

        if (mRightImageViewDrawable != null) {
            rightImageView.setImageDrawable(mRightImageViewDrawable);
        }
        if (mRightViewIsClickable) {//设置右侧视图点击监听
            rightImageView.setOnClickListener(v -> {
                if (onRightViewClick != null) {
                    onRightViewClick.onClick(v);
                }
            });
        }
        addView(rightImageView);
    }

    /**
     * 特指普通图片
     */
    private void initRightNormalImageView() {
        // Plain ImageView variant of the right view; unlike the round one it sets no scale type,
        // so the ImageView default applies.
        rightNormalImageView = new ImageView(mContext);
        rightIVParams = new RelativeLayout.LayoutParams(mRightViewWidth, mRightViewHeight);
        rightIVParams.addRule(ALIGN_PARENT_RIGHT, -1);
        rightIVParams.addRule(CENTER_VERTICAL, -1);

        rightIVParams.setMargins(mRightViewMarginLeft, mRightViewMarginTop, mRightViewMarginRight, mRightViewMarginBottom);
        rightNormalImageView.setId(R.id.cetRightViewId);
        rightNormalImageView.setLayoutParams(rightIVParams);
        rightNormalImageView.setPadding(mRightViewPaddingLeft, mRightViewPaddingTop, mRightViewPaddingRight, mRightViewPaddingBottom);

        if (mRightImageViewDrawable != null) {
            rightNormalImageView.setImageDrawable(mRightImageViewDrawable);
        }
        if (mRightViewIsClickable) {//设置右侧视图点击监听
            rightNormalImageView.setOnClickListener(v -> {
                if (onRightViewClick != null) {
                    onRightViewClick.onClick(v);
                }
            });
        }
        addView(rightNormalImageView);
    }

    //***************************************************中间文本********************************************************//

    private void initCenterText() {
        // Runs its body once. Later calls from the public setters find editText non-null and
        // return without changes.
        if (editText == null) {
            if (editTextParams == null) {
                editTextParams = new RelativeLayout.LayoutParams(mEditTextWidth, mEditTextHeight);
            }
            editTextParams.addRule(CENTER_VERTICAL, -1);
            // Centred mode drops the left and right anchoring and shrinks the field to wrap its
            // content, so the field floats in the middle instead of filling the space between
            // siblings.
            if (mTextCenterInParent) {
                editTextParams.addRule(CENTER_IN_PARENT, -1);
                editTextParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                editTextParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            } else {
                // The label wins over the icon as the left anchor when both exist, because the
                // label already sits right of the icon.
                if (leftIconImage != null && leftTextView == null) {
                    editTextParams.addRule(RIGHT_OF, R.id.cetLeftIconViewId);
                } else if (leftTextView != null) {
                    editTextParams.addRule(RIGHT_OF, R.id.cetLeftTextViewId);
                }

                //是否设置清空按钮
                if (enableClearButton) {
                    editTextParams.addRule(LEFT_OF, R.id.cetClearViewId);
                } else {
                    if (mRightViewType > 0) {
                        editTextParams.addRule(LEFT_OF, R.id.cetRightViewId);
                    }
                }
            }
            editTextParams.setMargins(mEditTextMarginLeft, mEditTextMarginTop, mEditTextMarginRight, mEditTextMarginBottom);
            // initText creates the EditText, adds it to this layout and returns it; it zeroes the
            // padding, so the configured padding must be applied afterwards, as the next line
            // does.
            editText = initText(editText, editTextParams, R.id.cetEditTextId, mTextColor, mTextSize);
            editText.setPadding(mEditTextPaddingLeft, mEditTextPaddingTop, mEditTextPaddingRight, mEditTextPaddingBottom);
            // Applies the cetTextGravity code; an unknown code keeps the EditText's own gravity.
            setTextViewGravity(editText, mTextGravity);
            if (mTextString != null) {
                editText.setText(mTextString);
            }
            editText.setHint(mHintString);
            editText.setHintTextColor(mHintColor);
            // On focus the clear button shows only if there is text, and each divider grows by 1
            // px. For example, a 2 px line becomes 3 px while focused and returns to 2 px on blur.
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (v.getId() == R.id.cetEditTextId) {
                    if (hasFocus) {
                        if (clearButton != null) {
                            clearButton.setVisibility(editText != null && editText.length() > 0 ? VISIBLE : GONE);
                        }
                        if (topLineView != null) {
                            topLineParams = (RelativeLayout.LayoutParams) topLineView.getLayoutParams();
                            topLineParams.height = mDividerLineHeight + 1;
                            topLineView.setLayoutParams(topLineParams);
                        }
                        if (bottomLineView != null) {
                            bottomLineParams = (RelativeLayout.LayoutParams) bottomLineView.getLayoutParams();
                            bottomLineParams.height = mDividerLineHeight + 1;
                            bottomLineView.setLayoutParams(bottomLineParams);
                        }
                    } else {
                        if (clearButton != null) {
                            clearButton.setVisibility(GONE);
                        }
                        if (topLineView != null) {
                            topLineParams = (RelativeLayout.LayoutParams) topLineView.getLayoutParams();
                            topLineParams.height = mDividerLineHeight;
                            topLineView.setLayoutParams(topLineParams);
                        }
                        if (bottomLineView != null) {
                            bottomLineParams = (RelativeLayout.LayoutParams) bottomLineView.getLayoutParams();
                            bottomLineParams.height = mDividerLineHeight;
                            bottomLineView.setLayoutParams(bottomLineParams);
                        }
                    }
                }
            });

            // Forwards every key event to the stored listener and returns its result; returning
            // false without a listener lets the EditText handle the key normally.
            editText.setOnKeyListener((v, keyCode, event) -> {
                if (onKeyListener != null) {
                    return onKeyListener.onKey(v, keyCode, event);
                }
                return false;
            });

            // Bridges the EditText's watcher to the single stored CommonTextWatcher, and after
            // each change also shows the clear button only when the text is non-empty.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (textWatcher != null) {
                        textWatcher.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (textWatcher != null) {
                        textWatcher.onTextChanged(s, start, before, count);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (textWatcher != null) {
                        textWatcher.afterTextChanged(s);
                    }
                    if (clearButton != null) {
                        clearButton.setVisibility(s != null && s.length() > 0 ? VISIBLE : GONE);
                    }
                }
            });
        }
    }

    /**
     * Returns the given params unchanged, or new WRAP_CONTENT by WRAP_CONTENT params when passed
     * null.
     */
    private RelativeLayout.LayoutParams getParams(RelativeLayout.LayoutParams params) {
        return params == null ? new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT) : params;
    }

    /**
     * Builds the EditText only when the passed reference is null and returns the existing one
     * otherwise. It also calls addView, so callers must store the result to avoid building a
     * second field.
     */
    private EditText initText(EditText text, RelativeLayout.LayoutParams params, int idRes, int textColor, int textSize) {
        if (text == null) {
            text = new EditText(mContext);
            text.setId(idRes);
            text.setFocusable(true);
            text.setLayoutParams(params);
            text.setTextColor(textColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // setLines runs first and setSingleLine second. With mSingleLine true the text is held
            // to one line whatever mLines says; with it false, the mLines value applies.
            text.setLines(mLines);
            text.setSingleLine(mSingleLine);
            text.setMaxEms(mMaxEms);

            // The length filter always runs. The character filter is added only for a non-empty
            // cetInputFilter string, and both go in one setFilters call because that call replaces
            // any earlier filter array.
            InputFilter lengthFilter = new InputFilter.LengthFilter(mMaxLength);
            InputFilter[] filters;
            if (!TextUtils.isEmpty(mEditTextFilter)) {
                // Rejects any input containing a character from the configured filter set
                Pattern patterns = Pattern.compile("[" + mEditTextFilter + "]");
                // Returning an empty string discards the whole inserted chunk, and returning null
                // accepts it unchanged. For example, with the filter "#@", typing "a" is kept,
                // while pasting "a#b" is dropped entirely instead of losing only the "#".
                InputFilter stringFilter = (source, start, end, dest, dstart, dend) -> {
                    Matcher matcher = patterns.matcher(source.toString());
                    if (matcher.find()) {
                        return "";
                    }
                    return null;
                };
                filters = new InputFilter[]{lengthFilter, stringFilter};
            } else {
                filters = new InputFilter[]{lengthFilter};
            }
            text.setFilters(filters);
            text.setEllipsize(TextUtils.TruncateAt.END);
            // The background is set before the padding because setting a background can apply the
            // drawable's own padding; the zero padding below overrides that.
            if (mEditBackground != null) {
                text.setBackground(mEditBackground);
            } else {
                text.setBackgroundResource(R.color.transparent);
            }
            text.setPadding(0, 0, 0, 0);
            // The input type is applied last, replacing any input-type bits set by the single-line
            // call above.
            setTextInputType(text, mInputType);
            addView(text);
        }
        return text;
    }

    /**
     * Shared styling for the left and right labels: centred text, a line limit, a width limit in
     * ems, and an ellipsis at the end when the text overflows.
     */
    private void setTextViewParams(TextView tv, boolean isSingleLine, int maxLine, int maxEms) {
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(isSingleLine);
        tv.setMaxLines(maxLine);
        tv.setMaxEms(maxEms);
        tv.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Maps the cetTextGravity codes 0, 1 and 2 to start, centre and end alignment, all vertically
     * centred; any other code changes nothing.
     */
    private void setTextViewGravity(EditText tv, int gravity) {
        switch (gravity) {
            case DEFAULT_Gravity:
                tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case Gravity_Center:
                tv.setGravity(Gravity.CENTER);
                break;
            case Gravity_Right_Center:
                tv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
        }
    }

    /**
     * Maps the cetInputType codes 0 to 5 onto InputType flags; any other code leaves the
     * EditText's input type as it was.
     */
    private void setTextInputType(EditText et, int type) {
        switch (type) {
            case INPUT_TYPE_TEXT:
                et.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case INPUT_TYPE_TEXTEMAILADDRESS:
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case INPUT_TYPE_TEXTPASSWORD:
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case INPUT_TYPE_NUMBER:
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case INPUT_TYPE_NUMBERPASSWORD:
                et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            case INPUT_TYPE_PHONE:
                et.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }
    }

    //*************************************************************************相关方法*****************************************************************************************//

    /**
     * 设置上下左右边距
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public CommonEditText setMargin(int left, int top, int right, int bottom) {
        // Casts the current layout params, so this only works once the view has LinearLayout
        // params, that is, after it is placed in a LinearLayout. The margins are changed on that
        // object in place and no setLayoutParams or requestLayout call follows here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        params.setMargins(left, top, right, bottom);//必须给原对象set值
        return this;
    }

    /**
     * 显示线样式
     *
     * @param style
     */
    public CommonEditText setLineType(int style) {
        // Changes visibility only and builds a missing line on demand with its stored margin. Any
        // style outside 0 to 3 leaves both lines unchanged.
        switch (style) {
            case NONE:
                if (topLineView != null) {
                    topLineView.setVisibility(GONE);
                }
                if (bottomLineView != null) {
                    bottomLineView.setVisibility(GONE);
                }
                break;
            case TOP:
                if (topLineView == null) {
                    initTopLineView(mTopDividerLineMarginLR);
                }
                topLineView.setVisibility(VISIBLE);
                if (bottomLineView != null) {
                    bottomLineView.setVisibility(GONE);
                }
                break;
            case BOTTOM:
                if (topLineView != null) {
                    topLineView.setVisibility(GONE);
                }
                if (bottomLineView == null) {
                    initBottomLineView(mBottomDividerLineMarginLR);
                }
                bottomLineView.setVisibility(VISIBLE);
                break;
            case BOTH:
                if (topLineView == null) {
                    initTopLineView(mTopDividerLineMarginLR);
                }
                topLineView.setVisibility(VISIBLE);
                if (bottomLineView == null) {
                    initBottomLineView(mBottomDividerLineMarginLR);
                }
                bottomLineView.setVisibility(VISIBLE);
                break;
        }

        return this;
    }

    /**
     * 设置上下线距离左右边距
     */
    public CommonEditText setBothLineMargin(int lineMarginLR) {
        // Both calls convert from dp, so the argument here is in dp, not pixels.
        setTopLineMargin(lineMarginLR);
        setBottomLineMargin(lineMarginLR);
        return this;
    }

    /**
     * 设置上线距离左右边距
     */
    public CommonEditText setTopLineMargin(int lineMarginLR) {
        // Unlike the XML values, which arrive in pixels, the argument is in dp. For example, 16 at
        // a density of 2.0 gives 32 px on both sides, and the 2 px top margin is kept.
        lineMarginLR = dip2px(mContext, lineMarginLR);
        if (topLineView == null) {
            initTopLineView(lineMarginLR);
        } else {
            topLineParams.setMargins(lineMarginLR, 2, lineMarginLR, 0);
            topLineView.setLayoutParams(topLineParams);
        }
        return this;
    }

    /**
     * Same as setTopLineMargin for the bottom line: the value is in dp, a missing line is built
     * and added, and an existing one gets new left and right margins.
     */
    public CommonEditText setBottomLineMargin(int lineMarginLR) {
        lineMarginLR = dip2px(mContext, lineMarginLR);
        if (bottomLineView == null) {
            initBottomLineView(lineMarginLR);
        } else {
            bottomLineParams.setMargins(lineMarginLR, 2, lineMarginLR, 0);
            bottomLineView.setLayoutParams(bottomLineParams);
        }
        return this;
    }

    /**
     * Works on whichever EditText is passed, not only this view's own; drawables keep their
     * intrinsic sizes, and x is the gap in pixels between them and the text.
     */
    public void setDrawable(EditText et, Drawable leftD, Drawable topD, Drawable rightD, Drawable bottomD, int x) {
        et.setCompoundDrawablesWithIntrinsicBounds(leftD, topD, rightD, bottomD);
        et.setCompoundDrawablePadding(x);
    }

    /**
     * The initCenterText guard only ensures the field exists, since the constructor has normally
     * built it already; setting text fires the forwarded watcher.
     */
    public CommonEditText setText(CharSequence text) {
        if (editText == null) {
            initCenterText();
        }
        editText.setText(text);
        return this;
    }

    /**
     * Builds a button if none exists. A button built this way is added even when a different right
     * view type is already present, and both then share the id cetRightViewId.
     */
    public CommonEditText setRightButtonText(CharSequence text) {
        if (rightButton == null) {
            initRightButton();
        }
        rightButton.setText(text);
        return this;
    }

    public CommonEditText setHint(CharSequence hintText) {
        if (editText == null) {
            initCenterText();
        }
        editText.setHint(hintText);
        return this;
    }

    public CommonEditText setHint(int resid) {
        if (editText == null) {
            initCenterText();
        }
        editText.setHint(resid);
        return this;
    }

    /**
     * Passes the raw InputType flags straight to the EditText, bypassing the 0 to 5 codes used by
     * the XML attribute.
     */
    public CommonEditText setInputType(int type) {
        if (editText == null) {
            initCenterText();
        }
        editText.setInputType(type);
        return this;
    }

    /**
     * Toggles the EditText's enabled state and this container's focusability together, so a
     * disabled row neither takes input nor takes focus itself.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (editText == null) {
            initCenterText();
        }
        editText.setEnabled(enabled);
        if (enabled) {
            setFocusableInTouchMode(true);
            setFocusable(true);
        } else {
            setFocusableInTouchMode(false);
            setFocusable(false);
        }
    }

    /**
     * Returns the live Editable of the field, not a copy, and an empty string only when no
     * EditText exists.
     */
    public CharSequence getText() {
        if (editText != null) {
            return editText.getText();
        }
        return "";
    }

    /**
     * Gives direct access to the inner field, for callers that need EditText methods this class
     * does not wrap.
     */
    public EditText getEditText() {
        return editText;
    }

    public ImageView getLeftImageView() {
        return leftIconImage;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public ImageView getRightNormalImageView() {
        return rightNormalImageView;
    }

    public Button getRightButton() {
        return rightButton;
    }

    /**
     * 根据类型移除旧视图，添加新视图
     */
    public void changeRightType(int oldType, int newType) {
        // The old type must match the view actually shown: removeView gets the field for that
        // type, and the removed view stays in its field, so its getter still returns it.
        switch (oldType) {
            case TEXTVIEW:
                removeView(rightTextView);
                break;
            case BUTTON:
                removeView(rightButton);
                break;
            case IMAGEVIEW:
                removeView(rightImageView);
                break;
            case NORMAL_IMAGEVIEW:
                removeView(rightNormalImageView);
                break;
        }

        // A new right view reuses the id cetRightViewId, so an existing LEFT_OF rule on the
        // EditText now points at it. mRightViewType is not updated, and codes outside 1 to 4 add
        // nothing.
        switch (newType) {
            case TEXTVIEW:
                initRightText();
                break;
            case BUTTON:
                initRightButton();
                break;
            case IMAGEVIEW:
                initRightImageView();
                break;
            case NORMAL_IMAGEVIEW:
                initRightNormalImageView();
                break;
        }
    }

    /**
     * Inverse of dip2px, rounding to the nearest integer for positive input; 90 px at a density of
     * 3.0 gives 30.
     */
    public int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Adding 0.5 before truncation rounds positive values to the nearest pixel. For example, 0.5
     * dp at a density of 3.0 gives 1.5 + 0.5 = 2 px, and 35 dp at 2.75 gives 96.25 + 0.5, which
     * truncates to 96.
     */
    public int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * scaledDensity includes the user's font-size setting, so sizes from this follow that
     * preference. For example, 16 sp at a scaledDensity of 3.3 gives 52.8 + 0.5, which truncates
     * to 53 px.
     */
    public int sp2px(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * Same shape as View.OnKeyListener. Returning true from onKey marks the event as handled, so
     * the EditText skips its own handling of that key.
     */
    public interface OnCommonEditTextKeyListener {
        boolean onKey(View v, int keyCode, KeyEvent event);
    }
}

/*
 * A reusable title bar that inflates its layout into itself and exposes setters to switch each
 * side between an image and a text, set the title, and change colours. Clicks on the left and
 * right buttons, the close button and the news entry are forwarded to listener interfaces. Each
 * interface is stored in a field and checked for null only when the click happens, so listeners
 * may be set in any order after construction. A static helper searches a view tree for a tag, and
 * `onDestroy` clears Glide's memory cache.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.lk.baselibrary.R;
import com.lk.baselibrary.utils.dialog.ScreenUtil;

public class TitlebarView extends RelativeLayout {
    private RelativeLayout titleLayout;
    private ImageView imgLeft, imgRight;
    private TextView tvRight, tvTitle, tvLeft;
    private RelativeLayout btnCloseSoon;
    private BtnClickListener listener;
    private BtnShutAllClickListener shutAllClickListener;
    private final Context context;
    //设置默认的背景颜色
    private int color = 0;

    private LinearLayout llJumpNews;

    public TitlebarView(Context context) {
        super(context);
        // Must be assigned before init(), which inflates the layout with this context.
        this.context = context;
        init();
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private OnJumpNewsListener onJumpNewsListener;

    public void setOnJumpNewsListener(OnJumpNewsListener onJumpNewsListener) {
        this.onJumpNewsListener = onJumpNewsListener;
    }

    private RelativeLayout btnLeft, btnRight;

    private void init() {
        // Passing this as root attaches the layout's children directly to this view, which is why
        // the findViewById calls below succeed.
        LayoutInflater.from(context).inflate(R.layout.view_titlebar, this);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_titlebar);
        imgLeft = (ImageView) findViewById(R.id.img_titlebar_left);
        imgRight = (ImageView) findViewById(R.id.img_titlebar_right);
        btnLeft = (RelativeLayout) findViewById(R.id.btn_titlebar_left);
        btnRight = (RelativeLayout) findViewById(R.id.btn_titlebar_right);
        tvRight = (TextView) findViewById(R.id.tv_titlebar_right);
        tvTitle = (TextView) findViewById(R.id.tv_titlebar_name);
        tvLeft = (TextView) findViewById(R.id.tv_titlebar_left);
        llJumpNews = findViewById(R.id.ll_jump_news);
        btnCloseSoon = findViewById(R.id.btn_close_soon);
        // Each click handler reads its listener field at click time; while the field is null the
        // click is ignored.
        btnLeft.setOnClickListener(v -> {
            if (listener != null) {
                listener.leftClick();
            }
        });
        btnRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.rightClick();
            }
        });
        btnCloseSoon.setOnClickListener(v -> {
            if (shutAllClickListener != null) {
                shutAllClickListener.shutClick();
            }
        });
        llJumpNews.setOnClickListener(v -> {
            if (onJumpNewsListener != null) {
                onJumpNewsListener.onJumpNewsClick();
            }
        });
    }

    public void setTitleBarClickListener(BtnClickListener listener) {
        this.listener = listener;
    }


    public interface BtnClickListener {
        void leftClick();

        void rightClick();
    }

    /**
     * Despite the parameter name this controls visibility; false uses GONE, so the button also
     * gives up its layout space.
     */
    public void setBtnLeftVisibility(boolean isClickable) {
        if (isClickable) {
            btnLeft.setVisibility(VISIBLE);
        } else {
            btnLeft.setVisibility(GONE);
        }
    }

    /**
     * 设置左侧按钮图片
     */
    public void setLeftBtnImage(int resId) {
        // Left side shows either the image or the text: this shows the image and hides the text.
        btnLeft.setVisibility(VISIBLE);
        imgLeft.setVisibility(VISIBLE);
        tvLeft.setVisibility(GONE);
        imgLeft.setImageResource(resId);
    }

    /**
     * resId is a string resource; shows the text and hides the image.
     */
    public void setLeftBtnTv(int resId) {
        btnLeft.setVisibility(VISIBLE);
        tvLeft.setVisibility(VISIBLE);
        imgLeft.setVisibility(GONE);
        tvLeft.setText(resId);
    }

    /**
     * 设置右边按钮文字
     *
     * @param showText 是否显示
     * @param resId    文字id
     */
    public void setRightBtnText(boolean showText, int resId) {
        // Hiding only hides the text; btnRight and imgRight keep their current visibility.
        if (showText) {
            btnRight.setVisibility(VISIBLE);
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(resId);
            imgRight.setVisibility(GONE);
        } else {
            tvRight.setVisibility(GONE);
        }
    }


    /**
     * 设置右边按钮文字
     *
     * @param showText 是否显示
     * @param strName  右侧按钮显示的文字
     */
    public void setRightBtnText(boolean showText, String strName) {
        if (showText) {
            imgRight.setVisibility(GONE);
            tvRight.setVisibility(VISIBLE);
            btnRight.setVisibility(VISIBLE);
            tvRight.setText(strName);
        } else {
            tvRight.setVisibility(GONE);
        }
    }

    /**
     * 设置右侧按钮是否显示
     */
    public void setRightBtn(boolean showText) {
        if (showText) {
            btnRight.setVisibility(VISIBLE);
        } else {
            btnRight.setVisibility(GONE);
        }
    }

    /**
     * 设置右侧文字颜色
     */
    public void setRightTextColor(ColorStateList color) {
        tvRight.setTextColor(color);
    }


    /**
     * 设置右侧图片
     */
    public void setRightBtnImage(int resId) {
        btnRight.setVisibility(VISIBLE);
        imgRight.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
        imgRight.setImageResource(resId);
    }

    /**
     * 按钮left点击监听
     */
    public void setBtnLeftClickListener(OnClickListener listener) {
        // Replaces the handler installed in init, so BtnClickListener.leftClick no longer fires
        // for this button.
        btnLeft.setVisibility(VISIBLE);
        btnLeft.setOnClickListener(listener);
    }

    /**
     * 按钮right点击监听
     */
    public void setBtnRightClickListener(OnClickListener listener) {
        // Likewise replaces the right handler from init, without changing visibility.
        btnRight.setOnClickListener(listener);
    }

    /**
     * 设置标题点击监听
     */
    public void setTitleClickListener(OnClickListener listener) {
        tvTitle.setClickable(true);
        tvTitle.setOnClickListener(listener);
    }

    public void setTitleClickEnable(boolean isEnable) {
        tvTitle.setClickable(isEnable);
    }

    /**
     * 设置标题栏背景色
     */
    public void setColor(int color) {
        this.color = color;
        // color is a colour resource id resolved through getResources().getColor, not an ARGB
        // value; an id that does not exist throws Resources.NotFoundException.
        titleLayout.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * 设置标题文字
     */
    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    /**
     * 设置标题文字
     */
    public void setTitle(String str) {
        tvTitle.setText(str);
    }

    /**
     * 设置标题文字颜色
     */
    public void setTitleColor(int color) {
        // Same rule as setColor: color must be a colour resource id.
        tvTitle.setTextColor(getResources().getColor(color));
    }

    /**
     * 显示新消息跳转图标
     */
    public void setNewIcon() {

        if (llJumpNews != null) {
            llJumpNews.setVisibility(View.VISIBLE);
        }
    }

    //递归遍历子控件，查找tag为"2000"的控件
    public static Boolean getChildIcon(View view) {
        // Depth-first search of the descendants of view, not view itself, for a tag whose string
        // form is "2000", so an Integer tag 2000 also matches. A direct child match breaks the
        // loop. After a deeper match, the || short-circuit skips the subtrees of later siblings.
        Boolean flag = false;
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewChild = vp.getChildAt(i);
                Object tag = viewChild.getTag();
                if (tag != null) {
                    if (String.valueOf(viewChild.getTag()).equals("2000")) {
                        Log.i("已存在", String.valueOf(viewChild.getTag()));
                        flag = true;
                        break;
                    }
                }
                flag = flag || getChildIcon(viewChild);
            }
        }
        return flag;
    }

    public void showShutAllBtn(BtnShutAllClickListener shutAllClickListener) {
        // Stores the listener before showing the button so the first tap already reaches it.
        this.shutAllClickListener = shutAllClickListener;
        btnCloseSoon.setVisibility(VISIBLE);
    }


    public interface OnJumpNewsListener {
        void onJumpNewsClick();
    }

    public interface BtnShutAllClickListener {
        void shutClick();
    }

    /**
     * 标题文字居左
     */
    public void setLeftTitle() {
        // Cast assumes the title's parent in the inflated layout is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        layoutParams.leftMargin = (int) ScreenUtil.dpToPx(context, 10);
        // Places the title right of the left button with a 10 dp gap; the rules are added to the
        // existing params, not set on fresh ones.
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.btn_titlebar_left);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tvTitle.setLayoutParams(layoutParams);
    }

    /**
     * 设置右侧图片并设置右边距
     */
    public void setRightBtnImageWithMargin(int resId, int rightMargin) {
        btnRight.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
        imgRight.setVisibility(VISIBLE);
        imgRight.setImageResource(resId);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgRight.getLayoutParams();
        // rightMargin goes through ScreenUtil.dpToPx with this view's context and is truncated to
        // int.
        layoutParams.rightMargin = (int) ScreenUtil.dpToPx(context, rightMargin);
        imgRight.setLayoutParams(layoutParams);
    }

    /**
     * 获取右侧图片
     */
    public ImageView getBtnRight() {
        // Returns the right ImageView, not the btnRight container that receives clicks.
        return imgRight;
    }

    /**
     * 在主线程时清理 Glide 的内存缓存
     */
    public void onDestroy(Context context) {
        // Glide's clearMemory must run on the main thread, so when called from another thread this
        // method does nothing.
        if (Util.isOnMainThread()) {
            Glide.get(context).clearMemory();
        }
    }
}

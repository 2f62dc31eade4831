/*
 * Provides a pull-to-refresh header for the com.scwang smart refresh layout API that plays a
 * Lottie animation while the header moves. The header measures itself at the full screen width and
 * 90 dp tall, and cancels the animation on release or finish. Background and accent colors come
 * from the explicit setters or from setPrimaryColors, and the kernel received in onInitialized is
 * asked to paint the background. The last update time is kept in SharedPreferences under a key
 * tied to the hosting context's class.
 */
package com.evsazo.game.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.evsazo.game.R;

import app.util2.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("RestrictedApi")
public class HsWxRefreshHeader extends RelativeLayout implements RefreshHeader {
    public int screenWidth;
    public int headerHeight;
    public Date lastUpdateTime;
    public SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    public LottieAnimationView animationView;
    public RefreshKernel kernel;
    public Integer backgroundColor;

    public int currentBackgroundColor;
    /**
     * The pattern is static, but dateFormat is built from it at construction, so changing
     * datePattern later affects only headers created afterwards.
     */
    public static String datePattern = "M-d HH:mm:ss";
    public DateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.getDefault());

    public ProgressDrawable progressDrawable;

    public int themeColor;

    /**
     * initView appends the context's class name, so each activity class keeps its own stored time.
     */
    public String lastUpdateKey = "LAST_UPDATE_TIME";

    public SharedPreferences preferences;

    public HsWxRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public HsWxRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HsWxRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        headerHeight= SmartUtil.dp2px(90);
        screenWidth=context.getResources().getDisplayMetrics().widthPixels;
        themeColor=ContextCompat.getColor(context, R.color.purple_700);
        LayoutInflater inflate = LayoutInflater.from(context);
        View view = inflate.inflate(R.layout.layout_lottle, this);
        animationView = view.findViewById(R.id.lottieIdView);
        progressDrawable = new ProgressDrawable();
        progressDrawable.setColor(themeColor);
        try {
            // A FragmentActivity that already holds fragments gets the current time and returns
            // early. preferences then stays null, so setLastUpdateTime never writes. Any throwable
            // here is printed and execution falls through to the preferences path.
            if (context instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                if(fragmentManager!=null) {
                    List<Fragment> fragments = fragmentManager.getFragments();
                    if (fragments != null && fragments.size() > 0) {
                        setLastUpdateTime(new Date());
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        lastUpdateKey += context.getClass().getName();
        preferences = context.getSharedPreferences("HsWxRefreshHeader", Context.MODE_PRIVATE);
        // With no stored value the current time is used. Because preferences is now set,
        // setLastUpdateTime writes it straight back.
        setLastUpdateTime(new Date(preferences.getLong(lastUpdateKey, System.currentTimeMillis())));
    }


    public HsWxRefreshHeader setLastUpdateTime(Date date) {
        lastUpdateTime = date;
        dateFormat.format(date);
        TimeUtils.Companion.formatRelativeDate(lastUpdateTime);
        // The edit-mode check keeps the layout preview from writing preferences.
        if (preferences != null && !isInEditMode()) {
            preferences.edit().putLong(lastUpdateKey, date.getTime()).apply();
        }
        return this;
    }

    public Integer accentColor;

    /**
     * A non-null accentColor marks an explicit choice; setPrimaryColors skips its accent logic
     * unless this is null.
     */
    public HsWxRefreshHeader setAccentColor(@ColorInt int accentColor) {
        this.accentColor = accentColor;
        if (progressDrawable != null) {
            progressDrawable.setColor(accentColor);
        }
        return this;
    }

    /**
     * Before onInitialized the kernel is null, so the color is only recorded, and onInitialized
     * later applies currentBackgroundColor.
     */
    public HsWxRefreshHeader setHeaderBackground(@ColorInt int backgroundColor) {
        this.currentBackgroundColor = backgroundColor;
        this.backgroundColor = backgroundColor;
        if (kernel != null) {
            kernel.requestDrawBackgroundFor(this, this.backgroundColor);
        }
        return this;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are overridden, so the header is always screenWidth by
        // headerHeight.
        setMeasuredDimension(screenWidth, headerHeight);
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            // The primary colors apply only when the background is not a bitmap and no explicit
            // color was set. Resetting the field to null afterwards keeps them treated as
            // defaults, so later calls can replace them.
            if (!(getBackground() instanceof BitmapDrawable) && backgroundColor == null) {
                setHeaderBackground(colors[0]);
                backgroundColor = null;
            }
            if (accentColor == null) {
                if (colors.length > 1) {
                    setAccentColor(colors[1]);
                } else {
                    // A single white color gives themeColor as the accent, and any other single
                    // color gives white.
                    setAccentColor(colors[0] == 0xffffffff ? themeColor : 0xffffffff);
                }
                accentColor = null;
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        animationView.cancelAnimation();
        // The refresh layout API reads the returned value as the finish duration in milliseconds.
        return 200;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        // The kernel is stored here, which lets later setHeaderBackground calls repaint
        // immediately.
        int backgroundColor = currentBackgroundColor;
        (this.kernel = kernel).requestDrawBackgroundFor(this, backgroundColor);
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        animationView.cancelAnimation();
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public boolean autoOpen(int offset, float percent, boolean overCanDrag) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh: // 手指下拉中
                break;
            case Refreshing: // 正在刷新中
                break;
            case RefreshFinish:
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // onMoving is called repeatedly; the guard starts the animation once instead of restarting
        // it on each call.
        if(!animationView.isAnimating()) {
            animationView.playAnimation();
        }
    }
}

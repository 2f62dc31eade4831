/*
 * Builds a title bar from XML attributes. The constructor reads the title, the side texts, the
 * icons, a text color and a divider flag into fields, then inflates the ItemPairBinding layout
 * into itself, applies those fields, and attaches click listeners. The order matters: bindViews
 * reads the fields, and bindClickListeners needs the binding that bindViews creates. After
 * construction the public setters change the bound views directly and leave the stored fields as
 * read from XML. A click on the left icon finishes the hosting Activity when the context is one.
 */
package com.evsazo.game.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evsazo.game.R;

import app.ui.binding.ItemPairBinding;

/**
 * @Description TitleBar
 */
public class CommonTitleBar extends LinearLayout {

    public boolean showDivider;
    public int leftDrawableRes;
    public int rightDrawableRes;
    public CharSequence titleText;
    public CharSequence leftText;
    public CharSequence rightText;
    public int rightTextColor;

    /**
     * Created in bindViews during construction; every setter below writes through it.
     */
    public ItemPairBinding binding;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        // Values come only from the XML tag; no default style attribute or style resource is
        // passed.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        titleText = typedArray.getText(R.styleable.CommonTitleBar_cbar_titleText);
        leftText = typedArray.getText(R.styleable.CommonTitleBar_cbar_leftText);
        rightText = typedArray.getText(R.styleable.CommonTitleBar_cbar_rightText);
        // Falls back to a fixed drawable id when the tag gives no left icon.
        leftDrawableRes = typedArray.getResourceId(R.styleable.CommonTitleBar_cbar_leftDrawable, 2131689539);
        rightTextColor = typedArray.getColor(R.styleable.CommonTitleBar_cbar_rightTextColor, Color.parseColor("#9AA7BD"));
        // A value of -1 marks an absent right icon, and bindViews hides the icon in that case.
        rightDrawableRes =  typedArray.getResourceId(R.styleable.CommonTitleBar_cbar_rightDrawable, -1);
        // The divider is shown unless the attribute sets false.
        showDivider = typedArray.getBoolean(R.styleable.CommonTitleBar_cbar_showDivider, true);
        // Recycled before the views are built, since every value has already been copied into a
        // field.
        typedArray.recycle();

        // bindViews must run first, because bindClickListeners dereferences the binding it
        // creates.
        bindViews();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        binding.leftIcon.setOnClickListener(v -> onBackClick(v));
        binding.rightIcon.setOnClickListener(v -> onRightIconClick(v));
        binding.leftText.setOnClickListener(v -> onLeftTextClick(v));
        binding.rightText.setOnClickListener(v -> onRightTextClick(v));
    }

    public final void bindViews() {
        // The inflated layout is attached to this view, so it becomes a child of the title bar.
        binding = ItemPairBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Only a plain color background is copied onto the inner content layout; other background
        // types are not copied.
        if (getBackground() instanceof ColorDrawable) {
            int color = ((ColorDrawable) getBackground()).getColor();
            binding.contentLayout.setBackgroundColor(color);
        }
        if (rightDrawableRes == -1) {
            binding.rightIcon.setVisibility(GONE);
        } else {
            binding.rightIcon.setImageResource(rightDrawableRes);
        }
        binding.titleText.setText(titleText);
        binding.leftIcon.setImageResource(leftDrawableRes);
        binding.leftText.setText(leftText);
        binding.rightText.setText(rightText);
        binding.dividerView.setVisibility(showDivider ? VISIBLE : GONE);
        binding.rightText.setTextColor(rightTextColor);
    }

    private void onBackClick(View v) {
        // With a context that is not an Activity, such as a wrapped context, the back icon does
        // nothing.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.finish();
        }
    }

    private void onLeftTextClick(View v) {
    }

    private void onRightIconClick(View v) {
    }

    private void onRightTextClick(View v) {
    }

    /**
     * Changes only the view, so titleText keeps the value read from XML.
     */
    public void setTitleText(CharSequence text) {
        binding.titleText.setText(text);
    }

    public void setLeftText(CharSequence text) {
        binding.leftText.setText(text);
    }

    public void setLeftDrawable(int res) {
        binding.leftIcon.setImageResource(res);
    }

    public void setRightText(CharSequence text) {
        binding.rightText.setText(text);
    }

    /**
     * Does not change visibility, so an icon hidden because the attribute was -1 stays GONE after
     * this call.
     */
    public void setRightDrawable(int res) {
        binding.rightIcon.setImageResource(res);
    }

    public void setRightTextColor(int color) {
        binding.rightText.setTextColor(color);
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
    }

    public static class ViewClickListener {
    }
}

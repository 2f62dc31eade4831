/*
 * Builds and shows a centered dialog with a title, a content area and up to two buttons, styled
 * from an optional builder. Builder fields use -1 or null to mean "not set", so each unset value
 * keeps what the layout defines. showCommonDialog inflates the layout, fills either a custom
 * content view or the default text view, sets the title and hides any button with empty text. Each
 * button calls the listener first and then dismisses. The dialog is sized to 80% of the screen
 * width, cannot be cancelled by back or outside taps, and any exception during setup returns null.
 */
package com.evsazo.game.busibase.view;

import com.evsazo.game.R;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


public class CenterTipDialog {
    /**
     * getDefault builds one shared instance with double-checked locking; it keeps no per-dialog
     * state, so each show call creates a new Dialog.
     */
    public static CenterTipDialog tipDialog;
    private static Dialog dialog;

    public static CenterTipDialog getDefault() {
        if (tipDialog == null) {
            synchronized (CenterTipDialog.class) {
                if (tipDialog == null) tipDialog = new CenterTipDialog();
            }
        }
        return tipDialog;
    }

    /**
     * Every setter returns the builder so calls can be chained. Because -1 marks an unset value, a
     * color of -1 (0xFFFFFFFF, opaque white) counts as unset and leaves the layout's color in
     * place.
     */
    public static class CommonCenterDialogBuilder {
        private CharSequence title;
        private CharSequence content;
        private String leftText;
        private String rightText;
        private int titleColor = -1;
        private float titleTextSize = -1;
        private float titleBoldSize = -1;
        private int contentColor = -1;
        private float contentTextSize = -1;
        private float contentBoldSize = -1;
        /**
         * Unlike the other styling fields, gravity always has a value and is applied whenever text
         * content is shown.
         */
        private int contentGravity = Gravity.CENTER;
        private float leftTextSize = -1;
        private int leftTextColor = -1;
        private float leftTextBoldSize = -1;
        private Drawable leftTextBg = null;

        private float rightTextSize = -1;
        private int rightTextColor = -1;
        private float rightTextBoldSize = -1;
        private Drawable rightTextBg = null;

        /**
         * Holds exactly two values, add then multiplier, as passed to TextView.setLineSpacing.
         */
        private float[] contentLineSpacing;
        /**
         * When set, it replaces the whole center area and the text content settings are ignored.
         */
        private View contentView = null;

        public CommonCenterDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public CommonCenterDialogBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public CommonCenterDialogBuilder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public CommonCenterDialogBuilder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public CommonCenterDialogBuilder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public CommonCenterDialogBuilder setTitleTextSize(float titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public CommonCenterDialogBuilder setTitleBoldSize(float boldSize) {
            this.titleBoldSize = boldSize;
            return this;
        }

        public CommonCenterDialogBuilder setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public CommonCenterDialogBuilder setContentTextSize(float contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public CommonCenterDialogBuilder setContentBoldSize(float boldSize) {
            this.contentBoldSize = boldSize;
            return this;
        }

        public CommonCenterDialogBuilder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        public CommonCenterDialogBuilder setLeftTextSize(float textSize) {
            this.leftTextSize = textSize;
            return this;
        }

        public CommonCenterDialogBuilder setLeftTextColor(int textColor) {
            this.leftTextColor = textColor;
            return this;
        }

        public CommonCenterDialogBuilder setLeftTextBoldSize(float boldSize) {
            this.leftTextBoldSize = boldSize;
            return this;
        }

        public CommonCenterDialogBuilder setLeftTextBg(Drawable bg) {
            this.leftTextBg = bg;
            return this;
        }

        public CommonCenterDialogBuilder setRightTextSize(float textSize) {
            this.rightTextSize = textSize;
            return this;
        }

        public CommonCenterDialogBuilder setRightTextColor(int textColor) {
            this.rightTextColor = textColor;
            return this;
        }

        public CommonCenterDialogBuilder setRightTextBoldSize(float boldSize) {
            this.rightTextBoldSize = boldSize;
            return this;
        }

        public CommonCenterDialogBuilder setRightTextBg(Drawable bg) {
            this.rightTextBg = bg;
            return this;
        }

        /**
         * Passing null keeps the previous value; any other length than two throws. For example,
         * {4f, 1.2f} adds 4 pixels of extra spacing and multiplies line height by 1.2.
         */
        public CommonCenterDialogBuilder setContentLineSpacing(float[] lineSpacing) {
            if (lineSpacing == null) return this;
            if (lineSpacing.length != 2) throw new IllegalArgumentException("the size must be two");
            this.contentLineSpacing = lineSpacing;
            return this;
        }

        public CommonCenterDialogBuilder setCustomContent(View view) {
            this.contentView = view;
            return this;
        }
    }

    public interface OnClickListener {
        void onLeftBtnClick();

        void onRightBtnClick();
    }


    public Dialog showCommonDialog(Activity activity, CommonCenterDialogBuilder builder, OnClickListener listener) {
        // Uses the default center-tip layout, which must contain the button, title, content and
        // center container ids read below.
        return showCommonDialog(activity, R.layout.dialog_center_tip, builder, listener);
    }

    /**
     * Returns the created dialog, or null when any step throws, so callers must check for null
     * before using it.
     */
    public Dialog showCommonDialog(Activity activity, int layoutId, CommonCenterDialogBuilder builder, OnClickListener clickListener) {
        Dialog centerDialog;
        try {
            View view = LayoutInflater.from(activity).inflate(layoutId, null);
            BoldTextView centerLeftBtn = view.findViewById(R.id.btn_left);
            BoldTextView centerRightBtn = view.findViewById(R.id.btn_right);

            LinearLayout linCenter = view.findViewById(R.id.lin_center);
            View contentView = builder.contentView;
            if (contentView != null) {
                // a custom content view replaces the default text content
                if (contentView.getParent() != null) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                // Clears the layout's default content before adding the custom view.
                linCenter.removeAllViews();
                linCenter.addView(contentView);
            } else {
                BoldTextView tvCenterInfo = view.findViewById(R.id.tv_center_info);
                // With empty content and no custom view, the text view keeps whatever the layout
                // gives it.
                if (!TextUtils.isEmpty(builder.content)) {
                    // LinkMovementMethod makes any ClickableSpan in the content respond to taps.
                    tvCenterInfo.setMovementMethod(LinkMovementMethod.getInstance());
                    tvCenterInfo.setText(builder.content);

                    // Bold size goes to BoldTextView.setStrokeWidth; each style is applied only
                    // when it differs from -1.
                    if (builder.contentBoldSize != -1) {
                        tvCenterInfo.setStrokeWidth(builder.contentBoldSize);
                    }
                    if (builder.contentColor != -1) {
                        tvCenterInfo.setTextColor(builder.contentColor);
                    }
                    if (builder.contentTextSize != -1) {
                        // Sizes are applied in sp, so they scale with the user's font setting.
                        tvCenterInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
                    }
                    if (builder.contentLineSpacing != null) {
                        tvCenterInfo.setLineSpacing(builder.contentLineSpacing[0], builder.contentLineSpacing[1]);
                    }
                    tvCenterInfo.setGravity(builder.contentGravity);
                }
            }

            // The title is made visible only when non-empty; otherwise its visibility stays as the
            // layout sets it.
            if (!TextUtils.isEmpty(builder.title)) {
                BoldTextView titleText = view.findViewById(R.id.tv_title);
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(builder.title);
                if (builder.titleBoldSize != -1) {
                    titleText.setStrokeWidth(builder.titleBoldSize);
                }
                if (builder.titleColor != -1) {
                    titleText.setTextColor(builder.titleColor);
                }
                if (builder.titleTextSize != -1) {
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize);
                }
            }


            // A button with empty or null text is hidden, which lets callers build a one-button
            // dialog.
            if (TextUtils.isEmpty(builder.leftText)) {
                centerLeftBtn.setVisibility(View.GONE);
            } else {
                centerLeftBtn.setVisibility(View.VISIBLE);
                centerLeftBtn.setText(builder.leftText);
                if (builder.leftTextBoldSize != -1) {
                    centerLeftBtn.setStrokeWidth(builder.leftTextBoldSize);
                }
                if (builder.leftTextColor != -1) {
                    centerLeftBtn.setTextColor(builder.leftTextColor);
                }
                if (builder.leftTextSize != -1) {
                    centerLeftBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.leftTextSize);
                }
                if (builder.leftTextBg != null) {
                    // The deprecated setBackgroundDrawable replaces the whole button background.
                    centerLeftBtn.setBackgroundDrawable(builder.leftTextBg);
                }
            }

            if (TextUtils.isEmpty(builder.rightText)) {
                centerRightBtn.setVisibility(View.GONE);
            } else {
                centerRightBtn.setVisibility(View.VISIBLE);
                centerRightBtn.setText(builder.rightText);
                if (builder.rightTextBoldSize != -1) {
                    centerRightBtn.setStrokeWidth(builder.rightTextBoldSize);
                }
                if (builder.rightTextColor != -1) {
                    centerRightBtn.setTextColor(builder.rightTextColor);
                }
                if (builder.rightTextSize != -1) {
                    centerRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.rightTextSize);
                }
                if (builder.rightTextBg != null) {
                    centerRightBtn.setBackgroundDrawable(builder.rightTextBg);
                }
            }

            centerDialog = new Dialog(activity, R.style.dialog_style);
            // The anonymous click listeners need an effectively final reference to the dialog they
            // dismiss.
            Dialog finalCenterDialog = centerDialog;
            centerLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener is called before dismissal and may be null, in which case the
                    // button only closes the dialog.
                    if (clickListener != null) clickListener.onLeftBtnClick();
                    finalCenterDialog.dismiss();
                }
            });
            centerRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (clickListener != null) clickListener.onRightBtnClick();
                    finalCenterDialog.dismiss();
                }
            });

            centerDialog.setContentView(view);
            centerDialog.setCanceledOnTouchOutside(false);
            // The dialog ignores back presses and outside taps, so only the buttons close it.
            centerDialog.setCancelable(false);

            final float screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            // The layout params exist because setContentView has run; for example, a 1080 px wide
            // screen gives 864 px.
            view.getLayoutParams().width = (int) (screenWidth * 0.8);
            centerDialog.getWindow().setGravity(Gravity.CENTER);
            // A finishing activity gets no dialog shown, but the unshown dialog is still returned.
            if (!activity.isFinishing()) {
                centerDialog.show();
            }
            return centerDialog;
        } catch (Exception e) {
            return null;
        }
    }


}

/*
 * Inflates a bottom bar layout into this LinearLayout and exposes its text view and image view as
 * public fields. Each constructor passes on to the three-argument one, which stores the context
 * and then runs initView.
 */
package com.evsazo.game.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsazo.game.R;

/**
 *  论坛底部组件
 *
 */
public class BbsBottomLayout extends LinearLayout {

    public ImageView imageView;
    public TextView textView;
    public Context context;

    public BbsBottomLayout(Context context) {
        this(context, null);
    }

    public BbsBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbsBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before initView runs, because the inflater is built from this field.
        this.context = context;
        initView();
    }

    public final void initView() {
        // Attaches the inflated views to this layout, so the lookups below find them among its
        // children.
        LayoutInflater.from(context).inflate(R.layout.item_bottom_layout, this);

        textView = findViewById(R.id.writeTv);
        imageView = findViewById(R.id.backIv);
    }
}

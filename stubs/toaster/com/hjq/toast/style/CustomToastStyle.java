// Stand-in for hjq Toaster's CustomToastStyle (com.github.getActivity:Toaster, not served): the toast
// view is the given layout, its text going to the TextView android:id/message. Only the members the
// app calls.
package com.hjq.toast.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.toast.config.IToastStyle;

public class CustomToastStyle implements IToastStyle<View> {
    private final int layoutId;

    public CustomToastStyle(int id) {
        layoutId = id;
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}

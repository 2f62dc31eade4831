// Stand-in for hjq Toaster's BlackToastStyle (com.github.getActivity:Toaster, not served): white text
// on a dark background. Only the members the app calls.
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.hjq.toast.config.IToastStyle;

public class BlackToastStyle implements IToastStyle<TextView> {
    @Override
    public TextView createView(Context context) {
        TextView view = new TextView(context);
        view.setId(android.R.id.message);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xCC000000);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return view;
    }
}

// Stand-in for hjq Toaster's ToastParams (com.github.getActivity:Toaster, not served): the text of one
// toast and, if set, the style it is shown in. Only the members the app uses.
package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

public class ToastParams {
    public CharSequence text;
    public IToastStyle<?> style;
}

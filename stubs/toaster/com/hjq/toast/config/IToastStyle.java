// Stand-in for the toast style interface of hjq Toaster (com.github.getActivity:Toaster, not served):
// builds the view a toast shows. Only the member the app calls.
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

public interface IToastStyle<V extends View> {
    V createView(Context context);
}

/*
 * Gives typed access to a layout whose root is a LinearLayout holding a RecyclerView and a
 * TextView. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child id in a fixed order and returns a binding holding all three views, or throws with the
 * name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.conversationkit.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView cancelText;

    public CancelListBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView listView, @NonNull TextView cancelText) {
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CancelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancelListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and calling addView afterwards still lets the parent
        // shape the layout params, while the caller's flag decides whether to attach. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(2131558676, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancelListBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup just tried. After a break it therefore names the first
        // missing view: if the RecyclerView is found but the TextView is not, the exception
        // carries the TextView id's resource name.
        missingId: {
            id = 2131363579;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new CancelListBinding((LinearLayout) rootView, listView, cancelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

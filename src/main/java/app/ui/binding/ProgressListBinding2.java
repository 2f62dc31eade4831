/*
 * Binds a list screen rooted in a LinearLayout: an image, a progress widget, a RecyclerView, a
 * refresh layout and two TextViews. inflate builds the layout and calls bind; bind on its own
 * works on a root the caller already has. Ids come partly from numeric literals and partly from R
 * classes of two other packages, and bind resolves them in declaration order, failing on the first
 * absent view with a NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

public final class ProgressListBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressWidget progressWidget;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView titleText;

    public ProgressListBinding2(@NonNull LinearLayout rootView,
                                @NonNull ImageView imageView,
                                @NonNull ProgressWidget progressWidget,
                                @NonNull RecyclerView recyclerView,
                                @NonNull SmartRefreshLayout refreshLayout,
                                @NonNull TextView numberText,
                                @NonNull TextView titleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressWidget = progressWidget;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.numberText = numberText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, so it returns this layout's root; the
        // manual addView below runs only when the flag is true and needs a non-null parent.
        View root = inflater.inflate(2131558479, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressListBinding2 bind(@NonNull View rootView) {
        int id;
        // The labeled block ends in a return, so the code after it runs only via break, with id
        // left at the lookup that returned null.
        missingId: {
            id = 2131362004;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363435;
            ProgressWidget progressWidget = ViewBindings.findChildViewById(rootView, id);
            if (progressWidget == null) {
                break missingId;
            }

            // Id taken from the imported R class of another package; it has to match an id in this
            // layout for the lookup to succeed.
            id = R.id.recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363486;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            // This title id comes from a different package's R class, named in full because that R
            // is not imported.
            id = cn.smssdk.gui.R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast runs only after all six children were
            // found.
            return new ProgressListBinding2((LinearLayout) rootView, imageView, progressWidget,
                    recyclerView, refreshLayout, numberText, titleText);
        }
        // The message names the first missing view; later ids are never checked after a failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

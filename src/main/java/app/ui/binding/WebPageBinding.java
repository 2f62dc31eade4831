/*
 * Binds a layout with a RelativeLayout root to nine required children, among them a WebView, a
 * ProgressBar, two ImageViews, two TextViews and three container layouts. The inflate overloads
 * build the tree and pass it to bind. bind resolves each child in a fixed order and returns a
 * binding only when all nine are present. Otherwise it throws and names the first missing id. The
 * caller then drives the WebView, ProgressBar and texts through the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evsazo.game.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView iconView;

    /**
     * Uses the id that SearchViewBinding's trailingIcon and CheckableItemBinding's imageView also
     * use.
     */
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tipText;

    /**
     * The WebView is only found and stored here; nothing in this binding loads a page or
     * configures it.
     */
    @NonNull
    public final WebView webView;

    /**
     * The argument order follows bind's lookup order. Both ImageViews and both TextViews share a
     * type, so swapping them would compile but bind the wrong views.
     */
    public WebPageBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout bodyLayout,
            @NonNull FrameLayout frameLayout, @NonNull ImageView iconView,
            @NonNull ImageView closeIcon, @NonNull ProgressBar progressBar,
            @NonNull TextView titleText, @NonNull TextView tipText, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.frameLayout = frameLayout;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.tipText = tipText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached. Attaching happens through addView, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(2131558495, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null, and id keeps that id for the message. If the WebView is
        // the only absent view, all eight earlier lookups succeed and the error names the
        // WebView's id.
        missingId: {
            id = 2131362262;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = 2131362568;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = 2131362569;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = 2131362961;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = 2131363415;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            // The next three ids come from named R constants in different R classes, not from
            // literals. A lookup only needs the integer to match an id in the inflated tree.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = cn.smssdk.R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_tip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }
            id = 2131364672;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all nine children have been found.
            return new WebPageBinding((RelativeLayout) rootView, headerLayout, bodyLayout, frameLayout, iconView, closeIcon, progressBar, titleText, tipText, webView);
        }
        // Turns the failed id into its resource name for the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

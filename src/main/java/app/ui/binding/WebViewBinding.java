/*
 * Gives typed access to a web page screen under a FrameLayout root: a title bar with two icons and
 * three texts, an overlay frame and a WVJBWebView. inflate builds the view tree and bind resolves
 * eight children by ID in a fixed order, returning a binding only when every one is present. The
 * root view is stored twice, as rootLayout and as contentContainer, so both fields point at the
 * same FrameLayout when the binding comes from bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.R;

import com.evsazo.game.busibase.web.WVJBWebView;

public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout consTitle;
    /**
     * When built by bind this is the root itself, not a separate child, so changes made through it
     * act on the view returned by getRoot.
     */
    public final FrameLayout contentContainer;
    /**
     * Receives the view found under the ID bind calls idIvLeft.
     */
    public final ImageView ivShare;
    public final ImageView rightImage;
    public final TextView title;
    public final TextView subtitleText;
    public final TextView tvTip;
    /**
     * Holds the view under the ID bind calls idFrameContainer, a child FrameLayout distinct from
     * contentContainer.
     */
    public final FrameLayout overlayFrame;
    public final WVJBWebView webView;
    public final FrameLayout rootLayout;

    /**
     * left and right go to ivShare and rightImage; title, subtitle and tip are all TextViews, so
     * their order must match bind's call exactly, since a swap would still compile.
     */
    public WebViewBinding(FrameLayout root, ConstraintLayout content, FrameLayout container, ImageView left, ImageView right,
            TextView title, TextView subtitle, TextView tip, FrameLayout overlay, WVJBWebView web) {
        this.rootLayout = root;
        this.consTitle = content;
        this.contentContainer = container;
        this.ivShare = left;
        this.rightImage = right;
        this.title = title;
        this.subtitleText = subtitle;
        this.tvTip = tip;
        this.overlayFrame = overlay;
        this.webView = web;
    }

    /**
     * The root is cast to FrameLayout right after the title bar is found and before the other
     * lookups, so a root of another type fails with ClassCastException at that step. Each later
     * absent child ends the method with a NullPointerException carrying its resource name.
     */
    public static WebViewBinding bind(View root) {
        final int idClContent = 2131362262;
        final int idIvLeft = 2131362961;
        final int idIvRight = 2131363415;
        final int idTvTitle = R.id.title;
        final int idTvSubtitle = 2131364265;
        final int idTvTip = com.netease.yunxin.kit.chatkit.ui.R.id.tv_tip;
        final int idFrameContainer = 2131364671;
        final int idWeb = 2131364672;

        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(root, idClContent);
        if (content != null) {
            FrameLayout container = (FrameLayout) root;
            ImageView left = (ImageView) ViewBindings.findChildViewById(root, idIvLeft);
            if (left != null) {
                ImageView right = (ImageView) ViewBindings.findChildViewById(root, idIvRight);
                if (right != null) {
                    TextView title = (TextView) ViewBindings.findChildViewById(root, idTvTitle);
                    if (title != null) {
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, idTvSubtitle);
                        if (subtitle != null) {
                            TextView tip = (TextView) ViewBindings.findChildViewById(root, idTvTip);
                            if (tip != null) {
                                FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(root, idFrameContainer);
                                if (overlay != null) {
                                    WVJBWebView web = (WVJBWebView) ViewBindings.findChildViewById(root, idWeb);
                                    if (web != null) {
                                        // container is passed twice: once as the root returned by
                                        // getRoot and once as contentContainer.
                                        return new WebViewBinding(container, content, container, left, right,
                                                title, subtitle, tip, overlay, web);
                                    }
                                    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idWeb));
                                }
                                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idFrameContainer));
                            }
                            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTvTip));
                        }
                        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTvSubtitle));
                    }
                    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTvTitle));
                }
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idIvRight));
            }
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idIvLeft));
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idClContent));
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached afterwards only when asked; attaching needs a non-null
        // parent and happens before bind checks the children.
        View view = inflater.inflate(2131558431, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}

/*
 * Binds a web page view set under a RelativeLayout root: a linear list area, a frame container, a
 * ProgressBar and a WVJBWebView. inflate builds the tree and bind resolves the four children in a
 * fixed order, returning a binding only when all are found. The object keeps only final
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mob.secverify.R;
import com.evsazo.game.busibase.web.WVJBWebView;

public final class WebProgressBinding implements ViewBinding {
    public final LinearLayout listLayout;
    public final FrameLayout frameContainer;
    public final ProgressBar progressBar;
    public final WVJBWebView webView;
    public final RelativeLayout rootLayout;

    /**
     * Stores the references as given with no null checks; the four child arguments have distinct
     * types, so a swapped order fails to compile.
     */
    public WebProgressBinding(RelativeLayout root, LinearLayout list, FrameLayout container, ProgressBar bar, WVJBWebView web) {
        this.rootLayout = root;
        this.listLayout = list;
        this.frameContainer = container;
        this.progressBar = bar;
        this.webView = web;
    }

    /**
     * The first child that cannot be found ends the method with a NullPointerException naming its
     * resource; the root is cast to RelativeLayout only after the web view is found.
     */
    public static WebProgressBinding bind(View root) {
        final int idListLayout = 2131362568;
        final int idFrameContainer = 2131362569;
        final int idProgressBar = R.id.progress_bar;
        final int idWeb = 2131364672;

        LinearLayout list = (LinearLayout) ViewBindings.findChildViewById(root, idListLayout);
        if (list != null) {
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(root, idFrameContainer);
            if (container != null) {
                ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(root, idProgressBar);
                if (bar != null) {
                    WVJBWebView web = (WVJBWebView) ViewBindings.findChildViewById(root, idWeb);
                    if (web != null) {
                        return new WebProgressBinding((RelativeLayout) root, list, container, bar, web);
                    }
                    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idWeb));
                }
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idProgressBar));
            }
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idFrameContainer));
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idListLayout));
    }

    public static WebProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the layout's own root; when attachToParent is true the
        // view is added to parent, which must then be non-null.
        View view = inflater.inflate(2131558489, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}

/*
 * Binds a layout that has a ConstraintLayout root and six child views, one of them a custom code
 * input. inflate creates the tree from a fixed layout id and passes it to bind. bind looks the
 * children up in a fixed order and constructs the binding only after all six are found; otherwise
 * it throws, naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.ui.widgets.MyVerificationCodeInputView;

public final class VerifyCodeBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView backIcon;
    public final MyVerificationCodeInputView codeInput;
    public final TextView descriptionText;
    public final TextView resendText;
    public final TextView tipText;
    public final TextView titleText;

    /**
     * Parameter order matches bind's lookup order, not field order. Four of the six children are
     * TextViews, so a swapped pair would compile unnoticed.
     */
    public VerifyCodeBinding(ConstraintLayout rootView, ImageView backIcon, TextView descriptionText, TextView tipText, TextView resendText, TextView titleText, MyVerificationCodeInputView codeInput) {
        this.rootLayout = rootView;
        this.backIcon = backIcon;
        this.descriptionText = descriptionText;
        this.tipText = tipText;
        this.resendText = resendText;
        this.titleText = titleText;
        this.codeInput = codeInput;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static VerifyCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root while
        // leaving attachment to the optional addView below.
        View root = inflater.inflate(2131558551, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Three ids come from R constants of other packages and three are literals; each assignment
     * and its lookup use the identical expression.
     */
    public static VerifyCodeBinding bind(View rootView) {
        int id = R.id.iv_back;
        ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (backIcon != null) {
            id = 2131364081;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, 2131364081);
            if (descriptionText != null) {
                id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_tip;
                TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, com.netease.yunxin.kit.chatkit.ui.R.id.tv_tip);
                if (tipText != null) {
                    id = 2131364466;
                    TextView resendText = (TextView) ViewBindings.findChildViewById(rootView, 2131364466);
                    if (resendText != null) {
                        id = cn.smssdk.gui.R.id.tv_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, cn.smssdk.gui.R.id.tv_title);
                        if (titleText != null) {
                            id = 2131364620;
                            // The cast requires the view with this id to be
                            // MyVerificationCodeInputView or a subclass; otherwise
                            // ClassCastException is thrown instead of the missing-view error.
                            MyVerificationCodeInputView codeInput = (MyVerificationCodeInputView) ViewBindings.findChildViewById(rootView, 2131364620);
                            if (codeInput != null) {
                                // The root is cast only here, after every lookup has succeeded, so
                                // a root that is not a ConstraintLayout fails last.
                                return new VerifyCodeBinding((ConstraintLayout) rootView, backIcon, descriptionText, tipText, resendText, titleText, codeInput);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id of the lookup that returned null, so the message names exactly that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

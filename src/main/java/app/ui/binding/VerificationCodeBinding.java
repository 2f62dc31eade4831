/*
 * Gives typed access to a code-entry screen: a back image, title, tip and action texts, and a
 * MyVerificationCodeInputView, all under a ConstraintLayout root. inflate creates the tree and
 * bind looks up the five children in order, returning a binding only when each is present and
 * otherwise throwing a NullPointerException that names the first absent ID. The fields are final
 * references with no other state.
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

public final class VerificationCodeBinding implements ViewBinding {
    public final ImageView backImage;
    public final TextView titleText;
    public final TextView tipText;
    public final TextView actionText;
    public final MyVerificationCodeInputView codeInput;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments follow the order of the lookups in bind; title, tip and action are all TextViews,
     * so swapping two of them would compile and silently store the wrong view.
     */
    public VerificationCodeBinding(ConstraintLayout root, ImageView back, TextView title, TextView tip,
            TextView action, MyVerificationCodeInputView code) {
        this.rootLayout = root;
        this.backImage = back;
        this.titleText = title;
        this.tipText = tip;
        this.actionText = action;
        this.codeInput = code;
    }

    /**
     * Children are checked in the order back, title, tip, action, code input; the root cast comes
     * last, after all five are found, so a root of the wrong type surfaces as ClassCastException
     * only when every child exists.
     */
    public static VerificationCodeBinding bind(View root) {
        final int idIvBack = R.id.iv_back;
        final int idTvTitle = 2131364081;
        final int idTvTip = com.netease.yunxin.kit.chatkit.ui.R.id.tv_tip;
        final int idTvAction = 2131364466;
        final int idCode = 2131364620;

        ImageView back = (ImageView) ViewBindings.findChildViewById(root, idIvBack);
        if (back != null) {
            TextView title = (TextView) ViewBindings.findChildViewById(root, idTvTitle);
            if (title != null) {
                TextView tip = (TextView) ViewBindings.findChildViewById(root, idTvTip);
                if (tip != null) {
                    TextView action = (TextView) ViewBindings.findChildViewById(root, idTvAction);
                    if (action != null) {
                        MyVerificationCodeInputView code = (MyVerificationCodeInputView) ViewBindings.findChildViewById(root, idCode);
                        if (code != null) {
                            return new VerificationCodeBinding((ConstraintLayout) root, back, title, tip, action, code);
                        }
                        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idCode));
                    }
                    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTvAction));
                }
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTvTip));
            }
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTvTitle));
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idIvBack));
    }

    public static VerificationCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached afterwards only when asked, which needs a non-null parent
        // and happens before bind can throw.
        View view = inflater.inflate(2131558841, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

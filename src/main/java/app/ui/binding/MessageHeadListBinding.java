/*
 * Binds an existing view tree with a LinearLayout root to typed references to four
 * MessageHeadItemView children. bind takes each of the four ids in order, casts the result of
 * b_2.a for it, stops at the first null and throws with that id's resource name; otherwise it
 * builds the holder. There is no inflate method, so the tree must be inflated elsewhere before
 * bind is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import c3.a_2;
import c3.b_2;

import com.evsazo.game.message.MessageHeadItemView;

public final class MessageHeadListBinding implements a_2 {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MessageHeadItemView headItem1;

    @NonNull
    public final MessageHeadItemView headItem2;

    @NonNull
    public final MessageHeadItemView headItem3;

    @NonNull
    public final MessageHeadItemView headItem4;

    public MessageHeadListBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final MessageHeadItemView headItem1,
            @NonNull final MessageHeadItemView headItem2,
            @NonNull final MessageHeadItemView headItem3,
            @NonNull final MessageHeadItemView headItem4) {
        this.root = rootView;
        this.headItem1 = headItem1;
        this.headItem2 = headItem2;
        this.headItem3 = headItem3;
        this.headItem4 = headItem4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MessageHeadListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131362780;
            // b_2.a is called with the root and one id for every lookup; its result is cast to
            // MessageHeadItemView, so a view of another class there throws ClassCastException.
            MessageHeadItemView headItem1 = (MessageHeadItemView) b_2.a(rootView, id);
            if (headItem1 == null) {
                break missingId;
            }

            id = 2131362782;
            MessageHeadItemView headItem2 = (MessageHeadItemView) b_2.a(rootView, id);
            if (headItem2 == null) {
                break missingId;
            }

            id = 2131362783;
            MessageHeadItemView headItem3 = (MessageHeadItemView) b_2.a(rootView, id);
            if (headItem3 == null) {
                break missingId;
            }

            id = 2131362786;
            MessageHeadItemView headItem4 = (MessageHeadItemView) b_2.a(rootView, id);
            if (headItem4 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four children are found, so a
            // missing child is reported before a wrong root type.
            return new MessageHeadListBinding((LinearLayout) rootView, headItem1, headItem2,
                    headItem3, headItem4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

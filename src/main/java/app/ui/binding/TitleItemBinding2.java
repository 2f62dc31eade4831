/*
 * Binds a list item rooted in a ShapeConstraintLayout with four TextViews, one of them an
 * AppCompatTextView, plus an ImageView and an ImageFilterView. Only bind is provided, so the
 * caller supplies an already-inflated root. bind looks up the six children by id in a fixed order
 * and returns a binding only when all of them are found; the first absent one ends the search and
 * is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;

public final class TitleItemBinding2 implements ViewBinding {
    /**
     * Typed as ShapeConstraintLayout, so bind's final cast fails with ClassCastException for any
     * other root class.
     */
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView pubdateAt;

    @NonNull
    public final ImageView commentCountIcon;

    @NonNull
    public final ImageFilterView iconView;

    @NonNull
    public final TextView commentCount;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final AppCompatTextView title;

    public TitleItemBinding2(@NonNull ShapeConstraintLayout rootView,
                              @NonNull TextView pubdateAt,
                              @NonNull ImageView commentCountIcon,
                              @NonNull ImageFilterView iconView,
                              @NonNull TextView commentCount,
                              @NonNull TextView priceText,
                              @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.pubdateAt = pubdateAt;
        this.commentCountIcon = commentCountIcon;
        this.iconView = iconView;
        this.commentCount = commentCount;
        this.priceText = priceText;
        this.title = title;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Searches only beneath rootView; the root is never matched against any of the ids.
     */
    @NonNull
    public static TitleItemBinding2 bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so on break id identifies the view that was not
        // found.
        missingId: {
            id = 2131362178;
            TextView pubdateAt = ViewBindings.findChildViewById(rootView, id);
            if (pubdateAt == null) {
                break missingId;
            }

            id = 2131362179;
            ImageView commentCountIcon = ViewBindings.findChildViewById(rootView, id);
            if (commentCountIcon == null) {
                break missingId;
            }

            id = 2131363296;
            ImageFilterView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131363441;
            TextView commentCount = ViewBindings.findChildViewById(rootView, id);
            if (commentCount == null) {
                break missingId;
            }

            id = 2131363442;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // This id comes from another module's R class and must match the layout. pubdateAt and
            // title are separate fields, found by different ids.
            id = cn.smssdk.R.id.title;
            // Declared as AppCompatTextView, so a view with this id that is not an
            // AppCompatTextView throws ClassCastException instead of taking the null branch.
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new TitleItemBinding2((ShapeConstraintLayout) rootView, pubdateAt, commentCountIcon,
                    iconView, commentCount, priceText, title);
        }
        // getResourceName resolves the failing id through this view's resources, and the result is
        // appended to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

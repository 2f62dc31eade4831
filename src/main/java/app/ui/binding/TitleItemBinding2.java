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

/**
 * The root type is the com.hjq.shape ShapeConstraintLayout. Another class with the same simple
 * name exists in the project, so the import decides which class the cast expects. Only bind is
 * offered.
 */
public final class TitleItemBinding2 implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageFilterView iconView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final AppCompatTextView titleView;

    public TitleItemBinding2(@NonNull ShapeConstraintLayout rootView,
                              @NonNull TextView titleText,
                              @NonNull ImageView imageView,
                              @NonNull ImageFilterView iconView,
                              @NonNull TextView subtitleText,
                              @NonNull TextView priceText,
                              @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleItemBinding2 bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set, so the message names the first view not found
        // in this order.
        missingId: {
            id = 2131362178;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362179;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363296;
            ImageFilterView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131363441;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363442;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // This id comes from another module's R class and must match the layout. titleText and
            // titleView are separate fields, found by different ids.
            id = cn.smssdk.R.id.title;
            // Declared as AppCompatTextView, so a plain TextView carrying this id throws
            // ClassCastException instead of being reported missing.
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // A root of the other ShapeConstraintLayout class, or any other type, throws
            // ClassCastException here.
            return new TitleItemBinding2((ShapeConstraintLayout) rootView, titleText, imageView,
                    iconView, subtitleText, priceText, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

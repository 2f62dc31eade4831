package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * rootLayout and contentLayout are the same object, the inflated root, so styling either one
 * affects both.
 */
public final class ImageTextBinding implements ViewBinding {

   public final ShapeConstraintLayout rootLayout;

   public final ImageView iconImage;

   public final ShapeConstraintLayout contentLayout;

   public final TextView labelText;

   public ImageTextBinding(
           ShapeConstraintLayout rootLayout,
           ImageView iconImage,
           ShapeConstraintLayout contentLayout,
           TextView labelText
   ) {
       this.rootLayout = rootLayout;
       this.iconImage = iconImage;
       this.contentLayout = contentLayout;
       this.labelText = labelText;
   }

   @Override
   public ShapeConstraintLayout getRoot() {
       return rootLayout;
   }

   
   /**
    * Requires a ShapeConstraintLayout root. If the icon lookup fails first, the
    * NullPointerException is thrown before the cast can fail.
    */
   public static ImageTextBinding bind(View view) {
       int id;
       missingId: {
           id = 2131362951;
           ImageView iconImage = ViewBindings.findChildViewById(view, id);
           if (iconImage == null) {
               break missingId;
           }

           // The cast sits between lookups, so a root of the wrong type is reported only after the
           // icon has been found.
           ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) view;
           id = 2131364455;
           TextView labelText = ViewBindings.findChildViewById(view, id);
           if (labelText == null) {
               break missingId;
           }

           return new ImageTextBinding((ShapeConstraintLayout) view, iconImage, contentLayout, labelText);
       }
       String missingId = view.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

/*
 * Wraps a small layout of an icon and a title under a ShapeConstraintLayout root, built only
 * through bind from a view that is already inflated. bind finds the icon and the title by id,
 * throws a NullPointerException named after the first missing one, and reuses the root itself for
 * the layout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * rootLayout and layoutRecommendGame are the same object, the inflated root, so styling either one
 * affects both.
 */
public final class ImageTextBinding implements ViewBinding {

   public final ShapeConstraintLayout rootLayout;

   public final ImageView iconImage;

   public final ShapeConstraintLayout layoutRecommendGame;

   public final TextView tvRecommendTitle;

   public ImageTextBinding(
           ShapeConstraintLayout rootLayout,
           ImageView iconImage,
           ShapeConstraintLayout layoutRecommendGame,
           TextView tvRecommendTitle
   ) {
       this.rootLayout = rootLayout;
       this.iconImage = iconImage;
       this.layoutRecommendGame = layoutRecommendGame;
       this.tvRecommendTitle = tvRecommendTitle;
   }

   @Override
   public ShapeConstraintLayout getRoot() {
       return rootLayout;
   }

   
   /**
    * The root must already be a ShapeConstraintLayout; otherwise the cast below throws
    * ClassCastException after the icon lookup has succeeded.
    */
   public static ImageTextBinding bind(View view) {
       int id;
       missingId: {
           id = 2131362951;
           ImageView iconImage = ViewBindings.findChildViewById(view, id);
           if (iconImage == null) {
               break missingId;
           }

           // No lookup happens here, so id still holds the icon's value. A failed cast throws
           // directly and never reaches the message that names the id.
           ShapeConstraintLayout layoutRecommendGame = (ShapeConstraintLayout) view;
           id = 2131364455;
           TextView tvRecommendTitle = ViewBindings.findChildViewById(view, id);
           if (tvRecommendTitle == null) {
               break missingId;
           }

           return new ImageTextBinding((ShapeConstraintLayout) view, iconImage, layoutRecommendGame, tvRecommendTitle);
       }
       String missingId = view.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

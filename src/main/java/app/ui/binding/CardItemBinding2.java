/*
 * Holds typed references to the views of one card layout and is built only through the static bind
 * method, from a view that is already inflated. bind looks up nine required children by resource
 * id and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. When all nine are found, it passes the root, cast to CardView, and the
 * children to the constructor, and getRoot later returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 implements ViewBinding {

   public final CardView rootCard;

   public final CardView coverCard;

   public final TextView nameText;

   public final TextView infoText;

   public final TextView dateText;

   public final TextView countText;

   public final ImageView badgeImage;

   public final TextView tagText;

   public final ConstraintLayout footerLayout;

   public final TextView moreText;

   /**
    * The arguments are positional and several share the TextView type, so bind must pass them in
    * exactly this order; swapping two TextViews still compiles but wires the wrong view to a
    * field.
    */
   public CardItemBinding2(
           CardView rootCard,
           CardView coverCard,
           TextView nameText,
           TextView infoText,
           TextView dateText,
           TextView countText,
           ImageView badgeImage,
           TextView tagText,
           ConstraintLayout footerLayout,
           TextView moreText
   ) {
       this.rootCard = rootCard;
       this.coverCard = coverCard;
       this.nameText = nameText;
       this.infoText = infoText;
       this.dateText = dateText;
       this.countText = countText;
       this.badgeImage = badgeImage;
       this.tagText = tagText;
       this.footerLayout = footerLayout;
       this.moreText = moreText;
   }

   @Override
   public CardView getRoot() {
       return rootCard;
   }

   
   public static CardItemBinding2 bind(View view) {
       int id;
       missingId: {
           id = 2131362106;
           // findChildViewById searches below view, skipping view itself, and returns null when no
           // child matches. Its result is cast to the declared type, so a child of another class
           // under this id throws ClassCastException instead of taking the break.
           CardView coverCard = ViewBindings.findChildViewById(view, id);
           if (coverCard == null) {
               break missingId;
           }

           id = 2131362613;
           TextView nameText = ViewBindings.findChildViewById(view, id);
           if (nameText == null) {
               break missingId;
           }

           id = 2131362615;
           TextView infoText = ViewBindings.findChildViewById(view, id);
           if (infoText == null) {
               break missingId;
           }

           id = 2131362623;
           TextView dateText = ViewBindings.findChildViewById(view, id);
           if (dateText == null) {
               break missingId;
           }

           id = 2131362624;
           TextView countText = ViewBindings.findChildViewById(view, id);
           if (countText == null) {
               break missingId;
           }

           id = 2131362631;
           ImageView badgeImage = ViewBindings.findChildViewById(view, id);
           if (badgeImage == null) {
               break missingId;
           }

           id = 2131363388;
           TextView tagText = ViewBindings.findChildViewById(view, id);
           if (tagText == null) {
               break missingId;
           }

           id = 2131363389;
           ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
           if (footerLayout == null) {
               break missingId;
           }

           id = 2131363959;
           TextView moreText = ViewBindings.findChildViewById(view, id);
           if (moreText == null) {
               break missingId;
           }

           // The root cast runs only after all nine lookups have succeeded, and it throws
           // ClassCastException if the root is not a CardView.
           return new CardItemBinding2((CardView) view, coverCard, nameText, infoText, dateText, countText, badgeImage,
               tagText, footerLayout, moreText);
       }
       // Reached only through a break, so id still holds the value of the lookup that failed;
       // getResourceName turns that value into a resource name for the message.
       String missingId = view.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

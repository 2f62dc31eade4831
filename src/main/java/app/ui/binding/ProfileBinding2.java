/*
 * Binds a layout with a ConstraintLayout root and twenty named children: four nested
 * ConstraintLayouts, four ImageViews, two separator Views, a LinearLayout and nine text views.
 * inflate and inflateWithParent inflate the layout resource and pass the root to bind. bind
 * resolves the children one by one in a fixed order and breaks out at the first absent one, so
 * that a NullPointerException names it by resource name. Only when all twenty are found does bind
 * cast the root and pass the twenty-one views to the constructor in declaration order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.smssdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding2 implements ViewBinding {

   public final ConstraintLayout rootLayout;

   public final ConstraintLayout headerLayout;

   public final ConstraintLayout avatarLayout;

   public final ImageView avatarImage;

   public final ImageView badgeImage;

   public final ImageView coverImage;

   public final View line1;

   public final View line2;

   public final LinearLayout infoLayout;

   public final ImageView arrowImage;

   public final TextView nameText;

   public final TextView levelText;

   public final TextView scoreText;

   public final TextView followText;

   public final TextView fansText;

   public final TextView postText;

   public final TextView replyText;

   public final TextView likeText;

   public final TextView timeText;

   public final ConstraintLayout footerLayout;

   public final ConstraintLayout actionLayout;

   /**
    * Twenty-one positional arguments with long runs of one type (nine TextViews, four ImageViews,
    * five ConstraintLayouts counting the root). The order here, the field assignments and the call
    * in bind must all agree, because a swap inside a run compiles and rebinds a field without any
    * error.
    */
   public ProfileBinding2(
           ConstraintLayout rootLayout,
           ConstraintLayout headerLayout,
           ConstraintLayout avatarLayout,
           ImageView avatarImage,
           ImageView badgeImage,
           ImageView coverImage,
           View line1,
           View line2,
           LinearLayout infoLayout,
           ImageView arrowImage,
           TextView nameText,
           TextView levelText,
           TextView scoreText,
           TextView followText,
           TextView fansText,
           TextView postText,
           TextView replyText,
           TextView likeText,
           TextView timeText,
           ConstraintLayout footerLayout,
           ConstraintLayout actionLayout
   ) {
       this.rootLayout = rootLayout;
       this.headerLayout = headerLayout;
       this.avatarLayout = avatarLayout;
       this.avatarImage = avatarImage;
       this.badgeImage = badgeImage;
       this.coverImage = coverImage;
       this.line1 = line1;
       this.line2 = line2;
       this.infoLayout = infoLayout;
       this.arrowImage = arrowImage;
       this.nameText = nameText;
       this.levelText = levelText;
       this.scoreText = scoreText;
       this.followText = followText;
       this.fansText = fansText;
       this.postText = postText;
       this.replyText = replyText;
       this.likeText = likeText;
       this.timeText = timeText;
       this.footerLayout = footerLayout;
       this.actionLayout = actionLayout;
   }

   @Override
   public ConstraintLayout getRoot() {
       return rootLayout;
   }

   
   /**
    * Takes an already-inflated root, and the root itself is never matched by a lookup because
    * findChildViewById searches only below it.
    */
   public static ProfileBinding2 bind(View view) {
       int id;
       missingId: {
           // Each lookup writes id first, so after a break the value still identifies the child
           // that was not found.
           id = 2131362248;
           ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
           if (headerLayout == null) {
               break missingId;
           }

           id = 2131362264;
           ConstraintLayout avatarLayout = ViewBindings.findChildViewById(view, id);
           if (avatarLayout == null) {
               break missingId;
           }

           id = 2131362816;
           ImageView avatarImage = ViewBindings.findChildViewById(view, id);
           if (avatarImage == null) {
               break missingId;
           }

           id = 2131362818;
           ImageView badgeImage = ViewBindings.findChildViewById(view, id);
           if (badgeImage == null) {
               break missingId;
           }

           id = 2131362819;
           ImageView coverImage = ViewBindings.findChildViewById(view, id);
           if (coverImage == null) {
               break missingId;
           }

           // This id comes from the cn.smssdk R class imported above; only its integer value
           // matters to the lookup.
           id = R.id.line1;
           // line1 and line2 are requested as plain View, so any view class under those ids is
           // accepted.
           View line1 = ViewBindings.findChildViewById(view, id);
           if (line1 == null) {
               break missingId;
           }

           id = 2131363060;
           View line2 = ViewBindings.findChildViewById(view, id);
           if (line2 == null) {
               break missingId;
           }

           id = 2131363371;
           LinearLayout infoLayout = ViewBindings.findChildViewById(view, id);
           if (infoLayout == null) {
               break missingId;
           }

           id = 2131363415;
           // arrowImage must be an ImageView; a different class under this id throws
           // ClassCastException at this assignment instead of taking the break.
           ImageView arrowImage = ViewBindings.findChildViewById(view, id);
           if (arrowImage == null) {
               break missingId;
           }

           id = 2131364031;
           TextView nameText = ViewBindings.findChildViewById(view, id);
           if (nameText == null) {
               break missingId;
           }

           id = 2131364032;
           TextView levelText = ViewBindings.findChildViewById(view, id);
           if (levelText == null) {
               break missingId;
           }

           id = 2131364033;
           TextView scoreText = ViewBindings.findChildViewById(view, id);
           if (scoreText == null) {
               break missingId;
           }

           id = 2131364190;
           TextView followText = ViewBindings.findChildViewById(view, id);
           if (followText == null) {
               break missingId;
           }

           id = 2131364317;
           TextView fansText = ViewBindings.findChildViewById(view, id);
           if (fansText == null) {
               break missingId;
           }

           id = 2131364318;
           TextView postText = ViewBindings.findChildViewById(view, id);
           if (postText == null) {
               break missingId;
           }

           id = 2131364326;
           TextView replyText = ViewBindings.findChildViewById(view, id);
           if (replyText == null) {
               break missingId;
           }

           id = 2131364327;
           TextView likeText = ViewBindings.findChildViewById(view, id);
           if (likeText == null) {
               break missingId;
           }

           id = 2131364328;
           TextView timeText = ViewBindings.findChildViewById(view, id);
           if (timeText == null) {
               break missingId;
           }

           id = 2131364555;
           ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
           if (footerLayout == null) {
               break missingId;
           }

           id = 2131364556;
           ConstraintLayout actionLayout = ViewBindings.findChildViewById(view, id);
           if (actionLayout == null) {
               break missingId;
           }

           // The root cast runs only after all twenty lookups have succeeded, and it throws
           // ClassCastException if the inflated root is not a ConstraintLayout.
           return new ProfileBinding2((ConstraintLayout) view, headerLayout, avatarLayout, avatarImage, badgeImage,
               coverImage, line1, line2, infoLayout, arrowImage, nameText, levelText, scoreText, followText, fansText,
               postText, replyText, likeText, timeText, footerLayout, actionLayout);
       }
       // getResourceName converts the id left by the failing lookup into its full resource name,
       // so the message shows a name rather than a number.
       String missingId = view.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   
   /**
    * Inflates without a parent, so no container layout params are applied and the root is not
    * attached.
    */
   public static ProfileBinding2 inflate(LayoutInflater inflater) {
       return inflateWithParent(inflater, null, false);
   }

   
   public static ProfileBinding2 inflateWithParent(LayoutInflater inflater, ViewGroup container,
       boolean attachToParent) {
       // attachToParent is passed to inflate as false so that attaching is done by addView below.
       // The container still gives the root its layout params, and it must be non-null when
       // attachToParent is true.
       View root = inflater.inflate(2131558512, container, false);
       if (attachToParent) {
           container.addView(root);
       }
       return bind(root);
   }
}

/*
 * Binds an input dialog layout with a LinearLayout root holding an edit field, a clear icon, four
 * text views and a divider. inflate and inflateWithParent inflate the layout resource and pass the
 * root to bind. bind looks up seven children by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent, and getRoot returns the root that was
 * passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yunxin.kit.chatkit.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputDialogBinding implements ViewBinding {

   public final LinearLayout rootLayout;

   public final EditText etSign;

   public final ImageView clearImage;

   public final TextView titleText;

   public final TextView subtitleText;

   public final TextView tipText;

   public final TextView confirmText;

   public final View divider;

   /**
    * Five of the arguments are TextView or View, so only their position decides which field each
    * one lands in; bind keeps this order.
    */
   public InputDialogBinding(
           LinearLayout rootLayout,
           EditText etSign,
           ImageView clearImage,
           TextView titleText,
           TextView subtitleText,
           TextView tipText,
           TextView confirmText,
           View divider
   ) {
       this.rootLayout = rootLayout;
       this.etSign = etSign;
       this.clearImage = clearImage;
       this.titleText = titleText;
       this.subtitleText = subtitleText;
       this.tipText = tipText;
       this.confirmText = confirmText;
       this.divider = divider;
   }

   @Override
   public LinearLayout getRoot() {
       return rootLayout;
   }

   
   public static InputDialogBinding bind(View view) {
       int id;
       missingId: {
           id = 2131362467;
           EditText etSign = ViewBindings.findChildViewById(view, id);
           if (etSign == null) {
               break missingId;
           }

           id = 2131363415;
           ImageView clearImage = ViewBindings.findChildViewById(view, id);
           if (clearImage == null) {
               break missingId;
           }

           id = 2131363586;
           TextView titleText = ViewBindings.findChildViewById(view, id);
           if (titleText == null) {
               break missingId;
           }

           id = 2131364078;
           TextView subtitleText = ViewBindings.findChildViewById(view, id);
           if (subtitleText == null) {
               break missingId;
           }

           // The ids at this lookup and the next come from library R classes rather than literals,
           // and confirmText is bound to the view that carries the tv_title id.
           id = R.id.tv_tip;
           TextView tipText = ViewBindings.findChildViewById(view, id);
           if (tipText == null) {
               break missingId;
           }

           id = cn.smssdk.gui.R.id.tv_title;
           TextView confirmText = ViewBindings.findChildViewById(view, id);
           if (confirmText == null) {
               break missingId;
           }

           id = 2131364593;
           // The divider is requested as a plain View, so any view class under this id is
           // accepted.
           View divider = ViewBindings.findChildViewById(view, id);
           if (divider == null) {
               break missingId;
           }

           return new InputDialogBinding((LinearLayout) view, etSign, clearImage, titleText, subtitleText, tipText,
               confirmText, divider);
       }
       String missingId = view.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   
   /**
    * Inflates without a parent, so the root's own layout attributes are dropped and the root is
    * not attached anywhere.
    */
   public static InputDialogBinding inflate(LayoutInflater inflater) {
       return inflateWithParent(inflater, null, false);
   }

   
   public static InputDialogBinding inflateWithParent(LayoutInflater inflater, ViewGroup container,
       boolean attachToParent) {
       // attachToParent is passed to inflate as false so that the root can be added by hand. A
       // null container with attachToParent true fails at addView with a NullPointerException.
       View root = inflater.inflate(2131558466, container, false);
       if (attachToParent) {
           container.addView(root);
       }
       return bind(root);
   }
}

/*
 * Binds the views of a dialog layout whose root is a ShapeConstraintLayout holding a scroll view,
 * a content text, a sure button and a title. inflate and inflateWithParent inflate the layout
 * resource and hand the root to bind. bind finds the four children by id and fails on the first
 * absent one with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmDialogBinding2 implements ViewBinding {

   public final ShapeConstraintLayout rootLayout;

   public final NestedScrollView scrollView;

   public final TextView contentText;

   public final ShapeTextView sureButton;

   public final TextView titleText;

   /**
    * The arguments are positional, and contentText and titleText are both TextView, so exchanging
    * them still compiles.
    */
   public ConfirmDialogBinding2(
           ShapeConstraintLayout rootLayout,
           NestedScrollView scrollView,
           TextView contentText,
           ShapeTextView sureButton,
           TextView titleText
   ) {
       this.rootLayout = rootLayout;
       this.scrollView = scrollView;
       this.contentText = contentText;
       this.sureButton = sureButton;
       this.titleText = titleText;
   }

   @Override
   public ShapeConstraintLayout getRoot() {
       return rootLayout;
   }

   
   public static ConfirmDialogBinding2 bind(View view) {
       int id;
       missingId: {
           id = 2131363614;
           NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
           if (scrollView == null) {
               break missingId;
           }

           // This id and the next two come from library R classes instead of literals; the lookup
           // only compares the integer value against the child ids in this tree.
           id = R.id.tv_content;
           TextView contentText = ViewBindings.findChildViewById(view, id);
           if (contentText == null) {
               break missingId;
           }

           id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_sure;
           ShapeTextView sureButton = ViewBindings.findChildViewById(view, id);
           if (sureButton == null) {
               break missingId;
           }

           id = cn.smssdk.gui.R.id.tv_title;
           TextView titleText = ViewBindings.findChildViewById(view, id);
           if (titleText == null) {
               break missingId;
           }

           return new ConfirmDialogBinding2((ShapeConstraintLayout) view, scrollView, contentText, sureButton,
               titleText);
       }
       String missingId = view.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   
   /**
    * Works like inflateWithParent with no container, so the root's layout attributes get no parent
    * to build params from and the root is not attached.
    */
   public static ConfirmDialogBinding2 inflate(LayoutInflater inflater) {
       return inflateWithParent(inflater, null, false);
   }

   
   public static ConfirmDialogBinding2 inflateWithParent(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
       // The container is passed only so that inflation can build layout params for it, and
       // attaching is done by hand below. addView then needs a non-null container whenever
       // attachToParent is true.
       View root = inflater.inflate(2131558733, container, false);
       if (attachToParent) {
           container.addView(root);
       }
       return bind(root);
   }
}

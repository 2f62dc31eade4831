/*
 * Binds a post-editing layout whose ConstraintLayout root holds a bottom bar, a scrolling area
 * with a TopicEditText, a soft panel container, two RecyclerViews, a photo count view, and a
 * footer with cancel and confirm controls. inflate and inflateWithParent inflate the layout
 * resource and pass the root to bind. bind resolves eleven children by id in order and throws a
 * NullPointerException naming the first absent one; otherwise it builds the binding. Several
 * constructor parameter names differ from the field names, so the mapping works by position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.PhotoSelectCountView;
import com.evsazo.game.busibase.view.ShapeTextView;
import com.evsazo.game.community.ui.widget.SoftPanelViewContainer;
import com.evsazo.game.ui.post.topic.TopicEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostEditBinding implements ViewBinding {

   public final ConstraintLayout rootLayout;

   public final LinearLayout bottomBar;

   public final NestedScrollView scrollView;

   /**
    * Set from the contentEdit constructor argument, which bind fills from the lookup at the third
    * id.
    */
   public final TopicEditText etTitle;

   public final SoftPanelViewContainer softPanel;

   /**
    * imageList and rvRecent are both RecyclerView, and bind passes imageList before recentList;
    * swapping them in either place would still compile.
    */
   public final RecyclerView imageList;

   public final RecyclerView rvRecent;

   public final PhotoSelectCountView selectCountContainer;

   public final ConstraintLayout footerLayout;

   public final TextView cancelText;

   public final ShapeTextView confirmButton;

   /**
    * Receives the hintText argument, which is the last view that bind looks up.
    */
   public final TextView tvCommunity;

   /**
    * Twelve positional arguments with repeated types (two ConstraintLayout, two RecyclerView, two
    * TextView), so the order here and the order in bind must match field by field.
    */
   public PostEditBinding(
           ConstraintLayout rootLayout,
           LinearLayout bottomBar,
           NestedScrollView scrollView,
           TopicEditText contentEdit,
           SoftPanelViewContainer softPanel,
           RecyclerView imageList,
           RecyclerView recentList,
           PhotoSelectCountView photoCount,
           ConstraintLayout footerLayout,
           TextView cancelText,
           ShapeTextView confirmButton,
           TextView hintText
   ) {
       this.rootLayout = rootLayout;
       this.bottomBar = bottomBar;
       this.scrollView = scrollView;
       this.etTitle = contentEdit;
       this.softPanel = softPanel;
       this.imageList = imageList;
       this.rvRecent = recentList;
       this.selectCountContainer = photoCount;
       this.footerLayout = footerLayout;
       this.cancelText = cancelText;
       this.confirmButton = confirmButton;
       this.tvCommunity = hintText;
   }

   @Override
   public ConstraintLayout getRoot() {
       return rootLayout;
   }

   
   public static PostEditBinding bind(View view) {
       int id;
       missingId: {
           id = 2131362206;
           LinearLayout bottomBar = ViewBindings.findChildViewById(view, id);
           if (bottomBar == null) {
               break missingId;
           }

           id = 2131362280;
           NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
           if (scrollView == null) {
               break missingId;
           }

           id = 2131362468;
           TopicEditText contentEdit = ViewBindings.findChildViewById(view, id);
           if (contentEdit == null) {
               break missingId;
           }

           id = 2131363326;
           SoftPanelViewContainer softPanel = ViewBindings.findChildViewById(view, id);
           if (softPanel == null) {
               break missingId;
           }

           id = 2131363574;
           RecyclerView imageList = ViewBindings.findChildViewById(view, id);
           if (imageList == null) {
               break missingId;
           }

           // rv_recent and tv_cancel below are resolved through library R classes;
           // findChildViewById only compares the integer ids within this view tree.
           id = R.id.rv_recent;
           RecyclerView recentList = ViewBindings.findChildViewById(view, id);
           if (recentList == null) {
               break missingId;
           }

           id = 2131363674;
           PhotoSelectCountView photoCount = ViewBindings.findChildViewById(view, id);
           if (photoCount == null) {
               break missingId;
           }

           id = 2131363916;
           ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
           if (footerLayout == null) {
               break missingId;
           }

           id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_cancel;
           TextView cancelText = ViewBindings.findChildViewById(view, id);
           if (cancelText == null) {
               break missingId;
           }

           id = 2131364059;
           ShapeTextView confirmButton = ViewBindings.findChildViewById(view, id);
           if (confirmButton == null) {
               break missingId;
           }

           id = 2131364347;
           TextView hintText = ViewBindings.findChildViewById(view, id);
           if (hintText == null) {
               break missingId;
           }

           // The root is cast to ConstraintLayout only after every lookup has succeeded, and the
           // cast throws ClassCastException if the inflated root is another class.
           return new PostEditBinding((ConstraintLayout) view, bottomBar, scrollView, contentEdit, softPanel, imageList,
               recentList, photoCount, footerLayout, cancelText, confirmButton, hintText);
       }
       String missingId = view.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   
   public static PostEditBinding inflate(LayoutInflater inflater) {
       return inflateWithParent(inflater, null, false);
   }

   
   /**
    * Inflating with the container lets the root take layout params for it, while attaching stays
    * under the attachToParent flag; that flag needs a non-null container.
    */
   public static PostEditBinding inflateWithParent(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
       View root = inflater.inflate(2131558857, container, false);
       if (attachToParent) {
           container.addView(root);
       }
       return bind(root);
   }
}

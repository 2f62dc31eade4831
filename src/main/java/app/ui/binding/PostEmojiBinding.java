/*
 * Binds a layout whose ConstraintLayout root holds a divider, three ImageButtons, a
 * PostEmojiContainerView, a QuickEmojiContainerView and a PostAddTopicContainer. inflateWithParent
 * inflates the layout resource and passes the root to bind. bind looks up seven children by id and
 * throws a NullPointerException naming the first absent one. Otherwise it builds the binding with
 * the root used twice, as rootLayout and as optCotainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evsazo.game.busibase.ui.PostEmojiContainerView;
import com.evsazo.game.busibase.ui.QuickEmojiContainerView;
import com.evsazo.game.ui.post.topic.PostAddTopicContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostEmojiBinding implements ViewBinding {

   public final ConstraintLayout rootLayout;

   public final View divider;

   public final ImageButton emojiBtn;

   public final PostEmojiContainerView emojiPanel;

   /**
    * Filled from the keyboardButton argument, which bind takes from the lookup at the fourth id.
    */
   public final ImageButton imgBtn;

   /**
    * Not a child view: bind passes the root view itself here, so this is the same object as
    * rootLayout.
    */
   public final ConstraintLayout optCotainer;

   public final QuickEmojiContainerView quickEmojiContainer;

   public final ImageButton topicBtn;

   public final PostAddTopicContainer topicLayout;

   /**
    * Nine positional arguments, three of them ImageButton and two ConstraintLayout, so their order
    * must match the call in bind exactly.
    */
   public PostEmojiBinding(
           ConstraintLayout rootLayout,
           View divider,
           ImageButton emojiButton,
           PostEmojiContainerView emojiPanel,
           ImageButton keyboardButton,
           ConstraintLayout bottomLayout,
           QuickEmojiContainerView quickEmojiPanel,
           ImageButton topicButton,
           PostAddTopicContainer topicPanel
   ) {
       this.rootLayout = rootLayout;
       this.divider = divider;
       this.emojiBtn = emojiButton;
       this.emojiPanel = emojiPanel;
       this.imgBtn = keyboardButton;
       this.optCotainer = bottomLayout;
       this.quickEmojiContainer = quickEmojiPanel;
       this.topicBtn = topicButton;
       this.topicLayout = topicPanel;
   }

   @Override
   public ConstraintLayout getRoot() {
       return rootLayout;
   }

   
   public static PostEmojiBinding bind(View view) {
       int id;
       missingId: {
           id = 2131362391;
           // Requested as a plain View, so whatever view class carries this id is accepted.
           View divider = ViewBindings.findChildViewById(view, id);
           if (divider == null) {
               break missingId;
           }

           id = 2131362438;
           ImageButton emojiButton = ViewBindings.findChildViewById(view, id);
           if (emojiButton == null) {
               break missingId;
           }

           id = 2131362439;
           PostEmojiContainerView emojiPanel = ViewBindings.findChildViewById(view, id);
           if (emojiPanel == null) {
               break missingId;
           }

           id = 2131362741;
           ImageButton keyboardButton = ViewBindings.findChildViewById(view, id);
           if (keyboardButton == null) {
               break missingId;
           }

           // This cast needs no lookup and leaves id at the keyboard button's value; if the root
           // is not a ConstraintLayout, it throws ClassCastException right here.
           ConstraintLayout bottomLayout = (ConstraintLayout) view;
           id = 2131363447;
           QuickEmojiContainerView quickEmojiPanel = ViewBindings.findChildViewById(view, id);
           if (quickEmojiPanel == null) {
               break missingId;
           }

           id = 2131363917;
           ImageButton topicButton = ViewBindings.findChildViewById(view, id);
           if (topicButton == null) {
               break missingId;
           }

           id = 2131363926;
           PostAddTopicContainer topicPanel = ViewBindings.findChildViewById(view, id);
           if (topicPanel == null) {
               break missingId;
           }

           return new PostEmojiBinding((ConstraintLayout) view, divider, emojiButton, emojiPanel, keyboardButton,
               bottomLayout, quickEmojiPanel, topicButton, topicPanel);
       }
       String missingId = view.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   
   /**
    * The only inflating entry point on this class; callers choose the container and whether it
    * receives the root. With attachToParent true, the container must be non-null for addView.
    */
   public static PostEmojiBinding inflateWithParent(LayoutInflater inflater, ViewGroup container,
       boolean attachToParent) {
       View root = inflater.inflate(2131559392, container, false);
       if (attachToParent) {
           container.addView(root);
       }
       return bind(root);
   }
}

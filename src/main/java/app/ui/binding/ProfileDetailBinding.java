package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.ui.custom.FlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a profile layout. It has no inflate methods, so the view must already be inflated
 * before bind is called.
 */
public final class ProfileDetailBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout innerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group groupExtra;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final FlowLayout flowTags;

  @NonNull
  public final ImageTextBinding includedItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView textLabel4;

  @NonNull
  public final TextView textLabel5;

  @NonNull
  public final TextView textLabel6;

  @NonNull
  public final TextView textLabel7;

  @NonNull
  public final TextView textLabel8;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters are positional and in lookup order, which differs from the field order. The root is
   * passed twice, as rootView and innerLayout, and the many TextView arguments share a type, so a
   * swap still compiles.
   */
  public ProfileDetailBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Group groupExtra,
      @NonNull ImageView imageAvatar, @NonNull FlowLayout flowTags,
      @NonNull ShapeConstraintLayout innerLayout, @NonNull ImageTextBinding includedItem,
      @NonNull RecyclerView recyclerView, @NonNull TextView textTitle,
      @NonNull TextView textContent, @NonNull TextView textLabel1, @NonNull TextView textLabel2,
      @NonNull TextView textLabel3, @NonNull TextView textLabel4, @NonNull TextView textLabel5,
      @NonNull TextView textLabel6, @NonNull TextView textLabel7, @NonNull TextView textLabel8) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.contentLayout = contentLayout;
    this.groupExtra = groupExtra;
    this.imageAvatar = imageAvatar;
    this.flowTags = flowTags;
    this.includedItem = includedItem;
    this.recyclerView = recyclerView;
    this.textContent = textContent;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a null result reports exactly the absent view, and the
    // views after it are never looked up.
    missingId: {
      id = 2131362236;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362658;
      Group groupExtra = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupExtra == null) {
        break missingId;
      }

      id = 2131362874;
      ImageView imageAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = 2131362996;
      FlowLayout flowTags = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowTags == null) {
        break missingId;
      }

      // The root doubles as innerLayout. If it is not a ShapeConstraintLayout, this cast throws
      // ClassCastException after four children were already found.
      ShapeConstraintLayout innerLayout = (ShapeConstraintLayout) rootView;

      id = 2131363028;
      // Kept as a plain View because it is handed whole to its own binding rather than used
      // directly.
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method, bypassing the
      // missing-id handler below.
      ImageTextBinding binding_includedItem = ImageTextBinding.bind(includedItem);

      id = 2131363481;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364050;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // This id comes from another package's R class but must still name a view in this layout.
      id = R.id.tv_content;
      TextView textContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The eight label views are required like the rest, so removing any of them from the layout
      // makes bind throw.
      id = 2131364098;
      TextView textLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = 2131364099;
      TextView textLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = 2131364106;
      TextView textLabel3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel3 == null) {
        break missingId;
      }

      id = 2131364154;
      TextView textLabel4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel4 == null) {
        break missingId;
      }

      id = 2131364218;
      TextView textLabel5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel5 == null) {
        break missingId;
      }

      id = 2131364248;
      TextView textLabel6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel6 == null) {
        break missingId;
      }

      id = 2131364274;
      TextView textLabel7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel7 == null) {
        break missingId;
      }

      id = 2131364411;
      TextView textLabel8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel8 == null) {
        break missingId;
      }

      return new ProfileDetailBinding(innerLayout, contentLayout, groupExtra, imageAvatar,
          flowTags, innerLayout, binding_includedItem, recyclerView, textTitle, textContent,
          textLabel1, textLabel2, textLabel3, textLabel4, textLabel5, textLabel6, textLabel7,
          textLabel8);
    }
    // id holds the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

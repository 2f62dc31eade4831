/*
 * Binds the views of a paging gallery layout, a view pager with a circle indicator, images and two
 * buttons, into typed final fields. inflate creates the tree and hands it to bind. bind looks up
 * six required children and stops at the first missing one, naming it in a NullPointerException.
 * The root FrameLayout is stored both as rootView and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsazo.game.busibase.view.HackyViewPager;
import com.evsazo.game.busibase.view.ShapeTextView;

import me.relex.circleindicator.CircleIndicator3;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ImageView iconImage;

  /**
   * Same object as rootView; bind casts the root once for each field rather than looking the
   * container up by id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ShapeTextView leftButton;

  @NonNull
  public final ShapeTextView rightButton;

  @NonNull
  public final HackyViewPager viewPager;

  public GalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverImage,
      @NonNull CircleIndicator3 indicator, @NonNull ImageView iconImage,
      @NonNull FrameLayout container, @NonNull ShapeTextView leftButton,
      @NonNull ShapeTextView rightButton, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.indicator = indicator;
    this.iconImage = iconImage;
    this.container = container;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation gets the parent but never attaches; attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558503, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The id set just before each lookup is what the code after the block reports when that lookup
    // returns null.
    missingId: {
      id = 2131362004;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362752;
      CircleIndicator3 indicator = (CircleIndicator3) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131363237;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root doubles as the container, so no lookup or id is involved; a non-FrameLayout root
      // throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = 2131364410;
      ShapeTextView leftButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = 2131364439;
      ShapeTextView rightButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = 2131364659;
      HackyViewPager viewPager = (HackyViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after the six lookups succeed; container and rootView are passed as the same
      // root object.
      return new GalleryBinding((FrameLayout) rootView, coverImage, indicator, iconImage, container,
          leftButton, rightButton, viewPager);
    }
    // Names the first view that was not found; views after it were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

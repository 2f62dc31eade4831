/*
 * Wraps a card layout whose root is a CardView, together with eight required descendants: texts,
 * images, an info container and a tag row. inflate builds the tree and hands it to bind, which
 * resolves each child by id and stops at the first one it cannot find. Only the three-argument
 * inflate exists, so every caller must supply a parent argument and choose whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.ui.widgets.SingleLineLimitLinearLayout;

public final class CardItemBinding3 implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that type when it constructs the binding.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView priceDiscount;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView sourceLogoUrl;

  @NonNull
  public final SingleLineLimitLinearLayout tagLayout;

  public CardItemBinding3(@NonNull CardView rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull TextView originalPrice,
      @NonNull TextView priceDiscount, @NonNull LinearLayout infoLayout, @NonNull ImageView sourceLogoUrl,
      @NonNull SingleLineLimitLinearLayout tagLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.originalPrice = originalPrice;
    this.priceDiscount = priceDiscount;
    this.infoLayout = infoLayout;
    this.sourceLogoUrl = sourceLogoUrl;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below throws.
   * The root is added before bind runs.
   */
  @NonNull
  public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558924, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, not in numeric id order, and this order decides which view is
    // reported when several are absent; with both priceDiscount and infoLayout absent, the
    // exception names priceDiscount's id because it is checked first.
    missingId: {
      id = 2131362343;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362620;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362626;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363337;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = 2131363419;
      TextView priceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscount == null) {
        break missingId;
      }

      id = 2131363417;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131363730;
      ImageView sourceLogoUrl = ViewBindings.findChildViewById(rootView, id);
      if (sourceLogoUrl == null) {
        break missingId;
      }

      id = 2131363819;
      SingleLineLimitLinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // The CardView cast runs only after all eight lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException here rather than as an absent-view error.
      return new CardItemBinding3((CardView) rootView, titleText, iconImage, subtitleText, originalPrice,
          priceDiscount, infoLayout, sourceLogoUrl, tagLayout);
    }
    // The message carries the resource name from getResourceName, not the raw int, which makes the
    // failing view readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a card layout whose root is a CardView with two text children, built
 * either by inflating the layout or by binding an existing view. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.netease.yunxin.kit.conversationkit.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardTextBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView text;

  public final TextView tip;

  public CardTextBinding(CardView rootView, TextView text,
      TextView tip) {
    this.rootView = rootView;
    this.text = text;
    this.tip = tip;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CardTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params and
    // addView below does the attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(2131558729, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardTextBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = cn.smssdk.gui.R.id.tv_title;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new CardTextBinding((CardView) rootView, text, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

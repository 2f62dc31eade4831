/*
 * Holds typed references to one inflated layout: a ConstraintLayout root, a close image, a
 * LinearLayout, a ShapeTextView, two TextViews and a Banner. inflate passes a null parent to
 * inflateInto, which inflates the layout resource, optionally adds it to a parent, and hands the
 * root to bind. bind can also be called on a view inflated elsewhere. It looks up the six children
 * in a fixed nested order and builds the binding only if every one is found; otherwise it throws,
 * naming the first missing id. All fields are final and set once in the constructor.
 */
package app.ui.binding;

public final class BannerPageBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivClose;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout container;

  @androidx.annotation.NonNull
  public final com.evsazo.game.busibase.view.ShapeTextView sureText;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvName;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTime;

  @androidx.annotation.NonNull
  public final com.youth.banner.Banner bannerView;

  public BannerPageBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView ivClose,
      @androidx.annotation.NonNull android.widget.LinearLayout container,
      @androidx.annotation.NonNull com.evsazo.game.busibase.view.ShapeTextView sureText,
      @androidx.annotation.NonNull android.widget.TextView tvName,
      @androidx.annotation.NonNull android.widget.TextView tvTime,
      @androidx.annotation.NonNull com.youth.banner.Banner bannerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.container = container;
    this.sureText = sureText;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.bannerView = bannerView;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from the inflated view; this is the view to
    // attach to a window or container.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BannerPageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into LayoutParams, and
    // the caller must attach the detached root itself.
    return inflateInto(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BannerPageBinding inflateInto(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build LayoutParams for the
    // root from it, and addView below does the attaching. When attachToParent is true, parent has
    // to be non-null.
    android.view.View root = inflater.inflate(2131558517, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BannerPageBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // id is reassigned before each lookup, so when a nested check fails it still holds the id of
    // the view that was missing. The first null stops the chain.
    int id = com.netease.yunxin.kit.conversationkit.ui.R.id.iv_close;
    android.widget.ImageView ivClose = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (ivClose != null) {
      id = 2131363090;
      android.widget.LinearLayout container = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (container != null) {
        id = 2131363984;
        com.evsazo.game.busibase.view.ShapeTextView sureText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (sureText != null) {
          id = cn.smssdk.gui.R.id.tv_name;
          android.widget.TextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
          if (tvName != null) {
            id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_time;
            android.widget.TextView tvTime = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (tvTime != null) {
              id = 2131364647;
              com.youth.banner.Banner bannerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
              if (bannerView != null) {
                // The root is cast rather than looked up, so a root that is not a ConstraintLayout
                // throws ClassCastException here, after all six children were found.
                return new BannerPageBinding((androidx.constraintlayout.widget.ConstraintLayout) view, ivClose,
                    container, sureText, tvName, tvTime, bannerView);
              }
            }
          }
        }
      }
    }
    // Reached only after some lookup returned null. getResourceName turns the numeric id into its
    // package:type/name form for the message, so a missing tvTime reports its tv_time entry.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

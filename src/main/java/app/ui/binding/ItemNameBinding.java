/*
 * Binds an item whose ShapeLinearLayout root holds two TextViews. The root is cast in bind and
 * stored twice, as the root view and as llRoot. The two inflate overloads chain into bind, which
 * then looks up the two children.
 */
package app.ui.binding;

/**
 * The root layout is itself the content container, so rootView and llRoot are the same object.
 */
public final class ItemNameBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final com.evsazo.game.busibase.view.ShapeLinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.evsazo.game.busibase.view.ShapeLinearLayout llRoot;

  @androidx.annotation.NonNull
  public final android.widget.TextView nameText;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvNum;

  public ItemNameBinding(
      @androidx.annotation.NonNull com.evsazo.game.busibase.view.ShapeLinearLayout rootView,
      @androidx.annotation.NonNull com.evsazo.game.busibase.view.ShapeLinearLayout llRoot,
      @androidx.annotation.NonNull android.widget.TextView nameText,
      @androidx.annotation.NonNull android.widget.TextView tvNum) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.nameText = nameText;
    this.tvNum = tvNum;
  }

  @Override
  @androidx.annotation.NonNull
  public com.evsazo.game.busibase.view.ShapeLinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemNameBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Calls the three-argument overload of the same name; with null and false, the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemNameBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, and addView does any attaching, so the inflated
    // root, not the parent, reaches bind.
    android.view.View root = inflater.inflate(2131559027, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemNameBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // The cast runs before any lookup, so a root that is not a ShapeLinearLayout throws
    // ClassCastException without reaching the missing-view message. The root is taken directly
    // because findChildViewById searches the children, not the view passed in.
    com.evsazo.game.busibase.view.ShapeLinearLayout llRoot = (com.evsazo.game.busibase.view.ShapeLinearLayout) view;
    // nameText is looked up before tvNum; if both are missing, the message names nameText.
    int id = cn.smssdk.gui.R.id.tv_name;
    android.widget.TextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (nameText != null) {
      id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_num;
      android.widget.TextView tvNum = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (tvNum != null) {
        // The same object is passed twice, once as root and once as llRoot.
        return new ItemNameBinding(llRoot, llRoot, nameText, tvNum);
      }
    }
    // Reached if nameText or tvNum is absent; id then holds the id of the lookup that failed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

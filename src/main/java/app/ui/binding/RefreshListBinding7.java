/*
 * Binds a layout whose FrameLayout root contains a ProgressWidget, a RecyclerView and a
 * SmartRefreshLayout. inflate and inflateWithParent inflate the layout resource and pass the root
 * to bind. bind finds the three children by id and throws a NullPointerException naming the first
 * absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding7 implements ViewBinding {

   public final FrameLayout rootLayout;

   /**
    * Not a child view: bind stores the root here as well, so contentFrame and rootLayout are the
    * same object.
    */
   public final FrameLayout contentFrame;

   public final ProgressWidget progressWidget;

   public final RecyclerView recyclerView;

   public final SmartRefreshLayout refreshLayout;

   public RefreshListBinding7(
           FrameLayout rootLayout,
           FrameLayout contentFrame,
           ProgressWidget progressWidget,
           RecyclerView recyclerView,
           SmartRefreshLayout refreshLayout
   ) {
       this.rootLayout = rootLayout;
       this.contentFrame = contentFrame;
       this.progressWidget = progressWidget;
       this.recyclerView = recyclerView;
       this.refreshLayout = refreshLayout;
   }

   @Override
   public FrameLayout getRoot() {
       return rootLayout;
   }

   
   public static RefreshListBinding7 bind(View view) {
       // The root is cast before any lookup, so a root that is not a FrameLayout throws
       // ClassCastException before any child id is checked.
       FrameLayout contentFrame = (FrameLayout) view;
       int id;
       // id tracks the lookup in progressWidget, so a break leaves it pointing at the view that could
       // not be found.
       missingId: {
           id = 2131363435;
           ProgressWidget progressWidget = ViewBindings.findChildViewById(view, id);
           if (progressWidget == null) {
               break missingId;
           }

           id = 2131363481;
           RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
           if (recyclerView == null) {
               break missingId;
           }

           id = 2131363486;
           SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
           if (refreshLayout == null) {
               break missingId;
           }

           // The root is cast again for rootLayout, so both arguments end up as the same object.
           return new RefreshListBinding7((FrameLayout) view, contentFrame, progressWidget, recyclerView, refreshLayout);
       }
       String missingId = view.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   
   /**
    * Inflates with no parent, which drops the root's layout attributes and leaves it unattached.
    */
   public static RefreshListBinding7 inflate(LayoutInflater inflater) {
       return inflateWithParent(inflater, null, false);
   }

   
   public static RefreshListBinding7 inflateWithParent(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
       // The container supplies layout params while addView below does the attaching; with
       // attachToParent true, a null container fails there.
       View root = inflater.inflate(2131558802, container, false);
       if (attachToParent) {
           container.addView(root);
       }
       return bind(root);
   }
}

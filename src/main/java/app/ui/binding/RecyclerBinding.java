/*
 * Binds a list screen made of a ProgressWidget and a RecyclerView under a ConstraintLayout root;
 * inflate builds the tree and bind resolves both children or throws a NullPointerException naming
 * the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.ui.widgets.ProgressWidget;

public final class RecyclerBinding implements ViewBinding {
    public final ProgressWidget progressWidget;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    public RecyclerBinding(ConstraintLayout root, ProgressWidget progress, RecyclerView list) {
        this.rootLayout = root;
        this.progressWidget = progress;
        this.recyclerView = list;
    }

    /**
     * The progress widget is checked first, then the list; the root is cast to ConstraintLayout
     * only once both are found.
     */
    public static RecyclerBinding bind(View root) {
        final int idPw = 2131363435;
        final int idRv = 2131363481;
        ProgressWidget progress = (ProgressWidget) ViewBindings.findChildViewById(root, idPw);
        if (progress != null) {
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, idRv);
            if (list != null) {
                return new RecyclerBinding((ConstraintLayout) root, progress, list);
            }
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idRv));
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idPw));
    }

    public static RecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root is returned and passed to bind; attaching
        // afterwards needs a non-null parent and happens before bind runs.
        View view = inflater.inflate(2131558540, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

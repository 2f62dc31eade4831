/*
 * Gives typed access to the views of a screen rooted at a CoordinatorLayout: an app bar, header
 * and bottom areas, a nested tab-strip binding, action icons, an indicator pager, images, several
 * texts, a divider, a ViewFlipper and a ViewPager. inflate creates the view tree and hands it to
 * bind, which resolves every child by ID in a fixed order and builds the binding only when all
 * seventeen are present. The toolbar entry is itself a binding produced by SegmentTabBinding.bind
 * on the found child view, so this class composes with that one. The object holds only final
 * references and no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.ui.custom.IndicatorViewPager;

public final class MainPageBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final ConstraintLayout contentLayout;
    public final ShapeConstraintLayout headerLayout;
    public final ConstraintLayout bottomLayout;
    /**
     * Not a view but a nested binding wrapping the child found under the toolbar ID, so that
     * child's own views are reached through this field.
     */
    public final SegmentTabBinding toolbar;
    public final ImageView addButton;
    public final ImageView searchButton;
    /**
     * A custom pager type kept apart from the plain ViewPager held in viewPager; bind requires
     * both.
     */
    public final IndicatorViewPager indicatorPager;
    public final ImageView topImage;
    public final ImageView bottomImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView numberText;
    public final TextView titleText;
    public final View dividerView;
    public final ViewFlipper viewFlipper;
    public final ViewPager viewPager;
    /**
     * Returned by getRoot; it is the very view passed to bind, so it is the top of the inflated
     * tree.
     */
    public final CoordinatorLayout coordinatorRoot;

    /**
     * Takes the root first and then the children in the same order bind looks them up; the
     * constructor only stores references and does no null checks, so any caller other than bind
     * must supply complete views itself.
     */
    public MainPageBinding(CoordinatorLayout coordinator, AppBarLayout appBar, ConstraintLayout content,
            ShapeConstraintLayout header, ConstraintLayout bottom, SegmentTabBinding toolbar,
            ImageView add, ImageView search, IndicatorViewPager pager,
            ImageView top, ImageView bottomImg,
            TextView first, TextView second, TextView number, TextView title, View divider,
            ViewFlipper flipper, ViewPager viewPager) {
        this.coordinatorRoot = coordinator;
        this.appBar = appBar;
        this.contentLayout = content;
        this.headerLayout = header;
        this.bottomLayout = bottom;
        this.toolbar = toolbar;
        this.addButton = add;
        this.searchButton = search;
        this.indicatorPager = pager;
        this.topImage = top;
        this.bottomImage = bottomImg;
        this.firstText = first;
        this.secondText = second;
        this.numberText = number;
        this.titleText = title;
        this.dividerView = divider;
        this.viewFlipper = flipper;
        this.viewPager = viewPager;
    }

    /**
     * Each lookup is nested inside the previous one's success, so the method returns a binding
     * only when all seventeen children exist; the first absent one, in the order of the ID list
     * below, ends it with a NullPointerException whose message carries that ID's resource name.
     */
    public static MainPageBinding bind(View root) {
        // Most IDs are fixed integers and a few are read from R classes; either way each must
        // match the ID used in the layout this binding reads, or its lookup returns null and bind
        // throws.
        final int idAppbar = 2131361958;
        final int idContent = 2131362051;
        final int idHeader = 2131362221;
        final int idBottom = 2131362238;
        final int idToolbar = 2131362546;
        final int idAdd = R.id.iv_add;
        final int idSearch = 2131362942;
        final int idPager = 2131363568;
        final int idTopImg = 2131363921;
        final int idBottomImg = 2131363923;
        final int idFirstText = 2131364053;
        final int idSecondText = 2131364196;
        final int idNumberText = R.id.tv_num;
        final int idTitleText = cn.smssdk.gui.R.id.tv_title;
        final int idDivider = 2131364591;
        final int idFlipper = 2131364645;
        final int idViewPager = 2131364659;

        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(root, idAppbar);
        if (appBar != null) {
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(root, idContent);
            if (content != null) {
                ShapeConstraintLayout header = (ShapeConstraintLayout) ViewBindings.findChildViewById(root, idHeader);
                if (header != null) {
                    ConstraintLayout bottom = (ConstraintLayout) ViewBindings.findChildViewById(root, idBottom);
                    if (bottom != null) {
                        // Fetched as a plain View because it is handed to SegmentTabBinding.bind,
                        // which builds its own binding from it; anything that call throws
                        // propagates before the remaining views are checked.
                        View segmentTab = ViewBindings.findChildViewById(root, idToolbar);
                        if (segmentTab != null) {
                            SegmentTabBinding toolbar = SegmentTabBinding.bind(segmentTab);
                            ImageView add = (ImageView) ViewBindings.findChildViewById(root, idAdd);
                            if (add != null) {
                                ImageView search = (ImageView) ViewBindings.findChildViewById(root, idSearch);
                                if (search != null) {
                                    IndicatorViewPager pager = (IndicatorViewPager) ViewBindings.findChildViewById(root, idPager);
                                    if (pager != null) {
                                        ImageView topImg = (ImageView) ViewBindings.findChildViewById(root, idTopImg);
                                        if (topImg != null) {
                                            ImageView bottomImg = (ImageView) ViewBindings.findChildViewById(root, idBottomImg);
                                            if (bottomImg != null) {
                                                TextView first = (TextView) ViewBindings.findChildViewById(root, idFirstText);
                                                if (first != null) {
                                                    TextView second = (TextView) ViewBindings.findChildViewById(root, idSecondText);
                                                    if (second != null) {
                                                        TextView number = (TextView) ViewBindings.findChildViewById(root, idNumberText);
                                                        if (number != null) {
                                                            TextView title = (TextView) ViewBindings.findChildViewById(root, idTitleText);
                                                            if (title != null) {
                                                                View divider = ViewBindings.findChildViewById(root, idDivider);
                                                                if (divider != null) {
                                                                    ViewFlipper flipper = (ViewFlipper) ViewBindings.findChildViewById(root, idFlipper);
                                                                    if (flipper != null) {
                                                                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, idViewPager);
                                                                        if (viewPager != null) {
                                                                            // The cast of root to CoordinatorLayout happens only
                                                                            // here, after every lookup has succeeded, so a root
                                                                            // of the wrong type passes all the null checks and
                                                                            // fails last with ClassCastException.
                                                                            return new MainPageBinding((CoordinatorLayout) root,
                                                                                    appBar, content, header, bottom,
                                                                                    toolbar, add, search, pager,
                                                                                    topImg, bottomImg,
                                                                                    first, second, number, title, divider,
                                                                                    flipper, viewPager);
                                                                        }
                                                                        // Throws unwind from the innermost check outward, so
                                                                        // each one reports exactly the single ID whose
                                                                        // lookup just returned null; getResourceName turns
                                                                        // the integer into a readable name for the message.
                                                                        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idViewPager));
                                                                    }
                                                                    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idFlipper));
                                                                }
                                                                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idDivider));
                                                            }
                                                            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTitleText));
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idNumberText));
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idSecondText));
                                                }
                                                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idFirstText));
                                            }
                                            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idBottomImg));
                                        }
                                        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTopImg));
                                    }
                                    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idPager));
                                }
                                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idSearch));
                            }
                            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idAdd));
                        }
                        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idToolbar));
                    }
                    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idBottom));
                }
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idHeader));
            }
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idContent));
        }
        // If the app bar is not found, no other child is looked up.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idAppbar));
    }

    /**
     * Convenience form with no parent and no attachment; the inflated root then gets no layout
     * params from a parent until it is added somewhere.
     */
    public static MainPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false so that inflate returns the layout's own root
        // view, which bind needs; a given parent still provides layout params.
        View view = inflater.inflate(2131558784, parent, false);
        // Attaching here adds the new view as the last child of parent, before bind runs; parent
        // must not be null when attachToParent is true.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout so callers can use the root without
     * a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return coordinatorRoot;
    }
}

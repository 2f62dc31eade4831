package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import c3.a_2;
import c3.b_2;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeEditText;
import com.evsazo.game.busibase.view.ShapeTextView;
import com.evsazo.game.ui.custom.FlowLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

/**
 * Holds typed references to every view of the form dialog layout, all found once in bind. Fields
 * are final and non-null, but the constructor stores what it is given without checking, so
 * instances should come from bind or inflate, which throw before building a binding with a missing
 * view.
 */
public final class FormDialogBinding implements a_2 {
    @NonNull
    public final ShapeConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Same object as root; bind passes the cast root view for both parameters.
     */
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ProgressWidget progressWidget;

    @NonNull
    public final FlowLayout flowOne;

    @NonNull
    public final FlowLayout flowTwo;

    @NonNull
    public final FlowLayout flowThree;

    @NonNull
    public final FlowLayout flowFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final ShapeTextView shapeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final ShapeEditText inputField;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final RadioButton radioFirst;

    @NonNull
    public final RadioButton radioSecond;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label8;

    @NonNull
    public final TextView label9;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Argument order must match bind's final call. Many neighbouring parameters share a type (four
     * FlowLayouts, a run of TextViews, nine labels in a row), so two swapped arguments still
     * compile and only show up as wrong views at runtime.
     */
    public FormDialogBinding(
            @NonNull final ShapeConstraintLayout rootView,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final CheckBox firstCheckBox,
            @NonNull final CheckBox secondCheckBox,
            @NonNull final ConstraintLayout footerLayout,
            @NonNull final ShapeConstraintLayout rootLayout,
            @NonNull final Group group,
            @NonNull final ImageView closeIcon,
            @NonNull final ImageView iconOne,
            @NonNull final ImageView iconTwo,
            @NonNull final ImageView iconThree,
            @NonNull final NestedScrollView scrollView,
            @NonNull final ProgressWidget progressWidget,
            @NonNull final FlowLayout flowOne,
            @NonNull final FlowLayout flowTwo,
            @NonNull final FlowLayout flowThree,
            @NonNull final FlowLayout flowFour,
            @NonNull final TextView labelOne,
            @NonNull final ShapeTextView shapeButton,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText,
            @NonNull final TextView hintText,
            @NonNull final TextView valueText,
            @NonNull final TextView counterText,
            @NonNull final ShapeEditText inputField,
            @NonNull final TextView tipText,
            @NonNull final RadioButton radioFirst,
            @NonNull final RadioButton radioSecond,
            @NonNull final TextView label1,
            @NonNull final TextView label2,
            @NonNull final TextView label3,
            @NonNull final TextView label4,
            @NonNull final TextView label5,
            @NonNull final TextView label6,
            @NonNull final TextView label7,
            @NonNull final TextView label8,
            @NonNull final TextView label9,
            @NonNull final View dividerTop,
            @NonNull final View dividerBottom) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.footerLayout = footerLayout;
        this.rootLayout = rootLayout;
        this.group = group;
        this.closeIcon = closeIcon;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.scrollView = scrollView;
        this.progressWidget = progressWidget;
        this.flowOne = flowOne;
        this.flowTwo = flowTwo;
        this.flowThree = flowThree;
        this.flowFour = flowFour;
        this.labelOne = labelOne;
        this.shapeButton = shapeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.valueText = valueText;
        this.counterText = counterText;
        this.inputField = inputField;
        this.tipText = tipText;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Returns the view given as rootView, which is also rootLayout.
     */
    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    /**
     * Builds an unattached binding. With no parent, the layout attributes on the root element are
     * not turned into layout params, so the caller must supply them when adding the view later.
     */
    @NonNull
    public static FormDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static FormDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout's own root rather than
        // parent, which bind needs for its cast; parent, when given, still supplies the layout
        // params.
        View root = inflater.inflate(2131558680, parent, false);
        // Attaching happens before bind, so if a child is missing the exception is thrown after
        // the root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and throws on the first one that comes back
     * null. The root itself is not looked up but cast, so it must be a ShapeConstraintLayout.
     */
    @NonNull
    public static FormDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so after a break id still holds the one that failed
        // and the message names that view, not the last one in the list.
        missingId: {
            id = 2131362049;
            ConstraintLayout contentLayout = (ConstraintLayout) b_2.a(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362152;
            CheckBox firstCheckBox = (CheckBox) b_2.a(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = 2131362153;
            CheckBox secondCheckBox = (CheckBox) b_2.a(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = 2131362247;
            ConstraintLayout footerLayout = (ConstraintLayout) b_2.a(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // A root of another type fails here with ClassCastException, but only once the four
            // lookups above have succeeded; a missing earlier child is reported first.
            ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;

            id = 2131362660;
            Group group = (Group) b_2.a(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeIcon = (ImageView) b_2.a(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = 2131362874;
            ImageView iconOne = (ImageView) b_2.a(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = 2131362937;
            ImageView iconTwo = (ImageView) b_2.a(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = 2131362945;
            ImageView iconThree = (ImageView) b_2.a(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = 2131363286;
            NestedScrollView scrollView = (NestedScrollView) b_2.a(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131363435;
            ProgressWidget progressWidget = (ProgressWidget) b_2.a(rootView, id);
            if (progressWidget == null) {
                break missingId;
            }

            id = 2131363510;
            FlowLayout flowOne = (FlowLayout) b_2.a(rootView, id);
            if (flowOne == null) {
                break missingId;
            }

            id = 2131363512;
            FlowLayout flowTwo = (FlowLayout) b_2.a(rootView, id);
            if (flowTwo == null) {
                break missingId;
            }

            id = 2131363513;
            FlowLayout flowThree = (FlowLayout) b_2.a(rootView, id);
            if (flowThree == null) {
                break missingId;
            }

            id = 2131363515;
            FlowLayout flowFour = (FlowLayout) b_2.a(rootView, id);
            if (flowFour == null) {
                break missingId;
            }

            id = 2131363969;
            TextView labelOne = (TextView) b_2.a(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131364024;
            ShapeTextView shapeButton = (ShapeTextView) b_2.a(rootView, id);
            if (shapeButton == null) {
                break missingId;
            }

            id = 2131364096;
            TextView titleText = (TextView) b_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131364154;
            TextView subtitleText = (TextView) b_2.a(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131364173;
            TextView hintText = (TextView) b_2.a(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131364214;
            TextView valueText = (TextView) b_2.a(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131364215;
            TextView counterText = (TextView) b_2.a(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_num;
            ShapeEditText inputField = (ShapeEditText) b_2.a(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = 2131364309;
            TextView tipText = (TextView) b_2.a(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = 2131364310;
            RadioButton radioFirst = (RadioButton) b_2.a(rootView, id);
            if (radioFirst == null) {
                break missingId;
            }

            id = 2131364311;
            RadioButton radioSecond = (RadioButton) b_2.a(rootView, id);
            if (radioSecond == null) {
                break missingId;
            }

            id = 2131364334;
            TextView label1 = (TextView) b_2.a(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = 2131364335;
            TextView label2 = (TextView) b_2.a(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = 2131364336;
            TextView label3 = (TextView) b_2.a(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = 2131364351;
            TextView label4 = (TextView) b_2.a(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = 2131364357;
            TextView label5 = (TextView) b_2.a(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = 2131364367;
            TextView label6 = (TextView) b_2.a(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = 2131364368;
            TextView label7 = (TextView) b_2.a(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = 2131364376;
            TextView label8 = (TextView) b_2.a(rootView, id);
            if (label8 == null) {
                break missingId;
            }

            id = 2131364500;
            TextView label9 = (TextView) b_2.a(rootView, id);
            if (label9 == null) {
                break missingId;
            }

            id = 2131364591;
            View dividerTop = b_2.a(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = 2131364594;
            View dividerBottom = b_2.a(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // rootLayout goes in twice, as root and as rootLayout.
            return new FormDialogBinding(
                    rootLayout,
                    contentLayout,
                    firstCheckBox,
                    secondCheckBox,
                    footerLayout,
                    rootLayout,
                    group,
                    closeIcon,
                    iconOne,
                    iconTwo,
                    iconThree,
                    scrollView,
                    progressWidget,
                    flowOne,
                    flowTwo,
                    flowThree,
                    flowFour,
                    labelOne,
                    shapeButton,
                    titleText,
                    subtitleText,
                    hintText,
                    valueText,
                    counterText,
                    inputField,
                    tipText,
                    radioFirst,
                    radioSecond,
                    label1,
                    label2,
                    label3,
                    label4,
                    label5,
                    label6,
                    label7,
                    label8,
                    label9,
                    dividerTop,
                    dividerBottom
            );
        }
        // Only reached through a break. getResourceName gives the id in package:type/entry form,
        // so the message names the view as it appears in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to a form dialog's views: the ShapeConstraintLayout root, stored in both
 * root and shapeLayout, and thirty-seven descendants found by id. Either inflate overload builds
 * the tree and hands it to bind. bind looks the views up one by one in a fixed order, casts the
 * root partway through, and throws at the first id that has no view, naming it by its resource
 * name. Only when every lookup succeeds is the constructor called, and all its fields are final,
 * so a holder stays tied to one tree for its whole life.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeEditText;
import com.evsazo.game.busibase.view.ShapeTextView;
import com.evsazo.game.ui.custom.FlowLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

/**
 * Callers read views straight from the public fields; each bind call repeats all 37 lookups, so
 * one holder per inflated tree is enough.
 */
public final class FormDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    /**
     * A second ConstraintLayout found by its own id; it and contentLayout are separate lookups, so
     * the layout must contain both.
     */
    @NonNull
    public final ConstraintLayout consPayPrice;

    /**
     * Not looked up: bind fills this with the root itself, so it is never a descendant of root.
     */
    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    /**
     * A ConstraintLayout Group draws nothing itself; it applies its visibility and elevation to
     * the views it references, so changing it changes several views at once.
     */
    @NonNull
    public final Group grJf;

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
    public final ProgressWidget statusWidget;

    /**
     * The four FlowLayout fields are only located by bind; nothing is added to them here.
     */
    @NonNull
    public final FlowLayout rgPlat;

    @NonNull
    public final FlowLayout rgSku;

    @NonNull
    public final FlowLayout rgDeliveryType;

    @NonNull
    public final FlowLayout rgReduce;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final ShapeTextView tvBuy;

    @NonNull
    public final TextView tvGame;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvCustomerService;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvGamePlatform;

    @NonNull
    public final ShapeEditText inputField;

    @NonNull
    public final TextView tvAgreement;

    /**
     * bind casts the view at this id to RadioButton, so the layout must use that class or a
     * subclass there.
     */
    @NonNull
    public final RadioButton tvPayWx;

    @NonNull
    public final RadioButton radioSecond;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView labelTwo;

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

    /**
     * Kept as a plain View: bind stores whatever view has this id without a cast, so any view
     * class works here.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Takes all 39 views in field order and stores them unchanged, with no null or type checks of
     * its own.
     */
    public FormDialogBinding(
            @NonNull final ShapeConstraintLayout rootView,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final CheckBox firstCheckBox,
            @NonNull final CheckBox secondCheckBox,
            @NonNull final ConstraintLayout consPayPrice,
            @NonNull final ShapeConstraintLayout shapeLayout,
            @NonNull final Group grJf,
            @NonNull final ImageView closeIcon,
            @NonNull final ImageView iconOne,
            @NonNull final ImageView iconTwo,
            @NonNull final ImageView iconThree,
            @NonNull final NestedScrollView scrollView,
            @NonNull final ProgressWidget statusWidget,
            @NonNull final FlowLayout rgPlat,
            @NonNull final FlowLayout rgSku,
            @NonNull final FlowLayout rgDeliveryType,
            @NonNull final FlowLayout rgReduce,
            @NonNull final TextView labelOne,
            @NonNull final ShapeTextView tvBuy,
            @NonNull final TextView tvGame,
            @NonNull final TextView tvHelp,
            @NonNull final TextView tvCustomerService,
            @NonNull final TextView tvPrice,
            @NonNull final TextView tvGamePlatform,
            @NonNull final ShapeEditText inputField,
            @NonNull final TextView tvAgreement,
            @NonNull final RadioButton tvPayWx,
            @NonNull final RadioButton radioSecond,
            @NonNull final TextView label1,
            @NonNull final TextView labelTwo,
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
        this.consPayPrice = consPayPrice;
        this.shapeLayout = shapeLayout;
        this.grJf = grJf;
        this.closeIcon = closeIcon;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.scrollView = scrollView;
        this.statusWidget = statusWidget;
        this.rgPlat = rgPlat;
        this.rgSku = rgSku;
        this.rgDeliveryType = rgDeliveryType;
        this.rgReduce = rgReduce;
        this.labelOne = labelOne;
        this.tvBuy = tvBuy;
        this.tvGame = tvGame;
        this.tvHelp = tvHelp;
        this.tvCustomerService = tvCustomerService;
        this.tvPrice = tvPrice;
        this.tvGamePlatform = tvGamePlatform;
        this.inputField = inputField;
        this.tvAgreement = tvAgreement;
        this.tvPayWx = tvPayWx;
        this.radioSecond = radioSecond;
        this.label1 = label1;
        this.labelTwo = labelTwo;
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
     * Returns the view given as rootView, which is also shapeLayout.
     */
    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflating without a parent means the root's layout attributes are not turned into layout
     * params at this point, and nothing is attached; the caller adds the root to a container
     * itself.
     */
    @NonNull
    public static FormDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies layout params here; the false flag keeps the inflater
        // from attaching the root, so the step below decides that.
        View root = inflater.inflate(2131558680, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it. The root
        // is added after inflation and before bind, so bind sees the same tree either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormDialogBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup and read only after the labelled block is left
        // by break, so the exception always names the first view that was missing; views found
        // before it are dropped.
        int id;
        missingId: {
            // Lookups run in this fixed order. For example, if contentLayout and closeIcon are
            // both missing, only contentLayout's id is reported, because the break happens at the
            // first null.
            id = 2131362049;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362152;
            CheckBox firstCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = 2131362153;
            CheckBox secondCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = 2131362247;
            ConstraintLayout consPayPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (consPayPrice == null) {
                break missingId;
            }

            // The root is cast here, between lookups, instead of being looked up. A root of
            // another class throws ClassCastException at this point, before the remaining 33
            // lookups run, while a missing contentLayout, firstCheckBox, secondCheckBox or
            // consPayPrice is reported first.
            ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) rootView;

            id = 2131362660;
            Group grJf = (Group) ViewBindings.findChildViewById(rootView, id);
            if (grJf == null) {
                break missingId;
            }

            // This id and the one for inputField come from R classes in other packages instead of
            // integer literals; the lookup and null check treat them like any other id.
            id = R.id.iv_close;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = 2131362874;
            ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = 2131362937;
            ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = 2131362945;
            ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = 2131363286;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131363435;
            ProgressWidget statusWidget = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
            if (statusWidget == null) {
                break missingId;
            }

            id = 2131363510;
            FlowLayout rgPlat = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (rgPlat == null) {
                break missingId;
            }

            id = 2131363512;
            FlowLayout rgSku = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (rgSku == null) {
                break missingId;
            }

            id = 2131363513;
            FlowLayout rgDeliveryType = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (rgDeliveryType == null) {
                break missingId;
            }

            id = 2131363515;
            FlowLayout rgReduce = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (rgReduce == null) {
                break missingId;
            }

            id = 2131363969;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131364024;
            ShapeTextView tvBuy = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = 2131364096;
            TextView tvGame = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGame == null) {
                break missingId;
            }

            id = 2131364154;
            TextView tvHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = 2131364173;
            TextView tvCustomerService = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerService == null) {
                break missingId;
            }

            id = 2131364214;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = 2131364215;
            TextView tvGamePlatform = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGamePlatform == null) {
                break missingId;
            }

            // A ShapeEditText is expected at this id; a view of another class there throws
            // ClassCastException at the cast, not the NullPointerException below.
            id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_num;
            ShapeEditText inputField = (ShapeEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = 2131364309;
            TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = 2131364310;
            RadioButton tvPayWx = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (tvPayWx == null) {
                break missingId;
            }

            id = 2131364311;
            RadioButton radioSecond = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioSecond == null) {
                break missingId;
            }

            id = 2131364334;
            TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = 2131364335;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = 2131364336;
            TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = 2131364351;
            TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = 2131364357;
            TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = 2131364367;
            TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = 2131364368;
            TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = 2131364376;
            TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) {
                break missingId;
            }

            id = 2131364500;
            TextView label9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label9 == null) {
                break missingId;
            }

            id = 2131364591;
            // No cast on this lookup or the next, so the only requirement on the two divider ids
            // is that some view exists under the root.
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = 2131364594;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // shapeLayout goes in twice, as root and as shapeLayout.
            return new FormDialogBinding(
                    shapeLayout,
                    contentLayout,
                    firstCheckBox,
                    secondCheckBox,
                    consPayPrice,
                    shapeLayout,
                    grJf,
                    closeIcon,
                    iconOne,
                    iconTwo,
                    iconThree,
                    scrollView,
                    statusWidget,
                    rgPlat,
                    rgSku,
                    rgDeliveryType,
                    rgReduce,
                    labelOne,
                    tvBuy,
                    tvGame,
                    tvHelp,
                    tvCustomerService,
                    tvPrice,
                    tvGamePlatform,
                    inputField,
                    tvAgreement,
                    tvPayWx,
                    radioSecond,
                    label1,
                    labelTwo,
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
        // getResourceName turns the failing integer id into its resource name for the message; if
        // the id cannot be resolved it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Both inflate overloads end in bind, so callers that inflate through this class get this
        // exception from inflate too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

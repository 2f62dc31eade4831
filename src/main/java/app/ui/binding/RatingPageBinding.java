/*
 * Gives typed access to a rating summary view: a score area, a suggestion area, five star rows, a
 * rating bar, score and count texts, a title, a tip and a divider. bind takes an already inflated
 * view whose root is a ShapeConstraintLayout and resolves the children in a fixed order, turning
 * each of the five row views into a ProgressRatingBinding as soon as it is found. The object only
 * holds final references, so nothing here reads or writes values in the views. It offers no
 * inflate, so it is built only through bind on an existing view tree or through the constructor
 * directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;

import per.wsj.library.AndRatingBar;

public final class RatingPageBinding implements ViewBinding {
    public final ConstraintLayout consScore;
    public final ShapeConstraintLayout consSuggest;
    /**
     * rowStar1 to rowStar5 are nested bindings, one per row view, in the order of the five item
     * IDs in bind; each is built by ProgressRatingBinding.bind on its found row, so a row's own
     * views are reached through it.
     */
    public final ProgressRatingBinding rowStar1;
    public final ProgressRatingBinding rowStar2;
    public final ProgressRatingBinding rowStar3;
    public final ProgressRatingBinding rowStar4;
    public final ProgressRatingBinding rowStar5;
    /**
     * When built by bind, layoutSuggest and rootLayout are the same object.
     */
    public final ShapeConstraintLayout layoutSuggest;
    public final AndRatingBar ratingBar;
    public final TextView tvScore;
    /**
     * Receives the view found under the ID bind calls idCount, while tvScore gets the one under
     * idScore.
     */
    public final TextView tvScoreNum;
    public final TextView titleText;
    public final TextView tipText;
    public final View dividerView;
    /**
     * Returned by getRoot; bind passes the root view here.
     */
    public final ShapeConstraintLayout rootLayout;

    /**
     * Parameter order differs from field order: content goes to consScore, summary to consSuggest,
     * and layoutSuggest appears twice, as the first argument and again after the five rows.
     * Keeping bind's argument list in step with this order matters because several parameters
     * share a type, so a swap would still compile.
     */
    public RatingPageBinding(ShapeConstraintLayout root,
            ConstraintLayout content,
            ShapeConstraintLayout summary,
            ProgressRatingBinding one,
            ProgressRatingBinding two,
            ProgressRatingBinding three,
            ProgressRatingBinding four,
            ProgressRatingBinding five,
            ShapeConstraintLayout layoutSuggest,
            AndRatingBar ratingBar,
            TextView tvScore,
            TextView tvScoreNum,
            TextView titleText,
            TextView tipText,
            View divider) {
        this.rootLayout = root;
        this.consScore = content;
        this.consSuggest = summary;
        this.rowStar1 = one;
        this.rowStar2 = two;
        this.rowStar3 = three;
        this.rowStar4 = four;
        this.rowStar5 = five;
        this.layoutSuggest = layoutSuggest;
        this.ratingBar = ratingBar;
        this.tvScore = tvScore;
        this.tvScoreNum = tvScoreNum;
        this.titleText = titleText;
        this.tipText = tipText;
        this.dividerView = divider;
    }

    /**
     * Returns a binding only when all thirteen IDs resolve; the first absent view in lookup order
     * ends the method with a NullPointerException naming its resource, and later ones are never
     * looked at.
     */
    public static RatingPageBinding bind(View root) {
        final int idClParent = 2131362254;
        final int idClSummary = 2131362261;
        final int idItemOne = 2131363035;
        final int idItemTwo = 2131363036;
        final int idItemThree = 2131363037;
        final int idItemFour = 2131363038;
        final int idItemFive = 2131363039;
        final int idRatingBar = 2131363457;
        final int idScore = 2131364411;
        final int idCount = 2131364412;
        final int idTitle = 2131364454;
        final int idTip = R.id.tv_tip;
        final int idDivider = 2131364591;

        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(root, idClParent);
        if (content != null) {
            ShapeConstraintLayout summary = (ShapeConstraintLayout) ViewBindings.findChildViewById(root, idClSummary);
            if (summary != null) {
                // Each row is bound right after it is found, so an exception raised inside
                // ProgressRatingBinding.bind for one row stops the method before the next row is
                // looked up.
                View oneRaw = ViewBindings.findChildViewById(root, idItemOne);
                if (oneRaw != null) {
                    ProgressRatingBinding one = ProgressRatingBinding.bind(oneRaw);
                    View twoRaw = ViewBindings.findChildViewById(root, idItemTwo);
                    if (twoRaw != null) {
                        ProgressRatingBinding two = ProgressRatingBinding.bind(twoRaw);
                        View threeRaw = ViewBindings.findChildViewById(root, idItemThree);
                        if (threeRaw != null) {
                            ProgressRatingBinding three = ProgressRatingBinding.bind(threeRaw);
                            View fourRaw = ViewBindings.findChildViewById(root, idItemFour);
                            if (fourRaw != null) {
                                ProgressRatingBinding four = ProgressRatingBinding.bind(fourRaw);
                                View fiveRaw = ViewBindings.findChildViewById(root, idItemFive);
                                if (fiveRaw != null) {
                                    ProgressRatingBinding five = ProgressRatingBinding.bind(fiveRaw);

                                    // The root is cast here, after the five rows have been bound
                                    // and before the rating bar lookup; a root that is not a
                                    // ShapeConstraintLayout fails with ClassCastException at this
                                    // point even if all later children exist.
                                    ShapeConstraintLayout layoutSuggest = (ShapeConstraintLayout) root;
                                    AndRatingBar ratingBar = (AndRatingBar) ViewBindings.findChildViewById(root, idRatingBar);
                                    if (ratingBar != null) {
                                        TextView tvScore = (TextView) ViewBindings.findChildViewById(root, idScore);
                                        if (tvScore != null) {
                                            TextView tvScoreNum = (TextView) ViewBindings.findChildViewById(root, idCount);
                                            if (tvScoreNum != null) {
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(root, idTitle);
                                                if (titleText != null) {
                                                    TextView tipText = (TextView) ViewBindings.findChildViewById(root, idTip);
                                                    if (tipText != null) {
                                                        View divider = ViewBindings.findChildViewById(root, idDivider);
                                                        if (divider != null) {
                                                            // layoutSuggest is passed twice: as the root returned
                                                            // by getRoot and as the layoutSuggest field.
                                                            return new RatingPageBinding(layoutSuggest, content, summary,
                                                                    one, two, three, four, five, layoutSuggest,
                                                                    ratingBar, tvScore, tvScoreNum, titleText, tipText, divider);
                                                        } else {
                                                            // Each else branch belongs to the lookup just above
                                                            // it, so the message always names the one ID that
                                                            // returned null.
                                                            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idDivider));
                                                        }
                                                    } else {
                                                        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTip));
                                                    }
                                                } else {
                                                    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTitle));
                                                }
                                            } else {
                                                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idCount));
                                            }
                                        } else {
                                            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idScore));
                                        }
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idRatingBar));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idItemFive));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idItemFour));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idItemThree));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idItemTwo));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idItemOne));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idClSummary));
            }
        } else {
            // If the score container is not found, no other lookup is made.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idClParent));
        }
    }

    /**
     * Narrows the return type to ShapeConstraintLayout so callers get the custom layout without
     * casting.
     */
    @Override
    public ShapeConstraintLayout getRoot() {
        return rootLayout;
    }
}

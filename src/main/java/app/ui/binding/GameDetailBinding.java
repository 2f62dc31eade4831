/*
 * Binds a detail layout whose root is a ProgressWidget and exposes its header, list, text views,
 * images and an included section as typed fields. bind looks up the children in order, wraps the
 * included section in its own ImageStatsBinding, and returns the holder. The first missing child
 * aborts with a NullPointerException naming its resource. inflate creates the view tree and then
 * calls bind. The field root is a ConstraintLayout child found by id and is distinct from
 * rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.R;

import com.evsazo.game.ui.widgets.ProgressWidget;

/**
 * The layout root is a ProgressWidget. It is exposed both as rootView and as contentWidget, which
 * hold the same object.
 */
public final class GameDetailBinding implements androidx.viewbinding.ViewBinding {
	@androidx.annotation.NonNull
	public final ProgressWidget rootView;

	@androidx.annotation.NonNull
	public final ImageView avatarView;

	@androidx.annotation.NonNull
	public final ImageView ivOnlineService;

	@androidx.annotation.NonNull
	public final ProgressWidget contentWidget;

	@androidx.annotation.NonNull
	public final ConstraintLayout root;

	@androidx.annotation.NonNull
	public final LinearLayout headerLayout;

	@androidx.annotation.NonNull
	public final RecyclerView listView;

	/**
	 * Nested binding for the included section, built in bind from the view found under that
	 * section's own id.
	 */
	@androidx.annotation.NonNull
	public final ImageStatsBinding layoutUnpayDetail;

	@androidx.annotation.NonNull
	public final TextView titleView;

	@androidx.annotation.NonNull
	public final TextView dateView;

	@androidx.annotation.NonNull
	public final TextView countView;

	@androidx.annotation.NonNull
	public final TextView statusView;

	/**
	 * Argument order follows bind's lookup order rather than the field order above.
	 */
	public GameDetailBinding(
			@androidx.annotation.NonNull ProgressWidget rootView,
			@androidx.annotation.NonNull ConstraintLayout root,
			@androidx.annotation.NonNull LinearLayout headerLayout,
			@androidx.annotation.NonNull ImageView ivOnlineService,
			@androidx.annotation.NonNull ImageStatsBinding layoutUnpayDetail,
			@androidx.annotation.NonNull ImageView avatarView,
			@androidx.annotation.NonNull ProgressWidget contentWidget,
			@androidx.annotation.NonNull RecyclerView listView,
			@androidx.annotation.NonNull TextView titleView,
			@androidx.annotation.NonNull TextView dateView,
			@androidx.annotation.NonNull TextView countView,
			@androidx.annotation.NonNull TextView statusView) {
		this.rootView = rootView;
		this.root = root;
		this.headerLayout = headerLayout;
		this.ivOnlineService = ivOnlineService;
		this.layoutUnpayDetail = layoutUnpayDetail;
		this.avatarView = avatarView;
		this.contentWidget = contentWidget;
		this.listView = listView;
		this.titleView = titleView;
		this.dateView = dateView;
		this.countView = countView;
		this.statusView = statusView;
	}

	@Override
	@androidx.annotation.NonNull
	public ProgressWidget getRoot() {
		return rootView;
	}

	@androidx.annotation.NonNull
	public static GameDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static GameDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
	                                        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent is never passed to the inflater. The root is added by hand below, so bind
		// always gets the ProgressWidget and not the parent.
		View root = inflater.inflate(2131558497, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static GameDetailBinding bind(@androidx.annotation.NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be named in the exception.
		int id;
		missingId:
		{
			id = 2131362262;
			// This lookup is separate from the method's rootView parameter: it finds a child
			// ConstraintLayout, which is later stored in the field root.
			ConstraintLayout root = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (root == null) {
				break missingId;
			}

			id = 2131362568;
			LinearLayout headerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (headerLayout == null) {
				break missingId;
			}

			id = 2131362921;
			ImageView ivOnlineService = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (ivOnlineService == null) {
				break missingId;
			}

			id = 2131363046;
			// This is fetched as a plain View because only its presence is checked here. The null
			// test comes before ImageStatsBinding.bind, so a missing section is reported under
			// this class's id.
			View footerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (footerLayout == null) {
				break missingId;
			}
			ImageStatsBinding layoutUnpayDetail = ImageStatsBinding.bind(footerLayout);

			id = 2131363415;
			ImageView avatarView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (avatarView == null) {
				break missingId;
			}

			// Taken from the root itself, so it needs no lookup and cannot be missing; a root that
			// is not a ProgressWidget fails here with ClassCastException.
			ProgressWidget contentWidget = (ProgressWidget) rootView;

			id = 2131363437;
			RecyclerView listView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (listView == null) {
				break missingId;
			}

			// The title's id comes from a library's R class rather than a raw number, but it is
			// still searched within this layout.
			id = R.id.title;
			TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) {
				break missingId;
			}

			id = 2131364477;
			TextView dateView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (dateView == null) {
				break missingId;
			}

			id = 2131364479;
			TextView countView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (countView == null) {
				break missingId;
			}

			id = 2131364480;
			TextView statusView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (statusView == null) {
				break missingId;
			}

			// contentWidget is passed twice, once as rootView and once as contentWidget.
			return new GameDetailBinding(contentWidget, root, headerLayout, ivOnlineService, layoutUnpayDetail,
					avatarView, contentWidget, listView, titleView, dateView, countView, statusView);
		}
		// id holds the last assigned lookup: if the header and everything before it are found but
		// the online-service image is not, the message names that image's id.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

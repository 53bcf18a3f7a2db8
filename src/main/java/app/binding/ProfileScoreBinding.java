/*
 * Binds the profile_score layout to typed fields. inflate creates the view tree, optionally adds
 * it to a parent, then passes the root to bind. bind finds each required child in a fixed order
 * and wraps the included ic_profile_score_root view in a nested ProfileScoreRootBinding. The first
 * missing view ends the lookups and is reported by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class ProfileScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A nested binding, built in bind from the view found under ic_profile_score_root.
   */
  @NonNull
  public final ProfileScoreRootBinding icProfileScoreRoot;

  @NonNull
  public final ImageView ivProfileScoreEmptyIcon;

  @NonNull
  public final ImageView ivProfileScoreEmptyMore;

  @NonNull
  public final LinearLayout llProfileScoreArea;

  @NonNull
  public final LinearLayout llProfileScoreEmptyArea;

  @NonNull
  public final TextView tvProfileScoreEmptyNoti;

  @NonNull
  public final TextView tvProfileScoreEmptyTitle;

  /**
   * Called only from bind once every lookup has succeeded, so every field is non-null.
   */
  private ProfileScoreBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileScoreRootBinding icProfileScoreRoot, @NonNull ImageView ivProfileScoreEmptyIcon,
      @NonNull ImageView ivProfileScoreEmptyMore, @NonNull LinearLayout llProfileScoreArea,
      @NonNull LinearLayout llProfileScoreEmptyArea, @NonNull TextView tvProfileScoreEmptyNoti,
      @NonNull TextView tvProfileScoreEmptyTitle) {
    this.root = rootView;
    this.icProfileScoreRoot = icProfileScoreRoot;
    this.ivProfileScoreEmptyIcon = ivProfileScoreEmptyIcon;
    this.ivProfileScoreEmptyMore = ivProfileScoreEmptyMore;
    this.llProfileScoreArea = llProfileScoreArea;
    this.llProfileScoreEmptyArea = llProfileScoreEmptyArea;
    this.tvProfileScoreEmptyNoti = tvProfileScoreEmptyNoti;
    this.tvProfileScoreEmptyTitle = tvProfileScoreEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so inflate returns the new root rather than the
    // parent, which is what bind needs. Attaching happens through addView.
    View root = inflater.inflate(R.layout.profile_score, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // ic_profile_score_root is checked first, and its nested bind runs before the later lookups,
    // so a problem inside the included layout surfaces before any missing sibling is reported.
    missingId: {
      id = R.id.ic_profile_score_root;
      View icProfileScoreRoot = ViewBindings.findChildViewById(rootView, R.id.ic_profile_score_root);
      if (icProfileScoreRoot == null) {
        break missingId;
      }
      // Exceptions from ProfileScoreRootBinding.bind propagate out of this method directly,
      // without the message below.
      ProfileScoreRootBinding binding_icProfileScoreRoot = ProfileScoreRootBinding.bind(icProfileScoreRoot);

      id = R.id.iv_profile_score_empty_icon;
      ImageView ivProfileScoreEmptyIcon = ViewBindings.findChildViewById(rootView, R.id.iv_profile_score_empty_icon);
      if (ivProfileScoreEmptyIcon == null) {
        break missingId;
      }

      id = R.id.iv_profile_score_empty_more;
      ImageView ivProfileScoreEmptyMore = ViewBindings.findChildViewById(rootView, R.id.iv_profile_score_empty_more);
      if (ivProfileScoreEmptyMore == null) {
        break missingId;
      }

      id = R.id.ll_profile_score_area;
      LinearLayout llProfileScoreArea = ViewBindings.findChildViewById(rootView, R.id.ll_profile_score_area);
      if (llProfileScoreArea == null) {
        break missingId;
      }

      id = R.id.ll_profile_score_empty_area;
      LinearLayout llProfileScoreEmptyArea = ViewBindings.findChildViewById(rootView, R.id.ll_profile_score_empty_area);
      if (llProfileScoreEmptyArea == null) {
        break missingId;
      }

      id = R.id.tv_profile_score_empty_noti;
      TextView tvProfileScoreEmptyNoti = ViewBindings.findChildViewById(rootView, R.id.tv_profile_score_empty_noti);
      if (tvProfileScoreEmptyNoti == null) {
        break missingId;
      }

      id = R.id.tv_profile_score_empty_title;
      TextView tvProfileScoreEmptyTitle = ViewBindings.findChildViewById(rootView, R.id.tv_profile_score_empty_title);
      if (tvProfileScoreEmptyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. That same
      // root view is what getRoot later returns.
      return new ProfileScoreBinding((LinearLayout) rootView, binding_icProfileScoreRoot,
          ivProfileScoreEmptyIcon, ivProfileScoreEmptyMore, llProfileScoreArea,
          llProfileScoreEmptyArea, tvProfileScoreEmptyNoti, tvProfileScoreEmptyTitle);
    }
    // Reached only through a break. id holds the first missing view in lookup order, so a layout
    // lacking only tv_profile_score_empty_noti and tv_profile_score_empty_title reports
    // tv_profile_score_empty_noti.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

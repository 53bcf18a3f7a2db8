/*
 * Binds the fragment_recommend layout. inflate creates the view tree, and bind fetches 12 children
 * by ID in field order before the private constructor stores them with the root. Every lookup must
 * succeed and the root must be a ConstraintLayout, or no binding is made. One field does not share
 * its ID's name: flRecommendFragmentContainer is found through R.id.mainFragmentContainer, so
 * error messages and layout edits refer to that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Views of the fragment_recommend layout. Every field is non-null: bind throws when a view is missing.
 */
public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field below is filled from the view that carries the matching ID, except
   * flRecommendFragmentContainer.
   */
  @NonNull
  public final ConstraintLayout clRecommendContent;

  /**
   * Bound to the view with ID mainFragmentContainer, not to an ID named after this field. Renaming
   * either side must keep the lookup in bind in step.
   */
  @NonNull
  public final FrameLayout flRecommendFragmentContainer;

  @NonNull
  public final SwipeRefreshLayout srlRecommend;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final ConstraintLayout clRecommendSearchBar2;

  @NonNull
  public final ConstraintLayout clRecommendSearchContainer2;

  @NonNull
  public final ImageView btnRecommendSearchBar2;

  @NonNull
  public final ImageView ivRecommendSearchIcon2;

  @NonNull
  public final ConstraintLayout clRecommendAddress2;

  @NonNull
  public final TextView tvRecommendMainKeyword2;

  @NonNull
  public final TextView tvRecommendHeaderMainKeywords2;

  @NonNull
  public final TextView tvRecommendSearchTextView2;

  /**
   * The parameter order matches the lookup order in bind. Swapping two arguments of the same type,
   * such as two of the ConstraintLayout ones, would still compile but bind the wrong views.
   */
  private FragmentRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRecommendContent, @NonNull FrameLayout flRecommendFragmentContainer, @NonNull SwipeRefreshLayout srlRecommend, @NonNull RecyclerView rvRecommend, @NonNull ConstraintLayout clRecommendSearchBar2, @NonNull ConstraintLayout clRecommendSearchContainer2, @NonNull ImageView btnRecommendSearchBar2, @NonNull ImageView ivRecommendSearchIcon2, @NonNull ConstraintLayout clRecommendAddress2, @NonNull TextView tvRecommendMainKeyword2, @NonNull TextView tvRecommendHeaderMainKeywords2, @NonNull TextView tvRecommendSearchTextView2) {
    this.rootView = rootView;
    this.clRecommendContent = clRecommendContent;
    this.flRecommendFragmentContainer = flRecommendFragmentContainer;
    this.srlRecommend = srlRecommend;
    this.rvRecommend = rvRecommend;
    this.clRecommendSearchBar2 = clRecommendSearchBar2;
    this.clRecommendSearchContainer2 = clRecommendSearchContainer2;
    this.btnRecommendSearchBar2 = btnRecommendSearchBar2;
    this.ivRecommendSearchIcon2 = ivRecommendSearchIcon2;
    this.clRecommendAddress2 = clRecommendAddress2;
    this.tvRecommendMainKeyword2 = tvRecommendMainKeyword2;
    this.tvRecommendHeaderMainKeywords2 = tvRecommendHeaderMainKeywords2;
    this.tvRecommendSearchTextView2 = tvRecommendSearchTextView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root has no parent-based layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false, and parent only shapes the root's layout params. When
    // attachment is requested, it happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id left on the failing ID; success returns
    // from inside the block.
    missingId: {
      id = R.id.clRecommendContent;
      ConstraintLayout clRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendContent == null) {
        break missingId;
      }

      // If this lookup fails, the break reports mainFragmentContainer, the ID this field is
      // actually looked up by.
      id = R.id.mainFragmentContainer;
      FrameLayout flRecommendFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRecommendFragmentContainer == null) {
        break missingId;
      }

      id = R.id.srlRecommend;
      SwipeRefreshLayout srlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (srlRecommend == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      // The generic lookup casts to RecyclerView. A view of another class with this ID fails with
      // ClassCastException instead of being reported as missing.
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.clRecommendSearchBar2;
      ConstraintLayout clRecommendSearchBar2 = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendSearchBar2 == null) {
        break missingId;
      }

      id = R.id.clRecommendSearchContainer2;
      ConstraintLayout clRecommendSearchContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendSearchContainer2 == null) {
        break missingId;
      }

      id = R.id.btnRecommendSearchBar2;
      ImageView btnRecommendSearchBar2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendSearchBar2 == null) {
        break missingId;
      }

      id = R.id.ivRecommendSearchIcon2;
      ImageView ivRecommendSearchIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendSearchIcon2 == null) {
        break missingId;
      }

      id = R.id.clRecommendAddress2;
      ConstraintLayout clRecommendAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendAddress2 == null) {
        break missingId;
      }

      id = R.id.tvRecommendMainKeyword2;
      TextView tvRecommendMainKeyword2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMainKeyword2 == null) {
        break missingId;
      }

      id = R.id.tvRecommendHeaderMainKeywords2;
      TextView tvRecommendHeaderMainKeywords2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendHeaderMainKeywords2 == null) {
        break missingId;
      }

      id = R.id.tvRecommendSearchTextView2;
      // This is the final lookup; reaching the constructor means all 12 views were found.
      TextView tvRecommendSearchTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSearchTextView2 == null) {
        break missingId;
      }

      return new FragmentRecommendBinding((ConstraintLayout) rootView, clRecommendContent, flRecommendFragmentContainer, srlRecommend, rvRecommend, clRecommendSearchBar2, clRecommendSearchContainer2, btnRecommendSearchBar2, ivRecommendSearchIcon2, clRecommendAddress2, tvRecommendMainKeyword2, tvRecommendHeaderMainKeywords2, tvRecommendSearchTextView2);
    }
    // Reached only after a break. The message names the first missing ID in the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

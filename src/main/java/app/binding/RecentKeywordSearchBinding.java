/*
 * Holds the views of the recent_keyword_search layout so callers reach its icons and texts through
 * fields. Both inflate overloads end in bind, which casts the root first and then looks up four
 * children in order, building the instance only when every one is found. A missing child throws a
 * NullPointerException naming the id, and a root that is not a ConstraintLayout throws
 * ClassCastException before any search.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class RecentKeywordSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecentKeywordSearch;

  @NonNull
  public final ImageView ivRecentKeywordSearchDelete;

  @NonNull
  public final ImageView ivRecentKeywordSearchIcon;

  @NonNull
  public final TextView tvRecentKeywordSearchDate;

  @NonNull
  public final TextView tvRecentKeywordSearchKeyword;

  private RecentKeywordSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecentKeywordSearch,
      @NonNull ImageView ivRecentKeywordSearchDelete,
      @NonNull ImageView ivRecentKeywordSearchIcon,
      @NonNull TextView tvRecentKeywordSearchDate,
      @NonNull TextView tvRecentKeywordSearchKeyword) {
    this.rootView = rootView;
    this.clRecentKeywordSearch = clRecentKeywordSearch;
    this.ivRecentKeywordSearchDelete = ivRecentKeywordSearchDelete;
    this.ivRecentKeywordSearchIcon = ivRecentKeywordSearchIcon;
    this.tvRecentKeywordSearchDate = tvRecentKeywordSearchDate;
    this.tvRecentKeywordSearchKeyword = tvRecentKeywordSearchKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentKeywordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentKeywordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recent_keyword_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentKeywordSearchBinding bind(@NonNull View rootView) {
    // The root doubles as clRecentKeywordSearch; the other children are looked up in turn.
    int id;
    missingId: {
      // findChildViewById never returns the root itself, which is why the root is taken by cast
      // rather than looked up.
      ConstraintLayout clRecentKeywordSearch = (ConstraintLayout) rootView;

      // Two of the ids differ from their field names, so the message for a missing delete icon or
      // keyword text names iv_recent_keyword_delete or tv_recent_keyword, not the field.
      id = R.id.iv_recent_keyword_delete;
      // Lookups are ordered: if both the delete icon and the date are absent, only the delete
      // icon's id is reported.
      ImageView ivRecentKeywordSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentKeywordSearchDelete == null) {
        break missingId;
      }

      id = R.id.ivRecentKeywordSearchIcon;
      ImageView ivRecentKeywordSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentKeywordSearchIcon == null) {
        break missingId;
      }

      id = R.id.tvRecentKeywordSearchDate;
      TextView tvRecentKeywordSearchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentKeywordSearchDate == null) {
        break missingId;
      }

      id = R.id.tv_recent_keyword;
      TextView tvRecentKeywordSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentKeywordSearchKeyword == null) {
        break missingId;
      }

      return new RecentKeywordSearchBinding((ConstraintLayout) rootView, clRecentKeywordSearch,
          ivRecentKeywordSearchDelete, ivRecentKeywordSearchIcon, tvRecentKeywordSearchDate,
          tvRecentKeywordSearchKeyword);
    }
    // getResourceName gives the package:type/entry form of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated item_gender layout, whose root must be a CheckableRelativeLayout, and keeps
 * direct references to its InertCheckBox and TextView. Both inflate overloads inflate the layout
 * detached and pass the result to bind, which does every view lookup. bind can also be called
 * alone on a view that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.common.customview.CheckableRelativeLayout;
import com.zenrarix.android.common.customview.InertCheckBox;

import app.R;

public final class GenderItemBinding implements ViewBinding {
  @NonNull
  private final CheckableRelativeLayout rootView;

  @NonNull
  public final InertCheckBox genderManCheckBox;

  @NonNull
  public final TextView genderManText;

  /**
   * Private, so instances come only from bind, which has already checked that each view passed in
   * is non-null.
   */
  private GenderItemBinding(@NonNull CheckableRelativeLayout rootView,
      @NonNull InertCheckBox rbMyprofileGenderMan, @NonNull TextView tvMyprofileGenderMan) {
    this.rootView = rootView;
    this.genderManCheckBox = rbMyprofileGenderMan;
    this.genderManText = tvMyprofileGenderMan;
  }

  @Override
  @NonNull
  public CheckableRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating detached lets the inflater build layout params from
    // the parent, and attaching is then done by hand. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderItemBinding bind(@NonNull View rootView) {
    // id always holds the lookup tried last, so when a lookup returns null the break leaves the
    // block and the exception names exactly that view.
    int id;
    missingId: {
      id = R.id.rb_myprofile_gender_man;
      InertCheckBox rbMyprofileGenderMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMyprofileGenderMan == null) {
        break missingId;
      }

      id = R.id.tv_myprofile_gender_man;
      TextView tvMyprofileGenderMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMyprofileGenderMan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CheckableRelativeLayout.
      return new GenderItemBinding((CheckableRelativeLayout) rootView, rbMyprofileGenderMan, tvMyprofileGenderMan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

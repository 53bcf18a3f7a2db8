/*
 * Binds the views of an inflated intro layout to final fields: a logo image, a title text, a
 * button container, an AnimatedButton and a LinearLayout login control. inflate creates the tree
 * and passes it to bind. bind looks up five children in a fixed order, stops at the first missing
 * one and throws a NullPointerException that names its id. rootLayout and the private root end up
 * as the same ConstraintLayout, so either reference reaches the top of the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.common.customview.AnimatedButton;
import com.zenrarix.android.R;

public final class JoinIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AnimatedButton joinButton;

  @NonNull
  public final LinearLayout loginLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Receives rootView twice, as rootView and as rlJoinIntroRoot, so root and rootLayout point to
   * one view.
   */
  private JoinIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivJoinIntroLogo, @NonNull ConstraintLayout llJoinIntroButtons,
      @NonNull ConstraintLayout rlJoinIntroRoot, @NonNull AnimatedButton tvJoinIntroJoin,
      @NonNull LinearLayout tvJoinIntroLogin, @NonNull TextView tvJoinIntroTitle) {
    this.root = rootView;
    this.logoImage = ivJoinIntroLogo;
    this.buttonsLayout = llJoinIntroButtons;
    this.rootLayout = rlJoinIntroRoot;
    this.joinButton = tvJoinIntroJoin;
    this.loginLabel = tvJoinIntroLogin;
    this.titleText = tvJoinIntroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JoinIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params at this step. The child is attached by the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.join_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logoImage;
      ImageView ivJoinIntroLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinIntroLogo == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      ConstraintLayout llJoinIntroButtons = ViewBindings.findChildViewById(rootView, id);
      if (llJoinIntroButtons == null) {
        break missingId;
      }

      // This cast sits between lookups. If the logo or the button container is missing, the
      // NullPointerException comes first. Otherwise, a root of the wrong type fails with
      // ClassCastException before the join button is searched.
      ConstraintLayout rlJoinIntroRoot = (ConstraintLayout) rootView;

      id = R.id.btn_join;
      AnimatedButton tvJoinIntroJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinIntroJoin == null) {
        break missingId;
      }

      id = R.id.btn_login;
      LinearLayout tvJoinIntroLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinIntroLogin == null) {
        break missingId;
      }

      id = R.id.join_intro_title_text;
      TextView tvJoinIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinIntroTitle == null) {
        break missingId;
      }

      return new JoinIntroBinding((ConstraintLayout) rootView, ivJoinIntroLogo,
          llJoinIntroButtons, rlJoinIntroRoot, tvJoinIntroJoin, tvJoinIntroLogin, tvJoinIntroTitle);
    }
    // Reached only through a break, with id holding the last id tried. getResourceName resolves
    // that id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

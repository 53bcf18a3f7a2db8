/*
 * Binds the my_daco_2 layout to one final field per view. Its RelativeLayout root holds constraint
 * layouts, guidelines, a FrameLayout, a RecyclerView, a SwipeRefreshLayout, an ImageView and two
 * text views. inflate builds the tree and hands its root to bind, and bind can also be called on a
 * root that already exists. bind checks the children one by one in a fixed order. It either
 * returns a binding with every field set or throws, naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class MyDacoBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clMyDaco;

  @NonNull
  public final ConstraintLayout clMyDacoTitle;

  @NonNull
  public final FrameLayout flMyDacoChildFragment;

  @NonNull
  public final Guideline glMyDacoTitleLeft;

  @NonNull
  public final Guideline glMyDacoTitleRight;

  @NonNull
  public final ImageView ivMyDacoSetting;

  @NonNull
  public final RecyclerView rlMyDacoList;

  @NonNull
  public final RelativeLayout rlMyDacoRoot;

  @NonNull
  public final SwipeRefreshLayout slMyDaco;

  @NonNull
  public final TextView tvMyDacoTitle;

  @NonNull
  public final TextView tvSubmitFeedback;

  private MyDacoBinding2(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clMyDaco,
      @NonNull ConstraintLayout clMyDacoTitle, @NonNull FrameLayout flMyDacoChildFragment,
      @NonNull Guideline glMyDacoTitleLeft, @NonNull Guideline glMyDacoTitleRight,
      @NonNull ImageView ivMyDacoSetting, @NonNull RecyclerView rlMyDacoList,
      @NonNull RelativeLayout rlMyDacoRoot, @NonNull SwipeRefreshLayout slMyDaco,
      @NonNull TextView tvMyDacoTitle, @NonNull TextView tvSubmitFeedback) {
    this.rootView = rootView;
    this.clMyDaco = clMyDaco;
    this.clMyDacoTitle = clMyDacoTitle;
    this.flMyDacoChildFragment = flMyDacoChildFragment;
    this.glMyDacoTitleLeft = glMyDacoTitleLeft;
    this.glMyDacoTitleRight = glMyDacoTitleRight;
    this.ivMyDacoSetting = ivMyDacoSetting;
    this.rlMyDacoList = rlMyDacoList;
    this.rlMyDacoRoot = rlMyDacoRoot;
    this.slMyDaco = slMyDaco;
    this.tvMyDacoTitle = tvMyDacoTitle;
    this.tvSubmitFeedback = tvSubmitFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDacoBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDacoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but with attach set to false gives the root layout params from the
    // parent and returns the root itself, which is what bind needs. The addView below performs the
    // attachment, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.my_daco_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDacoBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just
    // searched, which sends control to the throw after the block.
    missingId: {
      id = R.id.cl_my_daco;
      // findChildViewById searches inside the root's children and returns null when the root is
      // not a ViewGroup. Its result is cast to the declared local type, so a view of the wrong
      // class under this ID throws ClassCastException instead.
      ConstraintLayout clMyDaco = ViewBindings.findChildViewById(rootView, id);
      if (clMyDaco == null) {
        break missingId;
      }

      id = R.id.cl_my_daco_title;
      ConstraintLayout clMyDacoTitle = ViewBindings.findChildViewById(rootView, id);
      if (clMyDacoTitle == null) {
        break missingId;
      }

      id = R.id.fl_my_daco_child_fragment;
      FrameLayout flMyDacoChildFragment = ViewBindings.findChildViewById(rootView, id);
      if (flMyDacoChildFragment == null) {
        break missingId;
      }

      id = R.id.gl_my_daco_title_left;
      Guideline glMyDacoTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (glMyDacoTitleLeft == null) {
        break missingId;
      }

      id = R.id.gl_my_daco_title_right;
      Guideline glMyDacoTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (glMyDacoTitleRight == null) {
        break missingId;
      }

      id = R.id.iv_my_daco_setting;
      ImageView ivMyDacoSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMyDacoSetting == null) {
        break missingId;
      }

      id = R.id.rl_my_daco_list;
      RecyclerView rlMyDacoList = ViewBindings.findChildViewById(rootView, id);
      if (rlMyDacoList == null) {
        break missingId;
      }

      // The child lookup cannot return the root, so the root is cast directly, and rlMyDacoRoot
      // ends up as the same object as rootView.
      RelativeLayout rlMyDacoRoot = (RelativeLayout) rootView;

      id = R.id.sl_my_daco;
      SwipeRefreshLayout slMyDaco = ViewBindings.findChildViewById(rootView, id);
      if (slMyDaco == null) {
        break missingId;
      }

      id = R.id.tv_my_daco_title;
      TextView tvMyDacoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDacoTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_feedback;
      TextView tvSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitFeedback == null) {
        break missingId;
      }

      return new MyDacoBinding2((RelativeLayout) rootView, clMyDaco, clMyDacoTitle,
          flMyDacoChildFragment, glMyDacoTitleLeft, glMyDacoTitleRight, ivMyDacoSetting, rlMyDacoList,
          rlMyDacoRoot, slMyDaco, tvMyDacoTitle, tvSubmitFeedback);
    }
    // Example: if sl_my_daco is absent, the seven lookups before it succeed and the root cast
    // passes. id then holds R.id.sl_my_daco, and the message ends with that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an inflated score breakdown layout. It has three parallel sets of views named bad, normal
 * and good, each made of a label text, a score text and a ProgressBar, plus a title label, a total
 * score text and two containers. inflate creates the view tree and hands it to bind. bind casts
 * the root, then finds thirteen children in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. The root ConstraintLayout is stored twice, as the private root
 * returned by getRoot and as scoreDetailRoot. All fields are final and set once, so a binding
 * stays tied to the one tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ScoreDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout scoreDetailRoot;

  @NonNull
  public final ConstraintLayout scoreDetailContainer;

  @NonNull
  public final LinearLayout scoreDetailTitleLayout;

  @NonNull
  public final ProgressBar badProgress;

  @NonNull
  public final ProgressBar goodProgress;

  @NonNull
  public final ProgressBar normalProgress;

  @NonNull
  public final TextView badLabel;

  @NonNull
  public final TextView badScore;

  @NonNull
  public final TextView goodLabel;

  @NonNull
  public final TextView goodScore;

  @NonNull
  public final TextView normalLabel;

  @NonNull
  public final TextView normalScore;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView totalScore;

  /**
   * bind passes rootView in both the first and second positions, so root and scoreDetailRoot point
   * to one object. Argument order must match this parameter list exactly. Many parameters share a
   * type, so swapping two TextViews, such as badScore and goodScore, would still compile and would
   * silently mislabel the fields.
   */
  private ScoreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScoreDetailRoot, @NonNull ConstraintLayout llScoreDetail,


      @NonNull LinearLayout llScoreDetailTitle, @NonNull ProgressBar pbScoreDetailBad,
      @NonNull ProgressBar pbScoreDetailGood, @NonNull ProgressBar pbScoreDetailNormal,
      @NonNull TextView tvScoreDetailBad, @NonNull TextView tvScoreDetailBadScore,
      @NonNull TextView tvScoreDetailGood, @NonNull TextView tvScoreDetailGoodScore,
      @NonNull TextView tvScoreDetailNormal, @NonNull TextView tvScoreDetailNormalScore,
      @NonNull TextView tvScoreDetailTitle, @NonNull TextView tvScoreDetailTotalScore) {
    this.root = rootView;
    this.scoreDetailRoot = clScoreDetailRoot;
    this.scoreDetailContainer = llScoreDetail;
    this.scoreDetailTitleLayout = llScoreDetailTitle;
    this.badProgress = pbScoreDetailBad;
    this.goodProgress = pbScoreDetailGood;
    this.normalProgress = pbScoreDetailNormal;
    this.badLabel = tvScoreDetailBad;
    this.badScore = tvScoreDetailBadScore;
    this.goodLabel = tvScoreDetailGood;
    this.goodScore = tvScoreDetailGoodScore;
    this.normalLabel = tvScoreDetailNormal;
    this.normalScore = tvScoreDetailNormalScore;
    this.titleLabel = tvScoreDetailTitle;
    this.totalScore = tvScoreDetailTotalScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to parent only on request. A null parent
    // together with attachToParent true throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scoreDetailContainer;
      ConstraintLayout llScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (llScoreDetail == null) {
        break missingId;
      }

      id = R.id.scoreDetailTitleLayout;
      LinearLayout llScoreDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (llScoreDetailTitle == null) {
        break missingId;
      }

      // The progress bars are looked up in the order bad, good, normal, and only the first missing
      // view is reported. For example, with goodProgress and normalProgress both absent, the
      // message names only goodProgress.
      id = R.id.badProgress;
      ProgressBar pbScoreDetailBad = ViewBindings.findChildViewById(rootView, id);
      if (pbScoreDetailBad == null) {
        break missingId;
      }

      id = R.id.goodProgress;
      ProgressBar pbScoreDetailGood = ViewBindings.findChildViewById(rootView, id);
      if (pbScoreDetailGood == null) {
        break missingId;
      }

      id = R.id.normalProgress;
      ProgressBar pbScoreDetailNormal = ViewBindings.findChildViewById(rootView, id);
      if (pbScoreDetailNormal == null) {
        break missingId;
      }

      id = R.id.badLabel;
      TextView tvScoreDetailBad = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetailBad == null) {
        break missingId;
      }

      id = R.id.badScore;
      TextView tvScoreDetailBadScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetailBadScore == null) {
        break missingId;
      }

      id = R.id.goodLabel;
      TextView tvScoreDetailGood = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetailGood == null) {
        break missingId;
      }

      id = R.id.goodScore;
      TextView tvScoreDetailGoodScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetailGoodScore == null) {
        break missingId;
      }

      id = R.id.normalLabel;
      TextView tvScoreDetailNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetailNormal == null) {
        break missingId;
      }

      id = R.id.normalScore;
      TextView tvScoreDetailNormalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetailNormalScore == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView tvScoreDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetailTitle == null) {
        break missingId;
      }

      id = R.id.totalScore;
      TextView tvScoreDetailTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetailTotalScore == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. rootView is passed twice, once
      // cast here and once as the root local taken earlier.
      return new ScoreDetailBinding((ConstraintLayout) rootView, root,
          llScoreDetail,
          llScoreDetailTitle, pbScoreDetailBad, pbScoreDetailGood, pbScoreDetailNormal,
          tvScoreDetailBad, tvScoreDetailBadScore, tvScoreDetailGood, tvScoreDetailGoodScore,
          tvScoreDetailNormal, tvScoreDetailNormalScore, tvScoreDetailTitle,
          tvScoreDetailTotalScore);
    }
    // Reached only through a break. id holds the failed lookup, and getResourceName turns it into
    // a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the report_review_2 layout: a ConstraintLayout root with a
 * scroll view, a reason list container, a user prompt section, a submit text, a title and plain
 * views used as dividers and a blank area. The inflate overloads create the view and pass the root
 * to bind. Bind resolves eleven children in a fixed order and throws on the first absent id. The
 * fields are final references, and callers fill or wire them after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ReportReviewBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout askUserLayout;

  /**
   * This is typed only as View, so any kind of view with the blankArea id satisfies bind.
   */
  @NonNull
  public final View blankArea;

  @NonNull
  public final ImageView reportUserImage;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView askUserText;

  @NonNull
  public final TextView reportUserText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The parameters come grouped by type, with the three plain Views last, unlike the field
   * declarations above. The call in bind must keep this exact order. For example, exchanging
   * divider1 and divider2 would still compile.
   */
  private ReportReviewBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout askUserLayout,
      @NonNull ImageView reportUserImage, @NonNull LinearLayout reasonLayout,
      @NonNull ScrollView scrollView, @NonNull TextView askUserText,
      @NonNull TextView reportUserText, @NonNull TextView submitText, @NonNull TextView titleText,
      @NonNull View blankArea, @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.askUserLayout = askUserLayout;
    this.blankArea = blankArea;
    this.reportUserImage = reportUserImage;
    this.reasonLayout = reasonLayout;
    this.scrollView = scrollView;
    this.askUserText = askUserText;
    this.reportUserText = reportUserText;
    this.submitText = submitText;
    this.titleText = titleText;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportReviewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportReviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and the root is attached solely by the addView
    // below. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.report_review_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportReviewBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.askUserLayout;
      ConstraintLayout askUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (askUserLayout == null) {
        break missingId;
      }

      id = R.id.report_user_image;
      ImageView reportUserImage = ViewBindings.findChildViewById(rootView, id);
      if (reportUserImage == null) {
        break missingId;
      }

      // reasonLayout is a LinearLayout. If the layout file changes its type, the bind call fails
      // at runtime rather than at compile time, because findChildViewById returns whatever type is
      // assigned.
      id = R.id.reasonLayout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      // The scroll view, title and dividers use ids prefixed with report_review_2, while
      // submitText uses tv_report_review_submit. The field names match none of these, so renamed
      // ids must be updated here by hand.
      id = R.id.report_review_2_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.askUserText;
      TextView askUserText = ViewBindings.findChildViewById(rootView, id);
      if (askUserText == null) {
        break missingId;
      }

      id = R.id.report_user_text;
      TextView reportUserText = ViewBindings.findChildViewById(rootView, id);
      if (reportUserText == null) {
        break missingId;
      }

      id = R.id.tv_report_review_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.report_review_2_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.blankArea;
      View blankArea = ViewBindings.findChildViewById(rootView, id);
      if (blankArea == null) {
        break missingId;
      }

      // The dividers are looked up as plain Views, so their check only confirms that the ids
      // exist, not their widget type.
      id = R.id.report_review_2_divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.report_review_2_divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The arguments follow the constructor's grouping by type, not the field order. The root is
      // cast to ConstraintLayout, and any other root type throws ClassCastException here.
      return new ReportReviewBinding2((ConstraintLayout) rootView, askUserLayout,
          reportUserImage, reasonLayout, scrollView, askUserText, reportUserText, submitText,
          titleText, blankArea, divider1, divider2);
    }
    // This line is reached only through a break, with id holding the failed lookup. For example, a
    // missing blankArea gives a message ending in its resource name, in the form
    // package:id/blankArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

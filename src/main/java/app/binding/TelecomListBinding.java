/*
 * Holds the views of the telecom list screen: a scrolling root, the list area and its linear
 * layout, a title text and six text views named kt, ktm, lg, lgm, skm and skt. inflate loads the
 * telecom_list layout and passes its root to bind. bind looks up the nine children in order and
 * returns a holder only when every one is present; otherwise it throws with the resource name of
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * 통신사 목록 화면 바인딩 클래스 입니다.
 * */
public final class TelecomListBinding implements ViewBinding {
  /**
   * Typed as ScrollView; bind casts the given root to this type after the child lookups.
   */
  @androidx.annotation.NonNull
  private final ScrollView rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout telecomListArea;

  @androidx.annotation.NonNull
  public final LinearLayout telecomLayout;

  @androidx.annotation.NonNull
  public final TextView kt;

  @androidx.annotation.NonNull
  public final TextView ktm;

  @androidx.annotation.NonNull
  public final TextView lg;

  @androidx.annotation.NonNull
  public final TextView lgm;

  @androidx.annotation.NonNull
  public final TextView skm;

  @androidx.annotation.NonNull
  public final TextView skt;

  @androidx.annotation.NonNull
  public final TextView titleText;

  private TelecomListBinding(@androidx.annotation.NonNull ScrollView rootView,
      @androidx.annotation.NonNull ConstraintLayout telecomListArea,
      @androidx.annotation.NonNull LinearLayout telecomLayout, @androidx.annotation.NonNull TextView kt,
      @androidx.annotation.NonNull TextView ktm, @androidx.annotation.NonNull TextView lg,
      @androidx.annotation.NonNull TextView lgm, @androidx.annotation.NonNull TextView skm,
      @androidx.annotation.NonNull TextView skt, @androidx.annotation.NonNull TextView titleText) {
    this.rootView = rootView;
    this.telecomListArea = telecomListArea;
    this.telecomLayout = telecomLayout;
    this.kt = kt;
    this.ktm = ktm;
    this.lg = lg;
    this.lgm = lgm;
    this.skm = skm;
    this.skt = skt;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TelecomListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TelecomListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; when attachToParent is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.telecom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TelecomListBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.telecomListArea;
      ConstraintLayout telecomListArea = ViewBindings.findChildViewById(rootView, id);
      if (telecomListArea == null) {
        break missingId;
      }

      id = R.id.telecomLayout;
      LinearLayout telecomLayout = ViewBindings.findChildViewById(rootView, id);
      if (telecomLayout == null) {
        break missingId;
      }

      // The six text views are each looked up by their own id and none is optional; a layout
      // without any one of them makes bind throw.
      id = R.id.kt;
      TextView kt = ViewBindings.findChildViewById(rootView, id);
      if (kt == null) {
        break missingId;
      }

      id = R.id.ktm;
      TextView ktm = ViewBindings.findChildViewById(rootView, id);
      if (ktm == null) {
        break missingId;
      }

      id = R.id.lg;
      TextView lg = ViewBindings.findChildViewById(rootView, id);
      if (lg == null) {
        break missingId;
      }

      id = R.id.lgm;
      TextView lgm = ViewBindings.findChildViewById(rootView, id);
      if (lgm == null) {
        break missingId;
      }

      id = R.id.skm;
      TextView skm = ViewBindings.findChildViewById(rootView, id);
      if (skm == null) {
        break missingId;
      }

      id = R.id.skt;
      TextView skt = ViewBindings.findChildViewById(rootView, id);
      if (skt == null) {
        break missingId;
      }

      // The id here is telecom_list_title_text while the field is titleText, so a missing title is
      // reported under that resource name, not the field name.
      id = R.id.telecom_list_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast happens only after all nine lookups succeed; a root of another type then fails
      // with ClassCastException.
      return new TelecomListBinding((ScrollView) rootView, telecomListArea, telecomLayout, kt, ktm,
          lg, lgm, skm, skt, titleText);
    }
    // id still holds the failed lookup's id: with kt present and ktm absent, the message names
    // ktm's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

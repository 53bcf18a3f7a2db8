/*
 * Gives typed access to the views of the keyword_autocomplete layout: a ConstraintLayout root with
 * an image and two text views. The inflate overloads create the view and pass it to bind. Bind
 * resolves the three children by id and throws on the first that is absent. The root is also
 * exposed as autocompleteLayout, so that field and getRoot return the same view.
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

public final class KeywordAutocompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout autocompleteLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView keyword;

  @NonNull
  public final TextView sigungu;

  private KeywordAutocompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout autocompleteLayout, @NonNull ImageView image,
      @NonNull TextView keyword, @NonNull TextView sigungu) {
    this.rootView = rootView;
    this.autocompleteLayout = autocompleteLayout;
    this.image = image;
    this.keyword = keyword;
    this.sigungu = sigungu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only, and the root is attached only by the addView
    // below. Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.keyword_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordAutocompleteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // This takes the root itself rather than a child, so the field can never be missing. A root
      // that is not a ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout autocompleteLayout = (ConstraintLayout) rootView;

      // The field image is filled from keyword_autocomplete_image. If that id is renamed in the
      // layout, this line must change.
      id = R.id.keyword_autocomplete_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.keyword;
      TextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.sigungu;
      TextView sigungu = ViewBindings.findChildViewById(rootView, id);
      if (sigungu == null) {
        break missingId;
      }

      return new KeywordAutocompleteBinding((ConstraintLayout) rootView, autocompleteLayout, image,
          keyword, sigungu);
    }
    // Only a break reaches this line. The message names the id that failed, for example a resource
    // name of the form package:id/sigungu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

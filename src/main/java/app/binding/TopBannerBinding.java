/*
 * Binds the top banner layout, a ConstraintLayout root with a banner image and four text views,
 * into an object with a final field per view. Inflate creates the tree from R.layout.top_banner
 * and calls bind, which takes the root as bannerLayout and looks up the five children by id in a
 * fixed order.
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

public final class TopBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout bannerLayout;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final TextView areaText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView statText;

    @NonNull
    public final TextView titleText;

    /**
     * Same object as bannerLayout, because bind passes the cast root for both.
     */
    @NonNull
    private final ConstraintLayout root;

    private TopBannerBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout conTopBannerRoot,
                             @NonNull ImageView ivTopBannerImage,
                             @NonNull TextView tvTopBannerArea,
                             @NonNull TextView tvTopBannerCategory,
                             @NonNull TextView tvTopBannerStat,
                             @NonNull TextView tvTopBannerTitle) {
        this.root = rootView;
        this.bannerLayout = conTopBannerRoot;
        this.bannerImage = ivTopBannerImage;
        this.areaText = tvTopBannerArea;
        this.categoryText = tvTopBannerCategory;
        this.statText = tvTopBannerStat;
        this.titleText = tvTopBannerTitle;
    }

    @NonNull
    public static TopBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root cast comes before any lookup, so a root of another type throws
            // ClassCastException before id is ever set. id is only read after a failed lookup, by
            // which point it has been assigned.
            ConstraintLayout conTopBannerRoot = (ConstraintLayout) rootView;
            id = R.id.bannerImage;
            ImageView ivTopBannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopBannerImage != null) {
                id = R.id.areaText;
                TextView tvTopBannerArea = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTopBannerArea != null) {
                    id = R.id.categoryText;
                    TextView tvTopBannerCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTopBannerCategory != null) {
                        id = R.id.statText;
                        TextView tvTopBannerStat = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTopBannerStat != null) {
                            // The title uses the top_banner_title_text id rather than one matching
                            // its field name, so that id must stay in the layout.
                            id = R.id.top_banner_title_text;
                            TextView tvTopBannerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTopBannerTitle != null) {
                                return new TopBannerBinding(
                                        conTopBannerRoot,
                                        conTopBannerRoot,
                                        ivTopBannerImage,
                                        tvTopBannerArea,
                                        tvTopBannerCategory,
                                        tvTopBannerStat,
                                        tvTopBannerTitle);
                            }
                        }
                    }
                }
            }
        }
        // Example: if bannerImage and areaText exist but categoryText does not, id is
        // R.id.categoryText and the message names that resource in full.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @NonNull
    public static TopBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means layout parameters for the root are not built from its XML
        // attributes, since the inflater has no parent to build them for.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the return value the banner root,
        // which bind needs to cast.
        View root = inflater.inflate(R.layout.top_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}

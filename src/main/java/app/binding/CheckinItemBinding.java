/*
 * Wraps one inflated check-in item layout and exposes its named child views as typed final fields,
 * so callers reach each view without repeated lookups. A binding comes either from one of the two
 * inflate overloads, which both end in bind, or from calling bind on a view tree inflated
 * elsewhere. bind looks up 25 child views by resource ID in a fixed order and, at the first lookup
 * that returns null, stops and throws an exception naming that ID. The private constructor runs
 * only after every lookup has succeeded, so a binding always holds a non-null reference in every
 * field.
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

import com.zenrarix.android.common.customview.CustomTruncateTextView;
import com.zenrarix.android.common.customview.ViewPager.ScrollEnableViewPager;
import com.zenrarix.android.R;

public final class CheckinItemBinding implements ViewBinding {
    /**
     * The layout's outermost view, held privately and exposed only through getRoot; bind fills it
     * by casting the view it receives to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout checkinItemContent;

    @NonNull
    public final ConstraintLayout checkinItemContentArea;

    @NonNull
    public final ConstraintLayout checkinItemFavoritesArea;

    @NonNull
    public final ConstraintLayout checkinItemHidden;

    /**
     * Same object as root: bind assigns the cast root view to both, so this is a public handle on
     * the outermost layout, not a child found by ID.
     */
    @NonNull
    public final ConstraintLayout checkinItemRoot;

    @NonNull
    public final ImageView checkinItemButton;

    @NonNull
    public final ImageView checkinItemContentIcon;

    /**
     * Filled from the view with ID checkin_item_favorites_icon, passed in as parameter
     * ivCheckinItemFavorites. Several field and parameter names differ like this, as with
     * checkinItemFavoritesContainer and checkinItemFavoritesLabel, so match fields to IDs through
     * the constructor assignments.
     */
    @NonNull
    public final ImageView checkinItemFavoritesIcon;

    @NonNull
    public final ImageView checkinItemProfileImage;

    @NonNull
    public final LinearLayout checkinItemBottomArea;

    @NonNull
    public final LinearLayout checkinItemBottomLine;

    @NonNull
    public final LinearLayout checkinItemFavoritesContainer;

    @NonNull
    public final LinearLayout checkinItemImageCountArea;

    @NonNull
    public final TextView checkinItemContentText;

    @NonNull
    public final TextView checkinItemDate;

    @NonNull
    public final TextView checkinItemFavoritesLabel;

    @NonNull
    public final TextView checkinItemFavoritesCount;

    @NonNull
    public final TextView checkinItemFavoritesCountText;

    @NonNull
    public final TextView checkinItemFavoritesLast;

    @NonNull
    public final TextView checkinItemFavoritesText;

    @NonNull
    public final TextView checkinItemHiddenContent;

    @NonNull
    public final TextView checkinItemHiddenTitle;

    @NonNull
    public final TextView checkinItemImgCurrentPos;

    @NonNull
    public final TextView checkinItemImgTotalCount;

    @NonNull
    public final CustomTruncateTextView checkinItemMemo;

    @NonNull
    public final ScrollEnableViewPager checkinItemImageList;

    /**
     * Stores each view exactly as bind passed it, with no checks of its own; being private, it is
     * reached only from bind. Parameter order must match the argument order in bind's final call,
     * because many neighbouring parameters share a type and a swap would still compile.
     */
    private CheckinItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCheckinItemContent,
            @NonNull ConstraintLayout clCheckinItemContentArea,
            @NonNull ConstraintLayout clCheckinItemFavoritesArea,
            @NonNull ConstraintLayout clCheckinItemHidden, @NonNull ConstraintLayout clCheckinItemRoot,
            @NonNull ImageView ivCheckinItemButton, @NonNull ImageView ivCheckinItemContentIcon,
            @NonNull ImageView ivCheckinItemFavorites,
            @NonNull ImageView ivCheckinItemProfileImage,
            @NonNull LinearLayout llCheckinItemBottomArea,
            @NonNull LinearLayout llCheckinItemBottomLine,
            @NonNull LinearLayout llCheckinItemFavorites,
            @NonNull LinearLayout llCheckinItemImageCountArea, @NonNull TextView tvCheckinItemContent,
            @NonNull TextView tvCheckinItemDate, @NonNull TextView tvCheckinItemFavorites,
            @NonNull TextView tvCheckinItemFavoritesCount,
            @NonNull TextView tvCheckinItemFavoritesCountText,
            @NonNull TextView tvCheckinItemFavoritesLast,
            @NonNull TextView tvCheckinItemFavoritesText,
            @NonNull TextView tvCheckinItemHiddenContent,
            @NonNull TextView tvCheckinItemHiddenTitle,
            @NonNull TextView tvCheckinItemImgCurrentPos,
            @NonNull TextView tvCheckinItemImgTotalCount,
            @NonNull CustomTruncateTextView tvCheckinItemMemo,
            @NonNull ScrollEnableViewPager vpCheckinItemImageList) {
        this.root = rootView;
        this.checkinItemContent = clCheckinItemContent;
        this.checkinItemContentArea = clCheckinItemContentArea;
        this.checkinItemFavoritesArea = clCheckinItemFavoritesArea;
        this.checkinItemHidden = clCheckinItemHidden;
        this.checkinItemRoot = clCheckinItemRoot;
        this.checkinItemButton = ivCheckinItemButton;
        this.checkinItemContentIcon = ivCheckinItemContentIcon;
        this.checkinItemFavoritesIcon = ivCheckinItemFavorites;
        this.checkinItemProfileImage = ivCheckinItemProfileImage;
        this.checkinItemBottomArea = llCheckinItemBottomArea;
        this.checkinItemBottomLine = llCheckinItemBottomLine;
        this.checkinItemFavoritesContainer = llCheckinItemFavorites;
        this.checkinItemImageCountArea = llCheckinItemImageCountArea;
        this.checkinItemContentText = tvCheckinItemContent;
        this.checkinItemDate = tvCheckinItemDate;
        this.checkinItemFavoritesLabel = tvCheckinItemFavorites;
        this.checkinItemFavoritesCount = tvCheckinItemFavoritesCount;
        this.checkinItemFavoritesCountText = tvCheckinItemFavoritesCountText;
        this.checkinItemFavoritesLast = tvCheckinItemFavoritesLast;
        this.checkinItemFavoritesText = tvCheckinItemFavoritesText;
        this.checkinItemHiddenContent = tvCheckinItemHiddenContent;
        this.checkinItemHiddenTitle = tvCheckinItemHiddenTitle;
        this.checkinItemImgCurrentPos = tvCheckinItemImgCurrentPos;
        this.checkinItemImgTotalCount = tvCheckinItemImgTotalCount;
        this.checkinItemMemo = tvCheckinItemMemo;
        this.checkinItemImageList = vpCheckinItemImageList;
    }

    /**
     * Returns the view that bind received, the same object as checkinItemRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout
     * parameters, and nothing is attached; the caller adds the returned root to a hierarchy.
     */
    @NonNull
    public static CheckinItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static CheckinItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is off here so that inflate returns the item's own root rather than parent,
        // which is the view bind expects. Parent is still passed so that the root gets layout
        // parameters for that parent type, and it is added on the next lines.
        View root = inflater.inflate(R.layout.checkin_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required child of an already inflated check-in item and returns a binding
     * holding them. rootView must be a ConstraintLayout, because it is cast to one, and it must
     * contain each ID with a view of the matching class.
     */
    @NonNull
    public static CheckinItemBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so that when a lookup fails and control leaves the labeled
        // block, it still holds the ID that was missing.
        int id;
        // Each break missingId jumps past the return to the error code below the block. Because
        // the block ends in a return, the only way to reach that code is through a break.
        missingId: {
            id = R.id.checkin_item_content;
            // findChildViewById searches the views under rootView and returns null when none has
            // the ID. Its generic result is cast to the declared type on assignment, so a view
            // that has this ID but a different class throws ClassCastException instead of the
            // missing-ID error.
            ConstraintLayout clCheckinItemContent = ViewBindings.findChildViewById(rootView, id);
            if (clCheckinItemContent == null) {
                break missingId;
            }

            id = R.id.checkin_item_content_area;
            ConstraintLayout clCheckinItemContentArea = ViewBindings.findChildViewById(rootView, id);
            if (clCheckinItemContentArea == null) {
                break missingId;
            }

            id = R.id.checkin_item_favorites_area;
            ConstraintLayout clCheckinItemFavoritesArea = ViewBindings.findChildViewById(rootView, id);
            if (clCheckinItemFavoritesArea == null) {
                break missingId;
            }

            id = R.id.checkin_item_hidden;
            ConstraintLayout clCheckinItemHidden = ViewBindings.findChildViewById(rootView, id);
            if (clCheckinItemHidden == null) {
                break missingId;
            }

            // The root is cast, not looked up. The cast comes after the first four lookups, so a
            // missing checkin_item_content is still reported by ID even when the root is not a
            // ConstraintLayout. With those four views present, such a root throws
            // ClassCastException here.
            ConstraintLayout clCheckinItemRoot = (ConstraintLayout) rootView;

            id = R.id.checkin_item_button;
            ImageView ivCheckinItemButton = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckinItemButton == null) {
                break missingId;
            }

            id = R.id.checkin_item_content_icon;
            ImageView ivCheckinItemContentIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckinItemContentIcon == null) {
                break missingId;
            }

            id = R.id.checkin_item_favorites_icon;
            ImageView ivCheckinItemFavorites = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckinItemFavorites == null) {
                break missingId;
            }

            id = R.id.checkin_item_profile_image;
            ImageView ivCheckinItemProfileImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckinItemProfileImage == null) {
                break missingId;
            }

            id = R.id.checkin_item_bottom_area;
            LinearLayout llCheckinItemBottomArea = ViewBindings.findChildViewById(rootView, id);
            if (llCheckinItemBottomArea == null) {
                break missingId;
            }

            id = R.id.checkin_item_bottom_line;
            LinearLayout llCheckinItemBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (llCheckinItemBottomLine == null) {
                break missingId;
            }

            id = R.id.checkin_item_favorites_container;
            LinearLayout llCheckinItemFavorites = ViewBindings.findChildViewById(rootView, id);
            if (llCheckinItemFavorites == null) {
                break missingId;
            }

            id = R.id.checkin_item_image_count_area;
            LinearLayout llCheckinItemImageCountArea = ViewBindings.findChildViewById(rootView, id);
            if (llCheckinItemImageCountArea == null) {
                break missingId;
            }

            id = R.id.checkin_item_content_text;
            TextView tvCheckinItemContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinItemContent == null) {
                break missingId;
            }

            id = R.id.checkin_item_date;
            TextView tvCheckinItemDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinItemDate == null) {
                break missingId;
            }

            id = R.id.checkin_item_favorites_label;
            TextView tvCheckinItemFavorites = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinItemFavorites == null) {
                break missingId;
            }

            id = R.id.checkin_item_favorites_count;
            TextView tvCheckinItemFavoritesCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinItemFavoritesCount == null) {
                break missingId;
            }

            id = R.id.checkin_item_favorites_count_text;
            TextView tvCheckinItemFavoritesCountText = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinItemFavoritesCountText == null) {
                break missingId;
            }

            id = R.id.checkin_item_favorites_last;
            TextView tvCheckinItemFavoritesLast = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinItemFavoritesLast == null) {
                break missingId;
            }

            id = R.id.checkin_item_favorites_text;
            TextView tvCheckinItemFavoritesText = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinItemFavoritesText == null) {
                break missingId;
            }

            id = R.id.checkin_item_hidden_content;
            TextView tvCheckinItemHiddenContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinItemHiddenContent == null) {
                break missingId;
            }

            id = R.id.checkin_item_hidden_title;
            TextView tvCheckinItemHiddenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinItemHiddenTitle == null) {
                break missingId;
            }

            id = R.id.checkin_item_img_current_pos;
            TextView tvCheckinItemImgCurrentPos = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinItemImgCurrentPos == null) {
                break missingId;
            }

            id = R.id.checkin_item_img_total_count;
            TextView tvCheckinItemImgTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinItemImgTotalCount == null) {
                break missingId;
            }

            id = R.id.checkin_item_memo;
            CustomTruncateTextView tvCheckinItemMemo = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinItemMemo == null) {
                break missingId;
            }

            // The final lookup. A new required view needs a field, a constructor parameter at the
            // matching position, and a lookup placed before the return.
            id = R.id.checkin_item_image_list;
            ScrollEnableViewPager vpCheckinItemImageList = ViewBindings.findChildViewById(rootView, id);
            if (vpCheckinItemImageList == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned non-null. rootView is passed twice, as
            // root and as clCheckinItemRoot, so both fields refer to one object.
            return new CheckinItemBinding((ConstraintLayout) rootView, clCheckinItemContent,
                    clCheckinItemContentArea, clCheckinItemFavoritesArea, clCheckinItemHidden,
                    clCheckinItemRoot, ivCheckinItemButton, ivCheckinItemContentIcon,
                    ivCheckinItemFavorites, ivCheckinItemProfileImage, llCheckinItemBottomArea,
                    llCheckinItemBottomLine, llCheckinItemFavorites, llCheckinItemImageCountArea,
                    tvCheckinItemContent, tvCheckinItemDate, tvCheckinItemFavorites,
                    tvCheckinItemFavoritesCount, tvCheckinItemFavoritesCountText,
                    tvCheckinItemFavoritesLast, tvCheckinItemFavoritesText,
                    tvCheckinItemHiddenContent, tvCheckinItemHiddenTitle, tvCheckinItemImgCurrentPos,
                    tvCheckinItemImgTotalCount, tvCheckinItemMemo, vpCheckinItemImageList);
        }
        // Example: if checkin_item_date and checkin_item_memo are both absent, the lookups stop at
        // checkin_item_date, id still holds that ID, and getResourceName turns it into the full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is built on this path, and callers of inflate receive the same exception
        // through bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

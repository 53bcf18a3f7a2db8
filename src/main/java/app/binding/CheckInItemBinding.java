/*
 * Binds the check_in_item layout to typed fields so callers reach its views without repeated id
 * lookups. Callers either inflate the layout through one of the inflate overloads or hand an
 * existing root view to bind; both routes end in bind. bind resolves every required child by id,
 * builds the binding only when all of them are present, and otherwise throws naming the first id
 * it could not find. The resulting object holds the views as final fields for the life of the
 * binding, and getRoot gives back the layout's top ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

/**
 * Immutable holder of views from one inflated check_in_item tree; every field is assigned once by
 * the private constructor, and bind is the only caller of that constructor.
 */
public final class CheckInItemBinding implements ViewBinding {

    /**
     * Top of the inflated tree, kept private and exposed through getRoot; it is the same object as
     * checkInfoLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkInBucketAdd;

    @NonNull
    public final TextView checkInCntDot;

    @NonNull
    public final RelativeLayout checkInContLayout;

    @NonNull
    public final TextView checkInFavoriteCntView;

    @NonNull
    public final ImageView checkInFavoriteImgView;

    @NonNull
    public final TextView checkInFavoriteInfoView1;

    @NonNull
    public final TextView checkInFavoriteLastNameView;

    @NonNull
    public final ConstraintLayout checkInFavoriteLayout;

    @NonNull
    public final TextView checkInFavoriteView;

    @NonNull
    public final RelativeLayout checkInImgRecyclerViewLayout;

    @NonNull
    public final TextView checkInRegDtView;

    @NonNull
    public final TextView checkInRestAreaView;

    @NonNull
    public final TextView checkInRestNameView;

    /**
     * Not found by id lookup: bind casts the root view into this field, so it always equals the
     * object returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout checkInfoLayout;

    @NonNull
    public final ConstraintLayout clCheckInBottom;

    /**
     * Typed as LinearLayout, unlike the other cl-prefixed fields, which are ConstraintLayout; code
     * that treats it as a ConstraintLayout will not compile.
     */
    @NonNull
    public final LinearLayout clCheckInCnt;

    @NonNull
    public final ConstraintLayout clCheckInFavoriteName;

    @NonNull
    public final ConstraintLayout clCheckInPhoto;

    @NonNull
    public final ConstraintLayout clCheckInRestName;

    @NonNull
    public final View dividerFavorite;

    /**
     * The layout id is divider_rest_and_reg; the field name is its camel-cased form, so a search
     * for the field name in the layout files will not find it.
     */
    @NonNull
    public final View dividerRestAndReg;

    /**
     * One of fifteen ShapeableImageView slots, photo1 through photo15, declared in text order
     * (photo1, photo10 to photo15, then photo2 to photo9) rather than numeric order; the
     * constructor and bind follow the same order.
     */
    @NonNull
    public final ShapeableImageView photo1;

    @NonNull
    public final ShapeableImageView photo10;

    @NonNull
    public final ShapeableImageView photo11;

    @NonNull
    public final ShapeableImageView photo12;

    @NonNull
    public final ShapeableImageView photo13;

    @NonNull
    public final ShapeableImageView photo14;

    @NonNull
    public final ShapeableImageView photo15;

    @NonNull
    public final ShapeableImageView photo2;

    @NonNull
    public final ShapeableImageView photo3;

    @NonNull
    public final ShapeableImageView photo4;

    @NonNull
    public final ShapeableImageView photo5;

    @NonNull
    public final ShapeableImageView photo6;

    @NonNull
    public final ShapeableImageView photo7;

    @NonNull
    public final ShapeableImageView photo8;

    @NonNull
    public final ShapeableImageView photo9;

    @NonNull
    public final TextView reviewFavoriteInfoView2;

    @NonNull
    public final TextView tvCheckInAll;

    @NonNull
    public final TextView tvCheckInCnt;

    @NonNull
    public final TextView tvCheckInCnt1;

    @NonNull
    public final TextView tvCheckInCnt2;

    @NonNull
    public final TextView tvPhotoPlus;

    /**
     * Private, so bind is its only caller. Parameters are positional and many share a type
     * (TextView, ConstraintLayout, ShapeableImageView), so swapping two arguments of the same type
     * still compiles but wires the wrong view to a field; keep this list and the call in bind in
     * the same order.
     */
    private CheckInItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView checkInBucketAdd,
            @NonNull TextView checkInCntDot,
            @NonNull RelativeLayout checkInContLayout,
            @NonNull TextView checkInFavoriteCntView,
            @NonNull ImageView checkInFavoriteImgView,
            @NonNull TextView checkInFavoriteInfoView1,
            @NonNull TextView checkInFavoriteLastNameView,
            @NonNull ConstraintLayout checkInFavoriteLayout,
            @NonNull TextView checkInFavoriteView,
            @NonNull RelativeLayout checkInImgRecyclerViewLayout,
            @NonNull TextView checkInRegDtView,
            @NonNull TextView checkInRestAreaView,
            @NonNull TextView checkInRestNameView,
            @NonNull ConstraintLayout checkInfoLayout,
            @NonNull ConstraintLayout clCheckInBottom,
            @NonNull LinearLayout clCheckInCnt,
            @NonNull ConstraintLayout clCheckInFavoriteName,
            @NonNull ConstraintLayout clCheckInPhoto,
            @NonNull ConstraintLayout clCheckInRestName,
            @NonNull View dividerFavorite,
            @NonNull View dividerRestAndReg,
            @NonNull ShapeableImageView photo1,
            @NonNull ShapeableImageView photo10,
            @NonNull ShapeableImageView photo11,
            @NonNull ShapeableImageView photo12,
            @NonNull ShapeableImageView photo13,
            @NonNull ShapeableImageView photo14,
            @NonNull ShapeableImageView photo15,
            @NonNull ShapeableImageView photo2,
            @NonNull ShapeableImageView photo3,
            @NonNull ShapeableImageView photo4,
            @NonNull ShapeableImageView photo5,
            @NonNull ShapeableImageView photo6,
            @NonNull ShapeableImageView photo7,
            @NonNull ShapeableImageView photo8,
            @NonNull ShapeableImageView photo9,
            @NonNull TextView reviewFavoriteInfoView2,
            @NonNull TextView tvCheckInAll,
            @NonNull TextView tvCheckInCnt,
            @NonNull TextView tvCheckInCnt1,
            @NonNull TextView tvCheckInCnt2,
            @NonNull TextView tvPhotoPlus
    ) {
        // Plain field copies with no checks; non-null values are ensured by bind, which returns
        // before this point whenever a lookup yields null.
        this.rootView = rootView;
        this.checkInBucketAdd = checkInBucketAdd;
        this.checkInCntDot = checkInCntDot;
        this.checkInContLayout = checkInContLayout;
        this.checkInFavoriteCntView = checkInFavoriteCntView;
        this.checkInFavoriteImgView = checkInFavoriteImgView;
        this.checkInFavoriteInfoView1 = checkInFavoriteInfoView1;
        this.checkInFavoriteLastNameView = checkInFavoriteLastNameView;
        this.checkInFavoriteLayout = checkInFavoriteLayout;
        this.checkInFavoriteView = checkInFavoriteView;
        this.checkInImgRecyclerViewLayout = checkInImgRecyclerViewLayout;
        this.checkInRegDtView = checkInRegDtView;
        this.checkInRestAreaView = checkInRestAreaView;
        this.checkInRestNameView = checkInRestNameView;
        this.checkInfoLayout = checkInfoLayout;
        this.clCheckInBottom = clCheckInBottom;
        this.clCheckInCnt = clCheckInCnt;
        this.clCheckInFavoriteName = clCheckInFavoriteName;
        this.clCheckInPhoto = clCheckInPhoto;
        this.clCheckInRestName = clCheckInRestName;
        this.dividerFavorite = dividerFavorite;
        this.dividerRestAndReg = dividerRestAndReg;
        // Photo fields are assigned in the same text order as the parameters, for example photo10
        // directly after photo1.
        this.photo1 = photo1;
        this.photo10 = photo10;
        this.photo11 = photo11;
        this.photo12 = photo12;
        this.photo13 = photo13;
        this.photo14 = photo14;
        this.photo15 = photo15;
        this.photo2 = photo2;
        this.photo3 = photo3;
        this.photo4 = photo4;
        this.photo5 = photo5;
        this.photo6 = photo6;
        this.photo7 = photo7;
        this.photo8 = photo8;
        this.photo9 = photo9;
        this.reviewFavoriteInfoView2 = reviewFavoriteInfoView2;
        this.tvCheckInAll = tvCheckInAll;
        this.tvCheckInCnt = tvCheckInCnt;
        this.tvCheckInCnt1 = tvCheckInCnt1;
        this.tvCheckInCnt2 = tvCheckInCnt2;
        this.tvPhotoPlus = tvPhotoPlus;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the cast root captured in bind, not a fresh lookup, so repeated calls give the
        // same instance.
        return this.rootView;
    }

    @NonNull
    public static CheckInItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; with a null parent the inflater has nothing
        // to build layout params from, so the root's layout_ attributes are not applied until some
        // container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckInItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only to build layout params, with attach set to false, because
        // inflating with attach true returns the parent rather than the new view, and bind needs
        // the inflated root itself.
        View root = inflater.inflate(R.layout.check_in_item, parent, false);
        // Attaching happens separately after inflation; when attachToParent is true, parent must
        // be non-null, since it receives addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // May throw NullPointerException from bind if the inflated tree lacks a required id, after
        // the view has already been added to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Resolves each required child in a fixed order and fails fast. The labeled block's normal
     * exit is the return of a full binding; every missing view leaves it by break, which falls
     * through to the error report below. The root is taken as the top layout by casting, so a root
     * of any other class throws ClassCastException here, before any lookup.
     */
    @NonNull
    public static CheckInItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Breaking out of this label is the only way control reaches the error report after the
        // block.
        missingId:
        {
            // Each step repeats the same pattern: set id first, then look it up, then break on
            // null. Because id is set before the lookup, a break leaves id naming exactly the view
            // that was missing.
            id = R.id.checkInBucketAdd;
            // The lookup's result type is inferred from the local variable, so a view of a
            // different class under this id fails with ClassCastException at the assignment
            // instead of being reported as missing.
            ImageView checkInBucketAdd = ViewBindings.findChildViewById(rootView, id);
            if (checkInBucketAdd == null) {
                break missingId;
            }

            id = R.id.checkInCntDot;
            TextView checkInCntDot = ViewBindings.findChildViewById(rootView, id);
            if (checkInCntDot == null) {
                break missingId;
            }

            id = R.id.checkInContLayout;
            RelativeLayout checkInContLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkInContLayout == null) {
                break missingId;
            }

            id = R.id.checkInFavoriteCntView;
            TextView checkInFavoriteCntView = ViewBindings.findChildViewById(rootView, id);
            if (checkInFavoriteCntView == null) {
                break missingId;
            }

            id = R.id.checkInFavoriteImgView;
            ImageView checkInFavoriteImgView = ViewBindings.findChildViewById(rootView, id);
            if (checkInFavoriteImgView == null) {
                break missingId;
            }

            id = R.id.checkInFavoriteInfoView1;
            TextView checkInFavoriteInfoView1 = ViewBindings.findChildViewById(rootView, id);
            if (checkInFavoriteInfoView1 == null) {
                break missingId;
            }

            id = R.id.checkInFavoriteLastNameView;
            TextView checkInFavoriteLastNameView = ViewBindings.findChildViewById(rootView, id);
            if (checkInFavoriteLastNameView == null) {
                break missingId;
            }

            id = R.id.checkInFavoriteLayout;
            ConstraintLayout checkInFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkInFavoriteLayout == null) {
                break missingId;
            }

            id = R.id.checkInFavoriteView;
            TextView checkInFavoriteView = ViewBindings.findChildViewById(rootView, id);
            if (checkInFavoriteView == null) {
                break missingId;
            }

            id = R.id.checkInImgRecyclerViewLayout;
            RelativeLayout checkInImgRecyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkInImgRecyclerViewLayout == null) {
                break missingId;
            }

            id = R.id.checkInRegDtView;
            TextView checkInRegDtView = ViewBindings.findChildViewById(rootView, id);
            if (checkInRegDtView == null) {
                break missingId;
            }

            id = R.id.checkInRestAreaView;
            TextView checkInRestAreaView = ViewBindings.findChildViewById(rootView, id);
            if (checkInRestAreaView == null) {
                break missingId;
            }

            id = R.id.checkInRestNameView;
            TextView checkInRestNameView = ViewBindings.findChildViewById(rootView, id);
            if (checkInRestNameView == null) {
                break missingId;
            }

            // The top layout is not looked up by id; it is the root view itself, cast to
            // ConstraintLayout. id is not changed here, so it still holds checkInRestNameView's id
            // until the next assignment.
            ConstraintLayout checkInfoLayout = (ConstraintLayout) rootView;
            id = R.id.clCheckInBottom;
            ConstraintLayout clCheckInBottom = ViewBindings.findChildViewById(rootView, id);
            if (clCheckInBottom == null) {
                break missingId;
            }

            id = R.id.clCheckInCnt;
            LinearLayout clCheckInCnt = ViewBindings.findChildViewById(rootView, id);
            if (clCheckInCnt == null) {
                break missingId;
            }

            id = R.id.clCheckInFavoriteName;
            ConstraintLayout clCheckInFavoriteName = ViewBindings.findChildViewById(rootView, id);
            if (clCheckInFavoriteName == null) {
                break missingId;
            }

            id = R.id.clCheckInPhoto;
            ConstraintLayout clCheckInPhoto = ViewBindings.findChildViewById(rootView, id);
            if (clCheckInPhoto == null) {
                break missingId;
            }

            id = R.id.clCheckInRestName;
            ConstraintLayout clCheckInRestName = ViewBindings.findChildViewById(rootView, id);
            if (clCheckInRestName == null) {
                break missingId;
            }

            id = R.id.dividerFavorite;
            View dividerFavorite = ViewBindings.findChildViewById(rootView, id);
            if (dividerFavorite == null) {
                break missingId;
            }

            // The id uses snake case while the local and field use camel case; both refer to the
            // same view.
            id = R.id.divider_rest_and_reg;
            View dividerRestAndReg = ViewBindings.findChildViewById(rootView, id);
            if (dividerRestAndReg == null) {
                break missingId;
            }

            // The photo lookups run in text order, so if several photo views are missing, the
            // reported one is the first in that order, not the lowest number.
            id = R.id.photo1;
            ShapeableImageView photo1 = ViewBindings.findChildViewById(rootView, id);
            if (photo1 == null) {
                break missingId;
            }

            // Example: if the layout holds photo1 but not photo10, photo1 passes, id becomes
            // photo10's id, the lookup returns null, and the break sends control to the report
            // with photo10 as the named view.
            id = R.id.photo10;
            ShapeableImageView photo10 = ViewBindings.findChildViewById(rootView, id);
            if (photo10 == null) {
                break missingId;
            }

            id = R.id.photo11;
            ShapeableImageView photo11 = ViewBindings.findChildViewById(rootView, id);
            if (photo11 == null) {
                break missingId;
            }

            id = R.id.photo12;
            ShapeableImageView photo12 = ViewBindings.findChildViewById(rootView, id);
            if (photo12 == null) {
                break missingId;
            }

            id = R.id.photo13;
            ShapeableImageView photo13 = ViewBindings.findChildViewById(rootView, id);
            if (photo13 == null) {
                break missingId;
            }

            id = R.id.photo14;
            ShapeableImageView photo14 = ViewBindings.findChildViewById(rootView, id);
            if (photo14 == null) {
                break missingId;
            }

            id = R.id.photo15;
            ShapeableImageView photo15 = ViewBindings.findChildViewById(rootView, id);
            if (photo15 == null) {
                break missingId;
            }

            id = R.id.photo2;
            ShapeableImageView photo2 = ViewBindings.findChildViewById(rootView, id);
            if (photo2 == null) {
                break missingId;
            }

            id = R.id.photo3;
            ShapeableImageView photo3 = ViewBindings.findChildViewById(rootView, id);
            if (photo3 == null) {
                break missingId;
            }

            id = R.id.photo4;
            ShapeableImageView photo4 = ViewBindings.findChildViewById(rootView, id);
            if (photo4 == null) {
                break missingId;
            }

            id = R.id.photo5;
            ShapeableImageView photo5 = ViewBindings.findChildViewById(rootView, id);
            if (photo5 == null) {
                break missingId;
            }

            id = R.id.photo6;
            ShapeableImageView photo6 = ViewBindings.findChildViewById(rootView, id);
            if (photo6 == null) {
                break missingId;
            }

            id = R.id.photo7;
            ShapeableImageView photo7 = ViewBindings.findChildViewById(rootView, id);
            if (photo7 == null) {
                break missingId;
            }

            id = R.id.photo8;
            ShapeableImageView photo8 = ViewBindings.findChildViewById(rootView, id);
            if (photo8 == null) {
                break missingId;
            }

            id = R.id.photo9;
            ShapeableImageView photo9 = ViewBindings.findChildViewById(rootView, id);
            if (photo9 == null) {
                break missingId;
            }

            id = R.id.reviewFavoriteInfoView2;
            TextView reviewFavoriteInfoView2 = ViewBindings.findChildViewById(rootView, id);
            if (reviewFavoriteInfoView2 == null) {
                break missingId;
            }

            id = R.id.tvCheckInAll;
            TextView tvCheckInAll = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInAll == null) {
                break missingId;
            }

            id = R.id.tvCheckInCnt;
            TextView tvCheckInCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInCnt == null) {
                break missingId;
            }

            id = R.id.tvCheckInCnt1;
            TextView tvCheckInCnt1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInCnt1 == null) {
                break missingId;
            }

            id = R.id.tvCheckInCnt2;
            TextView tvCheckInCnt2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInCnt2 == null) {
                break missingId;
            }

            // Last of the 41 lookups; reaching the return below means every required child was
            // found.
            id = R.id.tvPhotoPlus;
            TextView tvPhotoPlus = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoPlus == null) {
                break missingId;
            }

            // The root is cast again for the private rootView parameter; this is the same object
            // already passed as checkInfoLayout, so the two fields alias one view.
            return new CheckInItemBinding(
                    (ConstraintLayout) rootView,
                    checkInBucketAdd,
                    checkInCntDot,
                    checkInContLayout,
                    checkInFavoriteCntView,
                    checkInFavoriteImgView,
                    checkInFavoriteInfoView1,
                    checkInFavoriteLastNameView,
                    checkInFavoriteLayout,
                    checkInFavoriteView,
                    checkInImgRecyclerViewLayout,
                    checkInRegDtView,
                    checkInRestAreaView,
                    checkInRestNameView,
                    checkInfoLayout,
                    clCheckInBottom,
                    clCheckInCnt,
                    clCheckInFavoriteName,
                    clCheckInPhoto,
                    clCheckInRestName,
                    dividerFavorite,
                    dividerRestAndReg,
                    photo1,
                    photo10,
                    photo11,
                    photo12,
                    photo13,
                    photo14,
                    photo15,
                    photo2,
                    photo3,
                    photo4,
                    photo5,
                    photo6,
                    photo7,
                    photo8,
                    photo9,
                    reviewFavoriteInfoView2,
                    tvCheckInAll,
                    tvCheckInCnt,
                    tvCheckInCnt1,
                    tvCheckInCnt2,
                    tvPhotoPlus
            );
        }
        // getResourceName turns the numeric id into its full package:type/entry form, for example
        // a name ending in id/photo10, so the message names the view rather than showing a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // The first missing id ends the bind; later ids are not checked, so fixing one missing
        // view can reveal the next on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

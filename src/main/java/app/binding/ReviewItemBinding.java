/*
 * Binds the review_item row layout to typed fields, so callers reach its views without looking
 * them up by id. inflate builds the view tree from the layout resource and hands its root to bind.
 * bind finds each required child by id, checks that it exists and passes all of them to the
 * private constructor in one call. The root must be a ConstraintLayout and also fills
 * reviewInfoLayout, so that field and getRoot() are the same object. A built binding only holds
 * view references, keeps no other state and never looks a view up again. A missing id makes bind
 * throw with the id's resource name, so no half-filled binding is ever returned.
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

import com.zenrarix.android.common.customview.DiningReadOnlyRatingBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

/**
 * 리뷰 전체 레이아웃 뷰 바인딩
 */
public final class ReviewItemBinding implements ViewBinding {
    /**
     * Root of the inflated row, kept private and reachable only through getRoot(). Every other
     * field is a view under this root. None can be null once a binding exists, because bind(View)
     * throws before the constructor runs if any lookup fails.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Filled from R.id.cl_photo, which is the first id bind checks. A layout without it fails
     * before any other lookup runs, and the error names cl_photo even if later ids are missing
     * too.
     */
    @NonNull
    public final ConstraintLayout clPhoto;
    /**
     * Filled from R.id.cl_review_bottom and assigned as a ConstraintLayout. A view of another
     * class under that id fails with a ClassCastException at its assignment in bind, not with the
     * missing-view error at the end of bind.
     */
    @NonNull
    public final ConstraintLayout clReviewBottom;
    /**
     * clReviewCnt is declared as a LinearLayout.
     */
    @NonNull
    public final LinearLayout clReviewCnt;
    /**
     * Filled from R.id.cl_review_favorite. It is a separate view from the two
     * cl_review_favorite_name containers declared next, even though the names share a prefix.
     */
    @NonNull
    public final ConstraintLayout clReviewFavorite;
    /**
     * Filled from R.id.cl_review_favorite_name. This ConstraintLayout is a different field and a
     * different id from llReviewFavoriteName, which is a LinearLayout.
     */
    @NonNull
    public final ConstraintLayout clReviewFavoriteName;
    /**
     * Filled from R.id.cl_review_favorite_name_share, looked up right after
     * cl_review_favorite_name. If both are missing, the thrown error names only
     * cl_review_favorite_name, because the first failed check stops the chain.
     */
    @NonNull
    public final ConstraintLayout clReviewFavoriteNameShare;
    /**
     * Filled from R.id.cl_review_report and checked before the rest-name and share containers. As
     * with every field, the layout must declare this id somewhere under the root.
     */
    @NonNull
    public final ConstraintLayout clReviewReport;
    /**
     * Filled from R.id.cl_review_rest_name and assigned as a ConstraintLayout, the same as the
     * other cl_ containers.
     */
    @NonNull
    public final ConstraintLayout clReviewRestName;
    /**
     * Filled from R.id.cl_review_share, the last of the snake_case container ids. The ids bind
     * checks after it mix naming styles, so search the layout by the exact R.id name used in bind
     * rather than by the field name.
     */
    @NonNull
    public final ConstraintLayout clReviewShare;
    /**
     * dividerRestAndReg is typed only as View, so its lookup is stored without a cast and cannot
     * fail on type.
     */
    @NonNull
    public final View dividerRestAndReg;
    /**
     * Filled from R.id.ivReviewALl, whose capital letters differ from the field name. A search of
     * the layout for "ivReviewAll" will not find the view this field holds.
     */
    @NonNull
    public final ImageView ivReviewAll;
    /**
     * Filled from R.id.llReviewFavoriteName and assigned as a LinearLayout. A ConstraintLayout
     * under that id would pass the null check and then fail the cast in bind.
     */
    @NonNull
    public final LinearLayout llReviewFavoriteName;
    /**
     * The fifteen photo slots are not in numeric order: photo1, photo10 through photo15, then
     * photo2 through photo9. Code that walks these fields in declaration order visits photo 1,
     * then 10 to 15, then 2 to 9.
     */
    @NonNull
    public final ShapeableImageView photo1;
    /**
     * Filled from R.id.photo10. Every photo field comes from the R.id constant of the same name,
     * and all fifteen are assigned as ShapeableImageView, so each slot in the layout must use that
     * Material class or a subclass.
     */
    @NonNull
    public final ShapeableImageView photo10;
    /**
     * Filled from R.id.photo11. It is the sixteenth constructor parameter, because photo10 through
     * photo15 follow photo1 directly.
     */
    @NonNull
    public final ShapeableImageView photo11;
    /**
     * Filled from R.id.photo12 and declared as a ShapeableImageView, so shape and corner settings
     * from that Material class can be applied to it directly.
     */
    @NonNull
    public final ShapeableImageView photo12;
    /**
     * Filled from R.id.photo13.
     */
    @NonNull
    public final ShapeableImageView photo13;
    /**
     * Filled from R.id.photo14.
     */
    @NonNull
    public final ShapeableImageView photo14;
    /**
     * Filled from R.id.photo15. It is the twentieth constructor parameter and is immediately
     * followed by photo2. For example, slot n is at position 13 + n only for n = 1.
     */
    @NonNull
    public final ShapeableImageView photo15;
    /**
     * Filled from R.id.photo2. It sits at constructor position 21, after all of photo10 through
     * photo15, so any code that maps images to slots must pick fields by name, not by position.
     */
    @NonNull
    public final ShapeableImageView photo2;
    /**
     * Filled from R.id.photo3.
     */
    @NonNull
    public final ShapeableImageView photo3;
    /**
     * Filled from R.id.photo4.
     */
    @NonNull
    public final ShapeableImageView photo4;
    /**
     * Filled from R.id.photo5.
     */
    @NonNull
    public final ShapeableImageView photo5;
    /**
     * Filled from R.id.photo6.
     */
    @NonNull
    public final ShapeableImageView photo6;
    /**
     * Filled from R.id.photo7.
     */
    @NonNull
    public final ShapeableImageView photo7;
    /**
     * Filled from R.id.photo8.
     */
    @NonNull
    public final ShapeableImageView photo8;
    /**
     * Filled from R.id.photo9, the last photo slot checked in bind and the last photo parameter,
     * at constructor position 28.
     */
    @NonNull
    public final ShapeableImageView photo9;
    /**
     * Filled from R.id.reviewBucketAdd and assigned as an ImageView. Any ImageView subclass in the
     * layout, ShapeableImageView included, passes that cast.
     */
    @NonNull
    public final ImageView reviewBucketAdd;
    /**
     * Filled from R.id.reviewCntDot. The lookup result is checked only against TextView, so any
     * TextView subclass declared in the layout is accepted here.
     */
    @NonNull
    public final TextView reviewCntDot;
    /**
     * Filled from R.id.reviewContLayout and assigned as a RelativeLayout. The layout must keep
     * this container a RelativeLayout even though the root and most of the other containers are
     * ConstraintLayouts.
     */
    @NonNull
    public final RelativeLayout reviewContLayout;
    /**
     * Filled from R.id.reviewEtcLayout, which is also a RelativeLayout. It is looked up right
     * after reviewContLayout.
     */
    @NonNull
    public final RelativeLayout reviewEtcLayout;
    /**
     * Filled from R.id.reviewFavoriteCntLikeView. It is a separate TextView from
     * reviewFavoriteCntView, declared next, so text set on one does not appear in the other.
     */
    @NonNull
    public final TextView reviewFavoriteCntLikeView;
    /**
     * Filled from R.id.reviewFavoriteCntView.
     */
    @NonNull
    public final TextView reviewFavoriteCntView;
    /**
     * Filled from R.id.reviewFavoriteImgView and assigned as an ImageView.
     */
    @NonNull
    public final ImageView reviewFavoriteImgView;
    /**
     * Filled from R.id.reviewFavoriteInfoView1. The trailing digit is part of the id as it stands
     * in bind.
     */
    @NonNull
    public final TextView reviewFavoriteInfoView1;
    /**
     * Filled from R.id.reviewFavoriteLastNameView.
     */
    @NonNull
    public final TextView reviewFavoriteLastNameView;
    /**
     * Filled from R.id.reviewFavoriteLayout and assigned as a LinearLayout, like
     * llReviewFavoriteName and clReviewCnt.
     */
    @NonNull
    public final LinearLayout reviewFavoriteLayout;
    /**
     * Filled from R.id.reviewFavoriteView.
     */
    @NonNull
    public final TextView reviewFavoriteView;
    /**
     * Filled from R.id.reviewImgRecyclerViewLayout and assigned as a RelativeLayout. It is the
     * thirty-ninth and last lookup before bind takes reviewInfoLayout from the root instead of
     * searching for it.
     */
    @NonNull
    public final RelativeLayout reviewImgRecyclerViewLayout;
    /**
     * reviewInfoLayout is the very same object as rootView. bind(View) casts the root itself for
     * this slot instead of looking up a child, so reviewInfoLayout == getRoot(). Padding,
     * visibility or listeners set on reviewInfoLayout therefore apply to the whole row.
     */
    @NonNull
    public final ConstraintLayout reviewInfoLayout;
    /**
     * Filled from R.id.reviewNameShareImgView. It is the first lookup after the root cast, so bind
     * reaches it only when the root is a ConstraintLayout.
     */
    @NonNull
    public final ImageView reviewNameShareImgView;
    /**
     * Filled from R.id.reviewNameShareView.
     */
    @NonNull
    public final TextView reviewNameShareView;
    /**
     * Filled from R.id.reviewRegDtView and assigned as a TextView.
     */
    @NonNull
    public final TextView reviewRegDtView;
    /**
     * Filled from R.id.reviewReportImgView and assigned as an ImageView.
     */
    @NonNull
    public final ImageView reviewReportImgView;
    /**
     * Filled from R.id.reviewReportView.
     */
    @NonNull
    public final TextView reviewReportView;
    /**
     * Filled from R.id.reviewRestAreaView.
     */
    @NonNull
    public final TextView reviewRestAreaView;
    /**
     * Filled from R.id.reviewRestNameView.
     */
    @NonNull
    public final TextView reviewRestNameView;
    /**
     * Filled from R.id.reviewShareImgView. It is a separate view from reviewNameShareImgView.
     */
    @NonNull
    public final ImageView reviewShareImgView;
    /**
     * Filled from R.id.reviewShareView.
     */
    @NonNull
    public final TextView reviewShareView;
    /**
     * The lookup of reviewTotalScoreRatingBar casts to DiningReadOnlyRatingBar, so the layout must
     * declare that exact class or a subclass.
     */
    @NonNull
    public final DiningReadOnlyRatingBar reviewTotalScoreRatingBar;
    /**
     * Filled from R.id.tvPhotoPlus and assigned as a TextView.
     */
    @NonNull
    public final TextView tvPhotoPlus;
    /**
     * Filled from R.id.tvReviewAll. This id matches the field name, unlike the id behind
     * ivReviewAll.
     */
    @NonNull
    public final TextView tvReviewAll;
    /**
     * Filled from R.id.tvReviewCnt. The three tvReviewCnt fields are three distinct TextViews with
     * three distinct ids.
     */
    @NonNull
    public final TextView tvReviewCnt;
    /**
     * Filled from R.id.tvReviewCnt1.
     */
    @NonNull
    public final TextView tvReviewCnt1;
    /**
     * Filled from R.id.tvReviewCnt2, the fifty-fourth and last lookup in bind and the final
     * constructor parameter.
     */
    @NonNull
    public final TextView tvReviewCnt2;

    /**
     * Private, so instances come only from bind(View), which has already checked every view.
     * Arguments are stored one to one in declaration order. Adding a view means adding a field, a
     * parameter and an argument in matching positions, or views end up in the wrong fields without
     * any error.
     */
    private ReviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPhoto, @NonNull ConstraintLayout clReviewBottom, @NonNull LinearLayout clReviewCnt, @NonNull ConstraintLayout clReviewFavorite, @NonNull ConstraintLayout clReviewFavoriteName, @NonNull ConstraintLayout clReviewFavoriteNameShare, @NonNull ConstraintLayout clReviewReport, @NonNull ConstraintLayout clReviewRestName, @NonNull ConstraintLayout clReviewShare, @NonNull View dividerRestAndReg, @NonNull ImageView ivReviewAll, @NonNull LinearLayout llReviewFavoriteName, @NonNull ShapeableImageView photo1, @NonNull ShapeableImageView photo10, @NonNull ShapeableImageView photo11, @NonNull ShapeableImageView photo12, @NonNull ShapeableImageView photo13, @NonNull ShapeableImageView photo14, @NonNull ShapeableImageView photo15, @NonNull ShapeableImageView photo2, @NonNull ShapeableImageView photo3, @NonNull ShapeableImageView photo4, @NonNull ShapeableImageView photo5, @NonNull ShapeableImageView photo6, @NonNull ShapeableImageView photo7, @NonNull ShapeableImageView photo8, @NonNull ShapeableImageView photo9, @NonNull ImageView reviewBucketAdd, @NonNull TextView reviewCntDot, @NonNull RelativeLayout reviewContLayout, @NonNull RelativeLayout reviewEtcLayout, @NonNull TextView reviewFavoriteCntLikeView, @NonNull TextView reviewFavoriteCntView, @NonNull ImageView reviewFavoriteImgView, @NonNull TextView reviewFavoriteInfoView1, @NonNull TextView reviewFavoriteLastNameView, @NonNull LinearLayout reviewFavoriteLayout, @NonNull TextView reviewFavoriteView, @NonNull RelativeLayout reviewImgRecyclerViewLayout, @NonNull ConstraintLayout reviewInfoLayout, @NonNull ImageView reviewNameShareImgView, @NonNull TextView reviewNameShareView, @NonNull TextView reviewRegDtView, @NonNull ImageView reviewReportImgView, @NonNull TextView reviewReportView, @NonNull TextView reviewRestAreaView, @NonNull TextView reviewRestNameView, @NonNull ImageView reviewShareImgView, @NonNull TextView reviewShareView, @NonNull DiningReadOnlyRatingBar reviewTotalScoreRatingBar, @NonNull TextView tvPhotoPlus, @NonNull TextView tvReviewAll, @NonNull TextView tvReviewCnt, @NonNull TextView tvReviewCnt1, @NonNull TextView tvReviewCnt2) {
        // bind passes the cast root both here and as reviewInfoLayout, so these two fields always
        // refer to one object.
        this.rootView = rootView;
        this.clPhoto = clPhoto;
        this.clReviewBottom = clReviewBottom;
        // A LinearLayout is stored here even though the name starts with cl, as its declaration
        // notes. Casting this field to ConstraintLayout in calling code would fail at runtime.
        this.clReviewCnt = clReviewCnt;
        this.clReviewFavorite = clReviewFavorite;
        this.clReviewFavoriteName = clReviewFavoriteName;
        this.clReviewFavoriteNameShare = clReviewFavoriteNameShare;
        this.clReviewReport = clReviewReport;
        this.clReviewRestName = clReviewRestName;
        this.clReviewShare = clReviewShare;
        this.dividerRestAndReg = dividerRestAndReg;
        this.ivReviewAll = ivReviewAll;
        this.llReviewFavoriteName = llReviewFavoriteName;
        // The photo fields are assigned in the same order as the parameters, photo1 and then
        // photo10 onward. Keep this order matched when editing, because same-typed parameters can
        // be swapped without a compile error.
        this.photo1 = photo1;
        this.photo10 = photo10;
        this.photo11 = photo11;
        this.photo12 = photo12;
        this.photo13 = photo13;
        this.photo14 = photo14;
        this.photo15 = photo15;
        // photo2 begins the second run of photo assignments, after photo15.
        this.photo2 = photo2;
        this.photo3 = photo3;
        this.photo4 = photo4;
        this.photo5 = photo5;
        this.photo6 = photo6;
        this.photo7 = photo7;
        this.photo8 = photo8;
        this.photo9 = photo9;
        // From here on, the fields are again of mixed types, so a misplaced argument usually fails
        // to compile, unlike in the photo run above.
        this.reviewBucketAdd = reviewBucketAdd;
        this.reviewCntDot = reviewCntDot;
        this.reviewContLayout = reviewContLayout;
        this.reviewEtcLayout = reviewEtcLayout;
        this.reviewFavoriteCntLikeView = reviewFavoriteCntLikeView;
        this.reviewFavoriteCntView = reviewFavoriteCntView;
        this.reviewFavoriteImgView = reviewFavoriteImgView;
        this.reviewFavoriteInfoView1 = reviewFavoriteInfoView1;
        this.reviewFavoriteLastNameView = reviewFavoriteLastNameView;
        this.reviewFavoriteLayout = reviewFavoriteLayout;
        this.reviewFavoriteView = reviewFavoriteView;
        this.reviewImgRecyclerViewLayout = reviewImgRecyclerViewLayout;
        // reviewInfoLayout receives the same reference that was stored in rootView at the top of
        // this body.
        this.reviewInfoLayout = reviewInfoLayout;
        this.reviewNameShareImgView = reviewNameShareImgView;
        this.reviewNameShareView = reviewNameShareView;
        this.reviewRegDtView = reviewRegDtView;
        this.reviewReportImgView = reviewReportImgView;
        this.reviewReportView = reviewReportView;
        this.reviewRestAreaView = reviewRestAreaView;
        this.reviewRestNameView = reviewRestNameView;
        this.reviewShareImgView = reviewShareImgView;
        this.reviewShareView = reviewShareView;
        // The rating bar is stored with its app-specific type, so callers can use its own methods
        // without casting.
        this.reviewTotalScoreRatingBar = reviewTotalScoreRatingBar;
        this.tvPhotoPlus = tvPhotoPlus;
        this.tvReviewAll = tvReviewAll;
        this.tvReviewCnt = tvReviewCnt;
        this.tvReviewCnt1 = tvReviewCnt1;
        // The constructor does no checks of its own. Every argument was verified non-null by bind,
        // and the androidx @NonNull annotations are lint hints, not runtime checks.
        this.tvReviewCnt2 = tvReviewCnt2;
    }

    /**
     * Returns the same object as reviewInfoLayout, since the root doubles as that view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // rootView is final and set only in the constructor, so every call returns the same
        // ConstraintLayout for the life of the binding.
        return this.rootView;
    }

    /**
     * Produces a detached row with no parent. LayoutInflater then does not build layout params
     * from the root's layout_ attributes in the XML, and the caller must add the root to a
     * container.
     */
    @NonNull
    public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false as well as null keeps the three-argument overload from calling addView on
        // the null parent.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because with true it is dereferenced
     * by addView. A non-null parent is used for the root's layout params even when the row is not
     * attached.
     */
    @NonNull
    public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This call always passes false, so LayoutInflater returns the row's own root rather than
        // parent. When parent is non-null, LayoutInflater still uses it to build layout params for
        // that root.
        View root = inflater.inflate(R.layout.review_item, parent, false);
        // Attaching is done by hand after inflation so that bind receives the row root. With
        // attachToRoot true, LayoutInflater would return the parent, and the cast to
        // ConstraintLayout in bind would apply to the wrong view.
        if (attachToParent) {
            // addView appends the root as the parent's last child, using the layout params set
            // during inflation.
            parent.addView(root);
        }
        // bind runs after the row is attached, so if a required view is missing, the exception is
        // thrown with the row already added to parent.
        return bind(root);
    }

    /**
     * Accepts any view tree, not only one made by inflate. The tree must hold every id listed
     * below, and the root itself must be a ConstraintLayout. Each lookup searches under rootView
     * by id. The nesting runs each check only when all earlier ones found their view, and id is
     * reassigned before each lookup so that it always names the lookup that failed.
     */
    @NonNull
    public static ReviewItemBinding bind(@NonNull View rootView) {
        // id starts at the first id bind checks, so a failure on the very first lookup still
        // reports cl_photo.
        int id = R.id.cl_photo;
        // findChildViewById is generic, and its result is cast to the type of the variable it is
        // assigned to. A view of another class under this id throws ClassCastException here, so
        // the missing-view message covers only absent ids.
        ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, R.id.cl_photo);
        if (clPhoto != null) {
            id = R.id.cl_review_bottom;
            ConstraintLayout clReviewBottom = ViewBindings.findChildViewById(rootView, R.id.cl_review_bottom);
            if (clReviewBottom != null) {
                id = R.id.cl_review_cnt;
                LinearLayout clReviewCnt = ViewBindings.findChildViewById(rootView, R.id.cl_review_cnt);
                if (clReviewCnt != null) {
                    id = R.id.cl_review_favorite;
                    ConstraintLayout clReviewFavorite = ViewBindings.findChildViewById(rootView, R.id.cl_review_favorite);
                    if (clReviewFavorite != null) {
                        id = R.id.cl_review_favorite_name;
                        ConstraintLayout clReviewFavoriteName = ViewBindings.findChildViewById(rootView, R.id.cl_review_favorite_name);
                        if (clReviewFavoriteName != null) {
                            id = R.id.cl_review_favorite_name_share;
                            ConstraintLayout clReviewFavoriteNameShare = ViewBindings.findChildViewById(rootView, R.id.cl_review_favorite_name_share);
                            if (clReviewFavoriteNameShare != null) {
                                id = R.id.cl_review_report;
                                ConstraintLayout clReviewReport = ViewBindings.findChildViewById(rootView, R.id.cl_review_report);
                                if (clReviewReport != null) {
                                    id = R.id.cl_review_rest_name;
                                    ConstraintLayout clReviewRestName = ViewBindings.findChildViewById(rootView, R.id.cl_review_rest_name);
                                    if (clReviewRestName != null) {
                                        id = R.id.cl_review_share;
                                        ConstraintLayout clReviewShare = ViewBindings.findChildViewById(rootView, R.id.cl_review_share);
                                        if (clReviewShare != null) {
                                            id = R.id.divider_rest_and_reg;
                                            // The divider is received as a plain View, so this
                                            // assignment has no cast that could fail. Only the
                                            // null check can reject it.
                                            View dividerRestAndReg = ViewBindings.findChildViewById(rootView, R.id.divider_rest_and_reg);
                                            if (dividerRestAndReg != null) {
                                                id = R.id.ivReviewALl;
                                                // The id constant is spelled ivReviewALl, so an
                                                // error about this view reports that spelling, not
                                                // the field name.
                                                ImageView ivReviewAll = ViewBindings.findChildViewById(rootView, R.id.ivReviewALl);
                                                if (ivReviewAll != null) {
                                                    id = R.id.llReviewFavoriteName;
                                                    LinearLayout llReviewFavoriteName = ViewBindings.findChildViewById(rootView, R.id.llReviewFavoriteName);
                                                    if (llReviewFavoriteName != null) {
                                                        id = R.id.photo1;
                                                        // The photo lookups run in field order, photo1 and
                                                        // then photo10 through photo15, then photo2 through
                                                        // photo9. The first missing slot in that order is
                                                        // the one named in the error.
                                                        ShapeableImageView photo1 = ViewBindings.findChildViewById(rootView, R.id.photo1);
                                                        if (photo1 != null) {
                                                            id = R.id.photo10;
                                                            ShapeableImageView photo10 = ViewBindings.findChildViewById(rootView, R.id.photo10);
                                                            if (photo10 != null) {
                                                                id = R.id.photo11;
                                                                ShapeableImageView photo11 = ViewBindings.findChildViewById(rootView, R.id.photo11);
                                                                if (photo11 != null) {
                                                                    id = R.id.photo12;
                                                                    ShapeableImageView photo12 = ViewBindings.findChildViewById(rootView, R.id.photo12);
                                                                    if (photo12 != null) {
                                                                        id = R.id.photo13;
                                                                        ShapeableImageView photo13 = ViewBindings.findChildViewById(rootView, R.id.photo13);
                                                                        if (photo13 != null) {
                                                                            id = R.id.photo14;
                                                                            ShapeableImageView photo14 = ViewBindings.findChildViewById(rootView, R.id.photo14);
                                                                            if (photo14 != null) {
                                                                                id = R.id.photo15;
                                                                                ShapeableImageView photo15 = ViewBindings.findChildViewById(rootView, R.id.photo15);
                                                                                if (photo15 != null) {
                                                                                    id = R.id.photo2;
                                                                                    // photo2 is checked only after photo10 through
                                                                                    // photo15 have all been found. If photo2 and photo12
                                                                                    // are both missing, the error names photo12.
                                                                                    ShapeableImageView photo2 = ViewBindings.findChildViewById(rootView, R.id.photo2);
                                                                                    if (photo2 != null) {
                                                                                        id = R.id.photo3;
                                                                                        ShapeableImageView photo3 = ViewBindings.findChildViewById(rootView, R.id.photo3);
                                                                                        if (photo3 != null) {
                                                                                            id = R.id.photo4;
                                                                                            ShapeableImageView photo4 = ViewBindings.findChildViewById(rootView, R.id.photo4);
                                                                                            if (photo4 != null) {
                                                                                                id = R.id.photo5;
                                                                                                ShapeableImageView photo5 = ViewBindings.findChildViewById(rootView, R.id.photo5);
                                                                                                if (photo5 != null) {
                                                                                                    id = R.id.photo6;
                                                                                                    ShapeableImageView photo6 = ViewBindings.findChildViewById(rootView, R.id.photo6);
                                                                                                    if (photo6 != null) {
                                                                                                        id = R.id.photo7;
                                                                                                        ShapeableImageView photo7 = ViewBindings.findChildViewById(rootView, R.id.photo7);
                                                                                                        if (photo7 != null) {
                                                                                                            id = R.id.photo8;
                                                                                                            ShapeableImageView photo8 = ViewBindings.findChildViewById(rootView, R.id.photo8);
                                                                                                            if (photo8 != null) {
                                                                                                                id = R.id.photo9;
                                                                                                                // After photo9, all fifteen slots have been found.
                                                                                                                // Twelve of the fifty-four checks are still left,
                                                                                                                // before the root cast.
                                                                                                                ShapeableImageView photo9 = ViewBindings.findChildViewById(rootView, R.id.photo9);
                                                                                                                if (photo9 != null) {
                                                                                                                    id = R.id.reviewBucketAdd;
                                                                                                                    ImageView reviewBucketAdd = ViewBindings.findChildViewById(rootView, R.id.reviewBucketAdd);
                                                                                                                    if (reviewBucketAdd != null) {
                                                                                                                        id = R.id.reviewCntDot;
                                                                                                                        TextView reviewCntDot = ViewBindings.findChildViewById(rootView, R.id.reviewCntDot);
                                                                                                                        if (reviewCntDot != null) {
                                                                                                                            id = R.id.reviewContLayout;
                                                                                                                            RelativeLayout reviewContLayout = ViewBindings.findChildViewById(rootView, R.id.reviewContLayout);
                                                                                                                            if (reviewContLayout != null) {
                                                                                                                                id = R.id.reviewEtcLayout;
                                                                                                                                RelativeLayout reviewEtcLayout = ViewBindings.findChildViewById(rootView, R.id.reviewEtcLayout);
                                                                                                                                if (reviewEtcLayout != null) {
                                                                                                                                    id = R.id.reviewFavoriteCntLikeView;
                                                                                                                                    TextView reviewFavoriteCntLikeView = ViewBindings.findChildViewById(rootView, R.id.reviewFavoriteCntLikeView);
                                                                                                                                    if (reviewFavoriteCntLikeView != null) {
                                                                                                                                        id = R.id.reviewFavoriteCntView;
                                                                                                                                        TextView reviewFavoriteCntView = ViewBindings.findChildViewById(rootView, R.id.reviewFavoriteCntView);
                                                                                                                                        if (reviewFavoriteCntView != null) {
                                                                                                                                            id = R.id.reviewFavoriteImgView;
                                                                                                                                            ImageView reviewFavoriteImgView = ViewBindings.findChildViewById(rootView, R.id.reviewFavoriteImgView);
                                                                                                                                            if (reviewFavoriteImgView != null) {
                                                                                                                                                id = R.id.reviewFavoriteInfoView1;
                                                                                                                                                TextView reviewFavoriteInfoView1 = ViewBindings.findChildViewById(rootView, R.id.reviewFavoriteInfoView1);
                                                                                                                                                if (reviewFavoriteInfoView1 != null) {
                                                                                                                                                    id = R.id.reviewFavoriteLastNameView;
                                                                                                                                                    TextView reviewFavoriteLastNameView = ViewBindings.findChildViewById(rootView, R.id.reviewFavoriteLastNameView);
                                                                                                                                                    if (reviewFavoriteLastNameView != null) {
                                                                                                                                                        id = R.id.reviewFavoriteLayout;
                                                                                                                                                        LinearLayout reviewFavoriteLayout = ViewBindings.findChildViewById(rootView, R.id.reviewFavoriteLayout);
                                                                                                                                                        if (reviewFavoriteLayout != null) {
                                                                                                                                                            id = R.id.reviewFavoriteView;
                                                                                                                                                            TextView reviewFavoriteView = ViewBindings.findChildViewById(rootView, R.id.reviewFavoriteView);
                                                                                                                                                            if (reviewFavoriteView != null) {
                                                                                                                                                                id = R.id.reviewImgRecyclerViewLayout;
                                                                                                                                                                RelativeLayout reviewImgRecyclerViewLayout = ViewBindings.findChildViewById(rootView, R.id.reviewImgRecyclerViewLayout);
                                                                                                                                                                // The chain reaches this point only after
                                                                                                                                                                // thirty-nine lookups have succeeded.
                                                                                                                                                                if (reviewImgRecyclerViewLayout != null) {
                                                                                                                                                                    // The root is cast here instead of being looked up,
                                                                                                                                                                    // and id is not updated. A root that is not a
                                                                                                                                                                    // ConstraintLayout throws ClassCastException at this
                                                                                                                                                                    // line after the first thirty-nine checks, not the
                                                                                                                                                                    // missing-view error.
                                                                                                                                                                    ConstraintLayout reviewInfoLayout = (ConstraintLayout) rootView;
                                                                                                                                                                    // id moves on from reviewImgRecyclerViewLayout to
                                                                                                                                                                    // the next looked-up id. The root cast in between
                                                                                                                                                                    // never changes it.
                                                                                                                                                                    id = R.id.reviewNameShareImgView;
                                                                                                                                                                    ImageView reviewNameShareImgView = ViewBindings.findChildViewById(rootView, R.id.reviewNameShareImgView);
                                                                                                                                                                    if (reviewNameShareImgView != null) {
                                                                                                                                                                        id = R.id.reviewNameShareView;
                                                                                                                                                                        TextView reviewNameShareView = ViewBindings.findChildViewById(rootView, R.id.reviewNameShareView);
                                                                                                                                                                        if (reviewNameShareView != null) {
                                                                                                                                                                            id = R.id.reviewRegDtView;
                                                                                                                                                                            TextView reviewRegDtView = ViewBindings.findChildViewById(rootView, R.id.reviewRegDtView);
                                                                                                                                                                            if (reviewRegDtView != null) {
                                                                                                                                                                                id = R.id.reviewReportImgView;
                                                                                                                                                                                ImageView reviewReportImgView = ViewBindings.findChildViewById(rootView, R.id.reviewReportImgView);
                                                                                                                                                                                if (reviewReportImgView != null) {
                                                                                                                                                                                    id = R.id.reviewReportView;
                                                                                                                                                                                    TextView reviewReportView = ViewBindings.findChildViewById(rootView, R.id.reviewReportView);
                                                                                                                                                                                    if (reviewReportView != null) {
                                                                                                                                                                                        id = R.id.reviewRestAreaView;
                                                                                                                                                                                        TextView reviewRestAreaView = ViewBindings.findChildViewById(rootView, R.id.reviewRestAreaView);
                                                                                                                                                                                        if (reviewRestAreaView != null) {
                                                                                                                                                                                            id = R.id.reviewRestNameView;
                                                                                                                                                                                            TextView reviewRestNameView = ViewBindings.findChildViewById(rootView, R.id.reviewRestNameView);
                                                                                                                                                                                            if (reviewRestNameView != null) {
                                                                                                                                                                                                id = R.id.reviewShareImgView;
                                                                                                                                                                                                ImageView reviewShareImgView = ViewBindings.findChildViewById(rootView, R.id.reviewShareImgView);
                                                                                                                                                                                                if (reviewShareImgView != null) {
                                                                                                                                                                                                    id = R.id.reviewShareView;
                                                                                                                                                                                                    TextView reviewShareView = ViewBindings.findChildViewById(rootView, R.id.reviewShareView);
                                                                                                                                                                                                    if (reviewShareView != null) {
                                                                                                                                                                                                        id = R.id.reviewTotalScoreRatingBar;
                                                                                                                                                                                                        // The lookup is cast to DiningReadOnlyRatingBar, so
                                                                                                                                                                                                        // any other rating bar class under this id fails the
                                                                                                                                                                                                        // cast here even though it is non-null.
                                                                                                                                                                                                        DiningReadOnlyRatingBar reviewTotalScoreRatingBar = ViewBindings.findChildViewById(rootView, R.id.reviewTotalScoreRatingBar);
                                                                                                                                                                                                        if (reviewTotalScoreRatingBar != null) {
                                                                                                                                                                                                            id = R.id.tvPhotoPlus;
                                                                                                                                                                                                            TextView tvPhotoPlus = ViewBindings.findChildViewById(rootView, R.id.tvPhotoPlus);
                                                                                                                                                                                                            if (tvPhotoPlus != null) {
                                                                                                                                                                                                                id = R.id.tvReviewAll;
                                                                                                                                                                                                                TextView tvReviewAll = ViewBindings.findChildViewById(rootView, R.id.tvReviewAll);
                                                                                                                                                                                                                if (tvReviewAll != null) {
                                                                                                                                                                                                                    id = R.id.tvReviewCnt;
                                                                                                                                                                                                                    TextView tvReviewCnt = ViewBindings.findChildViewById(rootView, R.id.tvReviewCnt);
                                                                                                                                                                                                                    if (tvReviewCnt != null) {
                                                                                                                                                                                                                        id = R.id.tvReviewCnt1;
                                                                                                                                                                                                                        TextView tvReviewCnt1 = ViewBindings.findChildViewById(rootView, R.id.tvReviewCnt1);
                                                                                                                                                                                                                        if (tvReviewCnt1 != null) {
                                                                                                                                                                                                                            id = R.id.tvReviewCnt2;
                                                                                                                                                                                                                            // This is the last lookup. Reaching the return needs
                                                                                                                                                                                                                            // every earlier check to pass, so a binding is built
                                                                                                                                                                                                                            // only when the whole layout matches.
                                                                                                                                                                                                                            TextView tvReviewCnt2 = ViewBindings.findChildViewById(rootView, R.id.tvReviewCnt2);
                                                                                                                                                                                                                            if (tvReviewCnt2 != null) {
                                                                                                                                                                                                                                // Reached only when all 54 lookups returned a view.
                                                                                                                                                                                                                                // The arguments follow the constructor's parameter
                                                                                                                                                                                                                                // order. reviewInfoLayout appears twice, as the root
                                                                                                                                                                                                                                // and as reviewInfoLayout.
                                                                                                                                                                                                                                return new ReviewItemBinding(reviewInfoLayout, clPhoto, clReviewBottom, clReviewCnt, clReviewFavorite, clReviewFavoriteName, clReviewFavoriteNameShare, clReviewReport, clReviewRestName, clReviewShare, dividerRestAndReg, ivReviewAll, llReviewFavoriteName, photo1, photo10, photo11, photo12, photo13, photo14, photo15, photo2, photo3, photo4, photo5, photo6, photo7, photo8, photo9, reviewBucketAdd, reviewCntDot, reviewContLayout, reviewEtcLayout, reviewFavoriteCntLikeView, reviewFavoriteCntView, reviewFavoriteImgView, reviewFavoriteInfoView1, reviewFavoriteLastNameView, reviewFavoriteLayout, reviewFavoriteView, reviewImgRecyclerViewLayout, reviewInfoLayout, reviewNameShareImgView, reviewNameShareView, reviewRegDtView, reviewReportImgView, reviewReportView, reviewRestAreaView, reviewRestNameView, reviewShareImgView, reviewShareView, reviewTotalScoreRatingBar, tvPhotoPlus, tvReviewAll, tvReviewCnt, tvReviewCnt1, tvReviewCnt2);
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches this line only when one lookup returned null. For example, if
        // reviewRegDtView is absent, id was set to R.id.reviewRegDtView just before its lookup,
        // every enclosing if is skipped, and getResourceName turns that id into its full
        // package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // The failure surfaces as an unchecked NullPointerException rather than a null return.
        // Callers must have a matching layout, because this class never catches the exception and
        // never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

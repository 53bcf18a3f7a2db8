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

/**
 * 리뷰 전체 레이아웃 뷰 바인딩
 */
public final class ReviewItemBinding implements ViewBinding {
    /**
     * Root of the inflated row, kept private and reachable only through getRoot(). Every other
     * field is a view under this root. None can be null once a binding exists, because a(View)
     * throws before the constructor runs if any lookup fails.
     */
    @NonNull
    private final ConstraintLayout a;
    /**
     * b is the view passed as clPhoto.
     */
    @NonNull
    public final ConstraintLayout b;
    /**
     * Constructor order for the next containers: c is clReviewBottom and d is clReviewCnt,
     * declared as a LinearLayout. e is clReviewFavorite, f is clReviewFavoriteName, g is
     * clReviewFavoriteNameShare, h is clReviewReport, i is clReviewRestName and j is
     * clReviewShare.
     */
    @NonNull
    public final ConstraintLayout c;
    @NonNull
    public final LinearLayout d;
    @NonNull
    public final ConstraintLayout e;
    @NonNull
    public final ConstraintLayout f;
    @NonNull
    public final ConstraintLayout g;
    @NonNull
    public final ConstraintLayout h;
    @NonNull
    public final ConstraintLayout i;
    @NonNull
    public final ConstraintLayout j;
    /**
     * k is dividerRestAndReg. It is typed only as View, so its lookup is stored without a cast and
     * cannot fail on type.
     */
    @NonNull
    public final View k;
    /**
     * l is ivReviewAll and m is llReviewFavoriteName.
     */
    @NonNull
    public final ImageView l;
    @NonNull
    public final LinearLayout m;
    /**
     * The fifteen photo slots are not in numeric order. n is photo1, o through t are photo10
     * through photo15, and u through B are photo2 through photo9. For example, the third photo is
     * v and the eleventh is p. Code that walks these fields in declaration order visits photo 1,
     * then 10 to 15, then 2 to 9.
     */
    @NonNull
    public final ShapeableImageView n;
    @NonNull
    public final ShapeableImageView o;
    @NonNull
    public final ShapeableImageView p;
    @NonNull
    public final ShapeableImageView q;
    @NonNull
    public final ShapeableImageView r;
    @NonNull
    public final ShapeableImageView s;
    @NonNull
    public final ShapeableImageView t;
    @NonNull
    public final ShapeableImageView u;
    @NonNull
    public final ShapeableImageView v;
    @NonNull
    public final ShapeableImageView w;
    @NonNull
    public final ShapeableImageView x;
    @NonNull
    public final ShapeableImageView y;
    @NonNull
    public final ShapeableImageView z;
    @NonNull
    public final ShapeableImageView A;
    @NonNull
    public final ShapeableImageView B;
    /**
     * C is reviewBucketAdd and D is reviewCntDot.
     */
    @NonNull
    public final ImageView C;
    @NonNull
    public final TextView D;
    /**
     * E is reviewContLayout and F is reviewEtcLayout.
     */
    @NonNull
    public final RelativeLayout E;
    @NonNull
    public final RelativeLayout F;
    @NonNull
    public final TextView G;
    @NonNull
    public final TextView H;
    @NonNull
    public final ImageView I;
    @NonNull
    public final TextView J;
    @NonNull
    public final TextView K;
    @NonNull
    public final LinearLayout L;
    @NonNull
    public final TextView M;
    /**
     * N is reviewImgRecyclerViewLayout.
     */
    @NonNull
    public final RelativeLayout N;
    /**
     * O is reviewInfoLayout, and it is the very same object as a. a(View) casts the root itself
     * for this slot instead of looking up a child, so O == getRoot(). Padding, visibility or
     * listeners set on O therefore apply to the whole row.
     */
    @NonNull
    public final ConstraintLayout O;
    /**
     * P is reviewNameShareImgView and Q is reviewNameShareView. R is reviewRegDtView, S is
     * reviewReportImgView and T is reviewReportView. U is reviewRestAreaView and V is
     * reviewRestNameView. W is reviewShareImgView and X is reviewShareView.
     */
    @NonNull
    public final ImageView P;
    @NonNull
    public final TextView Q;
    @NonNull
    public final TextView R;
    @NonNull
    public final ImageView S;
    @NonNull
    public final TextView T;
    @NonNull
    public final TextView U;
    @NonNull
    public final TextView V;
    @NonNull
    public final ImageView W;
    @NonNull
    public final TextView X;
    /**
     * Y is reviewTotalScoreRatingBar. Its lookup casts to DiningReadOnlyRatingBar, so the layout
     * must declare that exact class or a subclass.
     */
    @NonNull
    public final DiningReadOnlyRatingBar Y;
    /**
     * Z is tvPhotoPlus and a0 is tvReviewAll. b0, c0 and d0 are tvReviewCnt, tvReviewCnt1 and
     * tvReviewCnt2, in that order.
     */
    @NonNull
    public final TextView Z;
    @NonNull
    public final TextView a0;
    @NonNull
    public final TextView b0;
    @NonNull
    public final TextView c0;
    @NonNull
    public final TextView d0;

    /**
     * Private, so instances come only from a(View), which has already checked every view.
     * Arguments are stored one to one in declaration order. Adding a view means adding a field, a
     * parameter and an argument in matching positions, or views end up in the wrong fields without
     * any error.
     */
    private ReviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPhoto, @NonNull ConstraintLayout clReviewBottom, @NonNull LinearLayout clReviewCnt, @NonNull ConstraintLayout clReviewFavorite, @NonNull ConstraintLayout clReviewFavoriteName, @NonNull ConstraintLayout clReviewFavoriteNameShare, @NonNull ConstraintLayout clReviewReport, @NonNull ConstraintLayout clReviewRestName, @NonNull ConstraintLayout clReviewShare, @NonNull View dividerRestAndReg, @NonNull ImageView ivReviewAll, @NonNull LinearLayout llReviewFavoriteName, @NonNull ShapeableImageView photo1, @NonNull ShapeableImageView photo10, @NonNull ShapeableImageView photo11, @NonNull ShapeableImageView photo12, @NonNull ShapeableImageView photo13, @NonNull ShapeableImageView photo14, @NonNull ShapeableImageView photo15, @NonNull ShapeableImageView photo2, @NonNull ShapeableImageView photo3, @NonNull ShapeableImageView photo4, @NonNull ShapeableImageView photo5, @NonNull ShapeableImageView photo6, @NonNull ShapeableImageView photo7, @NonNull ShapeableImageView photo8, @NonNull ShapeableImageView photo9, @NonNull ImageView reviewBucketAdd, @NonNull TextView reviewCntDot, @NonNull RelativeLayout reviewContLayout, @NonNull RelativeLayout reviewEtcLayout, @NonNull TextView reviewFavoriteCntLikeView, @NonNull TextView reviewFavoriteCntView, @NonNull ImageView reviewFavoriteImgView, @NonNull TextView reviewFavoriteInfoView1, @NonNull TextView reviewFavoriteLastNameView, @NonNull LinearLayout reviewFavoriteLayout, @NonNull TextView reviewFavoriteView, @NonNull RelativeLayout reviewImgRecyclerViewLayout, @NonNull ConstraintLayout reviewInfoLayout, @NonNull ImageView reviewNameShareImgView, @NonNull TextView reviewNameShareView, @NonNull TextView reviewRegDtView, @NonNull ImageView reviewReportImgView, @NonNull TextView reviewReportView, @NonNull TextView reviewRestAreaView, @NonNull TextView reviewRestNameView, @NonNull ImageView reviewShareImgView, @NonNull TextView reviewShareView, @NonNull DiningReadOnlyRatingBar reviewTotalScoreRatingBar, @NonNull TextView tvPhotoPlus, @NonNull TextView tvReviewAll, @NonNull TextView tvReviewCnt, @NonNull TextView tvReviewCnt1, @NonNull TextView tvReviewCnt2) {
        this.a = rootView;
        this.b = clPhoto;
        this.c = clReviewBottom;
        this.d = clReviewCnt;
        this.e = clReviewFavorite;
        this.f = clReviewFavoriteName;
        this.g = clReviewFavoriteNameShare;
        this.h = clReviewReport;
        this.i = clReviewRestName;
        this.j = clReviewShare;
        this.k = dividerRestAndReg;
        this.l = ivReviewAll;
        this.m = llReviewFavoriteName;
        this.n = photo1;
        this.o = photo10;
        this.p = photo11;
        this.q = photo12;
        this.r = photo13;
        this.s = photo14;
        this.t = photo15;
        this.u = photo2;
        this.v = photo3;
        this.w = photo4;
        this.x = photo5;
        this.y = photo6;
        this.z = photo7;
        this.A = photo8;
        this.B = photo9;
        this.C = reviewBucketAdd;
        this.D = reviewCntDot;
        this.E = reviewContLayout;
        this.F = reviewEtcLayout;
        this.G = reviewFavoriteCntLikeView;
        this.H = reviewFavoriteCntView;
        this.I = reviewFavoriteImgView;
        this.J = reviewFavoriteInfoView1;
        this.K = reviewFavoriteLastNameView;
        this.L = reviewFavoriteLayout;
        this.M = reviewFavoriteView;
        this.N = reviewImgRecyclerViewLayout;
        this.O = reviewInfoLayout;
        this.P = reviewNameShareImgView;
        this.Q = reviewNameShareView;
        this.R = reviewRegDtView;
        this.S = reviewReportImgView;
        this.T = reviewReportView;
        this.U = reviewRestAreaView;
        this.V = reviewRestNameView;
        this.W = reviewShareImgView;
        this.X = reviewShareView;
        this.Y = reviewTotalScoreRatingBar;
        this.Z = tvPhotoPlus;
        this.a0 = tvReviewAll;
        this.b0 = tvReviewCnt;
        this.c0 = tvReviewCnt1;
        this.d0 = tvReviewCnt2;
    }

    /**
     * Returns the same object as O, since the root doubles as reviewInfoLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.a;
    }

    /**
     * Inflates with no parent, so the row's own layout_* attributes get no container to turn them
     * into LayoutParams. The caller sets params or adds the row itself.
     */
    @NonNull
    public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the row layout and binds it in one step. With a null parent, attachToParent must be
     * false.
     */
    @NonNull
    public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps the returned View
        // as the row itself, because inflate with true would return parent instead. parent is
        // still passed so the row's layout_* attributes are turned into LayoutParams for that
        // container.
        View root = inflater.inflate(com.zenrarix.android.R.layout.review_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, since it is dereferenced here
            // with no check. After this call the row already has a parent, so the caller must not
            // add it anywhere else; addView on a View that already has a parent throws
            // IllegalStateException.
            parent.addView(root);
        }
        // Binding runs after the attach step. If a lookup fails here, the exception is thrown with
        // the row already added to parent.
        return bind(root);
    }

    /**
     * Binds an already inflated view. Every view is required. Lookups run in constructor order and
     * stop at the first one that returns null, which ends in a NullPointerException naming that
     * view's resource. A view that is found but has a different class fails its cast with
     * ClassCastException instead. rootView itself must be a ConstraintLayout.
     */
    @NonNull
    public static ReviewItemBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup currently being tried. When a null check fails,
        // control falls out of every enclosing if to the throw at the bottom, and id then names
        // exactly the first view that was missing.
        int id = com.zenrarix.android.R.id.cl_photo;
        // Each lookup's result is null-checked before the next one is tried, so the order of these
        // lookups decides which missing view is reported when several are absent.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.cl_photo);
        if (constraintLayout != null) {
            id = com.zenrarix.android.R.id.cl_review_bottom;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.cl_review_bottom);
            if (constraintLayout2 != null) {
                id = com.zenrarix.android.R.id.cl_review_cnt;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.cl_review_cnt);
                if (linearLayout != null) {
                    id = com.zenrarix.android.R.id.cl_review_favorite;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.cl_review_favorite);
                    if (constraintLayout3 != null) {
                        id = com.zenrarix.android.R.id.cl_review_favorite_name;
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.cl_review_favorite_name);
                        if (constraintLayout4 != null) {
                            id = com.zenrarix.android.R.id.cl_review_favorite_name_share;
                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.cl_review_favorite_name_share);
                            if (constraintLayout5 != null) {
                                id = com.zenrarix.android.R.id.cl_review_report;
                                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.cl_review_report);
                                if (constraintLayout6 != null) {
                                    id = com.zenrarix.android.R.id.cl_review_rest_name;
                                    ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.cl_review_rest_name);
                                    if (constraintLayout7 != null) {
                                        id = com.zenrarix.android.R.id.cl_review_share;
                                        ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.cl_review_share);
                                        if (constraintLayout8 != null) {
                                            id = com.zenrarix.android.R.id.divider_rest_and_reg;
                                            View findViewById = ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.divider_rest_and_reg);
                                            if (findViewById != null) {
                                                id = com.zenrarix.android.R.id.ivReviewALl;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.ivReviewALl);
                                                if (imageView != null) {
                                                    id = com.zenrarix.android.R.id.llReviewFavoriteName;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.llReviewFavoriteName);
                                                    if (linearLayout2 != null) {
                                                        id = com.zenrarix.android.R.id.photo1;
                                                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.photo1);
                                                        if (shapeableImageView != null) {
                                                            id = com.zenrarix.android.R.id.photo10;
                                                            ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.photo10);
                                                            if (shapeableImageView2 != null) {
                                                                id = com.zenrarix.android.R.id.photo11;
                                                                ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.photo11);
                                                                if (shapeableImageView3 != null) {
                                                                    id = com.zenrarix.android.R.id.photo12;
                                                                    ShapeableImageView shapeableImageView4 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.photo12);
                                                                    if (shapeableImageView4 != null) {
                                                                        id = com.zenrarix.android.R.id.photo13;
                                                                        ShapeableImageView shapeableImageView5 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.photo13);
                                                                        if (shapeableImageView5 != null) {
                                                                            id = com.zenrarix.android.R.id.photo14;
                                                                            ShapeableImageView shapeableImageView6 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.photo14);
                                                                            if (shapeableImageView6 != null) {
                                                                                id = com.zenrarix.android.R.id.photo15;
                                                                                ShapeableImageView shapeableImageView7 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.photo15);
                                                                                if (shapeableImageView7 != null) {
                                                                                    id = com.zenrarix.android.R.id.photo2;
                                                                                    ShapeableImageView shapeableImageView8 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.photo2);
                                                                                    if (shapeableImageView8 != null) {
                                                                                        id = com.zenrarix.android.R.id.photo3;
                                                                                        ShapeableImageView shapeableImageView9 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.photo3);
                                                                                        if (shapeableImageView9 != null) {
                                                                                            id = com.zenrarix.android.R.id.photo4;
                                                                                            ShapeableImageView shapeableImageView10 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.photo4);
                                                                                            if (shapeableImageView10 != null) {
                                                                                                id = com.zenrarix.android.R.id.photo5;
                                                                                                ShapeableImageView shapeableImageView11 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.photo5);
                                                                                                if (shapeableImageView11 != null) {
                                                                                                    id = com.zenrarix.android.R.id.photo6;
                                                                                                    ShapeableImageView shapeableImageView12 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.photo6);
                                                                                                    if (shapeableImageView12 != null) {
                                                                                                        id = com.zenrarix.android.R.id.photo7;
                                                                                                        ShapeableImageView shapeableImageView13 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.photo7);
                                                                                                        if (shapeableImageView13 != null) {
                                                                                                            id = com.zenrarix.android.R.id.photo8;
                                                                                                            ShapeableImageView shapeableImageView14 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.photo8);
                                                                                                            if (shapeableImageView14 != null) {
                                                                                                                id = com.zenrarix.android.R.id.photo9;
                                                                                                                ShapeableImageView shapeableImageView15 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.photo9);
                                                                                                                if (shapeableImageView15 != null) {
                                                                                                                    id = com.zenrarix.android.R.id.reviewBucketAdd;
                                                                                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewBucketAdd);
                                                                                                                    if (imageView2 != null) {
                                                                                                                        id = com.zenrarix.android.R.id.reviewCntDot;
                                                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewCntDot);
                                                                                                                        if (textView != null) {
                                                                                                                            id = com.zenrarix.android.R.id.reviewContLayout;
                                                                                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewContLayout);
                                                                                                                            if (relativeLayout != null) {
                                                                                                                                id = com.zenrarix.android.R.id.reviewEtcLayout;
                                                                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewEtcLayout);
                                                                                                                                if (relativeLayout2 != null) {
                                                                                                                                    id = com.zenrarix.android.R.id.reviewFavoriteCntLikeView;
                                                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewFavoriteCntLikeView);
                                                                                                                                    if (textView2 != null) {
                                                                                                                                        id = com.zenrarix.android.R.id.reviewFavoriteCntView;
                                                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewFavoriteCntView);
                                                                                                                                        if (textView3 != null) {
                                                                                                                                            id = com.zenrarix.android.R.id.reviewFavoriteImgView;
                                                                                                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewFavoriteImgView);
                                                                                                                                            if (imageView3 != null) {
                                                                                                                                                id = com.zenrarix.android.R.id.reviewFavoriteInfoView1;
                                                                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewFavoriteInfoView1);
                                                                                                                                                if (textView4 != null) {
                                                                                                                                                    id = com.zenrarix.android.R.id.reviewFavoriteLastNameView;
                                                                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewFavoriteLastNameView);
                                                                                                                                                    if (textView5 != null) {
                                                                                                                                                        id = com.zenrarix.android.R.id.reviewFavoriteLayout;
                                                                                                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewFavoriteLayout);
                                                                                                                                                        if (linearLayout3 != null) {
                                                                                                                                                            id = com.zenrarix.android.R.id.reviewFavoriteView;
                                                                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewFavoriteView);
                                                                                                                                                            if (textView6 != null) {
                                                                                                                                                                id = com.zenrarix.android.R.id.reviewImgRecyclerViewLayout;
                                                                                                                                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewImgRecyclerViewLayout);
                                                                                                                                                                if (relativeLayout3 != null) {
                                                                                                                                                                    // The root is cast directly rather than looked up by
                                                                                                                                                                    // ID, and the result is passed to the constructor
                                                                                                                                                                    // twice: as the root and as reviewInfoLayout. If
                                                                                                                                                                    // rootView is not a ConstraintLayout, the cast
                                                                                                                                                                    // throws ClassCastException here, after all earlier
                                                                                                                                                                    // lookups have already succeeded. The id variable is
                                                                                                                                                                    // not updated for this step, so that failure does
                                                                                                                                                                    // not go through the missing-view message.
                                                                                                                                                                    ConstraintLayout constraintLayout9 = (ConstraintLayout) rootView;
                                                                                                                                                                    id = com.zenrarix.android.R.id.reviewNameShareImgView;
                                                                                                                                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewNameShareImgView);
                                                                                                                                                                    if (imageView4 != null) {
                                                                                                                                                                        id = com.zenrarix.android.R.id.reviewNameShareView;
                                                                                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewNameShareView);
                                                                                                                                                                        if (textView7 != null) {
                                                                                                                                                                            id = com.zenrarix.android.R.id.reviewRegDtView;
                                                                                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewRegDtView);
                                                                                                                                                                            if (textView8 != null) {
                                                                                                                                                                                id = com.zenrarix.android.R.id.reviewReportImgView;
                                                                                                                                                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewReportImgView);
                                                                                                                                                                                if (imageView5 != null) {
                                                                                                                                                                                    id = com.zenrarix.android.R.id.reviewReportView;
                                                                                                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewReportView);
                                                                                                                                                                                    if (textView9 != null) {
                                                                                                                                                                                        id = com.zenrarix.android.R.id.reviewRestAreaView;
                                                                                                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewRestAreaView);
                                                                                                                                                                                        if (textView10 != null) {
                                                                                                                                                                                            id = com.zenrarix.android.R.id.reviewRestNameView;
                                                                                                                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewRestNameView);
                                                                                                                                                                                            if (textView11 != null) {
                                                                                                                                                                                                id = com.zenrarix.android.R.id.reviewShareImgView;
                                                                                                                                                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewShareImgView);
                                                                                                                                                                                                if (imageView6 != null) {
                                                                                                                                                                                                    id = com.zenrarix.android.R.id.reviewShareView;
                                                                                                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewShareView);
                                                                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                                                                        id = com.zenrarix.android.R.id.reviewTotalScoreRatingBar;
                                                                                                                                                                                                        DiningReadOnlyRatingBar diningReadOnlyRatingBar = (DiningReadOnlyRatingBar) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.reviewTotalScoreRatingBar);
                                                                                                                                                                                                        if (diningReadOnlyRatingBar != null) {
                                                                                                                                                                                                            id = com.zenrarix.android.R.id.tvPhotoPlus;
                                                                                                                                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.tvPhotoPlus);
                                                                                                                                                                                                            if (textView13 != null) {
                                                                                                                                                                                                                id = com.zenrarix.android.R.id.tvReviewAll;
                                                                                                                                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.tvReviewAll);
                                                                                                                                                                                                                if (textView14 != null) {
                                                                                                                                                                                                                    id = com.zenrarix.android.R.id.tvReviewCnt;
                                                                                                                                                                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.tvReviewCnt);
                                                                                                                                                                                                                    if (textView15 != null) {
                                                                                                                                                                                                                        id = com.zenrarix.android.R.id.tvReviewCnt1;
                                                                                                                                                                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.tvReviewCnt1);
                                                                                                                                                                                                                        if (textView16 != null) {
                                                                                                                                                                                                                            id = com.zenrarix.android.R.id.tvReviewCnt2;
                                                                                                                                                                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, com.zenrarix.android.R.id.tvReviewCnt2);
                                                                                                                                                                                                                            if (textView17 != null) {
                                                                                                                                                                                                                                // Reached only when all 54 lookups returned a view.
                                                                                                                                                                                                                                // The arguments follow the constructor's parameter
                                                                                                                                                                                                                                // order, not the local variables' numbering. For
                                                                                                                                                                                                                                // example, shapeableImageView2 becomes photo10 and
                                                                                                                                                                                                                                // shapeableImageView9 becomes photo2.
                                                                                                                                                                                                                                // constraintLayout9 appears twice, as the root and
                                                                                                                                                                                                                                // as reviewInfoLayout.
                                                                                                                                                                                                                                return new ReviewItemBinding(constraintLayout9, constraintLayout, constraintLayout2, linearLayout, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, findViewById, imageView, linearLayout2, shapeableImageView, shapeableImageView2, shapeableImageView3, shapeableImageView4, shapeableImageView5, shapeableImageView6, shapeableImageView7, shapeableImageView8, shapeableImageView9, shapeableImageView10, shapeableImageView11, shapeableImageView12, shapeableImageView13, shapeableImageView14, shapeableImageView15, imageView2, textView, relativeLayout, relativeLayout2, textView2, textView3, imageView3, textView4, textView5, linearLayout3, textView6, relativeLayout3, constraintLayout9, imageView4, textView7, textView8, imageView5, textView9, textView10, textView11, imageView6, textView12, diningReadOnlyRatingBar, textView13, textView14, textView15, textView16, textView17);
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
        // Every failed lookup ends up here. getResourceName turns the integer ID into its resource
        // name, so the message names the missing view rather than printing a raw number.
        String resourceName = rootView.getResources().getResourceName(id);
        // Being unchecked, this exception needs no try/catch at call sites. A layout lacking one
        // of these IDs fails when it is bound, not later when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

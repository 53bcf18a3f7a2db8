/*
 * Holds typed references to every view of the check_in_write layout, so screen code can read and
 * change them without its own ID searches. The inflate overloads build the layout and always
 * finish in bind. Bind looks up 36 required children one after another and stops at the first that
 * is absent, throwing with that view's resource name. Only when all are found does it cast the
 * root and pass everything to the private constructor. Each field keeps the view found for one
 * layout ID, under a name that differs from the ID; the constructor assignments are the only
 * record of which ID feeds which field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class CheckInWriteBinding implements ViewBinding {
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The five layout fields come from the cl_check_in_write_* IDs. For example,
     * cl_check_in_write_comment_info lands in checkInWriteCommentInfoLayout, and the same renaming
     * holds for the food image, menu image, submit and title sections.
     */
    @NonNull
    public final ConstraintLayout checkInWriteCommentInfoLayout;
    @NonNull
    public final ConstraintLayout checkInWriteFoodImgLayout;
    @NonNull
    public final ConstraintLayout checkInWriteMenuImgLayout;
    @NonNull
    public final ConstraintLayout checkInWriteSubmitLayout;
    @NonNull
    public final ConstraintLayout checkInWriteTitleLayout;
    /**
     * Filled from et_comment_info_comment. It is the only EditText bound here, so any typed
     * comment text is read through this field.
     */
    @NonNull
    public final EditText commentInfoEditText;
    /**
     * Guideline is a ConstraintLayout helper that positions other views and is not drawn itself.
     * The six Guideline fields let code move those anchors at runtime, for example through
     * setGuidelinePercent.
     */
    @NonNull
    public final Guideline foodImgLeftGuideline;
    @NonNull
    public final Guideline foodImgRightGuideline;
    /**
     * leftTopGuideline and rightTopGuideline come from gl_check_in_write_left_top and
     * gl_check_in_write_right_top. The check_in_write part of those IDs is dropped from the field
     * names.
     */
    @NonNull
    public final Guideline leftTopGuideline;
    @NonNull
    public final Guideline menuImgLeftGuideline;
    @NonNull
    public final Guideline menuImgRightGuideline;
    @NonNull
    public final Guideline rightTopGuideline;
    /**
     * checkInWriteCloseView and checkInWriteOptionView come from iv_check_in_write_close and
     * iv_check_in_write_option. They are plain ImageViews, so any click handling must be attached
     * by the caller.
     */
    @NonNull
    public final ImageView checkInWriteCloseView;
    @NonNull
    public final ImageView checkInWriteOptionView;
    /**
     * The two point-info images come from iv_food_img_point_info and iv_menu_img_point_info, one
     * for each image section.
     */
    @NonNull
    public final ImageView foodImgPointInfoView;
    @NonNull
    public final ImageView menuImgPointInfoView;
    /**
     * The two RecyclerViews from rv_food_img and rv_menu_img are only bound here. A RecyclerView
     * shows no items until a caller sets a layout manager and an adapter on it.
     */
    @NonNull
    public final RecyclerView foodImgRecyclerView;
    @NonNull
    public final RecyclerView menuImgRecyclerView;
    /**
     * Filled from sv_check_in_write. It is a child found by ID, so it is a different object from
     * the root returned by getRoot.
     */
    @NonNull
    public final ScrollView checkInWriteScrollView;
    @NonNull
    public final TextView checkInWriteInfoView;
    @NonNull
    public final TextView checkInWriteSubmitView;
    @NonNull
    public final TextView checkInWriteTitleView;
    @NonNull
    public final TextView commentInfoTitleView;
    /**
     * Filled from tv_comment_info_word_count, with commentInfoWordMaxCountView from
     * tv_comment_info_word_max_count. Both are plain TextViews, so whatever numbers they show are
     * set by caller code, not by this class.
     */
    @NonNull
    public final TextView commentInfoWordCountView;
    @NonNull
    public final TextView commentInfoWordMaxCountView;
    /**
     * The four image-count fields come from tv_food_img_img_count, tv_food_img_img_max_count,
     * tv_menu_img_img_count and tv_menu_img_img_max_count. The repeated "img" in the IDs carries
     * over into the field names.
     */
    @NonNull
    public final TextView foodImgImgCountView;
    @NonNull
    public final TextView foodImgImgMaxCountView;
    @NonNull
    public final TextView foodImgInfoView;
    @NonNull
    public final TextView foodImgTitleView;
    @NonNull
    public final TextView menuImgImgCountView;
    @NonNull
    public final TextView menuImgImgMaxCountView;
    @NonNull
    public final TextView menuImgInfoView;
    @NonNull
    public final TextView menuImgTitleView;
    /**
     * The three fields typed as plain View come from view_check_in_write_comment_info,
     * view_check_in_write_food_img and view_check_in_write_menu_img. They are renamed to *Divider
     * here.
     */
    @NonNull
    public final View commentInfoDivider;
    @NonNull
    public final View foodImgDivider;
    @NonNull
    public final View menuImgDivider;

    /**
     * There are 37 positional parameters: the root, then the 36 children grouped by type in the
     * same order bind finds them. Fourteen are TextViews and six are Guidelines, so a misordered
     * call still compiles and quietly binds views to the wrong fields; keep the call in bind
     * aligned with this list.
     */
    private CheckInWriteBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout clCheckInWriteCommentInfo,
                                @NonNull ConstraintLayout clCheckInWriteFoodImg,
                                @NonNull ConstraintLayout clCheckInWriteMenuImg,
                                @NonNull ConstraintLayout clCheckInWriteSubmit,
                                @NonNull ConstraintLayout clCheckInWriteTitle,
                                @NonNull EditText etCommentInfoComment,
                                @NonNull Guideline glCheckInWriteFoodImgLeft,
                                @NonNull Guideline glCheckInWriteFoodImgRight,
                                @NonNull Guideline glCheckInWriteLeftTop,
                                @NonNull Guideline glCheckInWriteMenuImgLeft,
                                @NonNull Guideline glCheckInWriteMenuImgRight,
                                @NonNull Guideline glCheckInWriteRightTop,
                                @NonNull ImageView ivCheckInWriteClose,
                                @NonNull ImageView ivCheckInWriteOption,
                                @NonNull ImageView ivFoodImgPointInfo,
                                @NonNull ImageView ivMenuImgPointInfo,
                                @NonNull RecyclerView rvFoodImg,
                                @NonNull RecyclerView rvMenuImg,
                                @NonNull ScrollView svCheckInWrite,
                                @NonNull TextView tvCheckInWriteInfo,
                                @NonNull TextView tvCheckInWriteSubmit,
                                @NonNull TextView tvCheckInWriteTitle,
                                @NonNull TextView tvCommentInfoTitle,
                                @NonNull TextView tvCommentInfoWordCount,
                                @NonNull TextView tvCommentInfoWordMaxCount,
                                @NonNull TextView tvFoodImgImgCount,
                                @NonNull TextView tvFoodImgImgMaxCount,
                                @NonNull TextView tvFoodImgInfo,
                                @NonNull TextView tvFoodImgTitle,
                                @NonNull TextView tvMenuImgImgCount,
                                @NonNull TextView tvMenuImgImgMaxCount,
                                @NonNull TextView tvMenuImgInfo,
                                @NonNull TextView tvMenuImgTitle,
                                @NonNull View viewCheckInWriteCommentInfo,
                                @NonNull View viewCheckInWriteFoodImg,
                                @NonNull View viewCheckInWriteMenuImg) {
        // These are only assignments, so construction inspects and changes no view and has no
        // effect on what is shown.
        this.rootView = rootView;
        this.checkInWriteCommentInfoLayout = clCheckInWriteCommentInfo;
        this.checkInWriteFoodImgLayout = clCheckInWriteFoodImg;
        this.checkInWriteMenuImgLayout = clCheckInWriteMenuImg;
        this.checkInWriteSubmitLayout = clCheckInWriteSubmit;
        this.checkInWriteTitleLayout = clCheckInWriteTitle;
        this.commentInfoEditText = etCommentInfoComment;
        this.foodImgLeftGuideline = glCheckInWriteFoodImgLeft;
        this.foodImgRightGuideline = glCheckInWriteFoodImgRight;
        this.leftTopGuideline = glCheckInWriteLeftTop;
        this.menuImgLeftGuideline = glCheckInWriteMenuImgLeft;
        this.menuImgRightGuideline = glCheckInWriteMenuImgRight;
        this.rightTopGuideline = glCheckInWriteRightTop;
        this.checkInWriteCloseView = ivCheckInWriteClose;
        this.checkInWriteOptionView = ivCheckInWriteOption;
        this.foodImgPointInfoView = ivFoodImgPointInfo;
        this.menuImgPointInfoView = ivMenuImgPointInfo;
        this.foodImgRecyclerView = rvFoodImg;
        this.menuImgRecyclerView = rvMenuImg;
        this.checkInWriteScrollView = svCheckInWrite;
        this.checkInWriteInfoView = tvCheckInWriteInfo;
        this.checkInWriteSubmitView = tvCheckInWriteSubmit;
        this.checkInWriteTitleView = tvCheckInWriteTitle;
        this.commentInfoTitleView = tvCommentInfoTitle;
        this.commentInfoWordCountView = tvCommentInfoWordCount;
        this.commentInfoWordMaxCountView = tvCommentInfoWordMaxCount;
        this.foodImgImgCountView = tvFoodImgImgCount;
        this.foodImgImgMaxCountView = tvFoodImgImgMaxCount;
        this.foodImgInfoView = tvFoodImgInfo;
        this.foodImgTitleView = tvFoodImgTitle;
        this.menuImgImgCountView = tvMenuImgImgCount;
        this.menuImgImgMaxCountView = tvMenuImgImgMaxCount;
        this.menuImgInfoView = tvMenuImgInfo;
        this.menuImgTitleView = tvMenuImgTitle;
        this.commentInfoDivider = viewCheckInWriteCommentInfo;
        this.foodImgDivider = viewCheckInWriteFoodImg;
        this.menuImgDivider = viewCheckInWriteMenuImg;
    }

    @NonNull
    public static CheckInWriteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckInWriteBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent but told not to attach, so layout params can come from
        // parent while attaching stays under this method's control.
        View root = inflater.inflate(R.layout.check_in_write, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise addView throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckInWriteBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be named in the exception.
        int id;
        // A break anywhere inside this labeled block skips the constructor call and lands at the
        // throw below, carrying whatever ID was last stored in id.
        missingId: {
            // Lookups run in the written order and stop at the first absent view. If both the food
            // and menu sections were missing, only cl_check_in_write_food_img would be named,
            // because it is checked first.
            id = R.id.cl_check_in_write_comment_info;
            // If a view exists under this ID but is of another class, this cast throws
            // ClassCastException instead of the missing-view NullPointerException.
            ConstraintLayout clCheckInWriteCommentInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_check_in_write_comment_info);
            if (clCheckInWriteCommentInfo == null) {
                break missingId;
            }

            id = R.id.cl_check_in_write_food_img;
            ConstraintLayout clCheckInWriteFoodImg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_check_in_write_food_img);
            if (clCheckInWriteFoodImg == null) {
                break missingId;
            }

            id = R.id.cl_check_in_write_menu_img;
            ConstraintLayout clCheckInWriteMenuImg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_check_in_write_menu_img);
            if (clCheckInWriteMenuImg == null) {
                break missingId;
            }

            id = R.id.cl_check_in_write_submit;
            ConstraintLayout clCheckInWriteSubmit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_check_in_write_submit);
            if (clCheckInWriteSubmit == null) {
                break missingId;
            }

            id = R.id.cl_check_in_write_title;
            ConstraintLayout clCheckInWriteTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_check_in_write_title);
            if (clCheckInWriteTitle == null) {
                break missingId;
            }

            id = R.id.et_comment_info_comment;
            EditText etCommentInfoComment = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_comment_info_comment);
            if (etCommentInfoComment == null) {
                break missingId;
            }

            // Guidelines are required like every other child, so removing one from the layout
            // makes bind throw even though the Guideline draws nothing.
            id = R.id.gl_check_in_write_food_img_left;
            Guideline glCheckInWriteFoodImgLeft = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_check_in_write_food_img_left);
            if (glCheckInWriteFoodImgLeft == null) {
                break missingId;
            }

            id = R.id.gl_check_in_write_food_img_right;
            Guideline glCheckInWriteFoodImgRight = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_check_in_write_food_img_right);
            if (glCheckInWriteFoodImgRight == null) {
                break missingId;
            }

            id = R.id.gl_check_in_write_left_top;
            Guideline glCheckInWriteLeftTop = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_check_in_write_left_top);
            if (glCheckInWriteLeftTop == null) {
                break missingId;
            }

            id = R.id.gl_check_in_write_menu_img_left;
            Guideline glCheckInWriteMenuImgLeft = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_check_in_write_menu_img_left);
            if (glCheckInWriteMenuImgLeft == null) {
                break missingId;
            }

            id = R.id.gl_check_in_write_menu_img_right;
            Guideline glCheckInWriteMenuImgRight = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_check_in_write_menu_img_right);
            if (glCheckInWriteMenuImgRight == null) {
                break missingId;
            }

            id = R.id.gl_check_in_write_right_top;
            Guideline glCheckInWriteRightTop = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_check_in_write_right_top);
            if (glCheckInWriteRightTop == null) {
                break missingId;
            }

            id = R.id.iv_check_in_write_close;
            ImageView ivCheckInWriteClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_check_in_write_close);
            if (ivCheckInWriteClose == null) {
                break missingId;
            }

            id = R.id.iv_check_in_write_option;
            ImageView ivCheckInWriteOption = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_check_in_write_option);
            if (ivCheckInWriteOption == null) {
                break missingId;
            }

            id = R.id.iv_food_img_point_info;
            ImageView ivFoodImgPointInfo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_food_img_point_info);
            if (ivFoodImgPointInfo == null) {
                break missingId;
            }

            id = R.id.iv_menu_img_point_info;
            ImageView ivMenuImgPointInfo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_menu_img_point_info);
            if (ivMenuImgPointInfo == null) {
                break missingId;
            }

            // The RecyclerView casts fail if the layout uses another class under these IDs. A
            // subclass of RecyclerView passes the cast.
            id = R.id.rv_food_img;
            RecyclerView rvFoodImg = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_food_img);
            if (rvFoodImg == null) {
                break missingId;
            }

            id = R.id.rv_menu_img;
            RecyclerView rvMenuImg = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_menu_img);
            if (rvMenuImg == null) {
                break missingId;
            }

            id = R.id.sv_check_in_write;
            ScrollView svCheckInWrite = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.sv_check_in_write);
            if (svCheckInWrite == null) {
                break missingId;
            }

            id = R.id.tv_check_in_write_info;
            TextView tvCheckInWriteInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_check_in_write_info);
            if (tvCheckInWriteInfo == null) {
                break missingId;
            }

            id = R.id.tv_check_in_write_submit;
            TextView tvCheckInWriteSubmit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_check_in_write_submit);
            if (tvCheckInWriteSubmit == null) {
                break missingId;
            }

            id = R.id.tv_check_in_write_title;
            TextView tvCheckInWriteTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_check_in_write_title);
            if (tvCheckInWriteTitle == null) {
                break missingId;
            }

            id = R.id.tv_comment_info_title;
            TextView tvCommentInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comment_info_title);
            if (tvCommentInfoTitle == null) {
                break missingId;
            }

            id = R.id.tv_comment_info_word_count;
            TextView tvCommentInfoWordCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comment_info_word_count);
            if (tvCommentInfoWordCount == null) {
                break missingId;
            }

            id = R.id.tv_comment_info_word_max_count;
            TextView tvCommentInfoWordMaxCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comment_info_word_max_count);
            if (tvCommentInfoWordMaxCount == null) {
                break missingId;
            }

            id = R.id.tv_food_img_img_count;
            TextView tvFoodImgImgCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_food_img_img_count);
            if (tvFoodImgImgCount == null) {
                break missingId;
            }

            id = R.id.tv_food_img_img_max_count;
            TextView tvFoodImgImgMaxCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_food_img_img_max_count);
            if (tvFoodImgImgMaxCount == null) {
                break missingId;
            }

            id = R.id.tv_food_img_info;
            TextView tvFoodImgInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_food_img_info);
            if (tvFoodImgInfo == null) {
                break missingId;
            }

            id = R.id.tv_food_img_title;
            TextView tvFoodImgTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_food_img_title);
            if (tvFoodImgTitle == null) {
                break missingId;
            }

            id = R.id.tv_menu_img_img_count;
            TextView tvMenuImgImgCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_menu_img_img_count);
            if (tvMenuImgImgCount == null) {
                break missingId;
            }

            id = R.id.tv_menu_img_img_max_count;
            TextView tvMenuImgImgMaxCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_menu_img_img_max_count);
            if (tvMenuImgImgMaxCount == null) {
                break missingId;
            }

            id = R.id.tv_menu_img_info;
            TextView tvMenuImgInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_menu_img_info);
            if (tvMenuImgInfo == null) {
                break missingId;
            }

            id = R.id.tv_menu_img_title;
            TextView tvMenuImgTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_menu_img_title);
            if (tvMenuImgTitle == null) {
                break missingId;
            }

            // This lookup has no cast, so any view type under this ID is accepted; only its
            // absence fails.
            id = R.id.view_check_in_write_comment_info;
            View viewCheckInWriteCommentInfo = ViewBindings.findChildViewById(rootView, R.id.view_check_in_write_comment_info);
            if (viewCheckInWriteCommentInfo == null) {
                break missingId;
            }

            id = R.id.view_check_in_write_food_img;
            View viewCheckInWriteFoodImg = ViewBindings.findChildViewById(rootView, R.id.view_check_in_write_food_img);
            if (viewCheckInWriteFoodImg == null) {
                break missingId;
            }

            id = R.id.view_check_in_write_menu_img;
            View viewCheckInWriteMenuImg = ViewBindings.findChildViewById(rootView, R.id.view_check_in_write_menu_img);
            if (viewCheckInWriteMenuImg == null) {
                break missingId;
            }

            // The root is cast only here, after all 36 lookups. A root that is not a
            // ConstraintLayout is therefore reported only once every child has been found, and
            // then as ClassCastException.
            return new CheckInWriteBinding((ConstraintLayout) rootView, clCheckInWriteCommentInfo,
                    clCheckInWriteFoodImg, clCheckInWriteMenuImg, clCheckInWriteSubmit,
                    clCheckInWriteTitle, etCommentInfoComment, glCheckInWriteFoodImgLeft,
                    glCheckInWriteFoodImgRight, glCheckInWriteLeftTop, glCheckInWriteMenuImgLeft,
                    glCheckInWriteMenuImgRight, glCheckInWriteRightTop, ivCheckInWriteClose,
                    ivCheckInWriteOption, ivFoodImgPointInfo, ivMenuImgPointInfo, rvFoodImg,
                    rvMenuImg, svCheckInWrite, tvCheckInWriteInfo, tvCheckInWriteSubmit,
                    tvCheckInWriteTitle, tvCommentInfoTitle, tvCommentInfoWordCount,
                    tvCommentInfoWordMaxCount, tvFoodImgImgCount, tvFoodImgImgMaxCount,
                    tvFoodImgInfo, tvFoodImgTitle, tvMenuImgImgCount, tvMenuImgImgMaxCount,
                    tvMenuImgInfo, tvMenuImgTitle, viewCheckInWriteCommentInfo,
                    viewCheckInWriteFoodImg, viewCheckInWriteMenuImg);
        }
        // For example, if tv_menu_img_title is missing, id holds R.id.tv_menu_img_title and the
        // message ends with its full name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

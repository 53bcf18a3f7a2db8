/*
 * Binds the activity_naver_pay layout, a ConstraintLayout root that must contain 31 child views:
 * containers, images, a RecyclerView, a ScrollView, text views and a loading view. bind resolves
 * them one at a time in a fixed order through nested null checks, recording each ID before its
 * lookup, so the single throw at the end reports the first absent view. Only when every lookup
 * succeeds does the private constructor store the 31 views and the root in final fields. Both
 * inflate overloads end in bind, so the same checks apply either way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;


public final class NaverPayBinding implements ViewBinding {
    /**
     * The object passed to bind, cast to ConstraintLayout only after all child lookups succeed.
     * getRoot returns it.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Five ConstraintLayout fields start here. Each is found by ID inside the root and cast, so a
     * view of another class under the same ID fails bind with ClassCastException.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout clNaverpayCertificate;

    @androidx.annotation.NonNull
    public final ConstraintLayout clNaverpayCertificateDone;

    /**
     * cl_naverpay_certificate_un_done and cl_naverpay_certificate_un_done_phone are separate IDs.
     * Both must exist, and either one missing stops bind with its own name.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout clNaverpayCertificateUnDone;

    @androidx.annotation.NonNull
    public final ConstraintLayout clNaverpayCertificateUnDonePhone;

    @androidx.annotation.NonNull
    public final ConstraintLayout clNaverpayTopTitle;

    /**
     * The two ImageViews are resolved sixth and seventh, so a layout missing both reports only
     * iv_naverpay_back.
     */
    @androidx.annotation.NonNull
    public final ImageView ivNaverpayBack;

    @androidx.annotation.NonNull
    public final ImageView ivNaverpayPoint;

    @androidx.annotation.NonNull
    public final LinearLayout llNaverPayAnnouncement;

    /**
     * Declared ConstraintLayout despite the ll prefix. The cast in bind follows this declared
     * type, so the element under ll_naver_pay_exchange must be a ConstraintLayout.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout llNaverPayExchange;

    @androidx.annotation.NonNull
    public final View llNaverPayLine1;

    @androidx.annotation.NonNull
    public final LinearLayout llNaverPayLine2;

    @androidx.annotation.NonNull
    public final LinearLayout llNaverPayLine3;

    @androidx.annotation.NonNull
    public final LinearLayout llNaverPayLine4;

    /**
     * As with llNaverPayExchange, the prefix does not set the type: bind casts rl_naver_pay_point
     * to ConstraintLayout.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout rlNaverPayPoint;

    /**
     * Only found and cast. bind sets no adapter or layout manager on it.
     */
    @androidx.annotation.NonNull
    public final RecyclerView rvNaverpaySelectPoint;

    /**
     * findChildViewById matches at any depth under the root's children, so this ScrollView need
     * not be a direct child of the root.
     */
    @androidx.annotation.NonNull
    public final ScrollView svMainContent;

    /**
     * The four numbered TextViews are checked in the order 18, 24, 25, 26. For example, if only
     * textView25 is absent, bind throws naming textView25 after 18 and 24 pass.
     */
    @androidx.annotation.NonNull
    public final TextView textView18;

    @androidx.annotation.NonNull
    public final TextView textView24;

    @androidx.annotation.NonNull
    public final TextView textView25;

    @androidx.annotation.NonNull
    public final TextView textView26;

    /**
     * The fields from here to tvNaverpaySelectPoint are cast to TextView. A subclass such as
     * Button under one of these IDs still binds, while an unrelated view class throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final TextView tvNaverPayPoint;

    @androidx.annotation.NonNull
    public final TextView tvNaverpayCertificateAuth;

    @androidx.annotation.NonNull
    public final TextView tvNaverpayCertificateDoneChange;

    @androidx.annotation.NonNull
    public final TextView tvNaverpayCertificateDonePhone;

    @androidx.annotation.NonNull
    public final TextView tvNaverpayCertificateSubTitle;

    @androidx.annotation.NonNull
    public final TextView tvNaverpayCertificateTitle;

    @androidx.annotation.NonNull
    public final TextView tvNaverpayCertificateUnDonePhone;

    @androidx.annotation.NonNull
    public final TextView tvNaverpayCertificateUndoneChange;

    @androidx.annotation.NonNull
    public final TextView tvNaverpayExchange;

    @androidx.annotation.NonNull
    public final TextView tvNaverpaySelectPoint;

    /**
     * Plain View like llNaverPayLine1, and the last lookup in bind. The layout must contain
     * view_loading even when every other view is present.
     */
    @androidx.annotation.NonNull
    public final View viewLoading;

    /**
     * Private, and called only from bind, which passes each argument after its own non-null check,
     * so every field meets its NonNull annotation. The 32 parameters are positional and many share
     * a type, so swapping two would still compile. The call in bind must keep exactly this order.
     */
    private NaverPayBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout clNaverpayCertificate,
            @androidx.annotation.NonNull ConstraintLayout clNaverpayCertificateDone,
            @androidx.annotation.NonNull ConstraintLayout clNaverpayCertificateUnDone,
            @androidx.annotation.NonNull ConstraintLayout clNaverpayCertificateUnDonePhone,
            @androidx.annotation.NonNull ConstraintLayout clNaverpayTopTitle,
            @androidx.annotation.NonNull ImageView ivNaverpayBack, @androidx.annotation.NonNull ImageView ivNaverpayPoint,
            @androidx.annotation.NonNull LinearLayout llNaverPayAnnouncement,
            @androidx.annotation.NonNull ConstraintLayout llNaverPayExchange, @androidx.annotation.NonNull View llNaverPayLine1,
            @androidx.annotation.NonNull LinearLayout llNaverPayLine2,
            @androidx.annotation.NonNull LinearLayout llNaverPayLine3,
            @androidx.annotation.NonNull LinearLayout llNaverPayLine4,
            @androidx.annotation.NonNull ConstraintLayout rlNaverPayPoint,
            @androidx.annotation.NonNull RecyclerView rvNaverpaySelectPoint,
            @androidx.annotation.NonNull ScrollView svMainContent, @androidx.annotation.NonNull TextView textView18,
            @androidx.annotation.NonNull TextView textView24, @androidx.annotation.NonNull TextView textView25,
            @androidx.annotation.NonNull TextView textView26, @androidx.annotation.NonNull TextView tvNaverPayPoint,
            @androidx.annotation.NonNull TextView tvNaverpayCertificateAuth,
            @androidx.annotation.NonNull TextView tvNaverpayCertificateDoneChange,
            @androidx.annotation.NonNull TextView tvNaverpayCertificateDonePhone,
            @androidx.annotation.NonNull TextView tvNaverpayCertificateSubTitle,
            @androidx.annotation.NonNull TextView tvNaverpayCertificateTitle,
            @androidx.annotation.NonNull TextView tvNaverpayCertificateUnDonePhone,
            @androidx.annotation.NonNull TextView tvNaverpayCertificateUndoneChange,
            @androidx.annotation.NonNull TextView tvNaverpayExchange,
            @androidx.annotation.NonNull TextView tvNaverpaySelectPoint, @androidx.annotation.NonNull View viewLoading) {
        // Plain assignments with no checks, so the binding holds references to the views in the
        // inflated tree.
        this.rootView = rootView;
        this.clNaverpayCertificate = clNaverpayCertificate;
        this.clNaverpayCertificateDone = clNaverpayCertificateDone;
        this.clNaverpayCertificateUnDone = clNaverpayCertificateUnDone;
        this.clNaverpayCertificateUnDonePhone = clNaverpayCertificateUnDonePhone;
        this.clNaverpayTopTitle = clNaverpayTopTitle;
        this.ivNaverpayBack = ivNaverpayBack;
        this.ivNaverpayPoint = ivNaverpayPoint;
        this.llNaverPayAnnouncement = llNaverPayAnnouncement;
        this.llNaverPayExchange = llNaverPayExchange;
        this.llNaverPayLine1 = llNaverPayLine1;
        this.llNaverPayLine2 = llNaverPayLine2;
        this.llNaverPayLine3 = llNaverPayLine3;
        this.llNaverPayLine4 = llNaverPayLine4;
        this.rlNaverPayPoint = rlNaverPayPoint;
        this.rvNaverpaySelectPoint = rvNaverpaySelectPoint;
        this.svMainContent = svMainContent;
        this.textView18 = textView18;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.tvNaverPayPoint = tvNaverPayPoint;
        this.tvNaverpayCertificateAuth = tvNaverpayCertificateAuth;
        this.tvNaverpayCertificateDoneChange = tvNaverpayCertificateDoneChange;
        this.tvNaverpayCertificateDonePhone = tvNaverpayCertificateDonePhone;
        this.tvNaverpayCertificateSubTitle = tvNaverpayCertificateSubTitle;
        this.tvNaverpayCertificateTitle = tvNaverpayCertificateTitle;
        this.tvNaverpayCertificateUnDonePhone = tvNaverpayCertificateUnDonePhone;
        this.tvNaverpayCertificateUndoneChange = tvNaverpayCertificateUndoneChange;
        this.tvNaverpayExchange = tvNaverpayExchange;
        this.tvNaverpaySelectPoint = tvNaverpaySelectPoint;
        this.viewLoading = viewLoading;
    }

    /**
     * Each child is resolved through nested ifs, and the first null skips all remaining lookups
     * and falls to the throw. If k views are found before the first missing one, k+1 lookups run.
     * For example, a missing cl_naverpay_certificate_done means two lookups, then the throw.
     */
    @androidx.annotation.NonNull
    public static NaverPayBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is reassigned before every lookup and read only by the throw, so at that point it
        // holds the ID whose lookup just returned null.
        int id = R.id.cl_naverpay_certificate;
        // findChildViewById checks each direct child of the root and its subtree, not the root
        // itself. It returns null when the root is not a ViewGroup, in which case bind throws
        // naming cl_naverpay_certificate.
        ConstraintLayout clNaverpayCertificate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_naverpay_certificate);
        if (clNaverpayCertificate != null) {
            id = R.id.cl_naverpay_certificate_done;
            ConstraintLayout clNaverpayCertificateDone = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_naverpay_certificate_done);
            if (clNaverpayCertificateDone != null) {
                id = R.id.cl_naverpay_certificate_un_done;
                ConstraintLayout clNaverpayCertificateUnDone = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_naverpay_certificate_un_done);
                if (clNaverpayCertificateUnDone != null) {
                    id = R.id.cl_naverpay_certificate_un_done_phone;
                    ConstraintLayout clNaverpayCertificateUnDonePhone = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_naverpay_certificate_un_done_phone);
                    if (clNaverpayCertificateUnDonePhone != null) {
                        id = R.id.cl_naverpay_top_title;
                        ConstraintLayout clNaverpayTopTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_naverpay_top_title);
                        if (clNaverpayTopTitle != null) {
                            id = R.id.iv_naverpay_back;
                            // The lookups switch here from ConstraintLayout to ImageView. Each
                            // cast is checked against the view's real class at runtime.
                            ImageView ivNaverpayBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_naverpay_back);
                            if (ivNaverpayBack != null) {
                                id = R.id.iv_naverpay_point;
                                ImageView ivNaverpayPoint = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_naverpay_point);
                                if (ivNaverpayPoint != null) {
                                    id = R.id.ll_naver_pay_announcement;
                                    LinearLayout llNaverPayAnnouncement = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_naver_pay_announcement);
                                    if (llNaverPayAnnouncement != null) {
                                        id = R.id.ll_naver_pay_exchange;
                                        // Cast to ConstraintLayout to match the field type,
                                        // although the ID has an ll prefix.
                                        ConstraintLayout llNaverPayExchange = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_naver_pay_exchange);
                                        if (llNaverPayExchange != null) {
                                            id = R.id.ll_naver_pay_line_1;
                                            // No cast here because the field is View, so any
                                            // non-null match passes.
                                            View llNaverPayLine1 = ViewBindings.findChildViewById(rootView, R.id.ll_naver_pay_line_1);
                                            if (llNaverPayLine1 != null) {
                                                id = R.id.ll_naver_pay_line_2;
                                                LinearLayout llNaverPayLine2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_naver_pay_line_2);
                                                if (llNaverPayLine2 != null) {
                                                    id = R.id.ll_naver_pay_line_3;
                                                    LinearLayout llNaverPayLine3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_naver_pay_line_3);
                                                    if (llNaverPayLine3 != null) {
                                                        id = R.id.ll_naver_pay_line_4;
                                                        LinearLayout llNaverPayLine4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_naver_pay_line_4);
                                                        if (llNaverPayLine4 != null) {
                                                            id = R.id.rl_naver_pay_point;
                                                            // Cast to ConstraintLayout, matching the field
                                                            // despite the rl prefix in the ID.
                                                            ConstraintLayout rlNaverPayPoint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rl_naver_pay_point);
                                                            if (rlNaverPayPoint != null) {
                                                                id = R.id.rv_naverpay_select_point;
                                                                // The cast requires the androidx RecyclerView class
                                                                // or a subclass of it.
                                                                RecyclerView rvNaverpaySelectPoint = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_naverpay_select_point);
                                                                if (rvNaverpaySelectPoint != null) {
                                                                    id = R.id.sv_main_content;
                                                                    // The cast accepts only android.widget.ScrollView
                                                                    // and its subclasses. A NestedScrollView under this
                                                                    // ID would fail, since it extends FrameLayout.
                                                                    ScrollView svMainContent = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.sv_main_content);
                                                                    if (svMainContent != null) {
                                                                        id = R.id.textView18;
                                                                        // These IDs are camel-case resource names, so an
                                                                        // error for one of them shows that form, for example
                                                                        // textView18.
                                                                        TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView18);
                                                                        if (textView18 != null) {
                                                                            id = R.id.textView24;
                                                                            TextView textView24 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView24);
                                                                            if (textView24 != null) {
                                                                                id = R.id.textView25;
                                                                                TextView textView25 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView25);
                                                                                if (textView25 != null) {
                                                                                    id = R.id.textView26;
                                                                                    TextView textView26 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView26);
                                                                                    if (textView26 != null) {
                                                                                        id = R.id.tv_naver_pay_point;
                                                                                        TextView tvNaverPayPoint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_naver_pay_point);
                                                                                        if (tvNaverPayPoint != null) {
                                                                                            id = R.id.tv_naverpay_certificate_auth;
                                                                                            TextView tvNaverpayCertificateAuth = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_naverpay_certificate_auth);
                                                                                            if (tvNaverpayCertificateAuth != null) {
                                                                                                id = R.id.tv_naverpay_certificate_done_change;
                                                                                                TextView tvNaverpayCertificateDoneChange = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_naverpay_certificate_done_change);
                                                                                                if (tvNaverpayCertificateDoneChange != null) {
                                                                                                    id = R.id.tv_naverpay_certificate_done_phone;
                                                                                                    // A missing certificate row view leaves id at its
                                                                                                    // own constant, for example
                                                                                                    // tv_naverpay_certificate_done_phone here.
                                                                                                    TextView tvNaverpayCertificateDonePhone = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_naverpay_certificate_done_phone);
                                                                                                    if (tvNaverpayCertificateDonePhone != null) {
                                                                                                        id = R.id.tv_naverpay_certificate_sub_title;
                                                                                                        TextView tvNaverpayCertificateSubTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_naverpay_certificate_sub_title);
                                                                                                        if (tvNaverpayCertificateSubTitle != null) {
                                                                                                            id = R.id.tv_naverpay_certificate_title;
                                                                                                            TextView tvNaverpayCertificateTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_naverpay_certificate_title);
                                                                                                            if (tvNaverpayCertificateTitle != null) {
                                                                                                                id = R.id.tv_naverpay_certificate_un_done_phone;
                                                                                                                TextView tvNaverpayCertificateUnDonePhone = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_naverpay_certificate_un_done_phone);
                                                                                                                if (tvNaverpayCertificateUnDonePhone != null) {
                                                                                                                    id = R.id.tv_naverpay_certificate_undone_change;
                                                                                                                    // This ID spells undone without an underscore,
                                                                                                                    // unlike tv_naverpay_certificate_un_done_phone
                                                                                                                    // above. Each constant must match the layout's ID
                                                                                                                    // exactly.
                                                                                                                    TextView tvNaverpayCertificateUndoneChange = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_naverpay_certificate_undone_change);
                                                                                                                    if (tvNaverpayCertificateUndoneChange != null) {
                                                                                                                        id = R.id.tv_naverpay_exchange;
                                                                                                                        TextView tvNaverpayExchange = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_naverpay_exchange);
                                                                                                                        if (tvNaverpayExchange != null) {
                                                                                                                            id = R.id.tv_naverpay_select_point;
                                                                                                                            TextView tvNaverpaySelectPoint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_naverpay_select_point);
                                                                                                                            if (tvNaverpaySelectPoint != null) {
                                                                                                                                id = R.id.view_loading;
                                                                                                                                // Final lookup. Reaching it means the 30 views
                                                                                                                                // before it were all found.
                                                                                                                                View viewLoading = ViewBindings.findChildViewById(rootView, R.id.view_loading);
                                                                                                                                if (viewLoading != null) {
                                                                                                                                    // Reached only when all 31 lookups returned
                                                                                                                                    // non-null. The root cast happens here, so a root
                                                                                                                                    // that is a ViewGroup but not a ConstraintLayout
                                                                                                                                    // fails with ClassCastException rather than with the
                                                                                                                                    // missing-view message.
                                                                                                                                    return new NaverPayBinding((ConstraintLayout) rootView, clNaverpayCertificate, clNaverpayCertificateDone, clNaverpayCertificateUnDone, clNaverpayCertificateUnDonePhone, clNaverpayTopTitle, ivNaverpayBack, ivNaverpayPoint, llNaverPayAnnouncement, llNaverPayExchange, llNaverPayLine1, llNaverPayLine2, llNaverPayLine3, llNaverPayLine4, rlNaverPayPoint, rvNaverpaySelectPoint, svMainContent, textView18, textView24, textView25, textView26, tvNaverPayPoint, tvNaverpayCertificateAuth, tvNaverpayCertificateDoneChange, tvNaverpayCertificateDonePhone, tvNaverpayCertificateSubTitle, tvNaverpayCertificateTitle, tvNaverpayCertificateUnDonePhone, tvNaverpayCertificateUndoneChange, tvNaverpayExchange, tvNaverpaySelectPoint, viewLoading);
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
        // The single failure exit for all 31 checks. getResourceName gives the package:type/entry
        // form, so a missing loading view yields a message ending in id/view_loading.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no parent layout parameters and is not attached.
     */
    @androidx.annotation.NonNull
    public static NaverPayBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Pass attachToParent true only with a non-null viewGroup. A non-null parent also supplies the
     * root's layout parameters when not attaching.
     */
    @androidx.annotation.NonNull
    public static NaverPayBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false. With true, inflate would return viewGroup instead of the
        // layout root, and bind would search and cast the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_naver_pay, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after attaching, so a missing view throws only after the root has already been
        // added to viewGroup.
        return bind(inflate);
    }

    /**
     * Returns the root as ConstraintLayout, narrowing the View return type of ViewBinding.getRoot.
     */
    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

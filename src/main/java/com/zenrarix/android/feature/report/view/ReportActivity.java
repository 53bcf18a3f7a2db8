/*
 * A screen for reporting a review, a check-in or a user. onCreate reads the target string and ids
 * from saved state or else from the launching intent, and maps the target to a FeedType, finishing
 * on anything unknown. It then registers LiveData observers on ReportViewModel before setupViews
 * adds the first report fragment and seeds the view model with the ids. Fragments share one
 * container and each one pushes a back-stack entry. The view model can ask for a user-report
 * fragment to be stacked on top, and back navigation either pops that fragment or cancels the
 * screen. Loading state, API failure text and the final report result all reach the activity
 * through the observers.
 */
package com.zenrarix.android.feature.report.view;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenrarix.R;
import com.zenrarix.android.binding.ActivityReportBinding;
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.ui.base.viewmodel.factory.ViewModelFactory;
import com.zenrarix.android.report.model.FeedType;
import com.zenrarix.android.report.model.ReportData;
import com.zenrarix.android.report.model.ReportResult;
import com.zenrarix.android.report.viewmodel.ReportViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReportActivity extends AppCompatActivity implements View.OnClickListener {
  /**
   * Created on the first showProgress call and reused after that; dismissed in onDestroy.
   */
  private LoadingDialog progressDialog;
  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

  /**
   * Built lazily so getApplication and ViewModelProvider are used only once the activity is
   * attached; the provider returns the same view model across configuration changes.
   */
  private final Lazy reportViewModel$delegate = LazyKt.lazy(() -> {
    Application application = this.getApplication();
    Intrinsics.checkNotNullExpressionValue(application, "application");
    ViewModel viewModel = new ViewModelProvider(this, new ViewModelFactory(application)).get(ReportViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(\n     \u2026ortViewModel::class.java]");
    return (ReportViewModel)viewModel;
  });
  /**
   * Inflated on the first getBinding call, which onCreate makes through setContentView.
   */
  private final Lazy binding$delegate = LazyKt.lazy(() -> {
    ActivityReportBinding binding = ActivityReportBinding.inflate(this.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
    return binding;
  });
  /**
   * Raw target string; onCreate accepts only "review", "user" or "check_in" and finishes the
   * screen for anything else.
   */
  private String reportTarget = "";
  private String userNickname = "";
  /**
   * Screen height in dp, computed in setupViews and used to choose the review layout.
   */
  private int heightDp;
  private String reviewId = "";
  /**
   * Stays UNKNOWN for an unrecognised target, and then setupViews adds no fragment.
   */
  private FeedType reportType = FeedType.UNKNOWN;
  private String reviewUid = "";
  private String checkInId = "";

  /**
   * Runs when the view model asks to report the author of the item under review. It stacks
   * ReportUserFragment with a slide-in animation and retargets the report data to USER, keeping
   * the author's uid and nickname and the review and check-in ids.
   */
  private static final void handleAddUserReport(ReportActivity activity, Boolean flag) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullExpressionValue(flag, "flag");
    if (flag.booleanValue()) {
      ReportData reportData = (ReportData)activity.getReportViewModel().getReviewReportData().getValue();
      if (reportData != null) {
        activity.addFragmentWithAnimation(new ReportUserFragment());
        activity.getReportViewModel().setReportData(FeedType.USER, reportData.getVUid(), reportData.getUserNm(), reportData.getVRVid(), reportData.getVCIid());
      }

      // The flag is reset even when no data was present, so a later redelivery of the current
      // LiveData value does not add the fragment again.
      activity.getReportViewModel().setAddUserReportFragment(false);
    }

  }

  private static final void handleReportResult(ReportActivity activity, ReportResult reportResult) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Progress is turned off before either branch, so the loading dialog never stays up after a
    // result arrives.
    activity.getReportViewModel().setProgressFlag(false);
    ULog.d("ReportActivity", Intrinsics.stringPlus("reportResult=", reportResult));
    // A result code of 100 or more counts as success: toast, RESULT_OK with an empty intent,
    // and finish. Below 100 the server message is shown and the screen stays open.
    if (reportResult.getResultCode() >= 100) {
      // Large font scales get the shorter success message
      String msg = activity.getResources().getConfiguration().fontScale < 1.1F ? activity.getResources().getString(R.string.report_success_msg) : activity.getResources().getString(R.string.report_success_msg_short);
      Intrinsics.checkNotNullExpressionValue(msg, "if (fontScale < 1.1f) {\n…_short)\n                }");
      Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
      activity.setResult(RESULT_OK, new Intent());
      activity.finish();
    } else {
      Toast.makeText(activity, reportResult.getResultMsg(), Toast.LENGTH_SHORT).show();
    }

  }

  private final void setupViews() {
    // heightDp is assigned inside the log call itself, converted from the display's pixel height.
    ULog.d("ReportActivity", Intrinsics.stringPlus("heightDp=", this.heightDp = ConvertUtil.PixelToDp(this, this.getResources().getDisplayMetrics().heightPixels)));
    // For example, 800 dp gives ReportReviewFragment, while 640 dp or less gives the scrollable
    // variant. USER goes straight to the user form.
    switch (this.reportType) {
      case REVIEW:
      case CHECK_IN:
        // Short screens get the scrollable layout
        this.addFragment(this.heightDp > 640 ? new ReportReviewFragment() : new ReportReviewScrollFragment());
        break;
      case USER:
        this.addFragment(new ReportUserFragment());
        break;
      // Only UNKNOWN reaches here, after onCreate has already called finish.
      default:
        break;
    }

    // The back arrow goes through onClick to onBackPressed, so it behaves exactly like the system
    // back key.
    this.getBinding().ivReportBack.setOnClickListener(this);
    // Seeds the view model with the launch data; handleAddUserReport may later replace it with
    // USER data.
    this.getReportViewModel().setReportData(this.reportType, this.reviewUid, this.userNickname, this.reviewId, this.checkInId);
  }

  /**
   * Same as addFragment, but the new fragment slides in from the right; only the enter animation
   * is set, and the zeros mean the exit and pop steps have none. commitAllowingStateLoss keeps the
   * commit from throwing after state is saved, at the risk of the transaction being lost on
   * restore.
   */
  private final void addFragmentWithAnimation(Fragment fragment) {
    FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
    Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "supportFragmentManager.beginTransaction()");
    fragmentTransaction.setCustomAnimations(R.anim.enter_from_right_200, 0, 0, 0).addToBackStack(null).add(R.id.fl_report, fragment, null).commitAllowingStateLoss();
  }

  private final ActivityReportBinding getBinding() {
    return (ActivityReportBinding)this.binding$delegate.getValue();
  }

  private final ReportViewModel getReportViewModel() {
    return (ReportViewModel)this.reportViewModel$delegate.getValue();
  }

  /**
   * Every add pushes one back-stack entry, and onBackPressed relies on this: a count of 1 means
   * only the first fragment is showing.
   */
  private final void addFragment(Fragment fragment) {
    FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
    Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "supportFragmentManager.beginTransaction()");
    fragmentTransaction.addToBackStack(null).add(R.id.fl_report, fragment).commitAllowingStateLoss();
  }

  private final void setObserver() {
    ReportActivity activity = this;
    this.getReportViewModel().getProgressFlag().observe(this, flag -> handleProgressFlag(activity, flag));
    this.getReportViewModel().getApiFailMsg().observe(this, msg -> handleApiFailMsg(activity, msg));
    this.getReportViewModel().getAddUserReportFragment().observe(this, flag -> handleAddUserReport(activity, flag));
    this.getReportViewModel().getReportResult().observe(this, result -> handleReportResult(activity, result));
  }

  /**
   * Acts only when something is stacked above the first fragment and the container's current
   * fragment is ReportUserFragment; otherwise it does nothing. The fragment is removed and the
   * entry it was added with is popped.
   */
  private final void popReportFragment() {
    if (this.getSupportFragmentManager().getBackStackEntryCount() > 1) {
      Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.fl_report);
      if (fragment instanceof ReportUserFragment) {
        this.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        this.getSupportFragmentManager().popBackStack();
      }
    }

  }

  /**
   * True shows the loading dialog with an empty message; false hides it.
   */
  private static final void handleProgressFlag(ReportActivity activity, Boolean progressFlag) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullExpressionValue(progressFlag, "progressFlag");
    if (progressFlag.booleanValue()) {
      activity.showProgress("");
    } else {
      activity.dismissProgress();
    }

  }

  /**
   * A failed API call also stops the progress indicator before the message is shown.
   */
  private static final void handleApiFailMsg(ReportActivity activity, String msg) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.getReportViewModel().setProgressFlag(false);
    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
  }

  /**
   * Does nothing on a destroyed activity, when the dialog was never created, or when it is already
   * hidden.
   */
  public final void dismissProgress() {
    if (!this.isDestroyed()) {
      if (this.progressDialog != null) {
        if (this.progressDialog.isShowing()) {
          this.progressDialog.dismiss();
        }
      }
    }

  }

  @Override
  public void onBackPressed() {
    int entryCount = this.getSupportFragmentManager().getBackStackEntryCount();
    // One entry: cancel with RESULT_CANCELED and finish. More entries: pop the user-report
    // screen. Zero entries: nothing happens.
    if (entryCount == 1) {
      this.setResult(RESULT_CANCELED);
      this.finish();
    } else if (entryCount > 1) {
      this.popReportFragment();
    }

  }

  @Override
  public void onClick(View v) {
    // A null view gives a null id and is ignored.
    Integer viewId = v == null ? null : v.getId();
    if (viewId != null && viewId.intValue() == R.id.iv_report_back) {
      this.onBackPressed();
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(this.getBinding().getRoot());
    // Restored state takes priority over the intent. Missing keys fall back to "" (for v_rvid and
    // v_ciid the current field, which is still "" here), so no field is ever null.
    if (savedInstanceState != null) {
      String value = savedInstanceState.getString("report_target", "");
      Intrinsics.checkNotNullExpressionValue(value, "getString(\"report_target\", \"\")");
      this.reportTarget = value;
      value = savedInstanceState.getString("user_nm", "");
      Intrinsics.checkNotNullExpressionValue(value, "getString(\"user_nm\", \"\")");
      this.userNickname = value;
      value = savedInstanceState.getString("v_uid", "");
      Intrinsics.checkNotNullExpressionValue(value, "getString(\"v_uid\", \"\")");
      this.reviewUid = value;
      value = savedInstanceState.getString("v_rvid", this.reviewId);
      Intrinsics.checkNotNullExpressionValue(value, "getString(\"v_rvid\", vRVid)");
      this.reviewId = value;
      value = savedInstanceState.getString("v_ciid", this.checkInId);
      Intrinsics.checkNotNullExpressionValue(value, "getString(\"v_ciid\", vCIid)");
      this.checkInId = value;
    } else {
      Intent intentParam = this.getIntent();
      String extra = intentParam.getStringExtra("report_target");
      this.reportTarget = extra == null ? "" : extra;
      extra = intentParam.getStringExtra("user_nm");
      this.userNickname = extra == null ? "" : extra;
      extra = intentParam.getStringExtra("v_uid");
      this.reviewUid = extra == null ? "" : extra;
      extra = intentParam.getStringExtra("v_rvid");
      this.reviewId = extra == null ? "" : extra;
      extra = intentParam.getStringExtra("v_ciid");
      this.checkInId = extra == null ? "" : extra;
    }

    // Switching on a String is safe here because reportTarget is never null after the branches
    // above.
    switch (this.reportTarget) {
      case "review":
        this.reportType = FeedType.REVIEW;
        break;
      case "user":
        this.reportType = FeedType.USER;
        break;
      case "check_in":
        this.reportType = FeedType.CHECK_IN;
        break;
      default:
        // finish only schedules the close; the observers and setupViews still run, with reportType
        // still UNKNOWN.
        this.finish();
        break;
    }

    ULog.d("ReportActivity", "reportType=" + this.reportType + ", vUid=" + this.reviewUid + ", userNm=" + this.userNickname + ", vRVid=" + this.reviewId + ", vCIid=" + this.checkInId);
    this.setObserver();
    this.setupViews();
  }

  /**
   * The framework calls this two-bundle variant only for activities set to persist across reboots;
   * it writes the same five keys as the one-bundle variant below.
   */
  @Override
  public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    Intrinsics.checkNotNullParameter(outState, "outState");
    Intrinsics.checkNotNullParameter(outPersistentState, "outPersistentState");
    super.onSaveInstanceState(outState, outPersistentState);
    outState.putSerializable("report_target", this.reportTarget);
    outState.putSerializable("user_nm", this.userNickname);
    outState.putSerializable("v_uid", this.reviewUid);
    outState.putSerializable("v_rvid", this.reviewId);
    outState.putSerializable("v_ciid", this.checkInId);
  }

  /**
   * These keys must match the ones onCreate reads back.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("report_target", this.reportTarget);
    outState.putString("user_nm", this.userNickname);
    outState.putString("v_uid", this.reviewUid);
    outState.putString("v_rvid", this.reviewId);
    outState.putString("v_ciid", this.checkInId);
  }

  @Override
  protected void onDestroy() {
    // Dismissing here keeps the dialog window from outliving the activity.
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }
    super.onDestroy();
  }

  /**
   * Shows a short toast with a fixed error string resource.
   */
  public final void showErrorToastMessage() {
    String msg = this.getResources().getString(R.string.dialog_msg_0003);
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  /**
   * The constructor's message matters only on the first call, and later calls set it with
   * setMessage. If the dialog is already showing, nothing changes, not even the message.
   */
  public final void showProgress(String pMessage) {
    Intrinsics.checkNotNullParameter(pMessage, "pMessage");
    if (this.progressDialog == null) {
      this.progressDialog = new LoadingDialog(this, pMessage);
    }

    if (!this.progressDialog.isShowing()) {
      this.progressDialog.setMessage(pMessage);
      this.progressDialog.show();
    }
  }

  /**
   * Holds no members; the marker constructor only delegates to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}

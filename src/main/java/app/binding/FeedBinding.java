/*
 * Collects the feed screen's views into one holder: the alarm count, area and view, the tab and
 * content containers, and two matching sets of list, refresh layout and tab under the myFeed and
 * realTimeFeed names. inflate loads the feed layout and hands its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind looks up thirteen children one by one and either
 * builds the holder with all of them or throws for the first one missing. A caller that gets a
 * FeedBinding can therefore use every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * Feed바인딩 클래스입니다.
 * */
public final class FeedBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a ConstraintLayout by the cast in bind.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView feedAlarmCount;

  @androidx.annotation.NonNull
  public final ConstraintLayout feedAlarmArea;

  @androidx.annotation.NonNull
  public final TextView feedAlarmView;

  @androidx.annotation.NonNull
  public final ConstraintLayout feedLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout feedTabLayout;

  @androidx.annotation.NonNull
  public final FrameLayout contentFrame;

  @androidx.annotation.NonNull
  public final RecyclerView myFeedList;

  @androidx.annotation.NonNull
  public final SwipeRefreshLayout myFeedRefresh;

  @androidx.annotation.NonNull
  public final TextView myFeedTab;

  @androidx.annotation.NonNull
  public final ConstraintLayout otherLayout;

  @androidx.annotation.NonNull
  public final RecyclerView realTimeFeedList;

  @androidx.annotation.NonNull
  public final SwipeRefreshLayout realTimeFeedRefresh;

  @androidx.annotation.NonNull
  public final TextView realTimeFeedTab;

  private FeedBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView feedAlarmCount,
      @androidx.annotation.NonNull ConstraintLayout feedAlarmArea,
      @androidx.annotation.NonNull TextView feedAlarmView,
      @androidx.annotation.NonNull ConstraintLayout feedLayout,
      @androidx.annotation.NonNull ConstraintLayout feedTabLayout,
      @androidx.annotation.NonNull FrameLayout contentFrame,
      @androidx.annotation.NonNull RecyclerView myFeedList,
      @androidx.annotation.NonNull SwipeRefreshLayout myFeedRefresh,
      @androidx.annotation.NonNull TextView myFeedTab, @androidx.annotation.NonNull ConstraintLayout otherLayout,
      @androidx.annotation.NonNull RecyclerView realTimeFeedList,
      @androidx.annotation.NonNull SwipeRefreshLayout realTimeFeedRefresh,
      @androidx.annotation.NonNull TextView realTimeFeedTab) {
    this.rootView = rootView;
    this.feedAlarmCount = feedAlarmCount;
    this.feedAlarmArea = feedAlarmArea;
    this.feedAlarmView = feedAlarmView;
    this.feedLayout = feedLayout;
    this.feedTabLayout = feedTabLayout;
    this.contentFrame = contentFrame;
    this.myFeedList = myFeedList;
    this.myFeedRefresh = myFeedRefresh;
    this.myFeedTab = myFeedTab;
    this.otherLayout = otherLayout;
    this.realTimeFeedList = realTimeFeedList;
    this.realTimeFeedRefresh = realTimeFeedRefresh;
    this.realTimeFeedTab = realTimeFeedTab;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FeedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from, so
    // they are not applied until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FeedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand instead of being passed on, so parent must be non-null
    // whenever it is true, or addView cannot be called.
    View root = inflater.inflate(R.layout.feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FeedBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so on a miss the break leaves id pointing at
    // the view that failed. Lookups run in field order and stop at the first miss; if both
    // feedLayout and otherLayout are absent, only feedLayout is reported.
    missingId: {
      id = R.id.feedAlarmCount;
      // findChildViewById returns its result typed by the assignment, so a view found under this
      // id but of another class fails with ClassCastException here, not with the missing-view
      // message.
      TextView feedAlarmCount = ViewBindings.findChildViewById(rootView, id);
      if (feedAlarmCount == null) {
        break missingId;
      }

      id = R.id.feedAlarmArea;
      ConstraintLayout feedAlarmArea = ViewBindings.findChildViewById(rootView, id);
      if (feedAlarmArea == null) {
        break missingId;
      }

      id = R.id.feedAlarmView;
      TextView feedAlarmView = ViewBindings.findChildViewById(rootView, id);
      if (feedAlarmView == null) {
        break missingId;
      }

      id = R.id.feedLayout;
      ConstraintLayout feedLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedLayout == null) {
        break missingId;
      }

      id = R.id.feedTabLayout;
      ConstraintLayout feedTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedTabLayout == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.myFeedList;
      // The list and its refresh layout are found by id independently; bind does not check that
      // the list sits inside that refresh layout.
      RecyclerView myFeedList = ViewBindings.findChildViewById(rootView, id);
      if (myFeedList == null) {
        break missingId;
      }

      id = R.id.myFeedRefresh;
      SwipeRefreshLayout myFeedRefresh = ViewBindings.findChildViewById(rootView, id);
      if (myFeedRefresh == null) {
        break missingId;
      }

      id = R.id.myFeedTab;
      TextView myFeedTab = ViewBindings.findChildViewById(rootView, id);
      if (myFeedTab == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      ConstraintLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.realTimeFeedList;
      RecyclerView realTimeFeedList = ViewBindings.findChildViewById(rootView, id);
      if (realTimeFeedList == null) {
        break missingId;
      }

      id = R.id.realTimeFeedRefresh;
      SwipeRefreshLayout realTimeFeedRefresh = ViewBindings.findChildViewById(rootView, id);
      if (realTimeFeedRefresh == null) {
        break missingId;
      }

      id = R.id.realTimeFeedTab;
      TextView realTimeFeedTab = ViewBindings.findChildViewById(rootView, id);
      if (realTimeFeedTab == null) {
        break missingId;
      }

      // The root is cast only now, after all thirteen lookups pass, so a root that is not a
      // ConstraintLayout is reported only when every child exists.
      return new FeedBinding((ConstraintLayout) rootView, feedAlarmCount, feedAlarmArea,
          feedAlarmView, feedLayout, feedTabLayout, contentFrame, myFeedList, myFeedRefresh,
          myFeedTab, otherLayout, realTimeFeedList, realTimeFeedRefresh, realTimeFeedTab);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the error
    // is thrown as NullPointerException, so code catching that type also catches a layout with a
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

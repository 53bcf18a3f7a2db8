/*
 * Drives the app from a fresh start under Robolectric against the server AppDriver starts, then
 * checks home, search input, results, list, map, curation detail, district sheet and filter popup
 * by the texts they show. A test opens the app with or without a link, waits for a fragment by
 * class with waitShown or waitShows, acts on it by id, by text or through reflection into private
 * fields, and asserts with assertShows. Most checks poll through AppDriver.waitFor, so they retry
 * until the app's asynchronous loads land or a timeout passes. Tap helpers first wait for
 * MainFragment's tap throttle. Before each case the server's least version is fixed and any
 * location fix is cleared; after each case the network pool and the main looper are drained.
 */
package com.zenrarix.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;


import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home and search jobs, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, qualifiers = "w400dp-h2400dp")
public class HomeSearchJobsTest {
  /**
   * Runs once before the class's first case, so every case's app talks to the same server and its
   * logs.
   */
  @BeforeClass
  public static void startServer() throws Exception {
    AppDriver.startServer();
  }

  /** The server's least allowed version is this build's, so no update screen comes in the way. */
  @Before
  public void freshStart() {
    // Set before every case because the version check belongs to the app's start, which each
    // case's startApp runs again.
    AppDriver.server.setFixedVersion("1");
  }

  /** An answer that comes after a case has ended would run in the next case's start: each case waits for its requests. */
  @org.junit.After
  public void noRequestLeftOver() throws Exception {
    // The private executor field is declared on ThreadManager but read from the NetworkManager
    // singleton, so that instance has to be a ThreadManager or get throws.
    java.lang.reflect.Field executor = com.zenrarix.android.common.network.thread.ThreadManager.class.getDeclaredField("mExecutor");
    executor.setAccessible(true);
    java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) executor.get(com.zenrarix.android.common.network.NetworkManager.getInstance());
    // Each poll checks that no request runs or waits in the pool and then idles the main looper,
    // so replies already handed to the main thread are delivered while the wait goes on.
    AppDriver.waitFor(() -> {
      boolean done = pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
      return done;
    }, 30000);
  }

  /**
   * Appends one line per fragment, indented two spaces a level, such as "A visible" and then "  B
   * hidden" for a child. Only added fragments are descended, because asking a fragment that is not
   * attached for its child manager throws.
   */
  static void dump(FragmentManager fm, String indent, StringBuilder out) {
    for (Fragment f : fm.getFragments()) {
      out.append(indent).append(f.getClass().getSimpleName()).append(f.isVisible() ? " visible" : " hidden").append('\n');
      if (f.isAdded()) dump(f.getChildFragmentManager(), indent + "  ", out);
    }
  }

  /**
   * Builds the text a failed wait prints: the fragment tree from dump, then the visible texts of
   * the whole window.
   */
  static String screen(Activity a) {
    StringBuilder sb = new StringBuilder();
    dump(((FragmentActivity) a).getSupportFragmentManager(), "", sb);
    // StringBuilder plus List concatenates the two as strings, the list appearing in its "[a, b]"
    // form after the tree.
    return sb + AppDriver.visibleTexts(a.getWindow().getDecorView()).toString();
  }

  /** The visible fragment of the given class, anywhere in the activity's fragment tree. */
  static <T extends Fragment> T shown(Activity a, Class<T> type) {
    return find(((FragmentActivity) a).getSupportFragmentManager(), type);
  }

  /**
   * Depth first: the first fragment that is an instance of the type (a subclass matches too) and
   * is visible wins. A hidden match does not end the search; its children are searched like any
   * other added fragment's, and null comes back when nothing matches.
   */
  private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f) && f.isVisible()) return type.cast(f);
      if (f.isAdded()) {
        T t = find(f.getChildFragmentManager(), type);
        if (t != null) return t;
      }
    }
    return null;
  }

  /**
   * The wait's own result is not used: shown is asked once more after it, and a null there fails
   * with the fragment tree and texts in the message.
   */
  static <T extends Fragment> T waitShown(Activity a, Class<T> type) throws InterruptedException {
    AppDriver.waitFor(() -> shown(a, type) != null, 8000);
    T f = shown(a, type);
    assertNotNull(type.getSimpleName() + " not shown:\n" + screen(a), f);
    return f;
  }

  /** Waits for the fragment to be shown, lets it settle for settleMs, then checks that it shows the texts. */
  private static <T extends Fragment> T waitShows(Activity a, Class<T> type, long settleMs, String... expected) throws InterruptedException {
    // The settle pump runs before assertShows, which itself polls up to 8 s, so a screen that
    // shows the texts early but redraws shortly after is checked after the redraw.
    T f = waitShown(a, type);
    AppDriver.pump(settleMs);
    assertShows(f, expected);
    return f;
  }

  static List<String> texts(Fragment f) {
    return AppDriver.visibleTexts(f.getView());
  }

  /** Whether some text on the screen holds each expected text (a name may come with its branch). */
  static boolean holds(List<String> texts, String... expected) {
    // Substring match: "홍대 라멘집" is held by a text "홍대 라멘집 홍대점". One text may satisfy several
    // expected strings, and with no expected strings the answer is true.
    for (String e : expected) {
      if (texts.stream().noneMatch(t -> t.contains(e))) return false;
    }
    return true;
  }

  static void assertShows(Fragment f, String... expected) throws InterruptedException {
    // Polls up to 8 s for the texts, then asserts once more so a failure names the fragment and
    // lists what it did show.
    AppDriver.waitFor(() -> holds(texts(f), expected), 8000);
    assertTrue(f.getClass().getSimpleName() + " shows " + texts(f), holds(texts(f), expected));
  }

  /** Home's search bar opened and a query typed: the input suggests the given restaurant. */
  private static Fragment typeInSearch(Activity main, String query, String suggested) throws Exception {
    // Row 0 of home's list is its header, whose search container opens the input fragment.
    homeRow(main, 0).findViewById(R.id.clRecommendHeaderSearchContainer).performClick();
    Fragment input = waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtFragment.class);
    ((SearchView) input.getView().findViewById(R.id.searchView)).setQuery(query, false);
    assertShows(input, suggested);
    return input;
  }

  @Test
  public void searchInputSuggestsWhileTypingAndSubmitShowsResults() throws Exception {
    // No link is given, so the app opens on home.
    Activity main = AppDriver.startApp(null, false);
    Fragment input = typeInSearch(main, "라멘", "홍대 라멘집");
    SearchView searchView = input.getView().findViewById(R.id.searchView);
    // The same query with submit true sends the search and replaces the input with the results
    // fragment.
    searchView.setQuery("라멘", true);
    Fragment results = waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class);
    assertShows(results, "홍대 라멘집");
    // the row's name opens its page
    tapRowOpensItsPage(main, results.getView().findViewById(R.id.rv_total_search_kt_result), R.id.titleText, 0, "홍대 라멘집", "r203");
  }

  /** Runs the main thread's other tasks, with the clock going on, until a message of the suggestions' repository is next. */
  static void runMainUntilRepositorysMessage() throws InterruptedException {
    // Peeks at the head of the main MessageQueue through its private mMessages field, under the
    // queue's own monitor, which enqueueing also holds. The head is left unrun when it matches, so
    // the caller decides when it runs.
    org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
    android.os.MessageQueue queue = android.os.Looper.getMainLooper().getQueue();
    for (int i = 0; i < 500; i++) {
      android.os.Message head;
      synchronized (queue) { head = org.robolectric.util.ReflectionHelpers.getField(queue, "mMessages"); }
      // A prefix match on the handler's class name also takes nested and anonymous classes of
      // AutoCompleteRepository, whose names start with it.
      if (head != null && head.getTarget() != null && head.getTarget().getClass().getName().startsWith("com.zenrarix.android.feature.totalsearchkt.repository.AutoCompleteRepository")) return;
      // With a task due it runs one; with the looper idle it moves the looper clock on 50 ms and
      // sleeps 20 ms of real time, so delayed messages come due and background threads can post.
      // 500 idle rounds give at most 25 s of looper clock before the failure.
      if (!looper.isIdle()) looper.runOneTask();
      else { org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(50)); Thread.sleep(20); }
    }
    org.junit.Assert.fail("no request or reply of the suggestions");
  }

  @Test
  public void aQueryTypedAfterACancelShowsItsOwnSuggestionsNotAnEarlierQuerysLateReply() throws Exception {
    // Records each query the repository hands its callback, in order, so a late reply for "홍대"
    // would show up in the list.
    List<String> shown = new java.util.ArrayList<>();
    com.zenrarix.android.feature.totalsearchkt.repository.AutoCompleteRepository repo = new com.zenrarix.android.feature.totalsearchkt.repository.AutoCompleteRepository(
        org.robolectric.RuntimeEnvironment.getApplication(), (message, query) -> shown.add(query));
    repo.requestAutoComplete("홍대", "", "");
    // past the input pause the query goes out as a request; its reply still waits on the main thread when the field is left
    runMainUntilRepositorysMessage();
    // Runs the first repository message found, the delayed request, so the next search stops at
    // its reply still queued.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
    runMainUntilRepositorysMessage();
    // Cancelling while the "홍대" reply waits at the head of the queue is the case under test.
    repo.cancelRequest();
    repo.requestAutoComplete("라멘", "", "");
    AppDriver.waitFor(() -> shown.contains("라멘"), 5000);
    // Exactly one entry, "라멘", proves the earlier reply reached no callback, not only that the
    // later one came.
    org.junit.Assert.assertEquals(List.of("라멘"), shown);
  }

  @Test
  public void aRestaurantNameSearchedFromHomeShowsTheNameResultsWithTheirOrderChipsOnTheMapAndTheList() throws Exception {
    // 21 branches share the name 동인동 찜갈비: 20 a page
    Activity main = AppDriver.startApp(null, false);
    // The input's first suggestion for a name query is the line to search by that text.
    Fragment input = typeInSearch(main, "동인동 찜갈비", "'동인동 찜갈비'(으)로 검색한 결과");
    ((SearchView) input.getView().findViewById(R.id.searchView)).setQuery("동인동 찜갈비", true);
    String title = "'동인동 찜갈비' 식당명 검색 결과";
    Fragment results = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class, 0, title, "거리순");
    // the order chips stand in the filter row, in place of the row of the other searches
    androidx.recyclerview.widget.RecyclerView chips = results.getView().findViewById(R.id.rv_totalsearch_kt_result_filter);
    // The filter row shows the order chips while the other order row stays hidden; both are
    // checked in one assertion.
    assertTrue(chips.getVisibility() == View.VISIBLE && results.getView().findViewById(R.id.rv_total_search_kt_map_order_rnsearch).getVisibility() != View.VISIBLE);
    // the first chip asks for the distance order: the answer shows that chip chosen, still as a name search
    int chosen = androidx.core.content.ContextCompat.getColor(main, com.zenrarix.R.color.textColorOne);
    assertTrue(((android.widget.TextView) findText(chips, "거리순")).getCurrentTextColor() != chosen);
    // The submit just before counts as a tap, and the throttle would drop a click made within its
    // window.
    waitForTaps();
    chips.getChildAt(0).findViewById(R.id.order_view).performClick();
    // findText can return null while the chips are rebound after the answer, so the lookup is
    // repeated each poll rather than holding one view.
    AppDriver.waitFor(() -> findText(chips, "거리순") != null && ((android.widget.TextView) findText(chips, "거리순")).getCurrentTextColor() == chosen, 8000);
    assertTrue(((android.widget.TextView) findText(chips, "거리순")).getCurrentTextColor() == chosen);
    assertShows(results, title);
    // the map, asked as a name search (force_rn), shows its order chips; its list keeps the title
    waitForTaps();
    results.getView().findViewById(R.id.cv_total_search_kt_result_see_map).performClick();
    Fragment map = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtMapFragment.class, 0, title, "거리순");
    assertTrue(map.getView().findViewById(R.id.rvTotalSearchKtMapOrder).getVisibility() == View.VISIBLE);
    waitForTaps();
    map.getView().findViewById(R.id.btn_map_list).performClick();
    // The list opens from the map with a 500 ms settle before its texts are checked.
    Fragment list = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtListFragment.class, 500, title, "동인동 찜갈비 1호점");
    // scrolled to its end, the list asks its next page (force_rn): the 21st branch
    scrollThroughTheNextPage(list.getView().findViewById(R.id.rvTotalSearchKtList));
    // "21." is the numbering of the row after a full first page of 20.
    assertShows(list, "21.", "동인동 찜갈비 21호점");
  }

  @Test
  public void aSuggestedRestaurantOpensItsPageAndComesBackAmongTheRecentOnes() throws Exception {
    Activity main = AppDriver.startApp(null, false);
    Fragment input = typeInSearch(main, "라멘", "홍대 라멘집");
    SearchView searchView = input.getView().findViewById(R.id.searchView);
    // The suggestion's exact text, name with branch, is tapped; tap climbs to the nearest
    // clickable parent.
    tap(input.getView(), "홍대 라멘집 홍대점");
    Fragment profile = waitShown(main, com.zenrarix.android.feature.shopprofile.ShopProfileFragment.class);
    // The restaurant page gets the restaurant's id as its "v_rid" argument.
    org.junit.Assert.assertEquals("r203", profile.getArguments().getString("v_rid"));
    // back at the input with nothing typed, the restaurant is listed among the recent ones and opens again
    main.onBackPressed();
    AppDriver.pump(500);
    // Clearing the query makes the input show its recent entries instead of suggestions.
    searchView.setQuery("", false);
    AppDriver.pump(500);
    assertShows(input, "홍대 라멘집 홍대점");
    tap(input.getView(), "홍대 라멘집 홍대점");
    // The wait needs a page other than the first one, so a first page still on the stack cannot
    // pass it.
    AppDriver.waitFor(() -> shown(main, com.zenrarix.android.feature.shopprofile.ShopProfileFragment.class) != null
        && shown(main, com.zenrarix.android.feature.shopprofile.ShopProfileFragment.class) != profile, 8000);
    org.junit.Assert.assertEquals("r203", waitShown(main, com.zenrarix.android.feature.shopprofile.ShopProfileFragment.class).getArguments().getString("v_rid"));
  }

  @Test
  public void searchLinkOpensTheResults() throws Exception {
    // The search link carries the encoded query, which the app opens straight into the results.
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/search?query=" + Uri.encode("종로구 떡볶이")), false);
    Fragment results = waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class);
    assertShows(results, "삼청 떡볶이");
  }

  @Test
  public void listLinkOpensTheResultList() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/list?query=" + Uri.encode("강남구 데이트")), false);
    // The list link opens the list screen itself, not the results first.
    Fragment list = waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtListFragment.class);
    assertShows(list, "테헤란 스시", "가로수 파스타");
    // a row opens its page
    tapRowOpensItsPage(main, list.getView().findViewById(R.id.rvTotalSearchKtList), R.id.titleText, R.id.itemContainer, "테헤란 스시", "r102");
  }

  /** Drags the list to its end, waits for the next page's rows, and drags on to the new end. */
  static void scrollThroughTheNextPage(androidx.recyclerview.widget.RecyclerView rows) throws InterruptedException {
    // The adapter's count before scrolling; a larger count afterwards shows the next page was
    // appended.
    int firstPage = rows.getAdapter().getItemCount();
    // Scrolls in 300 px steps, at most 40 steps or 12,000 px, stopping as soon as the list cannot
    // go further down.
    for (int i = 0; i < 40 && rows.canScrollVertically(1); i++) rows.scrollBy(0, 300);
    AppDriver.waitFor(() -> rows.getAdapter().getItemCount() > firstPage, 5000);
    // Scrolls again so the rows of the new page are laid out and their texts become visible.
    for (int i = 0; i < 40 && rows.canScrollVertically(1); i++) rows.scrollBy(0, 300);
  }

  @Test
  public void theResultListScrolledToItsEndShowsTheNextPage() throws Exception {
    // 21 restaurants in 해운대구: 20 a page
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/list?query=" + Uri.encode("해운대구")), false);
    Fragment list = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtListFragment.class, 500, "해운대 물떡집");
    androidx.recyclerview.widget.RecyclerView rows = list.getView().findViewById(R.id.rvTotalSearchKtList);
    scrollThroughTheNextPage(rows);
    assertShows(list, "21.", "구남로 호두과자");
  }

  @Test
  public void theResultsScrolledToTheirEndShowTheNextPage() throws Exception {
    // The same 21 restaurants of 해운대구 as the list case, reached through the search link instead.
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/search?query=" + Uri.encode("해운대구")), false);
    Fragment results = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class, 500, "해운대 물떡집");
    androidx.recyclerview.widget.RecyclerView rows = results.getView().findViewById(R.id.rv_total_search_kt_result);
    scrollThroughTheNextPage(rows);
    assertShows(results, "21.", "구남로 호두과자");
  }

  @Test
  public void mapLinkOpensTheResultMap() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/listmap?query=" + Uri.encode("마포구 브런치")), false);
    // The map is given 3 s to settle before its texts are checked.
    waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtMapFragment.class, 3000, "서교 브런치 하우스");
  }

  @Test
  public void curationLinkOpensTheCurationDetail() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("kakaokey://kakaolink?type=recomDetail&shid=c1"), false);
    // All three names are awaited together, so the detail's list has loaded before the strip is
    // checked.
    Fragment detail = waitShows(main, com.zenrarix.android.feature.recommend.RecommendDetailFragment.class, 2000, "역삼 한우국밥", "빈브라더 커피", "신사 곱창");
    androidx.recyclerview.widget.RecyclerView strip = detail.getView().findViewById(R.id.imageRecycler);
    // The first row's photo strip lays out its photos at a visible size.
    assertTrue(strip.getVisibility() == View.VISIBLE && strip.getChildCount() > 0 && strip.getChildAt(0).getWidth() > 0);
  }

  @Test
  public void foodRankingLinkShowsTheDistrictOnHome() throws Exception {
    // A link whose path is only the encoded district opens home on that district.
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/" + Uri.encode("종로구")), false);
    AppDriver.waitFor(() -> holds(AppDriver.visibleTexts(main.getWindow().getDecorView()), "종로구 근처", "삼청동 수제비"), 8000);
    List<String> texts = AppDriver.visibleTexts(main.getWindow().getDecorView());
    assertTrue(texts.toString(), holds(texts, "종로구 근처", "삼청동 수제비"));
  }

  @Test
  public void theResultsDistrictRankingCardOpensThatDistrictOnHome() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/search?query=" + Uri.encode("종로구 떡볶이")), false);
    Fragment results = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class, 0, "삼청 떡볶이");
    // The results' district card hands its district over to home, which the header text then
    // shows.
    results.getView().findViewById(R.id.cl_total_search_result_region_card).performClick();
    AppDriver.waitFor(() -> holds(AppDriver.visibleTexts(main.getWindow().getDecorView()), "종로구 근처", "삼청동 수제비"), 8000);
    List<String> texts = AppDriver.visibleTexts(main.getWindow().getDecorView());
    assertTrue(texts.toString(), holds(texts, "종로구 근처", "삼청동 수제비"));
  }

  /**
   * Waits until the app takes a tap again: after one it takes none for 300 ms of its own clock
   * (MainFragment.isThrottleClick), which a fixed pump may not reach on a slow machine.
   */
  static void waitForTaps() throws InterruptedException {
    // With no MainFragment instance taps are not throttled and the wait ends at once; otherwise it
    // polls the instance's throttleReady flag up to 8 s.
    AppDriver.waitFor(() -> com.zenrarix.android.feature.main.MainFragment.instance == null
        || com.zenrarix.android.feature.main.MainFragment.instance.throttleReady, 8000);
  }

  /** Taps the view that shows the text (or the nearest clickable view holding it), once the app takes taps. */
  static void tap(View root, String text) throws InterruptedException {
    // waitForTaps comes first, so a tap right after another is not dropped by the throttle.
    waitForTaps();
    View v = findText(root, text);
    assertNotNull("no view shows " + text + " in " + AppDriver.visibleTexts(root), v);
    while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
    v.performClick();
  }

  /**
   * Depth first over visible views only: a GONE or INVISIBLE view hides its whole subtree. The
   * view's text is trimmed and must equal the argument exactly, so "홍대 라멘집" does not find "홍대 라멘집
   * 홍대점".
   */
  static View findText(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().trim().equals(text)) return v;
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        View f = findText(((android.view.ViewGroup) v).getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }

  /**
   * Taps a restaurant row: the name (the view of nameId whose text holds the name) or, with a rowId, the row around
   * it; then its page opens and the search's click log names it.
   */
  static void tapRowOpensItsPage(Activity main, View root, int nameId, int rowId, String name, String vRid) throws InterruptedException {
    waitForTaps();
    View v = findNamed(root, nameId, name);
    assertNotNull("no row shows " + name + " in " + AppDriver.visibleTexts(root), v);
    // the row's own view, around the name or beside it
    while (rowId != 0 && v.findViewById(rowId) == null) v = (View) v.getParent();
    // From that ancestor down to the row view itself, which is what gets the click.
    if (rowId != 0) v = v.findViewById(rowId);
    v.performClick();
    Fragment profile = waitShown(main, com.zenrarix.android.feature.shopprofile.ShopProfileFragment.class);
    org.junit.Assert.assertEquals(vRid, profile.getArguments().getString("v_rid"));
    // the log goes 500 ms (the looper's clock) after its lookup, and laying out the new page can take the real seconds
    assertTrue("no click log for " + vRid, AppDriver.waitFor(() -> AppDriver.server.logs().stream().map(l -> l.getAsJsonObject("params").toString())
        .anyMatch(l -> l.contains("search_click") && l.contains(vRid)), 60000));
  }

  /**
   * Like findText, but matches by view id and by substring, so a name followed by its branch
   * matches. A view with that id must be a TextView, or the cast throws.
   */
  static View findNamed(View v, int id, String name) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v.getId() == id && ((android.widget.TextView) v).getText().toString().contains(name)) return v;
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        View f = findNamed(((android.view.ViewGroup) v).getChildAt(i), id, name);
        if (f != null) return f;
      }
    }
    return null;
  }

  @Test
  public void changeDistrictShowsItsCurations() throws Exception {
    Activity main = AppDriver.startApp(null, false);
    // Picks 종로구 and then its area 삼청동 on the sheet, and confirms.
    chooseDistrict(main, "종로구", "삼청동");
    AppDriver.waitFor(() -> holds(AppDriver.visibleTexts(main.getWindow().getDecorView()), "종로구 근처", "삼청동 수제비"), 8000);
    List<String> texts = AppDriver.visibleTexts(main.getWindow().getDecorView());
    assertTrue(texts.toString(), holds(texts, "종로구 근처", "삼청동 수제비"));
  }

  @Test
  public void resultsFilterPopupShowsTheServersFilters() throws Exception {
    // "점심" is the query used by the popup cases below; with no filter its popup counts 5
    // restaurants.
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/search?query=" + Uri.encode("점심")), false);
    Fragment results = waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class);
    assertShows(results, "상세검색");
    // the chip's label and its tappable layout are siblings in the placeholder layout
    View label = findText(results.getView(), "상세검색");
    ((View) label.getParent()).findViewById(R.id.search_result_filter_filter_layout).performClick();
    Fragment popup = waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchPopupFragment.class);
    assertShows(popup, "한식", "멕시칸", "검색결과 5곳 보기");
    // every option of a group is laid out inside that group's list
    androidx.recyclerview.widget.RecyclerView groups = popup.getView().findViewById(R.id.filterRecyclerView);
    // getChildCount counts only the group rows laid out now, not all the adapter's groups.
    for (int g = 0; g < groups.getChildCount(); g++) {
      androidx.recyclerview.widget.RecyclerView chips = groups.getChildAt(g).findViewById(R.id.total_search_list);
      // Equal counts mean every option of the group is laid out at once, none left unbound below
      // the list's edge.
      org.junit.Assert.assertEquals(chips.getAdapter().getItemCount(), chips.getChildCount());
      for (int c = 0; c < chips.getChildCount(); c++) {
        View chip = chips.getChildAt(c);
        // Each chip must have a size and sit wholly inside its list's bounds; the message gives
        // group, chip, position and size.
        assertTrue(g + "/" + c + " " + chip.getLeft() + "," + chip.getTop() + " " + chip.getWidth() + "x" + chip.getHeight() + " in " + chips.getWidth() + "x" + chips.getHeight(),
            chip.getWidth() > 0 && chip.getHeight() > 0 && chip.getLeft() >= 0 && chip.getTop() >= 0 && chip.getRight() <= chips.getWidth() && chip.getBottom() <= chips.getHeight());
      }
    }
    // opening hours, the group the popup puts before the server's "이용자층", at the groups' end: "시간 지정", a day other than today, a time slot
    for (int i = 0; i < 40 && groups.canScrollVertically(1); i++) groups.scrollBy(0, 300);
    ((View) findText(groups, "시간 지정").getParent()).findViewById(R.id.llTotalSearchPopupKeyword).performClick();
    AppDriver.pump(300);
    // Picks a day other than today by the device clock: Tuesday on a Monday, Monday on any other
    // day.
    String day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.MONDAY ? "화요일" : "월요일";
    tap(popup.getView(), day);
    ((View) findText(popup.getView(), "오후 8시").getParent()).findViewById(R.id.llTotalSearchPopupKeyword).performClick();
    // at 8 pm 삼청동 수제비 has closed; 연남 칼국수 and 삼청 떡볶이 open Tuesday to Sunday
    String count = day.equals("월요일") ? "검색결과 2곳 보기" : "검색결과 4곳 보기";
    assertShows(popup, day + " 오후 8시 영업", count);
    tap(popup.getView(), count);
    AppDriver.waitFor(() -> !holds(texts(results), "삼청동 수제비"), 8000);
    // 연남 칼국수 must be listed exactly when the chosen day is Tuesday; a run on a Monday picks
    // Tuesday and expects it.
    assertTrue(texts(results).toString(), holds(texts(results), "역삼 한우국밥", "홍대 라멘집") && !holds(texts(results), "삼청동 수제비")
        && holds(texts(results), "연남 칼국수") == day.equals("화요일"));
  }

  @Test
  public void aFilterChosenInThePopupNarrowsTheResults() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/search?query=" + Uri.encode("점심")), false);
    // Both names and the chip are awaited, so the narrowed results have something to lose.
    Fragment results = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class, 0, "삼청동 수제비", "홍대 라멘집", "상세검색");
    ((View) findText(results.getView(), "상세검색").getParent()).findViewById(R.id.search_result_filter_filter_layout).performClick();
    Fragment popup = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchPopupFragment.class, 300, "한식");
    // the option's label and its tappable layout are siblings in the placeholder layout
    ((View) findText(popup.getView().findViewById(R.id.filterRecyclerView), "한식").getParent()).findViewById(R.id.llTotalSearchPopupKeyword).performClick();
    // With "한식" chosen the popup counts 3 of the 5 restaurants.
    assertShows(popup, "검색결과 3곳 보기");
    // the chosen filter's chip takes it off again; chosen once more, it is applied
    tap(popup.getView().findViewById(R.id.rvTotalSearchPopupSelected), "한식");
    assertShows(popup, "검색결과 5곳 보기");
    ((View) findText(popup.getView().findViewById(R.id.filterRecyclerView), "한식").getParent()).findViewById(R.id.llTotalSearchPopupKeyword).performClick();
    assertShows(popup, "검색결과 3곳 보기");
    tap(popup.getView(), "검색결과 3곳 보기");
    // Polls until 홍대 라멘집 has gone, since the results keep their old rows until the filtered answer
    // comes.
    AppDriver.waitFor(() -> !holds(texts(results), "홍대 라멘집"), 8000);
    assertTrue(texts(results).toString(), holds(texts(results), "삼청동 수제비") && !holds(texts(results), "홍대 라멘집"));
  }

  @Test
  public void aKeywordGroupAddedToOrRemovedFromThePopupLeavesEachGroupWithItsOwnFilters() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/search?query=" + Uri.encode("점심")), false);
    Fragment results = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class, 0, "상세검색");
    ((View) findText(results.getView(), "상세검색").getParent()).findViewById(R.id.search_result_filter_filter_layout).performClick();
    Fragment popup = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchPopupFragment.class, 300, "한식");
    androidx.recyclerview.widget.RecyclerView groups = popup.getView().findViewById(R.id.filterRecyclerView);
    // The popup's adapter, cast so the test can change its groups as the popup does.
    com.zenrarix.android.feature.totalsearchkt.adapter.TotalSearchPopupAdapter adapter = (com.zenrarix.android.feature.totalsearchkt.adapter.TotalSearchPopupAdapter) groups.getAdapter();
    // the related keywords' group comes in at the top, as the popup adds it, and goes again
    adapter.getFilterGroupList().add(0, new app.search.TotalSearchKtFilterGroupData("점심에서 연상된 키워드",
        new java.util.ArrayList<>(List.of(new app.search.TotalSearchKtFilterData("점심 맛집", "점심 맛집", 5)))));
    adapter.addKeyword("점심", 0);
    // The first round checks the rows with the added group, the second after one group was taken
    // off; each round ends by taking the first group off again.
    for (int step = 0; step < 2; step++) {
      AppDriver.pump(500);
      for (int i = 0; i < groups.getChildCount(); i++) {
        int at = groups.getChildAdapterPosition(groups.getChildAt(i));
        androidx.recyclerview.widget.RecyclerView chips = groups.getChildAt(i).findViewById(R.id.total_search_list);
        // Each bound row's chip adapter must name its own row as its group. Rows with no adapter
        // position, -1 while being removed, are skipped.
        if (at >= 0) org.junit.Assert.assertEquals("row " + at, at, ((com.zenrarix.android.feature.totalsearchkt.adapter.FilterAdapter) chips.getAdapter()).getSelectedGroupIndex());
      }
      adapter.getFilterGroupList().remove(0);
      adapter.removeKeywordAt(0);
    }
  }

  @Test
  public void resultsMapThenListShowTheResults() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/search?query=" + Uri.encode("마포구 데이트")), false);
    // Waiting for the filter chip makes sure the results have loaded before the map is asked for.
    Fragment results = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class, 0, "상세검색"); // after the district's chip
    results.getView().findViewById(R.id.cv_total_search_kt_result_see_map).performClick();
    Fragment map = waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtMapFragment.class);
    assertShows(map, "데이트");
    // the results handed over: a card and a marker for each
    java.lang.reflect.Field markers = map.getClass().getDeclaredField("markers");
    markers.setAccessible(true);
    androidx.recyclerview.widget.RecyclerView cards = map.getView().findViewById(R.id.rvTotalSearchKtMapRestaurant);
    AppDriver.waitFor(() -> cards.getAdapter().getItemCount() > 0, 5000);
    assertShows(map, "연남 타코");
    // One marker for each card: the results handed to the map are used for both.
    org.junit.Assert.assertEquals(cards.getAdapter().getItemCount(), ((List<?>) markers.get(map)).size());
    waitForTaps();
    map.getView().findViewById(R.id.btn_map_list).performClick();
    waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtListFragment.class, 1000, "연남 타코");
  }

  @Test
  public void curationDetailRowOpensTheRestaurant() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("kakaokey://kakaolink?type=recomDetail&shid=c2"), false);
    Fragment detail = waitShown(main, com.zenrarix.android.feature.recommend.RecommendDetailFragment.class);
    assertShows(detail, "연남 타코", "서교 브런치 하우스", "홍대 라멘집");
    androidx.recyclerview.widget.RecyclerView rv = detail.getView().findViewById(R.id.restaurantRecyclerView);
    // The first row as laid out, taken from the layout manager by position 0, and tapped on its
    // name.
    rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.nameText).performClick();
    Fragment profile = waitShown(main, com.zenrarix.android.feature.shopprofile.ShopProfileFragment.class);
    org.junit.Assert.assertEquals("r202", profile.getArguments().getString("v_rid"));
  }

  @Test
  public void aSharedCurationTheServerDoesNotKnowShowsAnErrorAndNoRestaurants() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("kakaokey://kakaolink?type=recomDetail&shid=nope"), false);
    Fragment detail = waitShown(main, com.zenrarix.android.feature.recommend.RecommendDetailFragment.class);
    // The unknown id gives a toast; the list is then checked for no rows.
    AppDriver.waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > 0, 5000);
    assertTrue(org.robolectric.shadows.ShadowToast.shownToastCount() > 0);
    androidx.recyclerview.widget.RecyclerView rv = detail.getView().findViewById(R.id.restaurantRecyclerView);
    org.junit.Assert.assertEquals(0, rv.getAdapter().getItemCount());
  }

  @Test
  public void recentKeywordsAreSavedShownAndDeleted() throws Exception {
    Activity main = AppDriver.startApp(null, false);
    // Cleared first, so only this case's search can be found among the saved keywords.
    com.zenrarix.android.common.database.RecentSearchDatabase.getInstance(main).clear();
    homeRow(main, 0).findViewById(R.id.clRecommendHeaderSearchContainer).performClick();
    Fragment input = waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtFragment.class);
    SearchView searchView = input.getView().findViewById(R.id.searchView);
    // The query is typed with spaces around it and submitted.
    searchView.setQuery("  떡볶이 ", true);
    waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class);
    String saved = com.zenrarix.android.common.database.RecentSearchDatabase.getInstance(main).getRecentSearchData(30).toString();
    // The saved text must hold the keyword but not with a space before it, so the leading space
    // was cut when saving.
    assertTrue(saved, saved.contains("떡볶이") && !saved.contains(" 떡볶이"));
    // back to the input: the recent keyword is listed, and its delete icon removes it
    ((com.zenrarix.android.feature.totalsearchkt.TotalSearchKtBaseFragment) input.getParentFragment()).openSearchFragment();
    AppDriver.pump(500);
    searchView.setQuery("", false);
    assertShows(input, "떡볶이");
    View row = findText(input.getView(), "떡볶이");
    waitForTaps();
    ((View) row.getParent()).findViewById(R.id.iv_recent_keyword_delete).performClick();
    AppDriver.pump(500);
    saved = com.zenrarix.android.common.database.RecentSearchDatabase.getInstance(main).getRecentSearchData(30).toString();
    assertTrue(saved, !saved.contains("떡볶이"));
  }

  @Test
  public void homeShowsThePopupAdAndItsKeywordsSearch() throws Exception {
    AppDriver.signIn("u1");
    Activity main = AppDriver.startApp(null, false);
    // Polls until the latest dialog exists and shows the ad's text, since the dialog can come
    // after the app's start.
    AppDriver.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
        && holds(AppDriver.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()), "가을 맛집 기획전"), 8000);
    android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertNotNull("no popup ad", popup);
    assertTrue(holds(AppDriver.visibleTexts(popup.getWindow().getDecorView()), "가을 맛집 기획전"));
    tap(popup.getWindow().getDecorView(), "오늘 하루 그만보기");
    // Today's day of the month by the device clock, for example 7 on the 7th, which the tap
    // stores.
    int day = Integer.parseInt(new java.text.SimpleDateFormat("dd").format(new java.util.Date()));
    // Mode 0 is private; the default -1 can never equal a day, so a missing value fails.
    org.junit.Assert.assertEquals(day, main.getSharedPreferences("zenrarix_first_launch", 0).getInt("dayOfPopupDisable", -1));
    android.widget.TextView keywords = homeRow(main, 0).findViewById(R.id.tvRecommendHeaderMainKeywords);
    // The keywords text becomes a Spanned holding at least one click span once the header's
    // keywords have loaded.
    AppDriver.waitFor(() -> keywords.getText() instanceof android.text.Spanned
        && ((android.text.Spanned) keywords.getText()).getSpans(0, keywords.getText().length(), text.KeywordClickSpan.class).length > 0, 8000);
    text.KeywordClickSpan[] spans = ((android.text.Spanned) keywords.getText()).getSpans(0, keywords.getText().length(), text.KeywordClickSpan.class);
    // The first keyword's span is clicked directly, as no touch reaches spans here.
    spans[0].onClick(keywords);
    // the keyword is searched in the header's district
    Fragment results = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class, 0, "연남 칼국수");
    // The keyword search stays in the header's district, so a restaurant of another district must
    // not be listed.
    assertTrue(texts(results).toString(), !holds(texts(results), "역삼 한우국밥"));
  }

  /** The home list's row at the position, once the first page has come. */
  static View homeRow(Activity main, int position) throws InterruptedException {
    // A holder comes back for the position only once the row is laid out, so the wait also covers
    // the first page's load.
    androidx.recyclerview.widget.RecyclerView rv = main.findViewById(R.id.rvRecommend);
    AppDriver.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null, 8000);
    return rv.findViewHolderForAdapterPosition(position).itemView;
  }

  @Test
  @Config(qualifiers = "w400dp-h800dp") // the first page fills more than the screen
  public void homeScrolledToItsEndShowsTheNextPageOfCurations() throws Exception {
    // 강남구 has five curations: four a page
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/" + Uri.encode("강남구")), false);
    androidx.recyclerview.widget.RecyclerView rows = main.findViewById(R.id.rvRecommend);
    // Waits for row 1 so the first page is in before the observer is registered.
    homeRow(main, 1);
    List<Integer> inserted = new java.util.ArrayList<>();
    // Records each position inserted from now on: an insertion at 4 of 2 rows adds 4 and 5.
    rows.getAdapter().registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
      @Override public void onItemRangeInserted(int start, int count) { for (int i = 0; i < count; i++) inserted.add(start + i); }
    });
    scrollThroughTheNextPage(rows);
    AppDriver.waitFor(() -> holds(AppDriver.visibleTexts(rows), "강남구 #브런치"), 5000);
    // the list is told that the next page's row came in after the first page's
    int at = -1;
    // The adapter position of the laid-out row showing the next page's curation.
    for (int i = 0; i < rows.getChildCount(); i++) if (holds(AppDriver.visibleTexts(rows.getChildAt(i)), "강남구 #브런치")) at = rows.getChildAdapterPosition(rows.getChildAt(i));
    assertTrue(inserted + " " + at, inserted.contains(at));
  }

  @Test
  public void homesHalfAndMergeCurationRowsShowTheirCurations() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/" + Uri.encode("강남구")), false);
    androidx.recyclerview.widget.RecyclerView rows = main.findViewById(R.id.rvRecommend);
    homeRow(main, 1);
    // Home's adapter, whose items are retyped and handed back to it below.
    com.zenrarix.android.feature.recommend.adapter.RecommendAdapter adapter = (com.zenrarix.android.feature.recommend.adapter.RecommendAdapter) rows.getAdapter();
    // home's list with its first curation as a half curation and its second as a merge curation
    java.util.ArrayList<recommend.data.RecommendData> list = new java.util.ArrayList<>();
    java.util.Map<Integer, String> titles = new java.util.LinkedHashMap<>();
    // Loading rows are left out; the first two curations get new types, and titles keys each by
    // its position in the new list.
    for (recommend.data.RecommendData d : adapter.getItems()) {
      if (d.getType().equals("loading")) continue;
      if (d.getData() instanceof recommend.data.RecommendCurationData && titles.size() < 2) {
        titles.put(list.size(), ((recommend.data.RecommendCurationData) d.getData()).getTitle());
        // The first curation found becomes a half curation, the second a merge curation, each
        // keeping its data.
        d = new recommend.data.RecommendData(titles.size() == 1 ? "half_curation" : "merge_curation", d.getData());
      }
      list.add(d);
    }
    // The retyped list replaces the adapter's items; the pump then lets the rows bind.
    adapter.update(list);
    AppDriver.pump(300);
    for (java.util.Map.Entry<Integer, String> t : titles.entrySet()) {
      // Each retyped row must be laid out at its position and show its curation's title within 3
      // s.
      assertTrue(t.toString(), AppDriver.waitFor(() -> rows.findViewHolderForAdapterPosition(t.getKey()) != null
          && holds(AppDriver.visibleTexts(rows.findViewHolderForAdapterPosition(t.getKey()).itemView), t.getValue()), 3000));
    }
  }

  @Test
  @Config(qualifiers = "w360dp-h9000dp") // a tall screen lays out every row of the restaurant page
  public void aReviewWrittenFromARestaurantPageOpenedFromHomeShowsOnThatPage() throws Exception {
    AppDriver.signIn("u2");
    Activity main = AppDriver.startApp(null, false);
    // Row 1 of home shows restaurants, one of which is 연남 타코.
    tap(homeRow(main, 1), "연남 타코");
    Fragment page = waitShows(main, com.zenrarix.android.feature.shopprofile.ShopProfileFragment.class, 0, "현 식당에서");
    // the review form from the page, filled and sent (as ShopReviewJobsTest writes one)
    waitForTaps();
    assertTrue(ShopReviewJobsTest.click(main, R.id.rl_review));
    // The intent the page started for the review form, which Robolectric does not launch by
    // itself.
    android.content.Intent form = AppDriver.nextStarted(main, 8000);
    // The form is started by hand from that intent, then given 3 s to load.
    Activity write = AppDriver.start(form);
    AppDriver.pump(3000);
    assertTrue(ShopReviewJobsTest.click(write, R.id.iv_review_guide_title) && ShopReviewJobsTest.click(write, R.id.iv_total_score_plus));
    // Every detail score bar is set to the same step, 2.
    for (int bar : new int[] {R.id.cv_detail_score_taste, R.id.cv_detail_score_price, R.id.cv_detail_score_service}) {
      ((android.widget.SeekBar) ShopReviewJobsTest.seekBar(write.findViewById(bar))).setProgress(2);
    }
    // The first option of the menu list and of each keyword list is picked.
    for (int list : new int[] {R.id.cv_review_write_menu_list, R.id.cv_rest_keyword_purpose_keyword, R.id.cv_rest_keyword_mood_keyword, R.id.cv_rest_keyword_facility_keyword}) {
      assertTrue(ShopReviewJobsTest.pickFirst(write, list));
    }
    ((android.widget.EditText) write.findViewById(R.id.et_comment_info_comment)).setText("타코 속이 푸짐하고 살사가 상큼해요.");
    assertTrue(ShopReviewJobsTest.click(write, R.id.tv_review_submit));
    // the notice that it was sent: its confirm closes the form
    AppDriver.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, 10000);
    ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    // Confirming the notice has to finish the form within 3 s.
    assertTrue(AppDriver.waitFor(write::isFinishing, 3000));
    // Hands the form's result back to the main activity as the platform would, which reloads the
    // page.
    org.robolectric.Shadows.shadowOf(main).receiveResult(form, org.robolectric.Shadows.shadowOf(write).getResultCode(), org.robolectric.Shadows.shadowOf(write).getResultIntent());
    // the page, reloaded, lists the new review
    assertShows(page, "타코 속이 푸짐하고", "현 식당에서");
  }

  @Test
  public void homeLoginBannerOpensTheLogin() throws Exception {
    Activity main = AppDriver.startApp(null, false);
    // Signed out, row 1 of home is the login banner.
    View banner = homeRow(main, 1);
    banner.findViewById(R.id.loginBtn).performClick();
    android.content.Intent login = AppDriver.nextStarted(main, 3000);
    assertNotNull(login);
    org.junit.Assert.assertEquals(com.zenrarix.android.feature.userAccount.view.UserIntroActivity.class.getName(), login.getComponent().getClassName());
    // The login screen is told it was opened from home.
    org.junit.Assert.assertEquals("recommend", login.getStringExtra("pre_page"));
  }

  @Test
  public void withLocationOffTheHomeOffersTheSettingsAndTheBannerCanBeClosedForGood() throws Exception {
    // Location is off for the whole device before the app starts, so home offers the setting.
    org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class)).setLocationEnabled(false);
    AppDriver.signIn("u1");
    Activity main = AppDriver.startApp(null, false);
    View banner = homeRow(main, 1);
    assertNotNull("no location banner", banner.findViewById(R.id.lets_go_setting_layout));
    banner.findViewById(R.id.lets_go_setting_layout).performClick();
    android.content.Intent settings = AppDriver.nextStarted(main, 3000);
    // The banner opens the platform's location source settings.
    org.junit.Assert.assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    waitForTaps();
    banner.findViewById(R.id.loc_info_never_see_again_view).performClick();
    androidx.recyclerview.widget.RecyclerView rows = main.findViewById(R.id.rvRecommend);
    // Polls until row 1 is rebound without the banner's layout.
    AppDriver.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null
        && rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lets_go_setting_layout) == null, 8000);
    assertTrue(homeRow(main, 1).findViewById(R.id.lets_go_setting_layout) == null);
    // The pref's default is true, so only a stored false passes.
    assertTrue(!main.getSharedPreferences("zenrarix_first_launch", 0).getBoolean("locationInfoBannerEnable", true));
  }

  @Test
  public void homePullToRefreshReloadsTheCurationsOfTheCurrentPlace() throws Exception {
    // a district chosen through a link, then the pull brings back the curations of where the user is
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/" + Uri.encode("종로구")), false);
    AppDriver.waitFor(() -> holds(AppDriver.visibleTexts(main.getWindow().getDecorView()), "종로구 근처"), 5000);
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = main.findViewById(R.id.srlRecommend);
    // A pull made by hand: down at y 20, moves of 20 px down to y 400 with event times rising with
    // y, then up at 500 ms.
    long t = android.os.SystemClock.uptimeMillis();
    pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 20, 0));
    for (int y = 40; y <= 400; y += 20) pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
    pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_UP, 100, 400, 0));
    // isRefreshing proves the layout took the gesture as a pull before the listener is called.
    assertTrue("the pull was not taken", pull.isRefreshing());
    // Robolectric runs no frames of the spinner's animation, at whose end the layout hands the pull on
    java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
    // Polls until home shows 마포구, the current place, in place of the linked 종로구.
    AppDriver.waitFor(() -> holds(AppDriver.visibleTexts(main.getWindow().getDecorView()), "마포구 근처"), 8000);
    List<String> texts = AppDriver.visibleTexts(main.getWindow().getDecorView());
    assertTrue(texts.toString(), holds(texts, "마포구 근처", "연남 타코") && !holds(texts, "종로구 근처"));
  }

  @Test
  public void afterALoginOnTheFeedTabTheHomesAlarmCountShowsThere() throws Exception {
    Activity main = AppDriver.startApp(null, false);
    ((View) ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).view).performClick();
    Fragment feed = waitShown(main, com.zenrarix.android.feature.feed.FeedFragment.class);
    androidx.recyclerview.widget.RecyclerView list = feed.getView().findViewById(R.id.myFeedList);
    AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 0, 5000);
    // Signed out, the feed's first row shows a login action.
    org.junit.Assert.assertEquals("로그인", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.actionView)).getText().toString());
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.actionView).performClick();
    android.content.Intent login = AppDriver.nextStarted(main, 3000);
    // the login screens save the session of u1 (two unread alarms on the server) and answer OK
    AppDriver.signIn("u1");
    // RESULT_OK with no data makes the feed reload for the signed-in user.
    org.robolectric.Shadows.shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
    android.widget.TextView count = feed.getView().findViewById(R.id.feedAlarmCount);
    // u1 has two unread alarms on the server, so the count must read "2".
    AppDriver.waitFor(() -> count.getText().toString().equals("2"), 5000);
    org.junit.Assert.assertEquals("2", count.getText().toString());
    org.junit.Assert.assertEquals(View.VISIBLE, count.getVisibility());
  }

  @Test
  public void homeShowsTheFeedTabsCountOfNewEntriesByFollowedUsers() throws Exception {
    AppDriver.signIn("u1");
    Activity main = AppDriver.startApp(null, false);
    com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.main_tabs);
    // u1 reads the feed, then goes home; u2, whom u1 follows, checks in after that
    ((View) tabs.getTabAt(1).view).performClick();
    Fragment feed = waitShown(main, com.zenrarix.android.feature.feed.FeedFragment.class);
    androidx.recyclerview.widget.RecyclerView list = feed.getView().findViewById(R.id.myFeedList);
    AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 0, 5000);
    ((View) tabs.getTabAt(0).view).performClick();
    // Leaves more than a second on home, so the check-in that follows comes after u1 last read the
    // feed.
    AppDriver.pump(1100);
    // The check-in is posted straight to the server's endpoint as u2, with an encoded memo.
    AccountJobsTest.post(com.zenrarix.android.common.http.AndroidEnv.getInstance(main).getFullURL("API_CHECK_IN"),
        "mode=save&v_rid=r421&v_uid=u2&memo=" + Uri.encode("호두과자 맛집") + "&token=tok-u2");
    // tapping home again at the top of its list reloads it, and asks for the counts
    ((View) tabs.getTabAt(0).view).performClick();
    // The feed tab's badge sits in the tab's custom view.
    android.widget.TextView badge = tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_badge_feed);
    // One new entry, u2's check-in, is counted on the badge.
    AppDriver.waitFor(() -> badge.getText().toString().equals("1"), 5000);
    org.junit.Assert.assertEquals("1", badge.getText().toString());
    org.junit.Assert.assertEquals(View.VISIBLE, badge.getVisibility());
  }

  @Test
  public void mapSearchesTheAreaItWasMovedTo() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/listmap?query=" + Uri.encode("데이트")), false);
    Fragment map = waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtMapFragment.class);
    assertShows(map, "테헤란 스시");
    // The map view is a child fragment of the results map, found by its id.
    com.naver.maps.map.MapFragment naver = (com.naver.maps.map.MapFragment) map.getChildFragmentManager().findFragmentById(R.id.naver_map_m_v);
    // The callback gets the map once it is ready and moves the camera to the given point at zoom
    // 15.
    naver.getMapAsync(m -> m.moveCamera(com.naver.maps.map.CameraUpdate.scrollAndZoomTo(new com.naver.maps.geometry.LatLng(37.563, 126.9238), 15)));
    AppDriver.pump(500);
    // Searching here asks for results around the camera's new place.
    map.getView().findViewById(R.id.btn_search_here).performClick();
    assertShows(map, "연남 타코");
    // A result of the first area must be gone, not only the new one added.
    assertTrue(texts(map).toString(), !holds(texts(map), "테헤란 스시"));
  }

  @Test
  public void mapSearchOfAnAreaWithoutResultsSaysSoAndKeepsTheResults() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/listmap?query=" + Uri.encode("데이트")), false);
    Fragment map = waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtMapFragment.class);
    assertShows(map, "테헤란 스시");
    com.naver.maps.map.MapFragment naver = (com.naver.maps.map.MapFragment) map.getChildFragmentManager().findFragmentById(R.id.naver_map_m_v);
    // A point with no results, so the search here finds nothing.
    naver.getMapAsync(m -> m.moveCamera(com.naver.maps.map.CameraUpdate.scrollAndZoomTo(new com.naver.maps.geometry.LatLng(37.45, 126.8), 15)));
    AppDriver.pump(500);
    map.getView().findViewById(R.id.btn_search_here).performClick();
    // Polls for the no-result dialog, recognised by its OK button.
    AppDriver.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
        && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null, 5000);
    android.app.Dialog none = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue("no no-content dialog", none != null && none.isShowing() && none.findViewById(R.id.btn_ok) != null);
    none.findViewById(R.id.btn_ok).performClick();
    AppDriver.pump(300);
    // After OK the map still lists the results it had.
    assertShows(map, "테헤란 스시");
  }

  /** The district sheet, opened from the home header. */
  static View districtSheet(Activity main) throws InterruptedException {
    // Waits for taps since opening follows other taps on home.
    waitForTaps();
    homeRow(main, 0).findViewById(R.id.tvRecommendHearLocationChange).performClick();
    // The dialog's decor view is returned, so text lookups search the sheet's window and not the
    // activity's.
    return waitShown(main, com.zenrarix.android.feature.recommend.RecommendSelectAddressDialogFragment.class).getDialog().getWindow().getDecorView();
  }

  /** The district sheet from home's header: the district, then its area, then confirm. */
  static void chooseDistrict(Activity main, String district, String area) throws InterruptedException {
    View sheet = districtSheet(main);
    tap(sheet, district);
    // The pump lets the sheet rebind its area list for the chosen district before an area is
    // tapped.
    AppDriver.pump(300);
    tap(sheet, area);
    AppDriver.pump(300);
    sheet.findViewById(R.id.confirm_btn).performClick();
  }

  @Test
  public void aRecentDistrictIsChosenAgainFromTheSheet() throws Exception {
    Activity main = AppDriver.startApp(null, false);
    chooseDistrict(main, "종로구", "삼청동");
    // A second of looper time between the two picks before the sheet is opened again.
    AppDriver.pump(1000);
    chooseDistrict(main, "강남구", "역삼동");
    AppDriver.waitFor(() -> holds(AppDriver.visibleTexts(main.getWindow().getDecorView()), "강남구 근처"), 5000);
    // the sheet lists the districts chosen before; the earlier one is chosen again from there
    View last = districtSheet(main);
    // The recent entry reads city, district and area, matched exactly as one text.
    tap(last, "서울 종로구 삼청동");
    AppDriver.pump(300);
    last.findViewById(R.id.confirm_btn).performClick();
    AppDriver.waitFor(() -> holds(AppDriver.visibleTexts(main.getWindow().getDecorView()), "종로구 근처"), 5000);
    List<String> texts = AppDriver.visibleTexts(main.getWindow().getDecorView());
    assertTrue(texts.toString(), holds(texts, "종로구 근처", "삼청동 수제비"));
  }

  @Test
  public void theDistrictSheetShowsTheChosenDistrictInTheSelectedColour() throws Exception {
    Activity main = AppDriver.startApp(null, false);
    View sheet = districtSheet(main);
    tap(sheet, "종로구");
    AppDriver.pump(300);
    // The tapped district takes the selected colour while another keeps the unselected one.
    org.junit.Assert.assertEquals(main.getColor(R.color.totalsearchkt_address_text_color_selected), ((android.widget.TextView) findText(sheet, "종로구")).getCurrentTextColor());
    org.junit.Assert.assertEquals(main.getColor(R.color.totalsearchkt_address_text_color_unselected), ((android.widget.TextView) findText(sheet, "강남구")).getCurrentTextColor());
  }

  @Test
  public void theResultsNameSectionListsTheRestaurantsNamedByTheQuery() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/search?query=" + Uri.encode("커피")), false);
    // The name section is awaited by its title along with a restaurant of the results.
    Fragment results = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class, 0, "북촌 한옥 찻집", "'커피' 이름의 식당");
    results.getView().findViewById(R.id.seeMoreLayout).performClick();
    Fragment list = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtListFragment.class, 500, "빈브라더 커피");
    // The list holds only restaurants whose name has the query, so a result listed for other
    // reasons is gone.
    assertTrue(texts(list).toString(), !holds(texts(list), "북촌 한옥 찻집"));
  }

  @Test
  public void theNameSectionsRestaurantOpensItsPage() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/search?query=" + Uri.encode("커피")), false);
    Fragment results = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class, 0, "'커피' 이름의 식당");
    // The name section's restaurant layout opens that restaurant's page.
    results.getView().findViewById(R.id.restLayout).performClick();
    Fragment profile = waitShown(main, com.zenrarix.android.feature.shopprofile.ShopProfileFragment.class);
    org.junit.Assert.assertEquals("r103", profile.getArguments().getString("v_rid"));
  }

  @Test
  public void aSearchWithoutResultsSaysSo() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/search?query=" + Uri.encode("우주음식")), false);
    // The no-result text quotes the query.
    Fragment results = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class, 0, "'우주음식'에 대한 검색 결과가 없습니다");
    // the no-result row asks for the restaurant to be added
    waitForTaps();
    // The no-result row starts the screen for adding a restaurant, checked by its class name.
    results.getView().findViewById(R.id.request_new_restaurant_view).performClick();
    android.content.Intent add = AppDriver.nextStarted(main, 3000);
    org.junit.Assert.assertEquals(com.zenrarix.android.feature.restaurant.RestaurantAddActivity.class.getName(), add.getComponent().getClassName());
  }

  /** The screen's "상세검색" chip in its filter strip opens the filter popup. */
  static void detailSearchChipOpensThePopup(Activity main, Fragment screen) throws InterruptedException {
    assertShows(screen, "상세검색");
    waitForTaps();
    ((View) findText(screen.getView(), "상세검색").getParent()).findViewById(R.id.search_result_filter_filter_layout).performClick();
    // The popup counts as opened once its "한식" option shows.
    waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchPopupFragment.class, 0, "한식");
  }

  @Test
  public void theResultListsDetailSearchChipOpensTheFilterPopup() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/list?query=" + Uri.encode("점심")), false);
    // The list opened by link carries the same chip strip as the results.
    detailSearchChipOpensThePopup(main, waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtListFragment.class));
  }

  @Test
  public void theResultMapsDetailSearchChipOpensTheFilterPopup() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/listmap?query=" + Uri.encode("점심")), false);
    detailSearchChipOpensThePopup(main, waitShown(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtMapFragment.class));
  }

  @Test
  public void aRestaurantNameMapsFirstOrderChipSortsByDistance() throws Exception {
    locatedInMapo();
    // s_type=force_rn asks the map for a restaurant-name search.
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/listmap?s_type=force_rn&query=" + Uri.encode("연남")), false);
    // Before any order is chosen, 연남 타코 is listed first.
    Fragment map = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtMapFragment.class, 500, "1. 연남 타코");
    // the handler asks for the distance order at the first chip: 연남 칼국수 is the nearer
    androidx.recyclerview.widget.RecyclerView orders = map.getView().findViewById(R.id.rvTotalSearchKtMapOrder);
    waitForTaps();
    orders.getChildAt(0).findViewById(R.id.order_view).performClick();
    // With the user's fix by 연남 타코 and the distance order, 연남 칼국수 comes first.
    assertShows(map, "1. 연남 칼국수");
  }

  /** The device's location, by 연남 타코 in 마포구, as the location services report it. */
  static void locatedInMapo() {
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    android.provider.Settings.Secure.putInt(app.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE, 3);
    android.location.LocationManager lm = app.getSystemService(android.location.LocationManager.class);
    org.robolectric.Shadows.shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    // A GPS fix at the given point, timestamped now, given to the location manager as its last
    // known location.
    android.location.Location at = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
    at.setLatitude(37.5585);
    at.setLongitude(126.9220);
    at.setTime(System.currentTimeMillis());
    org.robolectric.Shadows.shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, at);
    // the app keeps one location helper for its whole run: the fix reaches it as its update would
    com.zenrarix.android.feature.totalsearchkt.util.LocationHelper.Companion.getInstance(app).setLastLocation(at);
  }

  /** The location helper outlives a test (and a test class): each test starts and ends without a fix. */
  @Before
  @org.junit.After
  public void noLocationLeftOver() {
    // Runs before and after every case, since the helper is one instance for the app's whole run.
    com.zenrarix.android.feature.totalsearchkt.util.LocationHelper.Companion.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setLastLocation(null);
  }

  @Test
  public void curationDetailSortsByDistanceWithItsOrderChip() throws Exception {
    locatedInMapo();
    Activity main = AppDriver.startApp(Uri.parse("kakaokey://kakaolink?type=recomDetail&shid=c2"), false);
    Fragment detail = waitShows(main, com.zenrarix.android.feature.recommend.RecommendDetailFragment.class, 0, "연남 타코", "홍대 라멘집");
    androidx.recyclerview.widget.RecyclerView rows = detail.getView().findViewById(R.id.restaurantRecyclerView);
    // Before the order chip, 연남 타코 is the first row.
    assertTrue(holds(AppDriver.visibleTexts(rows.getChildAt(0)), "연남 타코"));
    tap(detail.getView(), "거리순");
    AppDriver.waitFor(() -> holds(AppDriver.visibleTexts(rows.getChildAt(0)), "홍대 라멘집"), 3000);
    // The first row after sorting shows 홍대 라멘집 with its distance label of 366m.
    assertTrue(AppDriver.visibleTexts(rows.getChildAt(0)).toString(), holds(AppDriver.visibleTexts(rows.getChildAt(0)), "홍대 라멘집", "366m"));
  }

  /** Taps "copy link" on the share sheet just opened; returns what the clipboard then holds. */
  private static String copyLinkFromTheShareSheet() throws Exception {
    AppDriver.pump(300);
    // The share sheet is the latest dialog, opened by the share button just before.
    android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(sheet.isShowing());
    sheet.findViewById(R.id.bottom_dialog_layout_msg_url).performClick();
    AppDriver.pump(300);
    // The copied link is the clipboard's primary clip, first item's text.
    String copied = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager.class)
        .getPrimaryClip().getItemAt(0).getText().toString();
    return copied;
  }

  @Test
  public void curationDetailSharesItsLink() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("kakaokey://kakaolink?type=recomDetail&shid=c2"), false);
    Fragment detail = waitShows(main, com.zenrarix.android.feature.recommend.RecommendDetailFragment.class, 0, "연남 타코");
    detail.getView().findViewById(R.id.shareBtn).performClick();
    String copied = copyLinkFromTheShareSheet();
    // The link must be https and end with the curation's id parameter.
    assertTrue(copied, copied.startsWith("https://") && copied.endsWith("shid=c2"));
  }

  @Test
  public void nearbyResultsMapNarrowsToTheChosenDistance() throws Exception {
    locatedInMapo();
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/search?query=" + Uri.encode("데이트")), false);
    Fragment results = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class, 0, "테헤란 스시");
    results.getView().findViewById(R.id.cv_total_search_kt_result_see_map).performClick();
    // The map's title counts 4 results for "데이트" before any distance is chosen.
    Fragment map = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtMapFragment.class, 500, "데이트 4");
    View distances = map.getView().findViewById(R.id.rvTotalSearchKtMapDistance);
    assertShows(map, "500m", "1km");
    // Tapping the 1km option within the distance row only.
    tap(distances, "1km");
    // within a kilometre of the user only 연남 타코 is left of the four
    assertShows(map, "데이트 1", "연남 타코");
  }

  @Test
  public void nearMeResultsNarrowToTheDistanceChosenInTheMapPreviewsPopup() throws Exception {
    locatedInMapo();
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/search?query=" + Uri.encode("내주변")), false);
    Fragment results = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment.class, 0, "내주변", "테헤란 스시");
    // The title of the 내주변 results opens the distance popup.
    results.getView().findViewById(R.id.titleText).performClick();
    AppDriver.pump(300);
    // Robolectric keeps the latest popup window the app showed.
    android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue("no distance popup", popup != null && popup.isShowing());
    tap(popup.getContentView(), "500m");
    // within 500 m of the user: 홍대 라멘집 and 연남 칼국수 (the tall window shows them before too, so wait for the rest to go)
    AppDriver.waitFor(() -> !holds(texts(results), "테헤란 스시"), 8000);
    assertShows(results, "홍대 라멘집", "연남 칼국수");
    // The popup has to close once a distance is chosen.
    assertTrue(texts(results).toString(), !holds(texts(results), "테헤란 스시") && !popup.isShowing());
  }

  @Test
  public void tappingAMarkersInfoWindowShowsThatRestaurantsCard() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/listmap?query=" + Uri.encode("데이트")), false);
    Fragment map = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtMapFragment.class, 0, "테헤란 스시");
    com.naver.maps.map.MapFragment naver = (com.naver.maps.map.MapFragment) map.getChildFragmentManager().findFragmentById(R.id.naver_map_m_v);
    // A one-slot array, so the async callback can hand the map out of its lambda.
    com.naver.maps.map.NaverMap[] naverMap = new com.naver.maps.map.NaverMap[1];
    naver.getMapAsync(m -> naverMap[0] = m);
    // The map fragment's private infoWindows list, read by reflection.
    java.lang.reflect.Field windows = map.getClass().getDeclaredField("infoWindows");
    windows.setAccessible(true);
    List<com.naver.maps.map.overlay.InfoWindow> shownWindows = (List<com.naver.maps.map.overlay.InfoWindow>) windows.get(map);
    // the fourth result's window, above its marker, once the map has opened it: 북촌 한옥 찻집
    AppDriver.waitFor(() -> naverMap[0] != null && shownWindows.size() > 3 && shownWindows.get(3).getMarker() != null, 8000);
    com.naver.maps.map.overlay.InfoWindow window = shownWindows.get(3);
    // The marker's map position turned into screen pixels.
    android.graphics.PointF at = naverMap[0].getProjection().toScreenLocation(window.getMarker().getPosition());
    int dy = 1;
    while (dy < 400 && (!window.hitTest(naverMap[0], new android.graphics.PointF(at.x, at.y - dy)) || window.getMarker().hitTest(naverMap[0], new android.graphics.PointF(at.x, at.y - dy)))) dy++;
    long t = android.os.SystemClock.uptimeMillis();
    // A down and an up at that point 50 ms apart make a single tap on the map view.
    naver.getView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at.x, at.y - dy, 0));
    naver.getView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, at.x, at.y - dy, 0));
    androidx.recyclerview.widget.RecyclerView cards = map.getView().findViewById(R.id.rvTotalSearchKtMapRestaurant);
    // the map confirms a single tap after the double-tap timeout, then the cards scroll to it
    AppDriver.waitFor(() -> holds(AppDriver.visibleTexts(cards), "북촌 한옥 찻집"), 20000);
    // "4." shows the card is numbered as the fourth result.
    assertTrue(AppDriver.visibleTexts(cards).toString(), holds(AppDriver.visibleTexts(cards), "4. 북촌 한옥 찻집"));
    // the card opens its page
    tapRowOpensItsPage(main, cards, R.id.nameView, R.id.container, "북촌 한옥 찻집", "r302");
  }

  @Test
  public void theListOfAMapOpenedByALinkSharesTheLinksSearch() throws Exception {
    Activity main = AppDriver.startApp(Uri.parse("https://share.app.example/listmap?query=" + Uri.encode("해운대구")), false);
    Fragment map = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtMapFragment.class, 500, "해운대 물떡집");
    waitForTaps();
    map.getView().findViewById(R.id.btn_map_list).performClick();
    // The list opened from a linked map is awaited with the same district's restaurant.
    Fragment list = waitShows(main, com.zenrarix.android.feature.totalsearchkt.TotalSearchKtListFragment.class, 500, "해운대 물떡집");
    waitForTaps();
    list.getView().findViewById(R.id.iv_totalsearch_kt_list_share).performClick();
    String copied = copyLinkFromTheShareSheet();
    // The copied link is decoded, so the encoded district reads as text and must be the link's
    // query.
    assertTrue(copied, Uri.decode(copied).contains("query=해운대구"));
  }
}

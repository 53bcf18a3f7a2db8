/*
 * Sends requests through the app's own CommonAPI and ReviewWriteNetworkRepository classes to the
 * local server and checks the raw answers against its seed data. CommonAPI calls report back
 * through a NetworkResultListener, and the test waits for that callback before reading
 * NetworkData.mMessage. The repository's save is a Kotlin suspend function, run with runBlocking
 * on a thread of its own. One test saves a review and then reads the restaurant's review list to
 * see it listed. The server is started once for the class. CommonAPI needs the URL table that
 * startApp loads, so each test starts the app first.
 */
package com.zenrarix.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.feature.reviewwrite.repository.ReviewWriteNetworkRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Requests made through the app's own network classes, answered by the server stand-in from its seed data. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class ServerRequestsTest {
  /**
   * Once for the class; both tests use the same server instance.
   */
  @BeforeClass
  public static void startServer() throws Exception {
    AppDriver.startServer();
  }

  /**
   * Every callback stores what it gets in the same field, so a wait on data != null ends on
   * success, failure or a plain result alike.
   */
  private static final class Answer implements NetworkResultListener {
    NetworkData data;
    @Override public void onResult(NetworkData d) { data = d; }
    @Override public void onSuccessResult(NetworkData d) { data = d; }
    @Override public void onFailResult(NetworkData d) { data = d; }
  }

  @Test
  public void keywordSearchReturnsTheMatchingSeedRestaurantsOnly() throws Exception {
    Activity main = AppDriver.startApp(null, false); // loads the URL table from config.php
    Answer answer = new Answer();
    // The keyword is the only text argument filled; the other arguments are blank, -1 or the
    // numbers shown.
    new CommonAPI(main, answer).getSearchPoi("", "커피", "", "", "", "", "", -1, "", 20, 1, "", "", "");
    AppDriver.waitFor(() -> answer.data != null, 10000);
    assertNotNull(answer.data);
    String body = answer.data.mMessage;
    // The brunch house and the tea house are expected to match "커피" alongside the coffee shop.
    for (String match : new String[] {"빈브라더 커피", "서교 브런치 하우스", "북촌 한옥 찻집"}) {
      assertTrue(match + " in " + body, body.contains(match));
    }
    // Restaurants of other kinds must be left out of the answer.
    for (String other : new String[] {"신사 곱창", "연남 타코", "역삼 한우국밥"}) {
      assertFalse(other + " in " + body, body.contains(other));
    }
    // open on Monday at 18:00: the brunch house closes at 17:00
    Answer open = new Answer();
    // Same request with the last argument set to "mon@18:00", which narrows the answer to places
    // open at that time.
    new CommonAPI(main, open).getSearchPoi("", "커피", "", "", "", "", "", -1, "", 20, 1, "", "", "mon@18:00");
    AppDriver.waitFor(() -> open.data != null, 10000);
    assertTrue(open.data.mMessage, open.data.mMessage.contains("빈브라더 커피") && open.data.mMessage.contains("북촌 한옥 찻집"));
    // The brunch house closes before 18:00, so it drops out.
    assertFalse(open.data.mMessage, open.data.mMessage.contains("서교 브런치 하우스"));
  }

  @Test
  public void aSavedReviewAppearsInTheRestaurantsReviewList() throws Exception {
    Activity main = AppDriver.startApp(null, false);
    // The repository is taken from its companion's getInstance with the application context.
    ReviewWriteNetworkRepository repository = ReviewWriteNetworkRepository.Companion.getInstance(RuntimeEnvironment.getApplication());
    Object[] saved = new Object[1];
    // runBlocking blocks whatever thread calls it, so it runs here on its own thread while the
    // test thread waits with a timeout.
    Thread writer = new Thread(() -> {
      try {
        // The Java lambda passes runBlocking's continuation on to the suspend function, the way a
        // Kotlin caller would.
        saved[0] = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
            repository.makeReviewSaveRequest("tok-u1", "r105", "", false, "5,5,3,5", "", "", "", "", "곱창이 정말 고소해요", continuation));
      } catch (InterruptedException e) {
        // InterruptedException is checked, and the Runnable cannot throw it, so it is wrapped.
        throw new RuntimeException(e);
      }
    });
    writer.start();
    // Waits up to 10000 ms for the save thread to end.
    AppDriver.waitFor(() -> !writer.isAlive(), 10000);
    // String.valueOf turns an unset result into "null", which fails the "Success" prefix check.
    assertTrue(String.valueOf(saved[0]), String.valueOf(saved[0]).startsWith("Success"));

    Answer answer = new Answer();
    // Page "1" of r105's reviews, asked with the same user's token.
    new CommonAPI(main, answer).getReviewList("r105", "1", "", "tok-u1");
    AppDriver.waitFor(() -> answer.data != null, 10000);
    assertTrue(answer.data.mMessage, answer.data.mMessage.contains("곱창이 정말 고소해요"));
  }
}

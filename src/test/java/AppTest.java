/*
 * Robolectric end-to-end tests run against a local OperatorServer, with App's interceptor pointed
 * at it through api.url. Helpers find views by text or hint and poll the main looper until
 * Retrofit callbacks have run, so each step can wait for a reply. next opens the screen the
 * previous one started, and result hands a finished screen's result back to the screen that opened
 * it.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.webkit.*;
import android.widget.*;
import com.fendadex.microid.coreapi.*;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.microapps.*;
import com.fendadex.microid.microapps.module.booking.*;
import com.fendadex.microid.microapps.module.bookinginfo.*;
import com.fendadex.microid.microapps.module.home.*;
import com.fendadex.microid.microapps.module.model.*;
import java.util.*;
import java.util.function.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.PostingWebView.class)
public class AppTest {
  /**
   * Shared by every test, so held seats, codes and enquiries accumulate. Holds are keyed by route,
   * date and seat, and each test uses its own date, so one test's holds stay out of another's seat
   * lists.
   */
  static OperatorServer server;
  Api api;
  Activity host;

  @Implements(WebView.class)
  public static class PostingWebView extends ShadowWebView {
    /**
     * URL and body of the latest postUrl call, joined by "?". It is static, so it keeps its value
     * from earlier tests.
     */
    static String posted;

    @Implementation protected void postUrl(String url, byte[] data) {
      posted = url + "?" + new String(data);
    }
  }

  @BeforeClass public static void serve() throws Exception {
    server = new OperatorServer();
    // Set before any Api is built, so every call from then on reaches this server.
    System.setProperty("api.url", server.url());
  }

  @Before public void client() {
    // Each test gets a fresh Api and a bare host Activity that starts screens and receives their
    // results.
    api = App.ApiModule.api();
    host = Robolectric.setupActivity(Activity.class);
  }

  /**
   * Checks done, then idles the main looper so posted callbacks run, then sleeps 10 ms. done is
   * checked at most 301 times, and the assert fails when i reaches 300, about three seconds in.
   */
  static void await(BooleanSupplier done) throws Exception {
    for (int i = 0; !done.getAsBoolean(); i++) {
      assertTrue(i < 300);
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  @SuppressWarnings("unchecked")
  static <T extends Activity> T next(Activity from, String screen) throws Exception {
    Intent[] next = new Intent[1];
    await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
    assertTrue(next[0].getComponent().getClassName().endsWith(screen));
    return Robolectric.buildActivity((Class<T>) Class.forName(next[0].getComponent().getClassName()), next[0]).setup().get();
  }

  /**
   * Collects the view and all its descendants of the given type depth first, so indexes follow
   * tree order.
   */
  static <V extends View> List<V> all(View view, Class<V> type, List<V> found) {
    if (type.isInstance(view)) found.add(type.cast(view));
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, found);
    return found;
  }

  /**
   * Waits for a text view, button or field whose text or hint contains label, and returns the
   * first one in tree order. Clicking a plain text line can therefore serve only to wait for a
   * reply.
   */
  static TextView view(Activity activity, String label) throws Exception {
    List<TextView> found = new ArrayList<>();
    await(() -> {
      for (TextView view : all(activity.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
        if ((view.getText() + "|" + view.getHint()).contains(label)) found.add(view);
      }
      return !found.isEmpty();
    });
    return found.get(0);
  }

  /**
   * Labels are looked up one after another, so a later label may appear only after an earlier
   * click's reply.
   */
  static void click(Activity activity, String... labels) throws Exception {
    for (String label : labels) view(activity, label).performClick();
  }

  /**
   * Sets the first values.length EditTexts in tree order without waiting, so the fields must
   * already be on screen.
   */
  static void fill(Activity activity, String... values) {
    for (int i = 0; i < values.length; i++) all(activity.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(i).setText(values[i]);
  }

  /**
   * Waits until from is finishing, then delivers its result code and data to to as the reply to
   * from's starting intent.
   */
  static void result(Activity from, Activity to) throws Exception {
    await(from::isFinishing);
    shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
  }

  /**
   * Makes the first WebView's client handle url as if the page had navigated there.
   */
  static void redirect(Activity activity, String url) {
    WebView web = all(activity.getWindow().getDecorView(), WebView.class, new ArrayList<>()).get(0);
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
  }

  Route route(String date) throws Exception {
    return api.routes(1, 2, date).execute().body().get(0);
  }

  BookingInfoActivity form(String date) throws Exception {
    Route route = route(date);
    // Starts the booking form for the first seat of the first route from city 1 to city 2, with no
    // cities, return request or failed request.
    BookingInfoActivity.start(host, 1, route, new ArrayList<>(route.seats().subList(0, 1)), null, null, date, null, null);
    return next(host, "BookingInfoActivity");
  }

  BookingRequest booking(String date) throws Exception {
    Route route = route(date);
    List<City> cities = api.cities().execute().body();
    return BookingRequest.create(route, "1", route.seats(), cities.get(0), cities.get(1), date, true, null, null);
  }

  @Test public void homeKeepsTheVerticalAndOpensMenuScreens() throws Exception {
    var home = Robolectric.buildActivity(HomeActivity.class).setup();
    click(home.get(), "Car Hire");
    // The recreated screen still shows the car hire fragment, which proves the saved vertical ID
    // was restored.
    assertTrue(home.recreate().get().getSupportFragmentManager().findFragmentById(1).toString().startsWith("CarHire"));
    String[] pages = {"terms-and-conditions", "privacy-policy", "about-us", "contact-us?agentId=52693", "gallery", "covidsafe?_src=app"};
    for (int i = 0; i < 7; i++) {
      shadowOf(home.get()).clickMenuItem(i);
      // Items 0 to 5 may open any activity, whose first WebView must have loaded the matching
      // path; item 6 must open DeleteAccountActivity.
      Activity page = next(home.get(), i < 6 ? "Activity" : "DeleteAccountActivity");
      if (i < 6) assertTrue(shadowOf(all(page.getWindow().getDecorView(), WebView.class, new ArrayList<>()).get(0)).getLastLoadedUrl()
          .endsWith("travelco.example/" + pages[i]));
    }
  }

  @Test public void verticalIdsMirror() {
    for (Vertical v : Vertical.values()) assertEquals(v, Vertical.getVerticalFromID(Vertical.getVerticalId(v)));
  }

  @Test public void bookingReviewsOffersSignsInAndHolds() throws Exception {
    BookingInfoActivity info = form("2030-03-01");
    click(info, "Swargate", "Dadar", "Continue");
    assertEquals("Enter name, age and M/F for seat 1", ShadowToast.getTextOfLatestToast());
    fill(info, "Asha, 67, F, Senior citizen", "9000000002");
    // Clicking the total lines only waits for the fare and offer replies to appear.
    click(info, "Continue", "Total: 350.0", "Apply offer");
    Activity offers = next(info, "SelectOffersActivity");
    click(offers, "10% off");
    result(offers, info);
    click(info, "Total: 300.0", "Pay");
    Activity login = next(info, "LoginActivity");
    click(login, "Send code");
    // The code that was sent is read directly from the server's codes map.
    await(() -> server.codes.containsKey("9000000002"));
    fill(login, "9000000002", server.codes.get("9000000002"));
    click(login, "Verify");
    result(login, info);
    Activity profile = next(info, "NewUserCompleteProfileActivity");
    fill(profile, "Asha");
    click(profile, "Save");
    result(profile, info);
    next(info, "CheckoutActivity");
  }

  @Test public void paymentRedirectOpensTheResult() throws Exception {
    CheckoutActivity.start(host, 1, booking("2030-04-01"), "pg", "O7");
    Activity checkout = next(host, "CheckoutActivity");
    assertTrue(PostingWebView.posted.endsWith("APPV4?orderId=O7&gateway=pg&appVersion=24.02.29"));
    redirect(checkout, "https://www.busoperator.example/done?status=success&pnr=PNR7");
    Activity result = next(checkout, "BookingResultActivity");
    click(result, "Booking confirmed\nPNR: PNR7\nVolvo AC from Pune to Mumbai", "Book return");
    view(next(result, "SearchResultActivity"), "Volvo AC 07:00");
  }

  @Test public void mantisRedirectsOpenTheirPages() throws Exception {
    String[] outcomes = {"pdbf&pnr=X", "PRBFActivity", "X for 2030-05-01", "failed&error=Y", "PaymentFailedActivity",
        "Payment failed: Y", "success&pnr=Z", "BookingResultActivity", "PNR: Z"};
    // outcomes holds triples of redirect query, expected screen suffix and expected text, so i
    // steps by 3 over three cases, each with a fresh checkout.
    for (int i = 0; i < 9; i += 3) {
      MantisPgCheckoutActivity.start(host, 1, booking("2030-05-01"), "T");
      Activity checkout = next(host, "MantisPgCheckoutActivity");
      redirect(checkout, "https://pay.gateway.example/?status=" + outcomes[i]);
      view(next(checkout, outcomes[i + 1]), outcomes[i + 2]);
    }
  }

  @Test public void refusedHoldReopensTheSeatChart() throws Exception {
    host.getSharedPreferences("session", 0).edit().putString("mobile", "7").apply();
    // Holds seat 1 on route 101 for this date directly, so Pay on the form is refused and the seat
    // chart reopens with the notice.
    api.hold(101, "2030-06-01", "1", "6", 1, "w", "pg").execute();
    BookingInfoActivity info = form("2030-06-01");
    click(info, "Swargate", "Dadar");
    fill(info, "Ravi, 30, M");
    click(info, "Pay");
    Activity chart = next(info, "SeatChartActivity");
    view(chart, "no longer available");
    view(chart, "Seat 2");
  }

  @Test public void deleteAccountSignsOut() throws Exception {
    host.getSharedPreferences("session", 0).edit().putString("mobile", "8").apply();
    com.fendadex.microid.microapps.module.deleteaccount.DeleteAccountActivity.start(host);
    Activity account = next(host, "DeleteAccountActivity");
    click(account, "Delete account 8");
    next(account, "HomeActivity");
    assertNull(host.getSharedPreferences("session", 0).getString("mobile", null));
  }

  @Test public void verticalFormsSearchEnquireAndTrack() throws Exception {
    HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    fill(home, "pune", "Mumbai", "2030-07-01");
    click(home, "Search buses");
    view(next(home, "SearchResultActivity"), "Sleeper 23:00");
    click(home, "Full Truck");
    fill(home, "Asha", "9", "5 tonnes");
    click(home, "Send enquiry", "Enquiry E", "LR Status");
    // The server numbers LRs by enquiry count, so LR plus the list's size is the truck enquiry
    // just sent.
    fill(home, "LR" + server.enquiries.size());
    click(home, "Track", "Status: Booked");
  }
}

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
import com.fendadex.microid.microapps.module.bookingsuccess.*;
import com.fendadex.microid.microapps.module.cancelbookings.*;
import com.fendadex.microid.microapps.module.home.*;
import com.fendadex.microid.microapps.module.model.*;
import com.fendadex.microid.microapps.module.modifybooking.*;
import com.fendadex.microid.microapps.module.seatchart.*;
import com.fendadex.microid.microapps.module.srp.*;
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
  @Implements(WebView.class)
  public static class PostingWebView extends ShadowWebView {
    static String posted;

    @Implementation protected void postUrl(String url, byte[] data) {
      posted = url + "?" + new String(data);
    }
  }

  static OperatorServer server;
  Api api;
  Activity host;

  @BeforeClass public static void serve() throws Exception {
    server = new OperatorServer();
    System.setProperty("api.url", server.url());
  }

  @Before public void client() {
    api = App.ApiModule.api();
    host = Robolectric.setupActivity(Activity.class);
  }

  @SuppressWarnings("unchecked")
  static <T extends Activity> T open(Intent intent) throws Exception {
    return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
  }

  static void await(BooleanSupplier done) throws Exception {
    for (int i = 0; !done.getAsBoolean(); i++) {
      assertTrue(i < 300);
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  static Intent next(Activity activity, Class<?> expected) throws Exception {
    Intent[] next = new Intent[1];
    await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
    assertEquals(expected.getName(), next[0].getComponent().getClassName());
    return next[0];
  }

  @SuppressWarnings("unchecked")
  static <V extends View> List<V> all(View view, Class<V> type, List<V> found) {
    if (type.isInstance(view)) found.add((V) view);
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, found);
    return found;
  }

  static <V extends View> List<V> all(Activity activity, Class<V> type) {
    return all(activity.getWindow().getDecorView(), type, new ArrayList<>());
  }

  static TextView view(Activity activity, String label) throws Exception {
    List<TextView> found = new ArrayList<>();
    await(() -> {
      for (TextView view : all(activity, TextView.class)) if ((view.getText() + "|" + view.getHint()).contains(label)) found.add(view);
      return !found.isEmpty();
    });
    return found.get(0);
  }

  static void click(Activity activity, String label) throws Exception {
    view(activity, label).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void fill(Activity activity, String... values) throws Exception {
    List<EditText> fields = all(activity, EditText.class);
    for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
  }

  static void result(Activity from, Intent request, Activity to) throws Exception {
    await(from::isFinishing);
    shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
  }

  static String web(Activity activity) {
    return shadowOf(all(activity, WebView.class).get(0)).getLastLoadedUrl();
  }

  Route route(String date, int index) throws Exception {
    return api.routes(1, 2, date).execute().body().get(index);
  }

  Intent booking(String date, String... seats) throws Exception {
    Route route = route(date, 0);
    List<Seat> chosen = new ArrayList<>();
    for (Seat seat : route.seats()) if (Arrays.asList(seats).contains(seat.number())) chosen.add(seat);
    BookingInfoActivity.start(host, 1, route, chosen, null, null, date, null, null);
    return shadowOf(host).getNextStartedActivity();
  }

  @Test public void homeShowsVerticalsAndMenuOpensScreens() throws Exception {
    var controller = Robolectric.buildActivity(HomeActivity.class).setup();
    HomeActivity home = controller.get();
    for (Vertical v : Vertical.values()) view(home, Vertical.getVerticalName(v));
    view(home, "From");
    click(home, "Full Truck");
    home = controller.recreate().get();
    assertEquals("FullTruckSearchFragment", home.getSupportFragmentManager().findFragmentById(1).getClass().getSimpleName());
    String[] screens = {"FragmentHosting", "FragmentHosting", "FragmentHosting", "FragmentHosting", "Gallery", "Covid19Safe", "DeleteAccount"};
    for (int i = 0; i < screens.length; i++) {
      shadowOf(home).clickMenuItem(i);
      assertTrue(shadowOf(home).getNextStartedActivity().getComponent().getClassName().endsWith(screens[i] + "Activity"));
    }
  }

  @Test public void verticalIdsMirrorAndPickFragments() {
    for (Vertical v : Vertical.values()) assertEquals(v, Vertical.getVerticalFromID(Vertical.getVerticalId(v)));
    assertEquals(Vertical.BUS_BOOKING, Vertical.getVerticalFromID(7));
    assertEquals("LR Status", Vertical.getVerticalName(Vertical.LR_STATUS));
    assertEquals("SearchFragmentV3", Vertical.getVerticalFragment(Vertical.BUS_BOOKING).getClass().getSimpleName());
    assertEquals("JainCargoSearchFragmentV3", Vertical.getVerticalFragment(Vertical.LR_STATUS).getClass().getSimpleName());
    assertEquals("CarHireSearchFragment", Vertical.getVerticalFragment(Vertical.CAR_HIRE).getClass().getSimpleName());
  }

  @Test public void apiFindsRoutesHoldsOnceAndComputesRefund() throws Exception {
    assertEquals(2, api.routes(1, 2, "2030-02-01").execute().body().size());
    assertEquals("Swargate", route("2030-02-01", 0).pickups().get(0).name());
    assertTrue(api.routes(1, 9, "2030-02-01").execute().body().isEmpty());
    String pnr = api.hold(101, "2030-02-01", "1,2", "9", 52693, "www", "pg").execute().body().get("orderId").getAsString();
    assertEquals("Seat 2 is already held", api.hold(101, "2030-02-01", "2", "9", 52693, "www", "pg").execute().errorBody().string());
    assertFalse(route("2030-02-01", 0).seats().get(1).available());
    assertEquals(900, api.refund(pnr, "1,2", 52693).execute().body().get("refund").getAsDouble(), 0);
  }

  @Test public void bookingReviewsOffersSignsInAndHoldsSeats() throws Exception {
    BookingInfoActivity info = open(booking("2030-03-01", "1", "2"));
    click(info, "Swargate");
    click(info, "Dadar");
    click(info, "Continue");
    assertEquals("Enter name, age and gender (M/F) for seat 1", ShadowToast.getTextOfLatestToast());
    fill(info, "Asha", "40", "F", "Ravi", "41", "M", "9000000002");
    click(info, "Continue");
    assertTrue(info.getSupportFragmentManager().findFragmentById(4) instanceof CheckoutReviewFragmentV2);
    view(info, "Total: 1000.0");
    all(info, Spinner.class).get(0).setSelection(1);
    click(info, "Continue");
    view(info, "Total: 850.0");
    click(info, "Apply offer");
    Intent request = shadowOf(info).getNextStartedActivity();
    Activity offers = open(request);
    click(offers, "SAVE10");
    result(offers, request, info);
    view(info, "Total: 750.0");
    click(info, "Pay");
    Activity login = open(request = shadowOf(info).getNextStartedActivity());
    click(login, "Send code");
    await(() -> server.codes.containsKey("9000000002"));
    fill(login, "9000000002", server.codes.get("9000000002"));
    click(login, "Verify");
    result(login, request, info);
    Activity profile = open(request = shadowOf(info).getNextStartedActivity());
    fill(profile, "Asha");
    click(profile, "Save");
    result(profile, request, info);
    Intent checkout = next(info, CheckoutActivity.class);
    assertEquals("pg", checkout.getStringExtra("intent_pg_details"));
    assertEquals("Dadar", checkout.<BookingRequest>getParcelableExtra("intent_booking_request").dropoff().name());
    BookingInfoActivity later = open(booking("2030-03-02", "4"));
    click(later, "Swargate");
    click(later, "Dadar");
    click(later, "Pay with Mantis");
    assertEquals("TOKEN-", next(later, MantisPgCheckoutActivity.class).getStringExtra("intent_payment_token").substring(0, 6));
    api.hold(101, "2030-03-03", "1", "9", 1, "www", "pg").execute();
    BookingInfoActivity taken = open(booking("2030-03-03", "1"));
    click(taken, "Swargate");
    click(taken, "Dadar");
    click(taken, "Pay");
    SeatChartActivity chart = open(next(taken, SeatChartActivity.class));
    view(chart, "no longer available");
    assertFalse(all(chart, CheckBox.class).toString().contains("Seat 1,"));
  }

  static void redirect(Activity activity, String url) {
    WebView web = all(activity, WebView.class).get(0);
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
  }

  @Test public void paymentRedirectsOpenResultScreens() throws Exception {
    Route route = route("2030-04-01", 0);
    List<City> cities = api.cities().execute().body();
    BookingRequest request = BookingRequest.create(route, "1", route.seats(), cities.get(0), cities.get(1), "2030-04-01", true, null, null);
    CheckoutActivity.start(host, 201, request, "pg", "O7");
    CheckoutActivity checkout = open(shadowOf(host).getNextStartedActivity());
    assertEquals("https://www.busoperator.example/api/payment/makePaymentAPPV4?orderId=O7&gateway=pg&appVersion=24.02.29",
        PostingWebView.posted);
    redirect(checkout, "https://www.busoperator.example/done?status=success&pnr=PNR7");
    BookingResultActivity result = open(next(checkout, BookingResultActivity.class));
    view(result, "Booking confirmed\nPNR: PNR7\nVolvo AC, Pune to Mumbai");
    assertEquals(R.drawable.brand_logo, shadowOf(all(result, ImageView.class).get(0).getDrawable()).getCreatedFromResId());
    String[] buttons = {"Home", "Terms", "Privacy", "Book return"};
    Class<?>[] screens = {HomeActivity.class, FragmentHostingActivity.class, FragmentHostingActivity.class, SearchResultActivity.class};
    for (int i = 0; i < 4; i++) {
      click(result, buttons[i]);
      if (i == 3) view(open(next(result, screens[i])), "Volvo AC 07:00");
      else next(result, screens[i]);
    }
    checkout = open(checkout.getIntent());
    redirect(checkout, "https://www.busoperator.example/done?status=failed");
    view(open(next(checkout, BookingResultActivity.class)), "Booking failed");
    MantisPgCheckoutActivity.start(host, 1, request, "T1");
    Intent mantis = shadowOf(host).getNextStartedActivity();
    String[] statuses = {"pdbf&pnr=P9", "failed&error=Declined", "success&pnr=P9"};
    String[] shown = {"P9 for 2030-04-01", "Declined", "PNR: P9"};
    Class<?>[] pages = {MantisPgPRBFActivity.class, MantisPGPaymentFailedActivity.class, BookingResultActivity.class};
    for (int i = 0; i < 3; i++) {
      MantisPgCheckoutActivity gateway = open(mantis);
      assertEquals("https://pay.gateway.example/checkout?token=T1", web(gateway));
      redirect(gateway, "https://pay.gateway.example/back?status=" + statuses[i]);
      view(open(next(gateway, pages[i])), shown[i]);
    }
  }

  @Test public void cancelRefundsTickedSeatAndFreesIt() throws Exception {
    Route route = route("2030-05-01", 0);
    String pnr = api.hold(101, "2030-05-01", "1,2", "9", 1, "www", "pg").execute().body().get("orderId").getAsString();
    List<PaxDetails> pax = Arrays.asList(PaxDetails.create("1", "Asha", 40, "F", 500), PaxDetails.create("2", "Ravi", 41, "M", 500));
    CancelBookingActivity.starter(host, pnr, BookingDetails.create(pnr, route, "2030-05-01", "Asha", "9", null, pax, null, null,
        false, null, 0, Arrays.asList(CancellationPolicy.create(24, 10))));
    CancelBookingActivity cancel = open(shadowOf(host).getNextStartedActivity());
    view(cancel, "24+ hours before departure: 10.0% charge");
    click(cancel, "Cancel tickets");
    assertEquals("Tick the passengers to cancel", ShadowToast.getTextOfLatestToast());
    click(cancel, "2 Ravi");
    click(cancel, "Cancel tickets");
    ConfirmCancelActivity confirm = open(next(cancel, ConfirmCancelActivity.class));
    view(confirm, "Refund: 450.0");
    click(confirm, "Confirm cancellation");
    next(confirm, HomeActivity.class);
    assertTrue(route("2030-05-01", 0).seats().get(1).available());
    assertFalse(route("2030-05-01", 0).seats().get(0).available());
  }

  @Test public void modifyPaysForNewStopsAndShowsModifiedBooking() throws Exception {
    Route route = route("2030-06-01", 1);
    List<PaxDetails> pax = Arrays.asList(PaxDetails.create("A", "Asha", 40, "F", 700));
    BookingDetails details = BookingDetails.create("PNR55", route, "2030-06-01", "Asha", "9", null, pax, null, null, false, null, 0,
        new ArrayList<>());
    ModifyBookingInfoActivity.start(host, route, route.seats(), details, ModificationChargesResponse.create(50, "pg", true), 1);
    ModifyBookingInfoActivity modify = open(shadowOf(host).getNextStartedActivity());
    view(modify, "Total: 1400.0");
    click(modify, "Pay");
    assertEquals("Choose the pickup and drop-off points", ShadowToast.getTextOfLatestToast());
    click(modify, "Swargate");
    click(modify, "Sion");
    click(modify, "Pay");
    Intent intent = next(modify, ModifyCheckoutActivity.class);
    assertEquals("Sion", intent.<ModifyBookingRequest>getParcelableExtra("intent_booking_request").dropoff().name());
    ModifyCheckoutActivity checkout = open(intent);
    assertEquals("https://www.travelco.example/api/payment/makePaymentAPPV4?orderId=PNR55&gateway=pg&appVersion=24.02.29",
        PostingWebView.posted);
    redirect(checkout, "https://www.travelco.example/r?status=success&pnr=PNR55");
    Intent done = next(checkout, BookingResultActivity.class);
    assertTrue(done.getBooleanExtra("intent_modified_success_called", false));
    view(open(done), "Booking modified\nPNR: PNR55\nSleeper\nAsha");
  }

  @Test public void pagesLoadTheSiteAndDeleteAccountSignsOut() throws Exception {
    String[] pages = {"terms-and-conditions", "privacy-policy", "about-us", "contact-us?agentId=52693"};
    for (HomeContent content : HomeContent.values()) {
      FragmentHostingActivity.start(host, content);
      assertEquals("http://www.travelco.example/" + pages[content.ordinal()], web(open(shadowOf(host).getNextStartedActivity())));
    }
    com.fendadex.microid.microapps.module.covid19safe.Covid19SafeActivity.start(host, 1);
    assertEquals("https://www.travelco.example/covidsafe?_src=app", web(open(shadowOf(host).getNextStartedActivity())));
    com.fendadex.microid.microapps.module.gallery.GalleryActivity.start(host);
    assertEquals("https://www.travelco.example/gallery", web(open(shadowOf(host).getNextStartedActivity())));
    com.fendadex.microid.microapps.module.deleteaccount.DeleteAccountActivity.start(host);
    Intent delete = shadowOf(host).getNextStartedActivity();
    click(open(delete), "Delete account");
    assertEquals("Not signed in", ShadowToast.getTextOfLatestToast());
    api.sendOtp("8").execute();
    assertTrue(api.verifyOtp("8", server.codes.get("8")).execute().body().get("newUser").getAsBoolean());
    host.getSharedPreferences("session", 0).edit().putString("mobile", "8").apply();
    Activity account = open(delete);
    click(account, "Delete account 8");
    next(account, HomeActivity.class);
    assertFalse(server.users.contains("8"));
    assertNull(host.getSharedPreferences("session", 0).getString("mobile", null));
  }

  @Test public void verticalFormsSearchBusesSendEnquiriesAndTrackLr() throws Exception {
    HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    click(home, "Search buses");
    assertEquals("Fill in From", ShadowToast.getTextOfLatestToast());
    fill(home, "pune", "Mumbai", "2030-07-01");
    click(home, "Search buses");
    view(open(next(home, SearchResultActivity.class)), "Sleeper 23:00");
    click(home, "Full Truck");
    fill(home, "Asha", "9", "Pune to Nashik, 5 tonnes");
    click(home, "Send enquiry");
    String lr = view(home, "Enquiry E").getText().toString().split(" ")[2];
    click(home, "Car Hire");
    fill(home, "Asha", "9", "Pune airport");
    click(home, "Send enquiry");
    view(home, "Enquiry E");
    click(home, "LR Status");
    fill(home, lr);
    click(home, "Track");
    view(home, "Status: Booked");
    fill(home, "LR0");
    click(home, "Track");
    await(() -> "Unknown LR number".equals(ShadowToast.getTextOfLatestToast()));
  }
}

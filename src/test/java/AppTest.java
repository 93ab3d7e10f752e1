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
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  static OperatorServer server;
  static Api api;

  @BeforeClass public static void serve() throws Exception {
    server = new OperatorServer();
    System.setProperty("api.url", server.url());
  }

  @Before public void client() {
    api = App.ApiModule.api();
  }

  @SuppressWarnings("unchecked")
  static <T extends Activity> T open(Intent intent) throws Exception {
    return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
  }

  static void await(BooleanSupplier done) throws Exception {
    for (int i = 0; !done.getAsBoolean(); i++) {
      assertTrue(i < 400);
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

  static TextView view(Activity activity, String label, int index) throws Exception {
    List<TextView> found = new ArrayList<>();
    await(() -> {
      found.clear();
      for (TextView view : all(activity, TextView.class)) {
        if (label.equals("" + view.getHint()) || view.getText().toString().startsWith(label)) found.add(view);
      }
      return found.size() > index;
    });
    return found.get(index);
  }

  static void click(Activity activity, String label) throws Exception {
    view(activity, label, 0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  static String text(Activity activity) {
    StringBuilder text = new StringBuilder();
    for (TextView view : all(activity, TextView.class)) text.append(view.getText()).append('\n');
    return text.toString();
  }

  static <T extends Activity> T result(Activity from, Intent request, Activity to) throws Exception {
    await(from::isFinishing);
    shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    return null;
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  static Route route(int from, int to, int index) throws Exception {
    return api.routes(from, to, "2030-01-01").execute().body().get(index);
  }

  @Test public void homeShowsVerticalsAndMenuOpensScreens() throws Exception {
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
    HomeActivity home = controller.get();
    for (Vertical v : Vertical.values()) assertTrue(text(home).contains(Vertical.getVerticalName(v)));
    click(home, "Full Truck");
    home = controller.recreate().get();
    assertTrue(home.getSupportFragmentManager().findFragmentById(1) instanceof com.microapps.cargo.ui.fulltruck.FullTruckSearchFragment);
    Class<?>[] screens = {FragmentHostingActivity.class, FragmentHostingActivity.class, FragmentHostingActivity.class,
        FragmentHostingActivity.class, com.fendadex.microid.microapps.module.gallery.GalleryActivity.class,
        com.fendadex.microid.microapps.module.covid19safe.Covid19SafeActivity.class,
        com.fendadex.microid.microapps.module.deleteaccount.DeleteAccountActivity.class};
    for (int i = 0; i < screens.length; i++) {
      assertTrue(shadowOf(home).clickMenuItem(i));
      next(home, screens[i]);
    }
  }

  @Test public void apiFindsRoutesHoldsOnceAndComputesRefund() throws Exception {
    List<Route> routes = api.routes(1, 2, "2030-02-01").execute().body();
    assertEquals(2, routes.size());
    assertEquals("Swargate", routes.get(0).pickups().get(0).name());
    assertTrue(routes.get(0).seats().get(0).available());
    assertTrue(api.routes(1, 9, "2030-02-01").execute().body().isEmpty());
    String pnr = api.hold(101, "2030-02-01", "1,2", "9000000001", 52693, "www", "pg").execute().body().get("orderId").getAsString();
    assertEquals("Seat 2 is already held", api.hold(101, "2030-02-01", "2", "9", 52693, "www", "pg").execute().errorBody().string());
    assertFalse(api.routes(1, 2, "2030-02-01").execute().body().get(0).seats().get(1).available());
    assertEquals(900, api.refund(pnr, "1,2", 52693).execute().body().get("refund").getAsDouble(), 0);
  }

  @Test public void bookingRunsFromSearchToCheckout() throws Exception {
    HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    click(home, "Search buses");
    assertEquals("Fill in From", toast());
    view(home, "From", 0).setText("pune");
    view(home, "To", 0).setText("Mumbai");
    view(home, "Date (yyyy-MM-dd)", 0).setText("2030-03-01");
    click(home, "Search buses");
    SearchResultActivity results = open(next(home, SearchResultActivity.class));
    click(results, "Volvo AC 21:30");
    SeatChartActivity chart = open(next(results, SeatChartActivity.class));
    click(chart, "Continue");
    assertEquals("Tick at least one seat", toast());
    view(chart, "Seat 1,", 0).performClick();
    view(chart, "Seat 2,", 0).performClick();
    click(chart, "Continue");
    BookingInfoActivity info = open(next(chart, BookingInfoActivity.class));
    view(info, "Swargate", 0).performClick();
    view(info, "Dadar", 0).performClick();
    click(info, "Continue");
    assertEquals("Enter the name for seat 1", toast());
    for (int i = 0; i < 2; i++) {
      view(info, "Name", i).setText("Passenger " + i);
      view(info, "Age", i).setText("40");
    }
    view(info, "Mobile", 0).setText("9000000002");
    click(info, "Continue");
    assertTrue(info.getSupportFragmentManager().findFragmentById(4) instanceof CheckoutReviewFragmentV2);
    assertTrue(text(info).contains("Total: 1000.0"));
    all(info, Spinner.class).get(1).setSelection(1);
    click(info, "Continue");
    assertTrue(info.getSupportFragmentManager().findFragmentById(4) instanceof CheckoutReviewFragment);
    assertTrue(text(info).contains("Total: 850.0"));
    click(info, "Apply offer");
    Intent request = next(info, com.fendadex.microid.microapps.module.selectcoupon.SelectOffersActivity.class);
    Activity offers = open(request);
    click(offers, "SAVE10");
    result(offers, request, info);
    await(() -> text(info).contains("Total: 750.0"));
    click(info, "Pay");
    Activity login = open(request = next(info, com.fendadex.microid.microapps.module.login.LoginActivity.class));
    await(() -> server.codes.containsKey("9000000002"));
    view(login, "Code", 0).setText(server.codes.get("9000000002"));
    click(login, "Verify");
    result(login, request, info);
    request = next(info, com.fendadex.microid.microapps.module.newusercompleteprofile.NewUserCompleteProfileActivity.class);
    Activity profile = open(request);
    view(profile, "Name", 0).setText("Asha");
    click(profile, "Save");
    result(profile, request, info);
    Intent checkout = next(info, CheckoutActivity.class);
    assertTrue(checkout.getStringExtra("intent_order_id").startsWith("PNR"));
    assertEquals("pg", checkout.getStringExtra("intent_pg_details"));
    assertEquals("Swargate", checkout.<BookingRequest>getParcelableExtra("intent_booking_request").pickup().name());
  }
}

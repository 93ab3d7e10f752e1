/*
 * Starts its own OperatorServer and points api.url at it, then opens HomeActivity under native
 * graphics. It prints every TextView's text and hint and draws the screen into a PNG under target.
 */
import android.graphics.*;
import android.view.*;
import android.widget.*;
import com.fendadex.microid.microapps.module.home.*;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
  @Test public void start() throws Exception {
    System.setProperty("api.url", new OperatorServer().url());
    View screen = Robolectric.setupActivity(HomeActivity.class).getWindow().getDecorView();
    for (TextView view : AppTest.all(screen, TextView.class, new ArrayList<>())) System.out.println(view.getText() + " " + view.getHint());
    // The bitmap takes the decor view's laid-out size, and Bitmap.createBitmap throws if either
    // dimension is zero.
    Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(shot));
    shot.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/home.png"));
  }
}

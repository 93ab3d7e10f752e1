import android.graphics.*;
import android.view.*;
import android.widget.*;
import com.fendadex.microid.microapps.module.home.*;
import java.io.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
  @Test public void start() throws Exception {
    System.setProperty("api.url", new OperatorServer().url());
    HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    print(home.getWindow().getDecorView());
    View view = home.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/home.png"));
  }

  static void print(View view) {
    if (view instanceof TextView) System.out.println(((TextView) view).getText() + " " + ((TextView) view).getHint());
    if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
  }
}

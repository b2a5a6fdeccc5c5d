/*
 * Renders one activity's window into a 1280×800 bitmap and writes it out as a PNG, after idling so
 * pending start-up work has run.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: opens the activity named by -Dstart in the Robolectric host and saves a picture of its
 * window as target/<name>.png. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivity {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("start", "com.jalvilix.gstomperdemo.GstomperMainLandscape");
        Activity activity = Screens.start(Class.forName(name).asSubclass(Activity.class));
        Screens.idle();
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at exactly 1280×800, so the drawn
        // picture matches the bitmap's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 800);
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file takes the part of the name after the last dot, so
        // com.jalvilix.gstomperdemo.GstomperMainLandscape becomes
        // target/GstomperMainLandscape.png; FileOutputStream throws if target does not exist.
        try (FileOutputStream out = new FileOutputStream("target/" + name.substring(name.lastIndexOf('.') + 1) + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/" + name.substring(name.lastIndexOf('.') + 1) + ".png");
    }
}

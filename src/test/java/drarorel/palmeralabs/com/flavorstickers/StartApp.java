package drarorel.palmeralabs.com.flavorstickers;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import drarorel.palmeralabs.com.temaplatestickers.View.StickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command, not a test: launches App as a device would, follows the intent it sends to
 * StickerActivity, prints the folders the screen lists, opens the first one and saves a picture of
 * the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Launches App and returns the StickerActivity it starts, once its folders are listed. */
    public static StickerActivity launch() throws InterruptedException {
        App app = Robolectric.buildActivity(App.class).setup().get();
        StickerActivity screen = Robolectric.buildActivity(StickerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ListView folders = screen.findViewById(R.id.folders);
        for (int i = 0; i < 500 && folders.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return screen;
    }

    @Test
    public void run() throws Exception {
        StickerActivity screen = launch();
        ListView folders = screen.findViewById(R.id.folders);
        for (int i = 0; i < folders.getCount(); i++) {
            System.out.println("folder: " + folders.getItemAtPosition(i));
        }
        if (folders.getCount() > 0) {
            folders.performItemClick(null, 0, 0);
        }
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: target/screen.png");
    }
}

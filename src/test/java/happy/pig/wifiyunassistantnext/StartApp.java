package happy.pig.wifiyunassistantnext;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.BackendStub;

/**
 * Starts the app under Robolectric against the backend stand-in:
 * mvn -B -ntp test -Dtest=StartApp [-Dstart.agree=true]. It launches the manifest's launcher
 * activity, lets the app run its start-up, prints the texts of the screen shown and saves a picture
 * of it to target/start-screen.png. With start.agree the consent is given (and the permission
 * prompt allowed), so the run goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStub backend = BackendStub.start(Integer.getInteger("backend.port", 80));
        try {
            AppHost host = new AppHost();
            host.launch(3000);
            if (Boolean.getBoolean("start.agree") && host.top() != null) {
                print(host);
                host.tap("同意并继续");
                host.run(1000);
                if (host.dialog() != null) {
                    print(host);
                    host.tap("允许");
                }
                host.run(20000);
            }
            print(host);
            save(host, new File("target/start-screen.png"));
        } finally {
            backend.stop();
        }
    }

    /** The texts of each running screen, the one on top first. */
    private static void print(AppHost host) {
        List<Activity> activities = host.activities();
        if (activities.isEmpty()) {
            System.out.println("=== (the app has closed)");
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            System.out.println("=== " + activity.getClass().getName() + (i == activities.size() - 1 ? "" : " (below)"));
            System.out.print(i == activities.size() - 1 ? host.texts() : host.texts(activity));
        }
        System.out.println();
    }

    private static void save(AppHost host, File file) throws Exception {
        if (host.top() == null) {
            return;
        }
        View root = host.top().getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            System.out.println("(no picture: the screen has no size)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Activity activity : host.activities()) { // dialog-like screens show the ones below
            activity.getWindow().getDecorView().draw(canvas);
        }
        Dialog dialog = host.dialog();
        if (dialog != null) {
            View decor = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }
}

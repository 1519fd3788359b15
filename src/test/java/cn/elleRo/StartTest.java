package cn.elleRo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.elleRo.login.activity.SingInActivity;

/**
 * The start: the launcher under Robolectric against the server replacement; prints the screen it
 * reaches and writes a picture of it to target/start.png (the tests draw natively: pom.xml). Run alone: mvn -q test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunReachesSignIn() throws Exception {
        Activity reached = AppRun.launch();
        AppRun.acceptPrivacy();
        System.out.println("[start] reached " + reached.getClass().getName());
        snapshot(reached, new File("target/start.png"));
        assertEquals(SingInActivity.class, reached.getClass());
    }

    public static void snapshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Publishes works through the real release flow, then checks the work stored on the server. The
 * helpers sign in and tap the release bubble, the work card and the personal card to reach the
 * form. pickPhotos writes small PNG files and exposes their paths in a system property. It grants
 * storage and camera permissions and waits for the form's upload token. It then runs the activity
 * the add tile starts for a result and feeds its result back to the form. publish waits out the
 * publish button's one-second guard, fills the title and topic, taps publish and polls the store
 * for my work.
 */
package cn.elleRo.airport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.WorksRelaseActivity;
import cn.elleRo.main.activity.AllReleaseActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.server.Store;

/** W10: publishing a work from the main screen's release bubble. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {

    /** Signs in and goes release bubble, then work, then personal; returns the release form. */
    static WorksRelaseActivity releaseForm(String phone) throws Exception {
        return releaseForm(AppRun.signIn(phone));
    }

    static WorksRelaseActivity releaseForm(MainProActivity main) throws Exception {
        // The release bubble first, then the circle entry that starts the release chooser.
        AppRun.click(main, R.id.home_release);
        AppRun.click(main, R.id.release_circle);
        AllReleaseActivity release = follow(AllReleaseActivity.class);
        AppRun.click(release, R.id.card_user);
        WorksRelaseActivity form = follow(WorksRelaseActivity.class);
        // After the form is opened, the next started intent, if there is one, must not be a second
        // form.
        Intent again = AppRun.nextStarted(); // one tap opens one form
        assertTrue(again == null || !WorksRelaseActivity.class.getName().equals(again.getComponent().getClassName()));
        return form;
    }

    /** Opens the next screen of the class the app starts, passing by others (the profile prompt). */
    static <T extends Activity> T follow(Class<T> type) {
        // Intents for other screens, such as a profile prompt, are taken off the queue and dropped
        // until one for the wanted class appears.
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null && type.getName().equals(next[0].getComponent().getClassName()));
        return AppRun.open(next[0]);
    }

    /** Picks one picture through the album (its stand-in returns the app.pick.files files). */
    static File pickPhoto(WorksRelaseActivity form) throws Exception {
        return pickPhotos(form, 1)[0];
    }

    /** Picks that many pictures at once through the album. */
    static File[] pickPhotos(WorksRelaseActivity form, int count) throws Exception {
        // Each picture is an 8×8 PNG in a new temporary file.
        File[] photos = new File[count];
        for (int i = 0; i < count; i++) {
            photos[i] = File.createTempFile("work", ".png");
            try (FileOutputStream out = new FileOutputStream(photos[i])) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Paths are joined with ":", as in "/tmp/work1.png:/tmp/work2.png", and handed to the
        // album through this system property.
        System.setProperty("app.pick.files", java.util.Arrays.stream(photos).map(File::getPath)
                .collect(java.util.stream.Collectors.joining(":")));
        // Grants storage and camera permissions up front, so no permission prompt blocks the add
        // tile.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the form asks for an upload token when it opens; a picture picked before it arrives is refused
        java.lang.reflect.Field token = WorksRelaseActivity.class.getDeclaredField("qiniuToken");
        // The wait ends once the form's upload-token field holds a non-empty string.
        token.setAccessible(true);
        AppRun.waitFor(() -> {
            try {
                return !((String) token.get(form)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        // Taps the add tile in the first row of the photo list.
        WorksTabTest.tap((RecyclerView) form.findViewById(R.id.rv_photo), 0, R.id.iv_add);
        // The album is the activity the form started for a result; it is built with that intent
        // and set up, and its result code and data are then passed back to the form.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        Activity album = Robolectric.buildActivity(Class.forName(pick.intent.getComponent().getClassName())
                .asSubclass(Activity.class), pick.intent).setup().get();
        shadowOf(form).receiveResult(pick.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        return photos;
    }

    @Test
    public void publishWorkWithUploadedImageAndTopic() throws Exception {
        String phone = "13803000041";
        WorksRelaseActivity form = releaseForm(phone);
        File photo = pickPhoto(form);
        // Uploads are expected under "theme_img/" followed by the picked file's name.
        String key = "theme_img/" + photo.getName();
        // Publishing waits until the upload is present in the store, so the work can list its key.
        AppRun.waitFor(() -> AppRun.server().store().file(key) != null);
        Map<String, Object> work = publish(form, phone, "新做的玄关");
        assertEquals("新做的玄关", Store.str(work, "title"));
        // The stored work must list exactly the one uploaded key, and its topic id must point to
        // the topic named "玄关设计".
        assertEquals(java.util.Arrays.asList(key), Store.strList(work, "imgs"));
        assertEquals("玄关设计", Store.str(AppRun.server().store().get("topics", Store.str(work, "topic_id")), "name"));
        AppRun.waitFor(form::isFinishing);
    }

    @Test
    public void deletedUploadedPhotoIsNotPublished() throws Exception {
        String phone = "13803000044";
        WorksRelaseActivity form = releaseForm(phone);
        File[] photos = pickPhotos(form, 2);
        // The form's themePath list holds the uploaded keys; publishing waits until both uploads
        // are in it.
        java.lang.reflect.Field keys = WorksRelaseActivity.class.getDeclaredField("themePath");
        keys.setAccessible(true);
        AppRun.waitFor(() -> {
            try {
                return ((java.util.List<?>) keys.get(form)).size() == 2; // both uploads done
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        // Deleting the first picture must leave only the second picture's key in the published
        // work.
        WorksTabTest.tap((RecyclerView) form.findViewById(R.id.rv_photo), 0, R.id.iv_delete);
        Map<String, Object> work = publish(form, phone, "删掉一张");
        assertEquals(java.util.Arrays.asList("theme_img/" + photos[1].getName()), Store.strList(work, "imgs"));
    }

    /** Publishes the form with that title under the topic 玄关设计 and returns the stored work. */
    static Map<String, Object> publish(WorksRelaseActivity form, String phone, String title) {
        CommentsTest.sleep(1100); // the publish button ignores taps within a second of the last
        AppRun.type(form, R.id.et_input, title);
        AppRun.type(form, R.id.et_topic, "玄关设计");
        AppRun.click(form, R.id.img_right_two);
        // My user id, used to find the work stored under my uid.
        String me = WorksTabTest.uid(phone);
        AppRun.waitFor(() -> AppRun.server().store().first("works", w -> me.equals(Store.str(w, "uid"))) != null);
        return AppRun.server().store().first("works", w -> me.equals(Store.str(w, "uid")));
    }

    @Test
    public void workWithoutPhotoIsRefused() throws Exception {
        String phone = "13803000042";
        WorksRelaseActivity form = releaseForm(phone);
        // Title and topic are filled, but no picture is picked.
        AppRun.type(form, R.id.et_input, "只有文字");
        AppRun.type(form, R.id.et_topic, "玄关设计");
        CommentsTest.sleep(1100); // the publish button ignores taps within a second of the last
        AppRun.click(form, R.id.img_right_two);
        assertEquals("还没有选择图片", ShadowToast.getTextOfLatestToast());
        String me = WorksTabTest.uid(phone);
        // Idles so that a request sent anyway would have reached the store before the count is
        // checked.
        AppRun.idleFor(300);
        assertEquals(0, AppRun.server().store().count("works", w -> me.equals(Store.str(w, "uid"))));
    }

    @Test
    public void usedUpDailyWorksLeaveOnlyADynamic() throws Exception {
        String phone = "13803000043";
        MainProActivity main = AppRun.signIn(phone);
        String me = WorksTabTest.uid(phone);
        // Formats the current time the way create_time is stored, so the three seeded works count
        // as today's.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        for (int i = 0; i < 3; i++) {
            AppRun.server().store().insert("works", Store.rec("uid", me, "title", "今日" + i, "is_original", "1",
                    "imgs", java.util.Arrays.asList("seed/work_1.png"), "create_time", today));
        }
        // With three original works already posted today, the form is expected to show that
        // today's works are used up.
        WorksRelaseActivity form = releaseForm(main);
        assertEquals("今日作品发布次数已用完", ((android.widget.TextView) form.findViewById(R.id.tv_ts)).getText().toString());
        CommentsTest.sleep(1100);
        AppRun.type(form, R.id.et_input, "今天只发动态");
        AppRun.click(form, R.id.img_right_two);
        // Four works in total means the three seeded plus one new one, and the new one must be
        // stored with is_original "0".
        AppRun.waitFor(() -> AppRun.server().store().count("works", w -> me.equals(Store.str(w, "uid"))) == 4);
        assertEquals(1, AppRun.server().store().count("works", w -> me.equals(Store.str(w, "uid")) && "0".equals(Store.str(w, "is_original"))));
    }
}

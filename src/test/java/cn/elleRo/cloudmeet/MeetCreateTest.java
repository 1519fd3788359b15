/*
 * Tests creating a meeting, and hold steps that other tests can call. openEntry signs in, marks
 * the user verified if asked, and waits until the entry screen has its server data. openForm goes
 * on to the form under an ActivityController. The form is then filled through edit, pickCover
 * (which uses pickOver to run the album picker over it), pickCategory and clickText before it is
 * submitted. waitStarted and field let the tests wait on started screens and on a screen's private
 * state.
 */
package cn.elleRo.cloudmeet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.cloudmeet.activity.CreateOnlineDesActivity;
import cn.elleRo.cloudmeet.activity.CreateOnlineMeetActivity;
import cn.elleRo.cloudmeet.activity.MeetCreateChangeActivity;
import cn.elleRo.cloudmeet.activity.MeetCreateSucActivity;
import cn.elleRo.cloudmeet.activity.RealNameActivity;
import cn.elleRo.cloudmeet.fragment.MeetCateListFg;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.server.Store;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/** M10: creating a meeting from the release bubble, its cover uploaded through the image cloud. */
@RunWith(RobolectricTestRunner.class)
public class MeetCreateTest {

    @After
    public void noPick() {
        // pickCover sets this property. Clearing it keeps a picked file from carrying over into
        // later tests.
        System.clearProperty("app.pick.files");
    }

    @Test
    public void verifiedUserCreatesMeetingWithUploadedCover() throws Exception {
        ActivityController<CreateOnlineDesActivity> formScreen = openForm("13807000001", true);
        CreateOnlineDesActivity form = formScreen.get();
        AppRun.click(form, R.id.img_right_fore);
        // Submitting the empty form only raises the meet_t_no toast. The form is then filled step
        // by step before the real submit.
        assertEquals(form.getString(R.string.meet_t_no), ShadowToast.getTextOfLatestToast());

        edit(form, R.id.card_title, "Lighting talk");
        edit(form, R.id.card_desc, "How to light a hall");
        edit(form, R.id.card_gift, "Welcome");
        // The topic reaches the form as an event on EventBus, not through a card's editor.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCloudTopicName("#lighting#"));
        pickCover(formScreen);
        pickCategory(form);
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, 2);
        // Calls the form's date callback directly with a time two days ahead, without opening a
        // picker.
        form.onDateSet(null, time.getTimeInMillis());
        AppRun.click(form, R.id.card_person_num);
        // The person-count card opens a dialog. Confirming it unchanged leaves the guest count at
        // the "1" that the stored meeting shows below.
        clickText(form, form.getString(R.string.confirm_meet));
        AppRun.click(form, R.id.img_right_fore);

        Intent suc = waitStarted(MeetCreateSucActivity.class);
        String meetId = suc.getStringExtra("meetId");
        // The meeting is read back by the id the success screen received.
        Map<String, Object> meeting = AppRun.server().store().get("meetings", meetId);
        assertEquals(uid("13807000001"), Store.str(meeting, "uid"));
        assertEquals("Lighting talk", Store.str(meeting, "name"));
        assertEquals("1", Store.str(meeting, "guest_num"));
        String cover = Store.str(meeting, "cover_img");
        // The stored cover key starts with theme_img/, and the store holds a file under that key.
        assertTrue(cover.startsWith("theme_img/"));
        assertNotNull(AppRun.server().store().file(cover));
        AppRun.open(suc);
    }

    @Test
    public void userWithoutVerificationIsSentToRealNameAndAsBrandAdminToTheCompanyForm() throws Exception {
        MainProActivity main = AppRun.signIn("13807000002");
        // Makes the user an admin of brand 4 while leaving the user unverified.
        AppRun.server().store().insert("company_members", Store.rec("b_id", "4", "uid", uid("13807000002"), "is_admin", "1"));
        CreateOnlineMeetActivity entry = openEntry(main, "13807000002", false);
        AppRun.click(entry, R.id.card_user);
        // An unverified user who taps the personal card is sent directly to RealNameActivity, so
        // the very next started intent is that screen.
        assertEquals(RealNameActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        AppRun.click(entry, R.id.card_company); // the seeded brand 4 is verified
        // The company card opens the form, with the valueType extra "2".
        assertEquals("2", waitStarted(CreateOnlineDesActivity.class).getStringExtra("valueType"));
    }

    @Test
    public void verifiedUserWithoutFreeMeetingsIsSentToPayForHosting() throws Exception {
        String phone = "13807000003";
        MainProActivity main = AppRun.signIn(phone);
        String uid = uid(phone);
        // Stores three meetings hosted by this user, with host_type "1" and status "2". With these
        // present, the personal card leads to MeetCreateChangeActivity with usertype "1" instead
        // of to the form.
        for (int i = 0; i < 3; i++) {
            AppRun.server().store().insert("meetings", Store.rec("uid", uid, "host_type", "1", "status", "2"));
        }
        CreateOnlineMeetActivity entry = openEntry(main, phone, true);
        AppRun.click(entry, R.id.card_user);
        Intent next = AppRun.nextStarted();
        assertEquals(MeetCreateChangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("usertype"));
    }

    // ---- steps ----

    public static String uid(String phone) {
        // Phones are stored with their country prefix, so a user is matched on how the phone ends.
        // The first match wins.
        return Store.str(AppRun.server().store().first("users", u -> Store.str(u, "phone").endsWith(phone)), "id");
    }

    /** The back office's approval of the user's real-name verification. */
    public static void examined(String phone) {
        // Changes the stored user row in place, so the server's later replies show the user as
        // verified.
        AppRun.server().store().first("users", u -> Store.str(u, "phone").endsWith(phone)).put("is_examine", "1");
    }

    /** Waits for the app to start a screen of the given class, passing over others it started. */
    public static Intent waitStarted(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        AppRun.waitFor(() -> {
            Intent next;
            // Drains every intent started since the last poll. Non-matching intents are dropped,
            // so a later call can't find them.
            while ((next = AppRun.nextStarted()) != null) {
                if (type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    public static CreateOnlineMeetActivity openEntry(String phone, boolean verified) throws Exception {
        return openEntry(AppRun.signIn(phone), phone, verified);
    }

    /** Signed in: taps the release bubble, then its meeting choice, on the main screen. */
    public static CreateOnlineMeetActivity openEntry(MainProActivity main, String phone, boolean verified) {
        // The approval is set before any click, so the replies the entry screen reads already
        // carry it.
        if (verified) {
            examined(phone);
        }
        AppRun.click(main, R.id.home_release);
        AppRun.click(main, R.id.release_video);
        CreateOnlineMeetActivity entry = AppRun.open(waitStarted(CreateOnlineMeetActivity.class));
        // Both fields are filled from server replies. Waiting for them means the entry screen has
        // its data before a card is tapped.
        AppRun.waitFor(() -> field(entry, "meetTime") != null && field(entry, "otherdata") != null);
        return entry;
    }

    public static ActivityController<CreateOnlineDesActivity> openForm(String phone, boolean verified) throws Exception {
        CreateOnlineMeetActivity entry = openEntry(phone, verified);
        AppRun.click(entry, R.id.card_user);
        // The form is built through a controller rather than simply opened, so that pickOver can
        // pause and resume it around the picker.
        return Robolectric.buildActivity(CreateOnlineDesActivity.class, waitStarted(CreateOnlineDesActivity.class)).setup();
    }

    /**
     * The picker screen the app started runs over the screen (which pauses), hands its result back
     * and closes, and the screen resumes, as Android runs them.
     */
    public static void pickOver(ActivityController<? extends Activity> screen, Class<? extends Activity> pickerType) {
        Intent pick = waitStarted(pickerType);
        // The launching screen is paused first, as Android does when another screen starts on top
        // of it.
        screen.pause();
        ActivityController<? extends Activity> picker = Robolectric.buildActivity(pickerType, pick).setup();
        // The picker sets its result during setup, so the code and data are read after setup and
        // before the picker is destroyed.
        int code = shadowOf(picker.get()).getResultCode();
        Intent data = shadowOf(picker.get()).getResultIntent();
        picker.pause().stop().destroy();
        // The result is delivered against the intent the form started with, and only then does the
        // form resume.
        shadowOf(screen.get()).receiveResult(pick, code, data);
        screen.resume();
    }

    /** Types the text into the editor dialog the card opens and confirms it. */
    public static void edit(Activity form, int card, String text) throws InterruptedException {
        AppRun.click(form, card);
        // The editor is a platform DialogFragment, found in the platform fragment manager under
        // this tag.
        DialogFragment editor = (DialogFragment) form.getFragmentManager().findFragmentByTag("certificationDialogFg");
        AppRun.waitFor(() -> editor.getDialog() != null);
        ((EditText) editor.getDialog().findViewById(R.id.tvContent)).setText(text);
        // Typing takes a person longer than the dialog's keyboard timer (110 ms).
        Thread.sleep(300);
        // Confirm takes the text that was set above.
        editor.getDialog().findViewById(R.id.tvConfirm).performClick();
        AppRun.idleFor(10);
    }

    /** Picks a photo in the album (the stand-in returns app.pick.files) and hands it back. */
    public static void pickCover(ActivityController<CreateOnlineDesActivity> formScreen) throws Exception {
        CreateOnlineDesActivity form = formScreen.get();
        File photo = File.createTempFile("cover", ".png");
        // Writes a small temp file that starts as a PNG does. Its path is handed to the album
        // through the property.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        System.setProperty("app.pick.files", photo.getPath());
        AppRun.click(form, R.id.card_cover);
        // Waits until the form's qiniuToken field has changed from empty before the picked photo
        // is handed back.
        AppRun.waitFor(() -> !"".equals(field(form, "qiniuToken")));
        pickOver(formScreen, EasyPhotosActivity.class);
        // The pick is complete once the cover image shows and the form holds a cover key.
        AppRun.waitFor(() -> ((android.widget.ImageView) form.findViewById(R.id.iv_cover)).getDrawable() != null
                && !"".equals(coverOf(form)));
    }

    public static String coverOf(CreateOnlineDesActivity form) {
        return (String) field(form, "cover_img");
    }

    /** What a screen holds (the waits look at the replies a screen has read). */
    public static Object field(Object target, String name) {
        try {
            // Only fields declared on the object's own class are found, not inherited ones. A
            // wrong name ends the test with an IllegalStateException.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the category sheet and taps its first category. */
    public static void pickCategory(CreateOnlineDesActivity form) {
        AppRun.click(form, R.id.card_cate);
        MeetCateListFg sheet = null;
        // If the manager lists several MeetCateListFg instances, the last one is kept.
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeetCateListFg) {
                sheet = (MeetCateListFg) f;
            }
        }
        RecyclerView list = sheet.getView().findViewById(R.id.rv);
        AppRun.waitFor(() -> {
            // Layout is forced so the list creates its rows, retried until the categories have
            // arrived.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        list.getChildAt(0).findViewById(R.id.tv_cates).performClick();
        AppRun.idleFor(10);
        // A category name in tv_cate_content shows the pick reached the form.
        assertTrue(((TextView) form.findViewById(R.id.tv_cate_content)).getText().length() > 0);
    }

    /** Clicks the view showing the text in the activity's window (a DialogX dialog's button). */
    public static void clickText(Activity activity, String text) {
        View[] found = new View[1];
        AppRun.waitFor(() -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null);
        found[0].performClick();
        // Half a second of idle lets the dialog close and its click take effect.
        AppRun.idleFor(500);
    }

    private static View findText(View view, String text) {
        // Only the view's own visibility is checked, not its ancestors'.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from last to first. Later children draw on top, so a dialog
            // added last is found before any view beneath it.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = findText(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}

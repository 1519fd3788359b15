/*
 * Covers account flows end to end: WeChat sign-in with phone binding, completing the basic
 * profile, onboarding, sign-out and deregistering. The WeChat tests go through weChatAuthorized,
 * which makes the socket service bindable, builds LoginActivity and feeds it a successful SendAuth
 * response; the other tests sign in by phone through AppRun. reach follows the app from screen to
 * screen by discarding started intents until one names the wanted class. Outcomes are checked in
 * SPUtils session values, in the test server's store (users, wx_bindings, sms, user_labels), in
 * toasts, and in the services the app stopped.
 */
package cn.elleRo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.longconnection.WebSocketService;
import cn.elleRo.cloudmeet.activity.CertificationActivity;
import cn.elleRo.login.activity.BindphonActivity;
import cn.elleRo.login.activity.GuideActivity;
import cn.elleRo.login.activity.InterestActivity;
import cn.elleRo.login.activity.LoginActivity;
import cn.elleRo.login.activity.SingInActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.my.activity.AssistantSettingActivity;
import cn.elleRo.my.activity.HomePageActivity;
import cn.elleRo.my.activity.HomePageMoreActivity;
import cn.elleRo.server.Store;

/** L3 WeChat sign-in and phone binding, L4 basic profile, L5 onboarding, L6 sign out and deregister. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void weChatSignInOfUnboundAccountBindsPhoneAndReachesMain() {
        String phone = "13801000001";
        // The authorization code is built from the phone, and the binding row is later found by
        // the same value in its unionid field.
        LoginActivity login = weChatAuthorized("wx-" + phone);
        BindphonActivity bind = reach(BindphonActivity.class);
        AppRun.type(bind, R.id.etPhone, phone);
        AppRun.clickText(bind, "获取验证码");
        // The server keys SMS codes by the +86 form of the number; the code it issued is typed
        // back unchanged.
        AppRun.waitFor(() -> AppRun.server().lastSmsCode("+86" + phone) != null);
        AppRun.type(bind, R.id.etCode, AppRun.server().lastSmsCode("+86" + phone));
        AppRun.click(bind, R.id.tv_login);
        reach(MainProActivity.class);
        // Reaching the main screen is expected to close the sign-in host as well.
        assertTrue(login.isFinishing());
        assertTrue(SPUtils.getInstance(bind).getValue("sp_new_token", "").length() > 0);
        Map<String, Object> user = user(phone);
        Map<String, Object> binding = AppRun.server().store().first("wx_bindings", b -> ("wx-" + phone).equals(Store.str(b, "unionid")));
        // The binding row, the users row and the uid kept in preferences must all name the same
        // user id.
        assertEquals(Store.str(user, "id"), Store.str(binding, "uid"));
        assertEquals(Store.str(user, "id"), SPUtils.getInstance(bind).getValue("uid", ""));

        // Bound now: the next WeChat sign-in goes straight to the main screen.
        SPUtils.getInstance(bind).putValue("sp_new_token", "");
        weChatAuthorized("wx-" + phone);
        reach(MainProActivity.class);
        // The token was cleared just before the second sign-in, so a non-empty token here can only
        // come from that sign-in.
        assertTrue(SPUtils.getInstance(bind).getValue("sp_new_token", "").length() > 0);
    }

    @Test
    public void bindingWithWrongSmsCodeIsRefused() {
        String phone = "13801000002";
        weChatAuthorized("wx-" + phone);
        BindphonActivity bind = reach(BindphonActivity.class);
        AppRun.type(bind, R.id.etPhone, phone);
        AppRun.click(bind, R.id.btnCode);
        AppRun.waitFor(() -> AppRun.server().lastSmsCode("+86" + phone) != null);
        // Types a code that is sure to differ from the issued one: 111111 if the server issued
        // 000000, otherwise 000000.
        AppRun.type(bind, R.id.etCode, AppRun.server().lastSmsCode("+86" + phone).equals("000000") ? "111111" : "000000");
        AppRun.click(bind, R.id.tv_login);
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        // A refused code starts no screen and leaves the token empty.
        assertNull(AppRun.nextStarted());
        assertEquals("", SPUtils.getInstance(bind).getValue("sp_new_token", ""));
    }

    @Test
    public void bindingWithoutPhoneIsRefused() {
        weChatAuthorized("wx-13801000008");
        BindphonActivity bind = reach(BindphonActivity.class);
        // The sms row count is taken before the taps; after the idle below, an unchanged count
        // shows that no code was requested.
        int smsBefore = AppRun.server().store().all("sms").size();
        AppRun.click(bind, R.id.btnCode);
        // The code button and the login button each show their own empty-phone toast, and the two
        // texts differ.
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
        AppRun.click(bind, R.id.tv_login);
        assertEquals("手机号不可为空！", ShadowToast.getTextOfLatestToast());
        AppRun.idleFor(500);
        assertEquals(smsBefore, AppRun.server().store().all("sms").size());
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void newUserCompletesBasicProfileFromMainScreen() throws Exception {
        String phone = "13801000003";
        // A new phone has an empty profile, so the app starts the certification screen, which
        // reach picks out from the other starts.
        AppRun.signIn(phone);
        CertificationActivity cert = reach(CertificationActivity.class);
        completeProfile(cert, "Li Lei", "Unit A", "Designer");
        reach(MainProActivity.class);
        assertTrue(cert.isFinishing());
        Map<String, Object> user = user(phone);
        assertEquals("Li Lei", user.get("nickname"));
        assertEquals("Unit A", user.get("company_name"));
        assertEquals("Designer", user.get("position_name"));
        // The sex value of 1 follows from the rbMan tap in completeProfile.
        assertEquals("1", user.get("sex"));
        // A head image is expected to be stored even though the test never picks one.
        assertTrue(Store.str(user, "head_img").length() > 0);
    }

    @Test
    public void profileWithoutNameIsRefused() throws Exception {
        String phone = "13801000004";
        AppRun.signIn(phone);
        CertificationActivity cert = reach(CertificationActivity.class);
        AppRun.click(cert, R.id.bt_go);
        // Tapping submit with no rows filled shows the relevant_content string.
        assertEquals(cert.getString(R.string.relevant_content), ShadowToast.getTextOfLatestToast());
        AppRun.idleFor(500);
        assertNull(AppRun.nextStarted());
        // The refused submit leaves the stored nickname as an empty string.
        assertEquals("", user(phone).get("nickname"));
    }

    @Test
    public void onboardingGuidePicksInterestsAndReachesMain() throws Exception {
        String phone = "13801000005";
        AppRun.signIn(phone);
        completeProfile(reach(CertificationActivity.class), "Han Mei", "Unit B", "Editor");
        reach(MainProActivity.class);
        // The guide is opened directly from the application context rather than reached by
        // navigation.
        GuideActivity guide = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
        EditText name = guide.findViewById(R.id.edt_nikname);
        // The nickname field is filled from the server, so typing waits for it to appear.
        AppRun.waitFor(() -> name.getText().length() > 0);
        AppRun.type(guide, R.id.edt_label, "Illustrator");
        AppRun.click(guide, R.id.img_right_fore);
        InterestActivity interest = reach(InterestActivity.class);
        RecyclerView list = interest.findViewById(R.id.interest_recy);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The RecyclerView creates view holders only during layout, so it is measured and laid out
        // by hand at 1080 by 1920. Without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Selects the first interest by tapping its rl_in view.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_in).performClick();
        AppRun.click(interest, R.id.img_right_fore);
        reach(MainProActivity.class);
        Map<String, Object> user = user(phone);
        assertEquals("Illustrator", user.get("label"));
        // One picked interest must yield exactly one user_labels row for this user.
        assertEquals(1, AppRun.server().store().count("user_labels", l -> Store.str(user, "id").equals(Store.str(l, "uid"))));
    }

    @Test
    public void signOutFromSettingsClearsSessionAndShowsSignIn() throws Exception {
        String phone = "13801000006";
        AssistantSettingActivity settings = openSettings(AppRun.signIn(phone));
        AppRun.click(settings, R.id.ass_tv_quit);
        confirm();
        reach(SingInActivity.class);
        assertEquals("", SPUtils.getInstance(settings).getValue("sp_new_token", ""));
        // Signing out keeps the account; only the local session is cleared, unlike deregistering
        // below, where the user row disappears.
        assertNotNull(user(phone));
        assertStoppedSocket();
    }

    @Test
    public void deregisterFromSettingsDeletesAccountAndShowsSignIn() throws Exception {
        String phone = "13801000007";
        AssistantSettingActivity settings = openSettings(AppRun.signIn(phone));
        // The deregister entry must be visible before it can be tapped.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ass_tv_logout).getVisibility());
        AppRun.click(settings, R.id.ass_tv_logout);
        confirm();
        reach(SingInActivity.class);
        assertEquals("", SPUtils.getInstance(settings).getValue("sp_new_token", ""));
        assertNull(user(phone));
        assertStoppedSocket();
    }

    /** Opens the sign-in host and hands it WeChat's answer to an authorization the user granted. */
    private static LoginActivity weChatAuthorized(String code) {
        // Called first for its effect; the returned server is not used here.
        AppRun.server();
        serveSocketBinding();
        // setup() runs the activity through create, start and resume before the response is
        // delivered.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // Calls the WeChat response callback directly, with ERR_OK and the given code, as the SDK
        // would after the user approves.
        login.onResp(resp);
        return login;
    }

    /** As AppRun.launch does: a binding to the socket service is served by a real instance. */
    private static void serveSocketBinding() {
        Application app = RuntimeEnvironment.getApplication();
        Intent socket = new Intent(app, WebSocketService.class);
        // A real service instance is created and its binder is registered for this intent, so the
        // app's bindService call connects to it.
        WebSocketService service = Robolectric.buildService(WebSocketService.class, socket).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(socket,
                new ComponentName(app, WebSocketService.class), service.onBind(socket));
    }

    /**
     * Fills the name, unit and position rows through their input dialogs, checks rbMan, and
     * submits with bt_go.
     */
    private static void completeProfile(CertificationActivity cert, String name, String unit, String position) throws InterruptedException {
        edit(cert, R.id.ll_name, name);
        edit(cert, R.id.ll_unit_colleges, unit);
        edit(cert, R.id.ll_position_role, position);
        AppRun.click(cert, R.id.rbMan);
        AppRun.click(cert, R.id.bt_go);
    }

    /** Taps a profile row and confirms the text in the input dialog it opens. */
    private static void edit(Activity activity, int row, String text) throws InterruptedException {
        AppRun.click(activity, row);
        Thread.sleep(200); // the dialog raises the keyboard 110 ms after it opens, as a user would wait
        // The latest dialog is the one the row tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tvContent)).setText(text);
        dialog.findViewById(R.id.tvConfirm).performClick();
        // Gives the confirm handler time to write the value back to the row.
        AppRun.idleFor(200);
    }

    /** Main screen avatar -> my home page -> more -> settings, as a user taps. */
    private static AssistantSettingActivity openSettings(MainProActivity main) {
        // Every hop is followed with reach, so a screen the app starts in between is passed over.
        AppRun.click(main, R.id.ivg_main_head);
        HomePageActivity home = reach(HomePageActivity.class);
        AppRun.click(home, R.id.tv_homepage_more);
        HomePageMoreActivity more = reach(HomePageMoreActivity.class);
        AppRun.click(more, R.id.per_ll_set);
        return reach(AssistantSettingActivity.class);
    }

    private static void confirm() {
        // Presses the confirm button of the most recent dialog, which is the confirmation the quit
        // or deregister tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.infra_common_confirm).performClick();
    }

    /**
     * Drains the queue of stopped services until one names WebSocketService. Other stopped
     * services are skipped and the drained entries are consumed; an empty queue fails the test.
     */
    private static void assertStoppedSocket() {
        Application app = RuntimeEnvironment.getApplication();
        Intent stopped;
        while ((stopped = shadowOf(app).getNextStoppedService()) != null) {
            if (WebSocketService.class.getName().equals(stopped.getComponent().getClassName())) {
                return;
            }
        }
        throw new AssertionError("WebSocketService not stopped");
    }

    private static Map<String, Object> user(String phone) {
        // Users are stored with the +86 prefix; the lookup returns null once the account is
        // deleted.
        return AppRun.server().store().first("users", u -> ("+86" + phone).equals(Store.str(u, "phone")));
    }

    /** Waits for the app to start a screen of the type (passing over others it starts) and opens it. */
    static <T extends Activity> T reach(Class<T> type) {
        // A one-element array lets the lambda hand the matched intent out, since lambdas can
        // capture only effectively final locals.
        Intent[] found = new Intent[1];
        AppRun.waitFor(() -> {
            // Each poll drains every started intent; non-matching ones are dropped for good, so a
            // later reach cannot find them.
            for (Intent i = AppRun.nextStartedAny(); i != null; i = AppRun.nextStartedAny()) {
                if (type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return AppRun.open(found[0]);
    }
}

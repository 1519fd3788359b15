/*
 * Robolectric tests for buying the hosting right, real-name verification and its fee, and the
 * company verification scan. Screens are reached through MeetCreateTest's step helpers and AppRun.
 * Results are checked through the extras of the intents the screens start, on-screen text, toasts,
 * and the order records read back through PayRoutes. The @After method clears app.pick.files so a
 * path set by pickImage does not carry into the next test.
 */
package cn.elleRo.cloudmeet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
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
import cn.elleRo.cloudmeet.activity.CertCepComActivity;
import cn.elleRo.cloudmeet.activity.CreateOnlineMeetActivity;
import cn.elleRo.cloudmeet.activity.MeetCreateChangeActivity;
import cn.elleRo.cloudmeet.activity.OnlineMeetPayActivity;
import cn.elleRo.cloudmeet.activity.RealNameActivity;
import cn.elleRo.main.activity.ColleagueapplActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.pay.activity.CertificationBlueActivity;
import cn.elleRo.pay.activity.PayActivity;
import cn.elleRo.pay.activity.PaySucorErrorActivity;
import cn.elleRo.server.PayRoutes;
import cn.elleRo.server.Store;

import com.yuyh.library.imgsel.ui.ISListActivity;

/** M11 hosting right, M12 real-name verification and its fee, M13 company verification entry. */
@RunWith(RobolectricTestRunner.class)
public class MeetPayTest {

    @After
    public void noPick() {
        System.clearProperty("app.pick.files");
    }

    @Test
    public void hostingRightPaidByAlipayReadsUnpaid() throws Exception {
        String phone = "13807000021";
        MainProActivity main = AppRun.signIn(phone);
        String uid = MeetCreateTest.uid(phone);
        // Adds three meetings for this user, with host_type "1" and status "2", before the entry
        // screen opens.
        for (int i = 0; i < 3; i++) {
            AppRun.server().store().insert("meetings", Store.rec("uid", uid, "host_type", "1", "status", "2"));
        }
        CreateOnlineMeetActivity entry = MeetCreateTest.openEntry(main, phone, true);
        AppRun.click(entry, R.id.card_user);
        MeetCreateChangeActivity change = AppRun.open(MeetCreateTest.waitStarted(MeetCreateChangeActivity.class));
        AppRun.click(change, R.id.tv_open);
        OnlineMeetPayActivity pay = AppRun.open(MeetCreateTest.waitStarted(OnlineMeetPayActivity.class));
        // pay_sn is read through reflection; waiting for it means the order exists before the pay
        // tap.
        AppRun.waitFor(() -> MeetCreateTest.field(pay, "pay_sn") != null);
        assertEquals("365.00元/年", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());

        AppRun.click(pay, R.id.rl_ali_pay);
        // payCode "2" goes with an order that PayRoutes still reads as unpaid, and the result
        // screen must show the unpaid label.
        Intent result = MeetCreateTest.waitStarted(PaySucorErrorActivity.class);
        assertEquals("2", result.getStringExtra("payCode"));
        Map<String, Object> order = PayRoutes.order(AppRun.server().store(), (String) MeetCreateTest.field(pay, "pay_sn"));
        assertEquals("meeting", Store.str(order, "kind"));
        assertFalse(PayRoutes.isPaid(order));
        PaySucorErrorActivity shown = AppRun.open(result);
        assertEquals(shown.getString(R.string.pay_state_unpaid),
                ((TextView) shown.findViewById(R.id.tv_pay_state)).getText().toString());
    }

    @Test
    public void realNameSubmittedThenFeeRefusedOnEmptyBalance() throws Exception {
        CreateOnlineMeetActivity entry = MeetCreateTest.openEntry("13807000022", false);
        AppRun.click(entry, R.id.card_user);
        // Built with a Robolectric controller rather than AppRun.open because pickImage takes an
        // ActivityController.
        ActivityController<RealNameActivity> realNameScreen = Robolectric.buildActivity(RealNameActivity.class,
                MeetCreateTest.waitStarted(RealNameActivity.class)).setup();
        RealNameActivity realName = realNameScreen.get();
        // Tapping agree with no fields filled must only show the please-complete toast.
        AppRun.click(realName, R.id.tv_agree);
        assertEquals(realName.getString(R.string.please_complete), ShadowToast.getTextOfLatestToast());

        AppRun.type(realName, R.id.realname, "Zhang San");
        AppRun.type(realName, R.id.idcard, "110101199001011234");
        pickImage(realNameScreen, R.id.iv_front);
        // frontPath is read through reflection; a non-empty value means the picked front image was
        // accepted.
        AppRun.waitFor(() -> !"".equals(MeetCreateTest.field(realName, "frontPath")));
        pickImage(realNameScreen, R.id.iv_verso);
        AppRun.waitFor(() -> !"".equals(MeetCreateTest.field(realName, "versoPath")));
        AppRun.click(realName, R.id.tv_agree);
        // Taps the on-screen text that leads to the fee screen.
        MeetCreateTest.clickText(realName, "去支付");

        CertificationBlueActivity blue = AppRun.open(MeetCreateTest.waitStarted(CertificationBlueActivity.class));
        assertEquals("¥99.00", ((TextView) blue.findViewById(R.id.tv_money)).getText().toString());
        AppRun.click(blue, R.id.tv_pay);
        PayActivity pay = AppRun.open(MeetCreateTest.waitStarted(PayActivity.class));
        String paySn = pay.getIntent().getStringExtra("pay_sn");
        // Paying from the balance must be refused: payCode "2", the balance toast, and an identity
        // order left unpaid.
        AppRun.click(pay, R.id.rl_balance_pay);
        Intent result = MeetCreateTest.waitStarted(PaySucorErrorActivity.class);
        assertEquals("2", result.getStringExtra("payCode"));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = PayRoutes.order(AppRun.server().store(), paySn);
        assertEquals("identity", Store.str(order, "kind"));
        assertFalse(PayRoutes.isPaid(order));
    }

    @Test
    public void companyVerificationScanOpensJoinRequest() throws Exception {
        CertCepComActivity cert = openCompanyEntry("13807000023");
        AppRun.click(cert, R.id.cardf_user);
        Intent scan = AppRun.nextStarted();
        // A scan result carrying b_id 4 must start ColleagueapplActivity with uid "4" and type
        // "2".
        shadowOf(cert).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "{\"b_id\":\"4\"}"));
        Intent next = AppRun.nextStarted();
        assertEquals(ColleagueapplActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("uid"));
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void cancelledScanIsReported() throws Exception {
        CertCepComActivity cert = openCompanyEntry("13807000024");
        AppRun.click(cert, R.id.cardf_user);
        // A cancelled scan with no data must show the code-error toast.
        shadowOf(cert).receiveResult(AppRun.nextStarted(), Activity.RESULT_CANCELED, null);
        assertEquals(cert.getString(R.string.code_error), ShadowToast.getTextOfLatestToast());
        // Reads every remaining started intent until nextStarted returns null, and fails if any of
        // them opens ColleagueapplActivity.
        for (Intent next = AppRun.nextStarted(); next != null; next = AppRun.nextStarted()) {
            assertNotEquals(ColleagueapplActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    // ---- steps ----

    static CertCepComActivity openCompanyEntry(String phone) throws Exception {
        CreateOnlineMeetActivity entry = MeetCreateTest.openEntry(phone, false);
        AppRun.click(entry, R.id.card_company);
        return AppRun.open(MeetCreateTest.waitStarted(CertCepComActivity.class));
    }

    /** Taps the image slot and picks a picture in the picker (the stand-in returns app.pick.files). */
    static void pickImage(ActivityController<? extends Activity> screen, int slot) throws Exception {
        // A real 40x30 PNG is written so the picked path points to a decodable image file.
        File image = File.createTempFile("idcard", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker opened by the slot tap is given this path through app.pick.files; noPick
        // clears it after each test.
        System.setProperty("app.pick.files", image.getPath());
        AppRun.click(screen.get(), slot);
        MeetCreateTest.pickOver(screen, ISListActivity.class);
    }
}

/*
 * Drives the app's company, colleague, work-experience, education and company-verification screens
 * under Robolectric. It signs in through AppRun and checks both what the screens show and the rows
 * kept by the in-process server's Store. Each test either walks there from the main screen by
 * clicks or opens a screen straight from a hand-built Intent. After each click it takes up the
 * started intent with AppRun.follow or followSkipping. Where a test seeds Store rows, it inserts
 * them before opening the screen that loads them, so the screen's first request already sees them.
 */
package cn.elleRo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.cloudmeet.MeetCreateTest;
import cn.elleRo.main.activity.AllReleaseActivity;
import cn.elleRo.main.activity.CodeActivity;
import cn.elleRo.main.activity.EcommerceActivity;
import cn.elleRo.main.activity.EditCompanyActivity;
import cn.elleRo.main.activity.EducationEditActivity;
import cn.elleRo.main.activity.IdentifyCompanyActivity;
import cn.elleRo.pay.activity.CertificationBlueActivity;
import cn.elleRo.pay.activity.PayActivity;
import cn.elleRo.main.activity.ColleagueapplActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.main.activity.MyChangeActivity;
import cn.elleRo.main.activity.MycolleagueActivity;
import cn.elleRo.main.adapter.MyColleagueAdapter;
import cn.elleRo.main.activity.WorkExperienceActivity;
import cn.elleRo.main.activity.WorksAddActivity;
import cn.elleRo.my.activity.EditprofileActivity;
import cn.elleRo.my.activity.HomePageActivity;
import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.login.activity.SingInActivity;
import cn.elleRo.server.PayRoutes;
import cn.elleRo.server.Store;

/** C1-C8: company pages and release, from the start (signed in) or from their intent. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest {

    /**
     * Returns the first users row whose phone ends with the given digits. Matching the suffix lets
     * a stored number with a country prefix, such as the "+86…" row seeded in c3, match the bare
     * number used to sign in.
     */
    private static Map<String, Object> user(String phone) {
        return AppRun.server().store().first("users", u -> Store.str(u, "phone").endsWith(phone));
    }

    /**
     * Reaches the signed-in user's home page by tapping the main screen's avatar. It then polls
     * until the funs_num text is non-empty, so callers only click or read the page once its data
     * has arrived.
     */
    private static HomePageActivity home(MainProActivity main) {
        AppRun.click(main, R.id.ivg_main_head);
        HomePageActivity home = AppRun.follow(HomePageActivity.class);
        AppRun.waitFor(() -> ((TextView) home.findViewById(R.id.funs_num)).getText().length() > 0);
        return home;
    }

    /**
     * Signs in, makes the user a member of the seeded brand 4 and opens the colleagues screen from
     * the colleagues button of the home page.
     */
    private static MycolleagueActivity colleagues(String phone, String admin) throws Exception {
        MainProActivity main = AppRun.signIn(phone);
        // The membership is written straight into the store after sign-in but before the home page
        // is opened, so the colleagues screen finds it on its first load; admin is stored as given
        // ("1" or "0" in the callers).
        AppRun.server().store().insert("company_members", Store.rec("b_id", "4",
                "uid", Store.str(user(phone), "id"), "is_admin", admin));
        // followSkipping rather than follow, because other screens started by the main screen may
        // sit in the started-intent queue ahead of the colleagues screen.
        AppRun.click(home(main), R.id.tv_sub);
        return followSkipping(MycolleagueActivity.class);
    }

    /** Drops the screens started meanwhile (the main screen's profile completion) and follows. */
    private static <T extends Activity> T followSkipping(Class<T> type) {
        Intent next;
        AppRun.waitFor(() -> true);
        // Takes started intents in order and discards each one for another class; the first intent
        // whose component matches the type is opened with AppRun.open.
        while ((next = AppRun.nextStarted()) != null) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                return AppRun.open(next);
            }
        }
        // Reached only when the queue has emptied without a match; the type is then left to
        // AppRun.follow.
        return AppRun.follow(type);
    }

    private static int items(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Counts rows through the BaseQuickAdapter's data list and gives 0 while no adapter is
        // set, so it can be polled from waitFor before the list has loaded. The cast requires any
        // adapter set on the list to be a BaseQuickAdapter.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void c1ReleaseBubbleOpensPersonalRelease() throws Exception {
        MainProActivity main = AppRun.signIn("13808000101");
        AppRun.click(main, R.id.home_release);
        ViewGroup content = main.findViewById(android.R.id.content);
        // The bubble is found as the content frame's last child, the place the release button puts
        // it, then checked by type instead of by id.
        View bubble = content.getChildAt(content.getChildCount() - 1);
        assertTrue(bubble instanceof CustomBtPop);
        bubble.findViewById(R.id.release_circle).performClick();
        AllReleaseActivity release = followSkipping(AllReleaseActivity.class);
        // release_circle maps to itType "1"; MainScreenTest checks the same mapping for all three
        // bubble items.
        assertEquals("1", release.getIntent().getStringExtra("itType"));
    }

    @Test
    public void c2ColleaguesAreListedAdminIsTransferredAndAMemberLeaves() throws Exception {
        AppRun.signIn("13808000102");
        Store store = AppRun.server().store();
        String me = Store.str(user("13808000102"), "id");
        // A user_type "2" user serves as the brand; its generated id becomes the b_id of both
        // memberships below.
        String brand = Store.str(store.insert("users", Store.rec("user_type", "2", "nickname", "Lumen")), "id");
        String next = Store.str(store.insert("users", Store.rec("user_type", "1", "nickname", "Ada")), "id");
        // The signed-in user is the admin ("1") and the second user an ordinary member ("0"), so
        // the colleagues list must reach exactly 2 rows.
        store.insert("company_members", Store.rec("b_id", brand, "uid", me, "is_admin", "1"));
        store.insert("company_members", Store.rec("b_id", brand, "uid", next, "is_admin", "0"));
        // The same intent is opened again after the transfer, so both lists are loaded the same
        // way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MycolleagueActivity.class).putExtra("name", "me");
        MycolleagueActivity colleagues = AppRun.open(intent);
        AppRun.waitFor(() -> items(colleagues, R.id.my_coll_recy) == 2);
        AppRun.click(colleagues, R.id.rl_change);
        MyChangeActivity change = followSkipping(MyChangeActivity.class);
        // The change screen lists 1 row out of the 2 members; tapping its colleague_rl must
        // transfer the admin role and finish the screen.
        AppRun.waitFor(() -> items(change, R.id.my_coll_recy) == 1);
        AppRun.clickRow(change, R.id.my_coll_recy, 0, R.id.colleague_rl);
        AppRun.waitFor(change::isFinishing);

        MycolleagueActivity again = AppRun.open(intent); // the list shows its admin in row 0
        AppRun.waitFor(() -> items(again, R.id.my_coll_recy) == 2);
        // After the transfer, row 0 holds the second user's uid, which shows the admin role moved
        // away from the signed-in user.
        assertEquals(next, ((MyColleagueAdapter) ((RecyclerView) again.findViewById(R.id.my_coll_recy)).getAdapter()).getData().get(0).getUid());
        AppRun.click(again, R.id.out_com);
        // Leaving needs the confirm button of the dialog the out_com tap opens; afterwards the app
        // goes to sign-in and no company_members row is left for this uid.
        ShadowDialog.getLatestDialog().findViewById(R.id.infra_common_confirm).performClick();
        followSkipping(SingInActivity.class);
        assertEquals(0, store.count("company_members", m -> me.equals(Store.str(m, "uid"))));
    }

    @Test
    public void c3CompanyCodeIsShown() throws Exception {
        // Seeded before sign-in so the signed-in account carries this company_name, which the code
        // screen's name text must show; colleagues(…, "0") then adds an ordinary membership.
        AppRun.server().store().insert("users", Store.rec("phone", "+8613808000103", "user_type", "1",
                "nickname", "Wang", "company_name", "Unit C"));
        MycolleagueActivity colleagues = colleagues("13808000103", "0");
        AppRun.click(colleagues, R.id.rl_line);
        CodeActivity code = AppRun.follow(CodeActivity.class);
        // A drawable appears on ivCode only once the code image has been built, so it is awaited
        // before the name is read.
        AppRun.waitFor(() -> ((ImageView) code.findViewById(R.id.ivCode)).getDrawable() != null);
        assertEquals("Unit C", ((TextView) code.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void c4ScanAppliesToJoinTheBrand() throws Exception {
        AppRun.signIn("13808000104");
        Intent apply = new Intent(RuntimeEnvironment.getApplication(), ColleagueapplActivity.class)
                .putExtra("uid", "5").putExtra("type", "2").putExtra("contant", "3");
        ColleagueapplActivity screen = AppRun.open(apply);
        // Lets the screen settle for 300 ms before the confirm tap.
        AppRun.idleFor(300);
        AppRun.click(screen, R.id.confirm);
        String me = Store.str(user("13808000104"), "id");
        // The application must be stored exactly once, with the signed-in user as uid and the
        // "uid" extra "5" as b_id.
        AppRun.waitFor(() -> AppRun.server().store().count("colleague_applies",
                a -> me.equals(Store.str(a, "uid")) && "5".equals(Store.str(a, "b_id"))) == 1);
    }

    @Test
    public void c5WorkExperienceIsAddedAndEmptyNameRefused() throws Exception {
        HomePageActivity home = home(AppRun.signIn("13808000105"));
        AppRun.click(home, R.id.home_edit);
        EditprofileActivity edit = followSkipping(EditprofileActivity.class);
        AppRun.click(edit, R.id.edit_cl_work);
        WorkExperienceActivity works = followSkipping(WorkExperienceActivity.class);
        AppRun.click(works, R.id.tv_right);
        WorksAddActivity add = followSkipping(WorksAddActivity.class);
        // Saving before any field is filled must only toast the empty-company-name prompt asserted
        // next.
        AppRun.click(add, R.id.img_right_two);
        assertEquals("请输入公司名称！", ShadowToast.getTextOfLatestToast());
        // The name, job and description go through AppRun.type; the entry and quit dates are
        // written straight into their text views.
        AppRun.type(add, R.id.mCompanyName, "Lumen Studio");
        AppRun.type(add, R.id.mCompanyJob, "Designer");
        ((TextView) add.findViewById(R.id.mTimeEntry)).setText("2020-01-01");
        ((TextView) add.findViewById(R.id.mTimeQuit)).setText("至今");
        AppRun.type(add, R.id.describe, "Lighting");
        AppRun.click(add, R.id.img_right_two);
        // Exactly one work_experiences row may carry the typed company name; the refused first
        // save must not have added one.
        AppRun.waitFor(() -> AppRun.server().store().count("work_experiences",
                w -> "Lumen Studio".equals(Store.str(w, "company_name"))) == 1);
    }

    @Test
    public void c5ShieldSwitchOfAnEntryTurnsOffAgain() throws Exception {
        HomePageActivity home = home(AppRun.signIn("13808000110"));
        String me = Store.str(user("13808000110"), "id");
        Store store = AppRun.server().store();
        // Inserted before the profile is opened, so the work list loads this one entry (items ==
        // 1) and row 0 opens it.
        store.insert("work_experiences", Store.rec("uid", me, "company_name", "Lux Works", "job_name", "Designer",
                "entry_time", "2020-01-01", "qout_time", "至今", "describe", "Lighting"));
        AppRun.click(home, R.id.home_edit);
        EditprofileActivity edit = followSkipping(EditprofileActivity.class);
        AppRun.click(edit, R.id.edit_cl_work);
        WorkExperienceActivity works = followSkipping(WorkExperienceActivity.class);
        AppRun.waitFor(() -> items(works, R.id.work_recy) == 1);
        AppRun.clickRow(works, R.id.work_recy, 0, R.id.ll_work);
        WorksAddActivity entry = followSkipping(WorksAddActivity.class);
        AppRun.click(entry, R.id.img_shield);
        // The first tap on img_shield must create exactly one company_shields row for the user.
        AppRun.waitFor(() -> store.count("company_shields", s -> me.equals(Store.str(s, "uid"))) == 1);
        AppRun.click(entry, R.id.img_shield); // the second tap cancels the shield
        // Lets the cancelling request finish before the count, which must then be 0.
        AppRun.settle();
        assertEquals(0, store.count("company_shields", s -> me.equals(Store.str(s, "uid"))));
    }

    @Test
    public void c6EducationIsAddedFromTheProfile() throws Exception {
        HomePageActivity home = home(AppRun.signIn("13808000106"));
        AppRun.click(home, R.id.home_edit);
        EditprofileActivity edit = followSkipping(EditprofileActivity.class);
        AppRun.click(edit, R.id.edit_cl_education);
        EducationEditActivity education = followSkipping(EducationEditActivity.class);
        // tv_right opens the add form inside this same activity, so no started screen is followed
        // before typing.
        AppRun.click(education, R.id.tv_right);
        AppRun.type(education, R.id.ed_school, "Tongji");
        AppRun.type(education, R.id.ed_major, "Lighting");
        AppRun.type(education, R.id.ed_education, "BA");
        AppRun.type(education, R.id.ed_enter_year, "2010");
        AppRun.type(education, R.id.ed_end_year, "2014");
        AppRun.click(education, R.id.bt_save);
        // The saved entry shows in this screen's own edu_recy; the store must then hold exactly
        // one educations row for the user with the typed school.
        AppRun.waitFor(() -> items(education, R.id.edu_recy) == 1);
        String me = Store.str(user("13808000106"), "id");
        assertEquals(1, AppRun.server().store().count("educations",
                e -> me.equals(Store.str(e, "uid")) && "Tongji".equals(Store.str(e, "school_name"))));
    }

    @Test
    public void c7CompanyProfileOpensItsCommerceChannels() throws Exception {
        AppRun.signIn("13808000107");
        EditCompanyActivity company = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), EditCompanyActivity.class));
        AppRun.waitFor(() -> shadowOf(company).getResultCode() == Activity.RESULT_OK); // the company has loaded
        AppRun.click(company, R.id.cl_company_e_commerce);
        EcommerceActivity commerce = followSkipping(EcommerceActivity.class);
        // The e-commerce screen must list at least one channel.
        AppRun.waitFor(() -> items(commerce, R.id.channel_recy) > 0);
    }

    @Test
    public void c7PhoneRowWaitsForTheCompany() throws Exception {
        AppRun.signIn("13808000111");
        EditCompanyActivity company;
        synchronized (AppRun.server().store()) { // the server answers late, as over a slow network
            // While this block holds the store's lock, the screen's company request gets no
            // answer, so the phone-row tap happens with nothing loaded and must not add the
            // editComDialogFragment.
            company = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), EditCompanyActivity.class));
            company.findViewById(R.id.cl_company_phone).performClick(); // before the company has loaded
            AppRun.idleFor(0);
            assertEquals(null, company.getFragmentManager().findFragmentByTag("editComDialogFragment"));
        }
        // Once the lock is released and the company has loaded, the same row must open the dialog
        // fragment.
        AppRun.waitFor(() -> shadowOf(company).getResultCode() == Activity.RESULT_OK);
        AppRun.click(company, R.id.cl_company_phone);
        assertNotNull(company.getFragmentManager().findFragmentByTag("editComDialogFragment"));
    }

    @Test
    public void c8LicenceUploadSubmitsVerificationAndFeeStaysUnpaid() throws Exception {
        AppRun.signIn("13808000108");
        EditCompanyActivity company = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), EditCompanyActivity.class));
        AppRun.waitFor(() -> shadowOf(company).getResultCode() == Activity.RESULT_OK); // the company has loaded
        AppRun.click(company, R.id.cl_identify_company);
        // The started IdentifyCompanyActivity intent is built through an ActivityController
        // instead of AppRun.follow, because pickOver later needs the controller.
        ActivityController<IdentifyCompanyActivity> screen = Robolectric.buildActivity(IdentifyCompanyActivity.class,
                MeetCreateTest.waitStarted(IdentifyCompanyActivity.class)).setup();
        IdentifyCompanyActivity identify = screen.get();
        AppRun.click(identify, R.id.tv_upload);
        assertEquals("请先上传营业执照", ShadowToast.getTextOfLatestToast());
        // With no licence picked, the upload tap only toasts the licence prompt, and the pay
        // button stays hidden.
        assertFalse(identify.findViewById(R.id.tv_pay).isShown()); // no record yet: nothing to pay

        // A real 60×40 PNG is written to a temp file, and its path is published in the
        // app.pick.files system property for the picking step.
        File licence = File.createTempFile("licence", ".png");
        try (FileOutputStream out = new FileOutputStream(licence)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("app.pick.files", licence.getPath());
        try {
            Thread.sleep(300);
            AppRun.idleFor(100);
            AppRun.click(identify, R.id.iv_license);
            MeetCreateTest.pickOver(screen, EasyPhotosActivity.class); // the screen is on top again, for its dialog
        } finally {
            // System properties last for the whole JVM, so the path is cleared in finally to keep
            // later tests from picking this file.
            System.clearProperty("app.pick.files");
        }
        // The server keeps the upload under "theme_img/" plus the file's name; for a temp file
        // named licence123.png the key is theme_img/licence123.png.
        String key = "theme_img/" + licence.getName();
        AppRun.waitFor(() -> AppRun.server().store().file(key) != null);
        AppRun.idleFor(500);
        AppRun.type(identify, R.id.realname, "91310000MA1FL4XX3K");
        // The upload's completion reaches the screen after the server has the file: tap until the
        // screen no longer asks for the licence.
        AppRun.waitFor(() -> {
            ShadowToast.reset();
            AppRun.click(identify, R.id.tv_upload);
            return !"请先上传营业执照".equals(ShadowToast.getTextOfLatestToast());
        });
        // Exactly one company_certs row must point at the uploaded key before the pay step is
        // tried.
        AppRun.waitFor(() -> AppRun.server().store().count("company_certs",
                c -> key.equals(Store.str(c, "license_img"))) == 1);
        MeetCreateTest.clickText(identify, "去支付");
        Intent submitted = followSkipping(CertificationBlueActivity.class).getIntent();
        // The certification fee screen must be started with a non-empty pay_sn; this intent is
        // kept to compare with the fee screen reached later.
        assertTrue(submitted.getStringExtra("pay_sn").length() > 0);

        IdentifyCompanyActivity again = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), IdentifyCompanyActivity.class));
        AppRun.idleFor(500);
        // Drains every intent started while the screen reopened, so the next followSkipping only
        // sees what tv_pay starts.
        while (AppRun.nextStarted() != null) {
            // nothing else
        }
        AppRun.waitFor(() -> again.findViewById(R.id.tv_pay).isShown()); // the unpaid record shows 去支付
        AppRun.click(again, R.id.tv_pay);
        CertificationBlueActivity fee = followSkipping(CertificationBlueActivity.class);
        // The fee screen reached from the stored record must carry the same pay_sn and money as
        // the one opened at submission.
        assertEquals(submitted.getStringExtra("pay_sn"), fee.getIntent().getStringExtra("pay_sn"));
        assertEquals(submitted.getStringExtra("money"), fee.getIntent().getStringExtra("money"));
        AppRun.click(fee, R.id.tv_pay);
        // The pay button only starts PayActivity, which is never opened here, so the order for
        // this pay_sn must still read as unpaid.
        assertEquals(PayActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        String sn = fee.getIntent().getStringExtra("pay_sn");
        assertFalse(PayRoutes.isPaid(PayRoutes.order(AppRun.server().store(), sn)));
    }

    @Test
    public void c2LeavingWithAnExpiredSessionReturnsToSignIn() throws Exception {
        MycolleagueActivity colleagues = colleagues("13808000109", "0");
        String me = Store.str(user("13808000109"), "id");
        // Deleting the user's tokens makes the server refuse the session on the leave request.
        AppRun.server().store().delete("tokens", t -> me.equals(Store.str(t, "uid")));
        AppRun.click(colleagues, R.id.out_com);
        ShadowDialog.getLatestDialog().findViewById(R.id.infra_common_confirm).performClick();
        SingInActivity signIn = followSkipping(SingInActivity.class);
        assertNotNull(signIn);
        // A refused session must clear the stored sp_new_token to "", and the membership row must
        // still exist (count 1) because the leave never went through.
        assertEquals("", SPUtils.getInstance(colleagues).getValue("sp_new_token", ""));
        assertEquals(1, AppRun.server().store().count("company_members", m -> me.equals(Store.str(m, "uid"))));
    }
}

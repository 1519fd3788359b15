/*
 * Signs in by phone and SMS code through AppRun and checks the session values written to SPUtils.
 * A wrong code must start no screen and must leave the token empty.
 */
package cn.elleRo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.login.activity.SingInActivity;
import cn.elleRo.main.activity.MainProActivity;

/** L2: signing in by phone and SMS code from the start. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void phoneAndSmsCodeSignInReachesMainAndStoresSession() throws Exception {
        MainProActivity main = AppRun.signIn("13800000001");
        assertNotNull(main);
        Context app = RuntimeEnvironment.getApplication();
        SPUtils sp = SPUtils.getInstance(app);
        // Preferences keep the phone without the +86 prefix the server store uses.
        assertEquals("1", sp.getValue("login_succ", ""));
        assertTrue(sp.getValue("sp_new_token", "").length() > 0);
        assertEquals("13800000001", sp.getValue("phone", ""));
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        SingInActivity signIn = (SingInActivity) AppRun.launch();
        // The privacy prompt is accepted before a code can be requested.
        AppRun.acceptPrivacy();
        String code = AppRun.requestSmsCode(signIn, "13800000002");
        // Types a code that is sure to differ from the issued one: 111111 if the server issued
        // 000000, otherwise 000000.
        AppRun.type(signIn, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        AppRun.click(signIn, R.id.tv_login);
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        // A refused code starts no further screen.
        assertNull(AppRun.nextStarted());
        assertEquals("", SPUtils.getInstance(signIn).getValue("sp_new_token", ""));
    }
}

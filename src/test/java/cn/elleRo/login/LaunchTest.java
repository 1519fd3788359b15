/*
 * Checks start-up routing and the crash screen's restart. The first test launches twice, before
 * and after a phone sign-in, and expects the sign-in screen and then the main screen. The second
 * opens MyErrorActivity with the crash library's config extra and taps restart under a temporary
 * SecurityManager whose exit check throws. It then checks that the first intent started is for
 * WelcomeActivity.
 */
package cn.elleRo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.login.activity.SingInActivity;
import cn.elleRo.login.activity.WelcomeActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.my.activity.MyErrorActivity;

/** L1: the launcher routes by the stored session; L7: the crash screen restarts the app. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstRunGoesToSignInAndAStoredSessionToMain() throws Exception {
        // With no stored session, the launcher lands on the sign-in screen.
        assertTrue(AppRun.launch() instanceof SingInActivity);
        AppRun.signIn("13800000021");
        // The second launch sees the session that signIn stored.
        Activity again = AppRun.launch();
        assertEquals(MainProActivity.class, again.getClass());
    }

    @Test
    public void crashScreenRestartsAtTheLauncher() {
        AppRun.server();
        Intent crash = new Intent(RuntimeEnvironment.getApplication(), MyErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CustomActivityOnCrash.getConfig());
        MyErrorActivity error = AppRun.open(crash);
        // The library ends the process after starting the launcher; here that ends the tap.
        SecurityManager previous = System.getSecurityManager();
        // checkExit throws, turning the library's process exit into an exception the tap can
        // catch. checkPermission is empty so that no other permission check fails, including the
        // later call that restores the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            error.findViewById(R.id.bt_restart).performClick();
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            // Restores the previous manager so that later tests can exit and run normally.
            System.setSecurityManager(previous);
        }
        // The launcher intent was started before the exit attempt, so it is queued even though the
        // click ended in an exception.
        assertEquals(WelcomeActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }
}

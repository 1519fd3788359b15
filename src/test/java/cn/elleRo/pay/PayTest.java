/*
 * Drives the payment and invoice screens under Robolectric against the in-process server, whose
 * store is reached through AppRun.server().store(). Each test signs in with its own phone number
 * and looks up that user's id. It then seeds orders through PayRoutes.newOrder and opens a screen,
 * either by intent or through the more drawer's wallet entry. It taps views with AppRun.click and
 * checks the started intents, toasts, view texts and store records. The steps at the end open the
 * pay screen, reach the invoice list and force a RecyclerView layout so that its first row exists
 * as a view.
 */
package cn.elleRo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.cloudmeet.MeetCreateTest;
import cn.elleRo.my.activity.HomePageMoreActivity;
import cn.elleRo.pay.activity.ElectronicActivity;
import cn.elleRo.pay.activity.InvoiceActivity;
import cn.elleRo.pay.activity.InvoiceRecorActivity;
import cn.elleRo.pay.activity.PayActivity;
import cn.elleRo.pay.activity.PaySucorErrorActivity;
import cn.elleRo.server.PayRoutes;
import cn.elleRo.server.Store;

/** Z1 invoices and Z2 paying an order. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * The order costs 19.90. The first balance tap fails (payCode "2" plus a toast) because the
     * wallet cannot cover it. After the balance is set to 50.00, the same tap pays, and 50.00 −
     * 19.90 leaves 30.10 in the wallet.
     */
    @Test
    public void orderPaidFromBalanceOnceItCovers() throws Exception {
        AppRun.signIn("13807000031");
        String uid = MeetCreateTest.uid("13807000031");
        // newOrder returns the order record, and its pay_sn identifies the order both for the pay
        // screen and for the PayRoutes.order lookups below.
        String paySn = Store.str(PayRoutes.newOrder(AppRun.server().store(), uid, "项目订阅", "19.90", "subscription"), "pay_sn");
        PayActivity pay = openPay(paySn);
        // The expected text has two decimals, while openPay puts the money extra as the double
        // 19.9.
        assertEquals("¥19.90", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());

        AppRun.click(pay, R.id.rl_balance_pay);
        // waitStarted returns the intent that started the result screen. Here payCode "2" marks
        // the refused attempt, and "1" below marks the paid one.
        assertEquals("2", MeetCreateTest.waitStarted(PaySucorErrorActivity.class).getStringExtra("payCode"));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(PayRoutes.isPaid(PayRoutes.order(AppRun.server().store(), paySn)));

        // Writing the wallet record straight into the store changes the balance the next pay
        // request sees, without reopening the pay screen.
        AppRun.server().store().get("wallets", uid).put("balance", "50.00");
        AppRun.click(pay, R.id.rl_balance_pay);
        assertEquals("1", MeetCreateTest.waitStarted(PaySucorErrorActivity.class).getStringExtra("payCode"));
        assertTrue(pay.isFinishing());
        assertTrue(PayRoutes.isPaid(PayRoutes.order(AppRun.server().store(), paySn)));
        assertEquals("30.10", Store.str(AppRun.server().store().get("wallets", uid), "balance"));
    }

    /**
     * Both the WeChat and Alipay rows end on the result screen with payCode "2", and the order
     * stays unpaid. The second result intent is then opened as an activity to check the state text
     * it shows.
     */
    @Test
    public void walletSdksWithoutWalletLeaveOrderUnpaid() throws Exception {
        AppRun.signIn("13807000032");
        String uid = MeetCreateTest.uid("13807000032");
        String paySn = Store.str(PayRoutes.newOrder(AppRun.server().store(), uid, "项目订阅", "19.90", "subscription"), "pay_sn");
        PayActivity pay = openPay(paySn);
        AppRun.click(pay, R.id.rl_wx_pay);
        assertEquals("2", MeetCreateTest.waitStarted(PaySucorErrorActivity.class).getStringExtra("payCode"));
        AppRun.click(pay, R.id.rl_ali_pay);
        // This intent is kept so it can be opened as a real activity after the store check.
        Intent result = MeetCreateTest.waitStarted(PaySucorErrorActivity.class);
        assertEquals("2", result.getStringExtra("payCode"));
        assertFalse(PayRoutes.isPaid(PayRoutes.order(AppRun.server().store(), paySn)));
        PaySucorErrorActivity shown = AppRun.open(result);
        assertEquals(shown.getString(R.string.pay_state_unpaid),
                ((TextView) shown.findViewById(R.id.tv_pay_state)).getText().toString());
    }

    /**
     * The full invoice path runs as follows. Next with nothing ticked gives a toast, and ticking
     * the first row sets the counter to "1". Next then opens the invoice form, where an empty
     * submit gives the missing-title toast. After the personal option is chosen and the title and
     * mail are filled in, the submit stores an invoice whose id lands in the order's invoice_id.
     * The records screen then lists it.
     */
    @Test
    public void paidOrderInvoicedAndListedInRecords() throws Exception {
        AppRun.signIn("13807000033");
        String uid = MeetCreateTest.uid("13807000033");
        Map<String, Object> order = PayRoutes.newOrder(AppRun.server().store(), uid, "实名认证", "99.00", "identity");
        // The test treats the returned map as the live store record: it marks the order paid by
        // putting status "1", and later reads invoice_id from the same map.
        order.put("status", "1");
        InvoiceActivity invoices = openInvoices();
        AppRun.click(invoices, R.id.next);
        assertEquals("您好，您没有选择相关订单", ShadowToast.getTextOfLatestToast());

        RecyclerView list = invoices.findViewById(R.id.invoice_recy);
        firstRow(list).findViewById(R.id.check_img).performClick();
        // Gives the tick's follow-up work time to run before the counter is read.
        AppRun.idleFor(10);
        assertEquals("1", ((TextView) invoices.findViewById(R.id.tv_num)).getText().toString());
        AppRun.click(invoices, R.id.next);
        ElectronicActivity form = AppRun.open(MeetCreateTest.waitStarted(ElectronicActivity.class));
        AppRun.click(form, R.id.submit_bt);
        assertEquals(form.getString(R.string.noet_invoice_taitou), ShadowToast.getTextOfLatestToast());
        AppRun.click(form, R.id.ll_per);
        // process is called directly with field keys "1" and "3", the values being a title and a
        // mail address, instead of typing into the form's views.
        form.process("1", "Studio Ltd");
        form.process("3", "bill@studio.example");
        AppRun.click(form, R.id.submit_bt);
        // The submit completes asynchronously, and the form finishing itself is the signal that it
        // is done.
        AppRun.waitFor(form::isFinishing);
        // Takes the first invoice stored for this uid and expects its id to be the one written
        // into the order.
        assertEquals(Store.str(AppRun.server().store().first("invoices", i -> uid.equals(Store.str(i, "uid"))), "id"),
                Store.str(order, "invoice_id"));

        AppRun.click(invoices, R.id.img_right_fore);
        InvoiceRecorActivity records = AppRun.open(MeetCreateTest.waitStarted(InvoiceRecorActivity.class));
        RecyclerView recorded = records.findViewById(R.id.invoice_recor_recy);
        // The records list loads asynchronously. Only once it holds items must the empty view be
        // gone.
        AppRun.waitFor(() -> recorded.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, records.findViewById(R.id.tv_empty).getVisibility());
    }

    /**
     * A ticked row must not survive leaving and returning to the invoice list. The pause and
     * resume reload page 1, so the counter falls back to "0" and Next refuses with the no-order
     * toast instead of opening the form.
     */
    @Test
    public void returningToInvoicesDropsTheOldSelection() throws Exception {
        AppRun.signIn("13807000035");
        String uid = MeetCreateTest.uid("13807000035");
        PayRoutes.newOrder(AppRun.server().store(), uid, "实名认证", "99.00", "identity").put("status", "1");
        HomePageMoreActivity more = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), HomePageMoreActivity.class));
        AppRun.click(more, R.id.per_ll_wallet);
        // The screen is built with buildActivity rather than AppRun.open so that the test holds
        // the ActivityController and can drive pause and resume itself.
        ActivityController<InvoiceActivity> screen = Robolectric.buildActivity(InvoiceActivity.class,
                MeetCreateTest.waitStarted(InvoiceActivity.class)).setup();
        InvoiceActivity invoices = screen.get();
        RecyclerView list = invoices.findViewById(R.id.invoice_recy);
        AppRun.settle(); // both first-page loads (create and resume) have landed
        firstRow(list).findViewById(R.id.check_img).performClick();
        AppRun.idleFor(10);
        assertEquals("1", ((TextView) invoices.findViewById(R.id.tv_num)).getText().toString());

        screen.pause().resume(); // back on the list: page 1 is reloaded, unticked
        // The first record before the reload. The wait below compares identity (!=), so it ends
        // only once the reload has put a new object at position 0.
        Object ticked = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        AppRun.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0) != ticked);
        assertEquals("0", ((TextView) invoices.findViewById(R.id.tv_num)).getText().toString());
        AppRun.click(invoices, R.id.next);
        assertEquals("您好，您没有选择相关订单", ShadowToast.getTextOfLatestToast());
        // Drains every intent still queued as started, and none of them may be the invoice form.
        for (Intent started; (started = AppRun.nextStarted()) != null; ) {
            assertFalse(ElectronicActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    /**
     * A fresh user with no invoices, so the records screen must end with its empty view visible.
     */
    @Test
    public void noInvoicesShowsEmptyRecords() throws Exception {
        AppRun.signIn("13807000034");
        InvoiceActivity invoices = openInvoices();
        AppRun.click(invoices, R.id.img_right_fore);
        InvoiceRecorActivity records = AppRun.open(MeetCreateTest.waitStarted(InvoiceRecorActivity.class));
        AppRun.waitFor(() -> records.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    // ---- steps ----

    static PayActivity openPay(String paySn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        intent.putExtra("pay_sn", paySn);
        // The money and paytype extras are fixed whatever the order is. Each caller's order is
        // 19.90, which matches the money.
        intent.putExtra("money", 19.9);
        intent.putExtra("paytype", "12");
        return AppRun.open(intent);
    }

    /** The more drawer's wallet entry (HomePageMoreActivity, from the home page). */
    static InvoiceActivity openInvoices() {
        // The same route as returningToInvoicesDropsTheOldSelection, except that the invoice
        // screen is opened through AppRun.open.
        HomePageMoreActivity more = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), HomePageMoreActivity.class));
        AppRun.click(more, R.id.per_ll_wallet);
        return AppRun.open(MeetCreateTest.waitStarted(InvoiceActivity.class));
    }

    /**
     * On each poll the list is measured and laid out at 1080x1920, because rows exist as child
     * views only after a layout pass. Polling continues until the first child holds a check_img.
     */
    static View firstRow(RecyclerView list) {
        AppRun.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.check_img) != null;
        });
        return list.getChildAt(0);
    }
}

/*
 * Robolectric tests for the paid parts of the account: both VIP centre screens, the top-up packs,
 * the two new-user coupon dialogs, the bills and expense records, and the permission walk. Every
 * purchase goes through the agreement dialog, then a payment method, then that method's privacy
 * note, and must end with the payment-failed toast; where the test checks, VIP status stays off.
 * Products and the coupon arrive asynchronously, so waitForProducts and waitForCoupon poll until
 * the grid's adapter has rows or the activity's private coupon field is set, and only then do the
 * assertions read the screen. The three text helpers cast the view they find to TextView and
 * return its text as a String.
 */
package com.bl.painting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bl.aisphhcz.aiui.activity.main.ExpendRecordActivity;
import com.bl.aisphhcz.aiui.activity.mine.BillsActivity;
import com.bl.aisphhcz.aiui.activity.mine.VipCenterActivity;
import com.bl.aisphhcz.aiui.activity.mine.VipCenterActivity2;
import com.bl.aisphhcz.aiui.activity.permission.PermissionActivity;
import com.bl.aisphhcz.ui.dialog.EquityDialog;
import com.bl.aisphhcz.ui.dialog.UseCouponDialog;
import com.bl.aisphhcz.ui.dialog.UseCouponDialog2;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.VipManager;
import com.bl.backend.Config;
import com.bl.backend.Traffic;
import com.bl.painting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** The VIP centre and top-up packs (never paid here), bills and expense records, the permission walk. */
public class VipTest extends AccountTest {

    @Test
    public void aVipPeriodIsPickedAndItsPaymentEndsUnpaid() {
        View mine = mineTab();
        login("13633330001");
        tap(mine.findViewById(R.id.m_charge_rl));
        VipCenterActivity2 vip = open(nextStarted());
        GridView products = waitForProducts(vip, R.id.m_vip_gv);
        screenshot(vip, "account-vip");
        // The server offers three periods, the monthly one first.
        assertEquals(3, products.getAdapter().getCount());
        assertEquals("月度会员", text(products.getChildAt(0), R.id.m_time_tv));

        // performItemClick with position 2 and id 2 selects the third, yearly product; the idle
        // lets the pay button pick up its price of 198.00.
        products.performItemClick(products.getChildAt(2), 2, 2); // 年度会员
        idle(300);
        assertEquals("确认协议并支付￥198.00", text(vip, R.id.m_pay_tv));
        tap(vip, R.id.equity_tv);
        assertTrue(dialog() instanceof EquityDialog);

        // Paying opens the agreement dialog, then the payment choice, then Alipay's privacy note;
        // only after all three does the failure toast come.
        tap(vip, R.id.m_pay_tv);
        tap(dialog().findViewById(R.id.m_sure_tv)); // the membership agreement
        tap(dialog().findViewById(R.id.m_alipay_ll));
        tap(dialog().findViewById(R.id.positive)); // Alipay's privacy note: 同意
        waitToast("支付失败!");
        assertFalse(ChargeManager.getInstance().isVip());
    }

    @Test
    public void leavingTheVipCentreOffersTheNewUsersCouponWhichAlsoEndsUnpaid() throws Exception {
        startApp();
        login("13633330004");
        // Extra "key" picks the starting page: 0 here opens the VIP page, while 1 in the top-up
        // test opens the packs.
        VipCenterActivity2 vip = open(VipCenterActivity2.class, new Intent().putExtra("key", 0));
        waitForProducts(vip, R.id.m_vip_gv);
        // The back press offers the coupon only once the coupon has loaded, so the test waits for
        // it first.
        waitForCoupon(vip);
        vip.onBackPressed();
        idle(300);
        // Instead of leaving, the back press shows the coupon dialog.
        Dialog offer = dialog();
        assertTrue(offer instanceof UseCouponDialog);
        screenshot(offer, "account-vip-coupon");
        assertEquals("10", text(offer.findViewById(R.id.m_price_tv)));
        assertEquals("28", text(offer.findViewById(R.id.m_discount_price_tv))); // 月度会员 38 - 10
        tap(offer.findViewById(R.id.m_buy_tv));
        // Accepting the offer keeps the VIP centre open, shows its coupon row and lowers the pay
        // button to 28.00; the agreement dialog then appears straight away.
        assertEquals(View.VISIBLE, vip.findViewById(R.id.m_get_coupon_ll).getVisibility());
        assertEquals("确认协议并支付￥28.00", text(vip, R.id.m_pay_tv));

        tap(dialog().findViewById(R.id.m_sure_tv)); // the membership agreement
        tap(dialog().findViewById(R.id.m_alipay_ll));
        tap(dialog().findViewById(R.id.positive));
        waitToast("支付失败!");
        // A failed payment leaves the VIP centre open.
        assertFalse(vip.isFinishing());
    }

    @Test
    public void withTheServersSecondCouponDialogLeavingTheVipCentreOffersItAndItsPurchaseOrdersUnpaid() throws Exception {
        // The flag is set before any screen opens and cleared in finally, so the other tests still
        // see the default coupon dialog.
        Config.couponDialogV2(true); // the server's config says so when the app starts
        try {
            View mine = mineTab();
            login("13633330005");
            tap(mine.findViewById(R.id.m_charge_rl));
            VipCenterActivity2 vip = open(nextStarted());
            waitForProducts(vip, R.id.m_vip_gv);
            waitForCoupon(vip);
            // This time the back icon triggers the offer, not onBackPressed, and the second dialog
            // class is shown.
            tap(vip, R.id.m_back_iv);
            Dialog offer = dialog();
            assertTrue(offer instanceof UseCouponDialog2);
            assertTrue(offer.isShowing());
            screenshot(offer, "account-vip-coupon-v2");
            assertEquals("现价￥28", text(offer.findViewById(R.id.m_discount_price_tv))); // 月度会员 38 - 10
            tap(offer.findViewById(R.id.m_buy_tv));

            tap(dialog().findViewById(R.id.m_sure_tv)); // the membership agreement
            tap(dialog().findViewById(R.id.m_alipay_ll));
            tap(dialog().findViewById(R.id.positive));
            waitToast("支付失败!");
            // Traffic.lastRequest("1175") returns the last body sent under that key; the order
            // must carry fee 28 (38 minus the 10 coupon) and the monthly product, and the body
            // itself is the assertion message on failure.
            String order = Traffic.lastRequest("1175");
            assertTrue(order, order.contains("\"fee\":\"28\"") && order.contains("vip_month"));
            assertFalse(ChargeManager.getInstance().isVip());
        } finally {
            Config.couponDialogV2(false);
        }
    }

    @Test
    public void theFirstVipCentreOpenedDirectlyEndsUnpaidToo() {
        startApp();
        login("13633330006");
        // This older screen is opened by hand with an empty Intent.
        VipCenterActivity vip = open(VipCenterActivity.class, new Intent()); // nothing starts it
        GridView products = waitForProducts(vip, R.id.m_vip_gv);
        screenshot(vip, "account-vip-first");
        tap(products.getChildAt(1)); // 季度会员
        idle(200); // the grid reports the tap as an item click once it has shown the press
        // Here the price has no decimals, unlike the 198.00 shown by the other VIP centre.
        assertEquals("确认协议并支付￥98", text(vip, R.id.m_pay_tv));
        tap(vip, R.id.membership_agreement_tv);
        // The agreement link starts a page whose "title" extra names it.
        assertEquals("会员协议", nextStarted().getStringExtra("title"));

        tap(vip, R.id.m_pay_tv);
        tap(dialog().findViewById(R.id.m_sure_tv)); // the membership agreement
        tap(dialog().findViewById(R.id.m_alipay_ll));
        tap(dialog().findViewById(R.id.positive));
        waitToast("支付失败!");
    }

    @Test
    public void aVipBuysATopUpPackAndItsPaymentEndsUnpaid() {
        startApp();
        login("13633330002");
        // The user is made a VIP before the top-up page opens.
        member();
        VipCenterActivity2 vip = open(VipCenterActivity2.class, new Intent().putExtra("key", 1));
        waitForProducts(vip, R.id.m_vip_gv);
        ViewPager pages = vip.findViewById(R.id.vp);
        assertEquals(1, pages.getCurrentItem());
        screenshot(vip, "account-top-up");
        // The page's view comes from the pager adapter's fragment at index 1, the page that extra
        // "key" 1 selected.
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Of the two packs, the last one starts selected, so the pay button shows 49.90 until the
        // first pack is tapped and it changes to 19.90.
        assertEquals("确认协议并支付￥49.90", text(page, R.id.m_pay_tv)); // the last pack comes selected

        tap(list.findViewHolderForAdapterPosition(0).itemView); // 加油包(小)
        assertEquals("确认协议并支付￥19.90", text(page, R.id.m_pay_tv));
        tap(page.findViewById(R.id.m_pay_tv));
        tap(dialog().findViewById(R.id.m_sure_tv));
        // This purchase goes through WeChat Pay instead of Alipay and must fail in the same way.
        tap(dialog().findViewById(R.id.m_wx_ll));
        tap(dialog().findViewById(R.id.positive)); // WeChat Pay's privacy note: 同意
        waitToast("支付失败!");
    }

    @Test
    public void billsAndExpenseRecordsListWhatWasSpent() {
        View mine = mineTab();
        login("13633330003");
        // A one-element array lets the anonymous callback set a flag that the wait lambda can
        // read, since both may only capture effectively final locals.
        boolean[] spent = new boolean[1];
        // Four coins are spent on the server first; onFailed3 does nothing, so a failed charge
        // shows up as a timeout in the wait below.
        VipManager.getInstance(RuntimeEnvironment.getApplication()).consumeCoins(new VipManager.ChargeCallback() {
            @Override
            public void onSuccess2() {
                spent[0] = true;
            }

            @Override
            public void onFailed3() {
            }
        }, "4", "AI绘画", "AI绘画");
        waitUntil("the coins spent", 10000, () -> spent[0]);

        BillsActivity bills = open(tapMenu(mine, "消费记录"));
        ListView rows = bills.findViewById(R.id.m_bill_lv);
        // Bills load asynchronously; the wait ends once the adapter has exactly one row, the one
        // charge.
        waitUntil("the bills", 10000, () -> rows.getAdapter().getCount() == 1);
        screenshot(bills, "account-bills");
        // getView with a null convert view builds the row from the adapter itself, independent of
        // what the list has laid out.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("AI绘画", text(row, R.id.desc));
        // The row shows the 4 coins just spent as a deduction.
        assertEquals("-4点", text(row, R.id.coins));

        ExpendRecordActivity records = open(tapMenu(mine, "消耗记录"));
        RecyclerView list = records.findViewById(R.id.recycler_view);
        waitUntil("the records", 10000, () -> list.getAdapter().getItemCount() == 1);
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out that
        // row, hence the idle.
        idle(300);
        assertEquals("AI绘画", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.title_tv));
    }

    @Test
    public void thePermissionScreenWalksItsList() {
        startApp();
        Application app = RuntimeEnvironment.getApplication();
        // The storage app-op is set to errored so that all-files access counts as not granted and
        // the walk must route it through settings.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // Tips and permissions are parallel lists in the same order, three entries each, matching
        // the three rows asserted below.
        Intent intent = new Intent()
                .putStringArrayListExtra("tips", new ArrayList<>(Arrays.asList("拍照", "配音", "保存作品")))
                .putStringArrayListExtra("permissions", new ArrayList<>(Arrays.asList(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE)));
        PermissionActivity walk = open(PermissionActivity.class, intent);
        screenshot(walk, "account-permissions");
        ListView list = walk.findViewById(R.id.m_permission_lv);
        assertEquals(3, list.getAdapter().getCount());

        ShadowActivity screen = shadowOf(walk);
        ShadowActivity.PermissionsRequest camera = screen.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, camera.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A result of 0 (PERMISSION_GRANTED) for the camera moves the walk on to the next
        // permission.
        walk.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions, new int[]{0});
        idle(300);
        ShadowActivity.PermissionsRequest audio = screen.getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, audio.requestedPermissions[0]);
        // A result of -1 (PERMISSION_DENIED) for audio is remembered under "refuse_record".
        walk.onRequestPermissionsResult(audio.requestCode, audio.requestedPermissions, new int[]{-1});
        idle(300);
        assertTrue((Boolean) SPUtils.get("refuse_record", false)); // asked again later through settings

        // Storage is not requested directly: confirming the dialog starts the settings screen for
        // all-files access, for a result.
        tap(dialog().findViewById(R.id.positive)); // 确定 grant storage
        Intent settings = screen.getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // Access is allowed before the result is delivered, so when the settings screen returns
        // the storage permission counts as granted.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        screen.receiveResult(settings, android.app.Activity.RESULT_OK, null);
        idle(300);
        // With the last permission handled, the walk finishes and records that storage was not
        // refused.
        assertTrue(walk.isFinishing());
        assertFalse((Boolean) SPUtils.get("refuse_sdcard", true));
    }

    /**
     * Each pass idles 100 ms; the view and its adapter are checked for null because both appear
     * only as the screen and its data load. The final 300 ms idle lets the grid lay out its
     * children, which callers read with getChildAt, and the view is looked up again.
     */
    private static GridView waitForProducts(android.app.Activity vip, int grid) {
        waitUntil("the products", 10000, () -> {
            idle(100);
            GridView view = vip.findViewById(grid);
            return view != null && view.getAdapter() != null && view.getAdapter().getCount() > 0;
        });
        idle(300);
        return vip.findViewById(grid);
    }

    /**
     * The checked reflection exception is rethrown as AssertionError so that the wait lambda can
     * call this.
     */
    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits until the VIP centre holds the coupon the server offers the new user. */
    private static void waitForCoupon(VipCenterActivity2 vip) throws Exception {
        // coupon is a private field of VipCenterActivity2 read by reflection; it stays null until
        // the server's coupon has arrived.
        Field coupon = VipCenterActivity2.class.getDeclaredField("coupon");
        coupon.setAccessible(true);
        waitUntil("the server's coupon", 10000, () -> {
            idle(100);
            return get(coupon, vip) != null;
        });
    }
}

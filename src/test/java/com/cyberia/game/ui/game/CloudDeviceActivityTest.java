package com.cyberia.game.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.StubServer;
import com.cyberia.game.api.H5UrlConstants;
import com.cyberia.game.ui.game.bean.GongJuInfo;
import com.cyberia.game.ui.game.holder.GjItemHolder;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Cloud hang-up devices, opened from a game's cloud tool row, against the stand-in server, per user:
 * 1001 has two devices, 1002 an expired one, 1003 none.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDeviceActivityTest {
    /**
     * The application context, used both for the preferences the screen reads and for building
     * intents.
     */
    private Context app;

    @Before
    public void setUp() {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    private void login(String memberId) {
        // Logged out is stored as an empty string. A member is stored as JSON with user_id and a
        // fixed token, for example {"user_id":"1001","token":"t"}.
        SPUtils.setSharedStringData(app, "sp_key_login_info", memberId == null ? "" : "{\"user_id\":\"" + memberId + "\",\"token\":\"t\"}");
    }

    /**
     * Polls up to 200 times: it idles the main looper, then sleeps 100 ms, so it waits at most
     * about 20 s. It never fails by itself, so an unmet condition shows up in the assertions that
     * follow.
     */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // A last idle runs work posted just as the condition came true, so the views read next are
        // up to date.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(CloudDeviceActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private CloudDeviceActivity open() throws InterruptedException {
        return open(new Intent(app, CloudDeviceActivity.class));
    }

    /**
     * Waits for either outcome: a loaded screen hides loadingLayout, and a logged-out one finishes
     * instead.
     */
    private CloudDeviceActivity open(Intent intent) throws InterruptedException {
        CloudDeviceActivity a = Robolectric.buildActivity(CloudDeviceActivity.class, intent).setup().get();
        settle(() -> a.loadingLayout.getVisibility() == View.GONE || a.isFinishing());
        return a;
    }

    /**
     * A depth-first search that returns the first ListView under view, or null if there is none.
     * It is used to reach the list inside the choose-game dialog through the window's decor view.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void devicesRenameStartEnterStop() throws Exception {
        login("1001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GjItemHolder row = new GjItemHolder();
        // A tool row parsed with is_cloud_button 1 is what makes go_use open the device screen;
        // host is a plain activity that only records the start.
        row.setData(new Gson().fromJson("{\"name\":\"云挂机\",\"is_cloud_button\":1}", GongJuInfo.class), host);
        row.convertView.findViewById(R.id.go_use).performClick();
        CloudDeviceActivity a = open(shadowOf(host).getNextStartedActivity());
        // Member 1001's first device, 云设备1, is shown idle, and both of its devices are in
        // device_name_list.
        assertEquals("云设备1", text(a, R.id.shebei_name));
        assertEquals("闲置中", text(a, R.id.devices_state));
        assertEquals(2, ((ListView) a.findViewById(R.id.device_name_list)).getAdapter().getCount());
        a.findViewById(R.id.cloud_pay).performClick();
        // The pay link is cloud_pay with equId of the selected device, d1, appended.
        assertEquals(H5UrlConstants.cloud_pay + "equId=d1", shadowOf(a).getNextStartedActivityForResult().intent.getStringExtra("url"));

        // nanoTime mod 100000 gives a short name that differs between runs, so the server cannot
        // already hold it from an earlier run.
        String name = "机" + System.nanoTime() % 100000;
        a.upDateDeviceName(name);
        settle(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(name, text(a, R.id.shebei_name));
        // A second, fresh screen shows the new name, so the rename was stored on the server and
        // not only put on the first screen.
        CloudDeviceActivity b = open();
        assertEquals(name, text(b, R.id.shebei_name));

        b.findViewById(R.id.choose_game).performClick();
        // The choose-game dialog is the latest AlertDialog; its list is found by searching the
        // decor view.
        ListView games = listIn(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        // The game names are filled in after the dialog opens, so the test waits for at least one
        // item.
        settle(() -> games.getAdapter().getCount() > 0);
        assertEquals("星河传说", games.getAdapter().getItem(0));
        // Picking the first game starts hang-up on the device; the state label then turns to 挂机中
        // and the exit button appears.
        games.performItemClick(null, 0, 0);
        settle(() -> "挂机中".equals(text(b, R.id.devices_state)));
        assertEquals("游戏名称:星河传说", text(b, R.id.game_name));
        assertEquals(View.VISIBLE, b.findViewById(R.id.cloud_exit).getVisibility());

        b.findViewById(R.id.bg_image).performClick();
        ShadowActivity.IntentForResult game = shadowOf(b).getNextStartedActivityForResult();
        assertEquals(AdWebViewActivity.class.getName(), game.intent.getComponent().getClassName());
        // The game link is cloud_guaji formatted with game 5101, device d1, ys5101 and the
        // recordId the screen kept from the start.
        assertEquals(String.format(H5UrlConstants.cloud_guaji, "5101", "d1", "ys5101", b.recordId), game.intent.getStringExtra("url"));

        // exitGame stops hang-up: the state goes back to idle and cloud_exit is hidden again.
        b.exitGame();
        settle(() -> "闲置中".equals(text(b, R.id.devices_state)));
        assertEquals(View.GONE, b.findViewById(R.id.cloud_exit).getVisibility());
    }

    @Test
    public void renameRefusedKeepsTheName() throws Exception {
        login("1001");
        CloudDeviceActivity a = open();
        String before = text(a, R.id.shebei_name);
        // The server refuses this name, so a 修改失败 toast appears and the label keeps its earlier
        // text.
        a.upDateDeviceName("云设备2");
        settle(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        // settle does not fail on timeout, so the toast is asserted here explicitly.
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertEquals(before, text(a, R.id.shebei_name));
    }

    @Test
    public void newUserTakesTheFreeTrial() throws Exception {
        login("1003");
        CloudDeviceActivity a = open();
        // Member 1003 has no device, so user_status offers the six-hour free trial.
        assertEquals("新人免费使用(6小时)", text(a, R.id.user_status));
        a.findViewById(R.id.user_status).performClick();
        // Confirming the dialog claims the trial, after which a trial device appears, idle, in
        // shebei_layout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> "体验设备".equals(text(a, R.id.shebei_name)));
        assertEquals("闲置中", text(a, R.id.devices_state));
        assertEquals(View.VISIBLE, a.findViewById(R.id.shebei_layout).getVisibility());
    }

    @Test
    public void noUsableDeviceLeadsToBuyAndFaqPages() throws Exception {
        login("1002");
        CloudDeviceActivity a = open();
        // Member 1002's only device has expired, so user_status offers to buy one instead.
        assertEquals("购买设备", text(a, R.id.user_status));
        a.findViewById(R.id.user_status).performClick();
        ShadowActivity.IntentForResult buy = shadowOf(a).getNextStartedActivityForResult();
        // Buying opens with request code 10000, so the screen can react when the page returns.
        assertEquals(10000, buy.requestCode);
        assertEquals(H5UrlConstants.cloud_pay, buy.intent.getStringExtra("url"));
        assertEquals("购买云挂机", buy.intent.getStringExtra("title"));
        a.findViewById(R.id.see_jiaocheng).performClick();
        // The tutorial link opens the cloud_fqa page as a plain start, not one that waits for a
        // result.
        assertEquals(H5UrlConstants.cloud_fqa, shadowOf(a).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void loggedOutClosesWithTheServerMessage() throws Exception {
        login(null);
        CloudDeviceActivity a = open();
        // Logged out, the screen closes and shows the server's message as a toast.
        assertTrue(a.isFinishing());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Exercises Task1Activity's novice and daily task lists against the server that Members talks to.
 * Lists are opened either straight from an Intent type or by clicking MenuCenterActivity's rows.
 * Rows are then found by task name and clicked through the listener set on the adapter. Rewards
 * are checked by reading the member's balance from getEarnGold before and after, so the tests
 * depend on the server applying each reward once. setUp passes a fresh LoginActivity to
 * Members.logIn before every test, and the show helper blocks until the adapter holds data.
 */
package com.cyberia.game.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.Members;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewTask2Bean;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.ui.main.adapter.Task1Adapter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.NickNameActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The novice and daily task lists, claiming, signing in, redeeming a code and each task's screen. */
@RunWith(RobolectricTestRunner.class)
public class Task1ActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LoginActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Members.logIn(host);
    }

    private Task1Activity open(String type) {
        return show(new Intent(app, Task1Activity.class).putExtra("type", type));
    }

    /** The task lists are reached from the menu screen's rows. */
    private Task1Activity fromMenu(String label) {
        // Clicks every row whose text equals the label; the menu starts the list for a result, so
        // the Intent is taken from the for-result queue and replayed.
        MenuCenterActivity menu = Robolectric.buildActivity(MenuCenterActivity.class).setup().get();
        ViewGroup rows = menu.findViewById(R.id.ll_rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (label.equals(((TextView) rows.getChildAt(i)).getText().toString())) rows.getChildAt(i).performClick();
        }
        return show(shadowOf(menu).getNextStartedActivityForResult().intent);
    }

    private Task1Activity show(Intent intent) {
        Task1Activity a = Robolectric.buildActivity(Task1Activity.class, intent).setup().get();
        // The list loads asynchronously, so callers get the activity only once the adapter is
        // non-empty; a type that yields no rows could never satisfy this wait, which is why the
        // empty-list test builds its activity directly.
        Members.await(() -> !adapter(a).getData().isEmpty());
        return a;
    }

    private static Task1Adapter adapter(Task1Activity a) {
        return (Task1Adapter) ((RecyclerView) a.findViewById(R.id.rv)).getAdapter();
    }

    private static NewTask2Bean.TaskInfoDTO row(Task1Activity a, String name) {
        for (NewTask2Bean.TaskInfoDTO t : adapter(a).getData()) if (t.getName().equals(name)) return t;
        // Throws with the missing name, so a failed lookup names the task instead of returning
        // null.
        throw new AssertionError(name);
    }

    private static void tap(Task1Activity a, String name) {
        // Invokes the listener the activity set on the adapter at the row's index, so no laid-out
        // child view is needed.
        adapter(a).getOnItemClickListener().onItemClick(adapter(a), a.findViewById(R.id.rv), adapter(a).getData().indexOf(row(a, name)));
    }

    private int balance() {
        // Posts getEarnGold for the stored user id and reads data.balance from the JSON reply as
        // an int.
        String json = Members.post("getEarnGold", "{\"member_id\":\"" + DataUtil.getUserId(app) + "\"}");
        return new Gson().fromJson(json, com.google.gson.JsonObject.class).getAsJsonObject("data").get("balance").getAsInt();
    }

    @Test
    public void claimsADoneTaskOnce() {
        Task1Activity a = fromMenu("新手任务");
        // The novice list holds seven tasks, and mobile starts with taked 0.
        assertEquals(7, adapter(a).getData().size());
        assertEquals(0, row(a, "mobile").getTaked());
        int before = balance();
        tap(a, "mobile");
        Members.await(() -> row(a, "mobile").getTaked() == 1);
        // Claiming the finished mobile task adds exactly 10 to the balance.
        assertEquals(before + 10, balance());
        String[] again = new String[1];
        // A second claim goes through takeBalance directly, because the row is already claimed;
        // the callback must get the already-claimed text and the balance must stay at before plus
        // 10.
        DataRequestUtil.getInstance(a).takeBalance("mobile", s -> again[0] = s);
        Members.await(() -> again[0] != null);
        assertEquals("奖励已领取", again[0]);
        assertEquals(before + 10, balance());
    }

    @Test
    public void signingInOpensTheSignDays() {
        Task1Activity a = fromMenu("每日任务");
        tap(a, "sign");
        // The launch happens asynchronously after the tap, so the test waits until a for-result
        // launch is queued.
        Members.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent sign = shadowOf(a).getNextStartedActivityForResult().intent;
        // The launch carries type 1 and a QianDaoBean with one signed day, and SignInActivity
        // built from it lays out seven day views.
        assertEquals("1", sign.getStringExtra("type"));
        assertEquals(1, ((QianDaoBean) sign.getSerializableExtra("signDaylist")).getSign_days());
        SignInActivity days = Robolectric.buildActivity(SignInActivity.class, sign).setup().get();
        assertEquals(7, ((android.view.ViewGroup) days.findViewById(R.id.ll_sign_days)).getChildCount());
    }

    @Test
    public void aCodeIsRedeemedOnce() {
        Task1Activity a = open("novice");
        // The same code is entered twice: the first round must toast the success text and the
        // second the already-used text, and only then must the weixin row show completed.
        for (String expected : new String[]{"兑换成功", "该兑换码已使用"}) {
            tap(a, "weixin");
            Dialog pop = ShadowDialog.getLatestDialog();
            ((EditText) pop.findViewById(R.id.et_input)).setText("CY2024");
            pop.findViewById(R.id.tv_confirm).performClick();
            Members.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        }
        Members.await(() -> row(a, "weixin").getCompleted() == 1);
    }

    @Test
    public void eachTaskOpensItsScreen() {
        Task1Activity a = open("novice");
        tap(a, "nickname");
        assertEquals(NickNameActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a, "reserve");
        assertEquals(NewGameStartActivity1.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The adapter's data is replaced with two rows holding only a name, which shows that
        // routing for trade and gift648 depends on the name alone.
        adapter(a).setNewInstance(new java.util.ArrayList<>(java.util.Arrays.asList(
                new Gson().fromJson("{\"name\":\"trade\"}", NewTask2Bean.TaskInfoDTO.class),
                new Gson().fromJson("{\"name\":\"gift648\"}", NewTask2Bean.TaskInfoDTO.class))));
        tap(a, "trade");
        assertEquals(OfficialSelectionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a, "gift648");
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(AdWebViewActivity.class.getName(), web.getComponent().getClassName());
        // gift648 opens AdWebViewActivity with its title extra set.
        assertEquals("双648", web.getStringExtra("title"));
    }

    @Test
    public void theGuideClosedOnTheHomeScreenIsClaimedOnce() {
        // MainActivity is created first; tapping guide must finish the list, and the guide dialog
        // that appears is then the latest AlertDialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        Task1Activity a = fromMenu("新手任务");
        int before = balance();
        tap(a, "guide");
        assertTrue(a.isFinishing());
        AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog and draining the main looper lets the claim run; a list opened
        // again from the menu must then show guide claimed and the balance raised by 5.
        guide.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Task1Activity again = fromMenu("新手任务");
        Members.await(() -> row(again, "guide").getTaked() == 1);
        assertEquals(before + 5, balance());
    }

    @Test
    public void anEmptyListShowsTheEmptyView() {
        // Built without show, whose non-empty wait could never end for type none; the list view
        // must turn GONE once the empty reply arrives.
        Task1Activity a = Robolectric.buildActivity(Task1Activity.class,
                new Intent(app, Task1Activity.class).putExtra("type", "none")).setup().get();
        Members.await(() -> a.findViewById(R.id.rv).getVisibility() == View.GONE);
    }
}

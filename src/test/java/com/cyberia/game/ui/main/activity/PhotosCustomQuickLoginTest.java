/*
 * Covers three screens. The first is PhotosShowActivity's pager and page counter. The second is
 * the customer-service path from HomeKFActivity's rows into CustomActivity for each connect_type.
 * The third is QuickLoginActivity's authorisation deep link. Each screen is built straight from an
 * Intent carrying the extras it reads, except the text contact, which is reached by clicking the
 * first row that HomeKFActivity fills from StubServer. The authorisation test shares the
 * application's SharedPreferences and its broadcast record, so it checks the logged-out case
 * before writing any login data.
 */
package com.cyberia.game.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.StubServer;
import com.cyberia.game.ui.user.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Photo gallery, customer-service contact from the online-service rows and game-login authorisation. */
@RunWith(RobolectricTestRunner.class)
public class PhotosCustomQuickLoginTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the gallery from the given URLs and always asks it to open at the last one; with
     * three URLs that is position 2, which the counter shows as 3/3.
     */
    private PhotosShowActivity photos(String... urls) {
        Intent intent = new Intent(app, PhotosShowActivity.class)
                .putStringArrayListExtra("urList", new ArrayList<>(Arrays.asList(urls)))
                .putExtra("position", urls.length - 1);
        return Robolectric.buildActivity(PhotosShowActivity.class, intent).setup().get();
    }

    @Test
    public void galleryOpensAtThePositionAndCountsPages() {
        PhotosShowActivity activity = photos("http://127.0.0.1:18080/a.png", "http://127.0.0.1:18080/b.png", "http://127.0.0.1:18080/c.png");
        ViewPager pager = activity.findViewById(R.id.viewpager);
        TextView counter = activity.findViewById(R.id.tag_text);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", counter.getText().toString());
        // Moving the pager must update the counter, so the counter follows page changes rather
        // than only the starting position; page 0 reads 1/3.
        pager.setCurrentItem(0);
        assertEquals("1/3", counter.getText().toString());

        // With a single URL the counter is hidden, so a 1/1 label never shows.
        assertEquals(View.GONE, photos("http://127.0.0.1:18080/a.png").findViewById(R.id.tag_text).getVisibility());
    }

    /**
     * connect_type picks how content is presented: in this test 2 shows it as an image and 3 hands
     * it to a view Intent, while the text case is reached through HomeKFActivity instead.
     */
    private CustomActivity contact(String type, String content) {
        Intent intent = new Intent(app, CustomActivity.class).putExtra("connect_type", type).putExtra("content", content);
        return Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
    }

    @Test
    public void contactCopiesTextShowsImageOrOpensLink() {
        StubServer.start();
        HomeKFActivity service = Robolectric.buildActivity(HomeKFActivity.class).setup().get();
        ViewGroup rows = service.findViewById(R.id.ll_rows);
        // The rows are filled asynchronously from StubServer's reply, so the test waits until at
        // least one exists before reading it.
        StubServer.await(() -> rows.getChildCount() > 0);
        assertEquals("客服QQ：800800800", ((TextView) rows.getChildAt(0)).getText().toString());
        rows.getChildAt(0).performClick();
        // The row click only records the launch, so its Intent is replayed into a CustomActivity
        // to carry the same extras the row set.
        CustomActivity text = Robolectric.buildActivity(CustomActivity.class, shadowOf(service).getNextStartedActivity()).setup().get();
        // Clicking the text must copy only the number to the system clipboard, not the whole label
        // shown on the row.
        text.findViewById(R.id.type_1_content).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800800800", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        CustomActivity image = contact("2", "http://127.0.0.1:18080/qr.png");
        assertEquals(View.VISIBLE, image.findViewById(R.id.type_2_content).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.type_1_content).getVisibility());

        // A link type starts ACTION_VIEW with the content as its data as soon as the screen is set
        // up, without any click.
        CustomActivity link = contact("3", "https://example.com/kf");
        Intent opened = shadowOf(link).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/kf"), opened.getData());

        // a QQ chat link without QQ installed: the screen stays and says so
        shadowOf(app).checkActivities(true);
        CustomActivity qq = contact("3", "mqqwpa://im/chat?chat_type=wpa&uin=800800800");
        // Because checkActivities(true) makes startActivity throw for an Intent nothing resolves,
        // the activity must catch that and stay open, showing the toast instead of finishing.
        assertFalse(qq.isFinishing());
        assertEquals("没有可以打开该链接的应用", ShadowToast.getTextOfLatestToast());
    }

    private QuickLoginActivity authorise() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("gamecenter://authorize?packageName=com.example.game"));
        return Robolectric.buildActivity(QuickLoginActivity.class, intent).setup().get();
    }

    @Test
    public void authorisationBroadcastsTheTokenWhenLoggedInAndAsksForLoginOtherwise() {
        QuickLoginActivity loggedOut = authorise();
        // With no stored login, confirming sends the user to LoginActivity and broadcasts nothing.
        loggedOut.findViewById(R.id.bt_confirm_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        // The login JSON and user name are written to SharedPreferences directly, so the activity
        // sees a logged-in member; the broadcast's token and userName must come from these values.
        SPUtils.setSharedStringData(app, "sp_key_login_info", "{\"user_id\":\"1001\",\"token\":\"tk-1001\",\"username\":\"u1001\"}");
        SPUtils.setSharedStringData(app, "sp_user_name", "u1001");
        QuickLoginActivity loggedIn = authorise();
        loggedIn.findViewById(R.id.bt_confirm_login).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Exactly one broadcast is sent, addressed only to the requesting package, and the screen
        // then finishes.
        assertEquals(1, sent.size());
        assertEquals("com.example.game", sent.get(0).getPackage());
        assertEquals("tk-1001", sent.get(0).getStringExtra("token"));
        assertEquals("u1001", sent.get(0).getStringExtra("userName"));
        assertTrue(loggedIn.isFinishing());
    }
}

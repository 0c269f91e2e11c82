package com.cyberia.game.ui.game.holder;

import static com.cyberia.game.StubServer.await;
import static com.cyberia.game.ui.game.DetailScreens.bar;
import static com.cyberia.game.ui.game.DetailScreens.logIn;
import static com.cyberia.game.ui.game.DetailScreens.open;
import static com.cyberia.game.ui.game.DetailScreens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.StubServer;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.SubpackageUtil;
import com.cyberia.game.util.xdownload.DownloadInfo;
import com.cyberia.game.util.xdownload.DownloadManager;
import com.cyberia.game.util.xdownload.DownloadState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The detail's download bar downloads the served package, pauses, resumes and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailDownloadHolderTest {

    /** The package the stand-in server serves for a game. */
    static byte[] served(String maiyouId) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + StubServer.PORT
                + "/downloadApk?maiyou_gameid=" + maiyouId).build()).execute().body().bytes();
    }

    /** Every text the label shows, in order; the first time it shows clickAt, the button is clicked. */
    static List<String> labels(View bar, String clickAt) {
        // The list is returned at once and filled while the download runs, so callers read it
        // after awaiting the final label.
        List<String> seen = new ArrayList<>();
        ((TextView) bar.findViewById(R.id.down_text)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // A label equal to the last one recorded is skipped, so repeated progress updates
                // with the same text add one entry.
                if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(s.toString())) seen.add(s.toString());
                // Clicks only when clickAt has just been recorded for the first time. indexOf
                // gives the first occurrence, which equals size - 1 only then: with [正在获取地址...,
                // 等待, 暂停], 暂停 is at index 2 = size - 1, so the bar is clicked. A later 暂停 is
                // recorded at a higher index while indexOf still returns 2, so no click. With a
                // null clickAt, equals never matches and nothing is clicked.
                if (s.toString().equals(clickAt) && seen.indexOf(clickAt) == seen.size() - 1) {
                    bar.findViewById(R.id.down_btn).performClick();
                }
            }
        });
        return seen;
    }

    @Test
    public void downloadsWithProgressThenInstalls() throws Exception {
        logIn(true);
        GameDetailActivityNew a = open("104", "0", true);
        View bar = bar(a);
        List<String> seen = labels(bar, null);
        bar.findViewById(R.id.down_btn).performClick();
        await(() -> "安装".equals(text(bar, R.id.down_text)));
        // While downloading, the label shows the next action, 暂停, before it turns to 安装 when the
        // file is complete.
        assertEquals(Arrays.asList("正在获取地址...", "等待", "暂停", "安装"), seen);
        assertEquals(100, ((ProgressBar) bar.findViewById(R.id.down_progress)).getProgress());
        File apk = new File(GameDetailDownloadHolder.getFilePath("104"));
        // The file at getFilePath("104") holds exactly the bytes served for 5104.
        assertArrayEquals(served("5104"), Files.readAllBytes(apk.toPath()));

        // Clicking 安装 starts ACTION_VIEW with the package-archive MIME type.
        bar.findViewById(R.id.down_btn).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (ZipFile zip = new ZipFile(apk)) {
            // The saved archive's zip comment equals SubpackageUtil.getTag().
            assertEquals(SubpackageUtil.getTag(), zip.getComment());
        }
    }

    @Test
    public void anInstalledGameOpens() throws Exception {
        logIn(true);
        // A launcher activity is registered for the package so the package manager can resolve the
        // game to open.
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = "com.example.jianying";
        game.activityInfo.name = "com.example.jianying.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game.activityInfo.packageName), game);
        DownloadInfo installed = new DownloadInfo();
        installed.setRowId("102");
        installed.setState(DownloadState.INSTALLED);
        // A saved record for row 102 in state INSTALLED makes the bar show 打开 instead of 下载.
        DownloadManager.getInstance().mSavedDownloadInfo.put("102", installed);
        GameDetailActivityNew a = open("102", "0", true);
        assertEquals("打开", text(bar(a), R.id.down_text));
        bar(a).findViewById(R.id.down_btn).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Clicking 打开 launches the resolved launcher activity.
        assertEquals(game.activityInfo.name, shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The record is removed so other tests opening 102 do not see the game as installed.
        DownloadManager.getInstance().mSavedDownloadInfo.remove("102");
    }

    @Test
    public void pausesAndResumesFromWhereItStopped() throws Exception {
        logIn(false);
        GameDetailActivityNew a = open("106", "0", true);
        View bar = bar(a);
        bar.findViewById(R.id.down_btn).performClick();
        // Logged out, the first click opens login and does not start the download.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        logIn(true);
        // The watcher clicks the bar when 暂停 first shows, pausing the download while it runs.
        labels(bar, "暂停"); // pauses while downloading
        bar.findViewById(R.id.down_btn).performClick();
        await(() -> "继续".equals(text(bar, R.id.down_text)));

        // Lets the paused download settle before the partial file is replaced.
        Thread.sleep(300);
        File apk = new File(GameDetailDownloadHolder.getFilePath("106"));
        Files.write(apk.toPath(), new byte[1000]); // the part kept so far, marked
        // Resuming must keep the 1000 bytes already on disk and fetch only the rest.
        bar.findViewById(R.id.down_btn).performClick();
        await(() -> "安装".equals(text(bar, R.id.down_text)));
        byte[] whole = served("5106");
        byte[] got = Files.readAllBytes(apk.toPath());
        // The file has the full length, its first 1000 bytes are the zeros written here, and the
        // rest matches the served bytes from offset 1000 on. This shows the resume continued from
        // byte 1000 instead of starting over.
        assertEquals(whole.length, got.length);
        assertArrayEquals(new byte[1000], Arrays.copyOf(got, 1000));
        assertArrayEquals(Arrays.copyOfRange(whole, 1000, whole.length), Arrays.copyOfRange(got, 1000, got.length));
        // After a resumed download, tv_size shows a percentage.
        assertTrue(text(bar, R.id.tv_size).endsWith("%"));
    }
}

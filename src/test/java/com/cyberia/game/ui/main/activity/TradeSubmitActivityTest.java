/*
 * Walks the TradeSubmitActivity sell form from an empty submit to a listing that appears in
 * TradingRecordActivity's sold tab. Validation is checked in order. With no game chosen, the toast
 * asks for a game. With every field but the second password filled, the toast asks for that
 * password. The screenshot comes back through a replayed activity result carrying a temp file's
 * URI, and the final submit is made only after the upload has finished.
 */
package com.cyberia.game.ui.main.activity;

import static com.cyberia.game.StubServer.await;
import static com.cyberia.game.ui.main.activity.TradeTestSupport.click;
import static com.cyberia.game.ui.main.activity.TradeTestSupport.login;
import static com.cyberia.game.ui.main.activity.TradeTestSupport.pickFromDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import org.robolectric.RuntimeEnvironment;

import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The sell form: a missing field stops it; a full one with a screenshot shows up in the records. */
@RunWith(RobolectricTestRunner.class)
public class TradeSubmitActivityTest {

    @Test
    public void sellAnAltAndFindItInTheRecords() throws Exception {
        login(RuntimeEnvironment.getApplication(), "1001");
        TradeSubmitActivity form = Robolectric.buildActivity(TradeSubmitActivity.class).setup().get();
        click(form.submitBtn);
        assertEquals("请选择游戏", ShadowToast.getTextOfLatestToast());

        click(form.selectGameParent);
        pickFromDialog(0);
        assertEquals("星河传说", form.gameText.getText().toString());
        click(form.selectXhParent);
        pickFromDialog(0);
        assertFalse(form.altId.isEmpty());
        form.priceEdit.setText("8");
        // A price of 8 gives a fee of 1 and 7 to the seller, and the text is recomputed as the
        // price is typed.
        assertEquals("手续费 ¥1，到手 ¥7", form.poundageText.getText().toString());
        // nanoTime makes the title unique, so the records check matches this run's listing rather
        // than an earlier one.
        String title = "卖号测试 " + System.nanoTime();
        form.titleEdit.setText(title);
        form.contentEdit.setText("满级");
        click(form.submitBtn);
        assertEquals("请输入二级密码", ShadowToast.getTextOfLatestToast());
        form.secondPwdEdit.setText("pw");

        File shot = File.createTempFile("shot", ".png");
        // A seven-byte temp file with a .png name serves as the screenshot.
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        click(form.photoAddIcon);
        // The photo button starts a picker; replaying that Intent with RESULT_OK and the file URI
        // delivers the pick back to the form.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(shot)));
        // ll_zi hides once the upload completes, after which the form holds one picture and cpv
        // reads 100 percent.
        await(() -> form.ll_zi.getVisibility() == View.GONE);
        assertEquals(1, form.pics.size());
        assertEquals(100, form.cpv.getPercent());

        click(form.submitBtn);
        await(form::isFinishing);

        TradingRecordActivity records = Robolectric.buildActivity(TradingRecordActivity.class).setup().get();
        // The sold tab is checked before waiting, and the wait ends only when the newest row, at
        // index 0, carries this run's title.
        ListView rows = records.findViewById(R.id.fullListView);
        ((RadioGroup) records.findViewById(R.id.trade_record_tabs)).check(R.id.trade_tab_sold);
        await(() -> rows.getAdapter().getCount() > 0
                && title.equals(((TradeInfo.AccountListBean) rows.getAdapter().getItem(0)).getTitle()));
    }
}

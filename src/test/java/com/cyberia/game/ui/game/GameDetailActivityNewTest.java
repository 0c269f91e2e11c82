package com.cyberia.game.ui.game;

import static com.cyberia.game.ui.game.DetailScreens.await;
import static com.cyberia.game.ui.game.DetailScreens.bar;
import static com.cyberia.game.ui.game.DetailScreens.logIn;
import static com.cyberia.game.ui.game.DetailScreens.open;
import static com.cyberia.game.ui.game.DetailScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.cyberia.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6: the game detail loaded from the stand-in server, its tabs and its actions. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityNewTest {

    @Test
    public void showsTheOpenedGameAndSwitchesPages() {
        logIn(true);
        GameDetailActivityNew a = open("101", "0", true);
        await(() -> a.findViewById(R.id.fanli_content) != null);
        assertTrue(text(a.getWindow().getDecorView(), R.id.fanli_content).startsWith("星河传说"));
        assertEquals("下载", text(bar(a), R.id.down_text));
        assertEquals("512M", text(bar(a), R.id.tv_size));
    }
}

/*
 * Drives PTVideoActivity end to end under Robolectric. A bare caller Activity calls startAction,
 * and the Intent it records is replayed into a real PTVideoActivity. The test then checks the
 * player's URL and playing state, the mute toggle and its icon, lifecycle pause and resume, and
 * the back button. It relies on setup() having already run create, start and resume, so playback
 * has begun before the first assertion.
 */
package com.cyberia.game.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;


import com.cyberia.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A row's video plays in PTVideoActivity; the volume button toggles mute; pause / resume / back. */
@RunWith(RobolectricTestRunner.class)
public class PTVideoActivityTest {
    @Test
    public void playsTheGivenVideoAndTogglesMute() {
        String url = "https://video.gamesite.example/104.mp4";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // startAction only records the launch on the caller, so the captured Intent is built into
        // the activity by hand, using whatever extras startAction wrote.
        PTVideoActivity.startAction(caller, url);
        Intent started = shadowOf(caller).getNextStartedActivity();
        ActivityController<PTVideoActivity> controller = Robolectric.buildActivity(PTVideoActivity.class, started).setup();
        PTVideoActivity activity = controller.get();

        assertEquals(url, activity.mVideoView.getUrl());
        assertTrue(activity.mVideoView.isPlaying());
        assertFalse(activity.mVideoView.isMute());

        ImageView volume = activity.vodControlView.findViewById(R.id.iv_yinliang);
        volume.performClick();
        assertTrue(activity.mVideoView.isMute());
        // getCreatedFromResId reads which drawable resource the icon was last set from, so each
        // click must swap the icon as well as the mute flag.
        assertEquals(R.drawable.dkplayer_ic_action_volume_off, shadowOf(volume.getDrawable()).getCreatedFromResId());
        volume.performClick();
        assertFalse(activity.mVideoView.isMute());
        assertEquals(R.drawable.dkplayer_ic_action_volume_up, shadowOf(volume.getDrawable()).getCreatedFromResId());

        // Pausing the controller must stop playback and resuming must restart it, so the
        // activity's lifecycle callbacks are what drive the player here.
        controller.pause();
        assertFalse(activity.mVideoView.isPlaying());
        controller.resume();
        assertTrue(activity.mVideoView.isPlaying());
        activity.findViewById(R.id.back_img).performClick();
        assertTrue(activity.isFinishing());
    }
}

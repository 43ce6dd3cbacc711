package com.syriza.clientfaruk;

import static com.syriza.clientfaruk.StandInServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomVideoPlayActivityTest {

    private static final String VIDEO_URL = "https://video-portal.example/media/lesson.mp4";

    @Rule
    public StandInServerRule host = new StandInServerRule();

    private static ActivityController<CustomVideoPlayActivity> open(String videoUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomVideoPlayActivity.class)
                .putExtra("title", "Lesson 1")
                .putExtra("description", "Layouts and views");
        if (videoUrl != null) intent.putExtra("video_url", videoUrl);
        return Robolectric.buildActivity(CustomVideoPlayActivity.class, intent).setup();
    }

    private static String text(CustomVideoPlayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playsTheVideoAndShowsTheUserId() throws Exception {
        FirebaseAuth.getInstance().signIn("nadia@example.com");
        CustomVideoPlayActivity activity = open(VIDEO_URL).get();

        assertEquals("Lesson 1", text(activity, R.id.tv_video_title));
        assertEquals("Layouts and views", text(activity, R.id.tv_video_description));
        Player player = ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
        assertEquals(VIDEO_URL, player.getCurrentMediaItem().localConfiguration.uri.toString());
        waitUntil(() -> text(activity, R.id.userId).equals("ID 1002")
                && host.server.requestedPaths().contains("/media/lesson.mp4"));
    }

    @Test
    public void closesWithoutVideoUrlOrSignedInUser() {
        FirebaseAuth.getInstance().signIn("nadia@example.com");
        assertTrue(open(null).get().isFinishing());
        assertEquals("Video URL not found!", ShadowToast.getTextOfLatestToast());

        FirebaseAuth.getInstance().signIn(null);
        assertTrue(open(VIDEO_URL).get().isFinishing());
        assertEquals("No users are logged in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullscreenFollowsTheButtonBackAndRotation() {
        FirebaseAuth.getInstance().signIn("nadia@example.com");
        ActivityController<CustomVideoPlayActivity> controller = open(VIDEO_URL);
        CustomVideoPlayActivity activity = controller.get();
        View details = activity.findViewById(R.id.details_scroll_view);
        View container = activity.findViewById(R.id.video_container);

        activity.findViewById(R.id.btn_custom_fullscreen).performClick();
        assertEquals(View.GONE, details.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, details.getVisibility());
        assertTrue(container.getLayoutParams().height > 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertEquals(View.GONE, details.getVisibility());
    }
}

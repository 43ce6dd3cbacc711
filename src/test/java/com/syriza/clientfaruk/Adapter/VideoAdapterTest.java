package com.syriza.clientfaruk.Adapter;

import static com.syriza.clientfaruk.StandInServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syriza.clientfaruk.CustomVideoPlayActivity;
import com.syriza.clientfaruk.Model.VideoItem;
import com.syriza.clientfaruk.R;
import com.syriza.clientfaruk.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdapterTest {

    private static final String MEDIA = "https://video-portal.example/media/";

    @Rule
    public StandInServerRule host = new StandInServerRule();

    private final List<VideoItem> videos = Arrays.asList(
            new VideoItem("1", MEDIA + "thumb1.png", MEDIA + "lesson.mp4", "Lesson 1", "10:05", "Layouts"),
            new VideoItem("2", MEDIA + "thumb2.png", MEDIA + "lesson.mp4", "Lesson 2", "12:30", "Networking"));

    private Activity activity;

    /** Hosts the adapter in a RecyclerView, as the lesson list screen does, and returns its rows. */
    private View[] rows(boolean isPremium) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new VideoAdapter(videos, activity, isPremium));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return new View[] {list.getChildAt(0), list.getChildAt(1)};
    }

    @Test
    public void premiumRowsShowTheirVideosAndOpenThePlayer() throws Exception {
        View[] rows = rows(true);
        assertEquals("Lesson 2", ((TextView) rows[1].findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Duration: 12:30", ((TextView) rows[1].findViewById(R.id.duration)).getText().toString());
        assertEquals(View.GONE, rows[1].findViewById(R.id.lock_cource).getVisibility());
        waitUntil(() -> host.server.requestedPaths().containsAll(Arrays.asList("/media/thumb1.png", "/media/thumb2.png")));

        rows[1].performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomVideoPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Lesson 2", started.getStringExtra("title"));
        assertEquals("Networking", started.getStringExtra("description"));
        assertEquals(MEDIA + "lesson.mp4", started.getStringExtra("video_url"));
    }

    @Test
    public void lockedRowsOnlyShowTheToast() {
        View[] rows = rows(false);
        assertEquals(View.VISIBLE, rows[0].findViewById(R.id.lock_cource).getVisibility());

        rows[0].performClick();
        assertEquals("কোর্স ক্রয় করে আবার চেষ্টা করুন", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

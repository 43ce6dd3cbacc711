/*
 * Plays one video passed in through the launching intent with a Media3 ExoPlayer, shows its title
 * and description, and fetches the signed-in Firebase user's ID from a profile endpoint with
 * Volley. onCreate reads the intent extras and wires up the views. The player is built in onStart,
 * or in onResume if it is missing, and released in onStop. releasePlayer saves the position and
 * play-when-ready flag into fields, and the next initializePlayer restores them. Fullscreen state
 * lives in the isFullscreen flag, changed by the button, the back key and orientation changes, and
 * every path goes through enterFullscreenUI or exitFullscreenUI.
 */
package com.syriza.clientfaruk;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomVideoPlayActivity extends AppCompatActivity {

    private static final String TAG = "ExoPlayerActivity";
    private PlayerView playerView;
    private ExoPlayer player;

    private TextView tvVideoTitle, tvVideoDescription;
    private ImageView btnCustomFullscreen;

    private NestedScrollView detailsScrollView;
    private RelativeLayout videoContainer;

    // UI state and video data
    private boolean isFullscreen = false;
    /**
     * Position in milliseconds saved by releasePlayer and passed to seekTo when the player is
     * rebuilt; it starts at 0, so a fresh activity plays from the beginning.
     */
    private long playbackPosition = 0L;

    /**
     * Defaults to true so the first prepare starts playing. onPause pauses the player before
     * onStop releases it, so the value saved here is false after a trip to the background and
     * playback comes back paused.
     */
    private boolean playWhenReady = true;

    /**
     * Set from the "video_url" extra and compared with the loaded item's mediaId in
     * initializePlayer to decide whether the old player must be dropped.
     */
    private String currentVideoUrl = null;

    private View decorView;

    /**
     * Container size from the inflated layout, put back by exitFullscreenUI after
     * enterFullscreenUI replaces it with match-parent params.
     */
    private ViewGroup.LayoutParams videoContainerOriginalParams;

    private TextView userIdTextView;
    /**
     * Endpoint that loadUserProfile POSTs the user's email to.
     */
    String PROFILE_URL= "https://video-portal.example/client/get_user_details.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true);
        setContentView(R.layout.activity_custom_video_play);
        // Edge-to-edge lets content draw behind the system bars, so the root view is padded by
        // their insets to keep controls clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        findViews();

        // load the signed-in user's profile, or close if nobody is signed in
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            loadUserProfile(currentUser.getEmail());
        } else {
            Toast.makeText(this, "No users are logged in", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Captured before any fullscreen switch replaces the params. If the container is missing,
        // a match-parent by wrap-content default stands in.
        if (videoContainer != null) {
            videoContainerOriginalParams = videoContainer.getLayoutParams();
        } else {
            Log.e(TAG, "videoContainer is null!");
            videoContainerOriginalParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // get data passed from previous activity
        currentVideoUrl = getIntent().getStringExtra("video_url");
        String videoTitle = getIntent().getStringExtra("title");
        String videoDescription = getIntent().getStringExtra("description");
        // Shown at once and later replaced by "ID <id>" when the profile response succeeds.
        String receivedUserId = getIntent().getStringExtra("user_id");

        // sets video data to the text views
        if (tvVideoTitle != null) {
            tvVideoTitle.setText(videoTitle);
        }
        if (tvVideoDescription != null) {
            tvVideoDescription.setText(videoDescription);
        }
        if (userIdTextView != null) {
            userIdTextView.setText(receivedUserId != null ? receivedUserId : "");
        }

        // check if we have a valid video url before continuing
        if (currentVideoUrl == null || currentVideoUrl.isEmpty()) {
            // A null or empty URL ends the activity here, before the fullscreen listener is
            // attached. initializePlayer also returns early on a null URL.
            Toast.makeText(this, "Video URL not found!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // set up the fullscreen button click listener
        btnCustomFullscreen.setOnClickListener(v -> toggleFullscreenMode());
        Log.d(TAG, "onCreate: Activity created.");
    }

    /**
     * Must run after setContentView. An id missing from the layout leaves its field null, which
     * the fullscreen methods check before touching views.
     */
    private void findViews() {
        playerView = findViewById(R.id.player_view);
        detailsScrollView = findViewById(R.id.details_scroll_view);
        userIdTextView=findViewById(R.id.userId);
        tvVideoTitle = findViewById(R.id.tv_video_title);
        tvVideoDescription = findViewById(R.id.tv_video_description);
        videoContainer = findViewById(R.id.video_container);
        btnCustomFullscreen = findViewById(R.id.btn_custom_fullscreen);
    }

    /**
     * Reuses an existing player unless its current item's mediaId differs from currentVideoUrl. In
     * that case releasePlayer runs first, and the position it saves is then applied to the new
     * item. A new player is attached to the view, given the URL, seeked and prepared.
     */
    private void initializePlayer() {
        // dont initialize if we dont have a url
        if (currentVideoUrl == null) return;

        // clean up old player if url changed
        if (player != null && player.getCurrentMediaItem() != null) {
            if (!currentVideoUrl.equals(player.getCurrentMediaItem().mediaId)) {
                releasePlayer();
            }
        }

        // only initialize if we dont already have a player instance
        if (player == null) {
            Log.d(TAG, "Initializing ExoPlayer...");
            player = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(player);

            // The listener only logs state changes and shows a toast on errors; nothing retries
            // playback.
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    Log.d(TAG, "Player State: " + playbackState);
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    Log.e(TAG, "ExoPlayer Error: ", error);
                    Toast.makeText(CustomVideoPlayActivity.this, "Error playing video", Toast.LENGTH_SHORT).show();
                }
            });
            // prepare the media and start playback
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(currentVideoUrl));
            player.setMediaItem(mediaItem);
            // Seeking before prepare makes loading start at the restored position instead of at
            // zero.
            player.seekTo(playbackPosition);
            player.setPlayWhenReady(playWhenReady);
            player.prepare();
            Log.d(TAG, "Player prepared. playWhenReady=" + playWhenReady);
        } else {
            // player is already initialized, just make sure its attached to the view
            if (playerView.getPlayer() == null) {
                playerView.setPlayer(player);
            }
            Log.d(TAG, "Player already initialized.");
        }
    }

    /**
     * Position and flag are read before release because the released instance can no longer report
     * them. Clearing the view's player stops it from holding the dead instance. The null check
     * makes repeated calls harmless.
     */
    private void releasePlayer() {
        // save the playback state and release the player
        if (player != null) {
            Log.d(TAG, "Releasing ExoPlayer...");
            playbackPosition = player.getCurrentPosition();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
            playerView.setPlayer(null);
        }
    }

    private void toggleFullscreenMode() {
        Log.d(TAG, "toggleFullscreenMode called. Current isFullscreen: " + isFullscreen);
        if (isFullscreen) {
            exitFullscreenUI();
        } else {
            enterFullscreenUI();
        }
    }

    private void enterFullscreenUI() {
        Log.d(TAG, "Entering Fullscreen UI");
        // The flag is set first and reset if a view is missing, so it always matches what is on
        // screen.
        isFullscreen = true;

        if (videoContainer == null || detailsScrollView == null || userIdTextView == null || btnCustomFullscreen == null) {
            Log.e(TAG, "Cannot enter fullscreen, view is null");
            isFullscreen = false;
            return;
        }

        hideSystemUi();
        // hide the details section during fullscreen
        detailsScrollView.setVisibility(View.GONE);

        // Match-parent in both directions lets the container fill its parent while the details
        // section is gone.
        RelativeLayout.LayoutParams fullscreenParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        videoContainer.setLayoutParams(fullscreenParams);

        // update the button to show fullscreen icon
        btnCustomFullscreen.setImageResource(R.drawable.fullscreen);

        // force landscape orientation for fullscreen
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    private void exitFullscreenUI() {
        Log.d(TAG, "Exiting Fullscreen UI");
        // Unlike entering, the flag is cleared before the view check, so a missing view still
        // leaves the flag at false.
        isFullscreen = false;

        if (videoContainer == null || detailsScrollView == null || userIdTextView == null || btnCustomFullscreen == null) {
            Log.e(TAG, "Cannot exit fullscreen, view is null");
            return;
        }

        showSystemUi();
        // show the details section again
        detailsScrollView.setVisibility(View.VISIBLE);
        userIdTextView.setVisibility(View.VISIBLE);
        // restore original video container size
        if (videoContainerOriginalParams != null) {
            videoContainer.setLayoutParams(videoContainerOriginalParams);
        } else {
            RelativeLayout.LayoutParams defaultParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            videoContainer.setLayoutParams(defaultParams);
        }
        btnCustomFullscreen.setImageResource(R.drawable.fullscreen);

        // go back to portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void hideSystemUi() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // With this behavior a swipe shows the bars for a short while and they hide again, so
        // fullscreen survives the user peeking at them.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    private void showSystemUi() {
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).show(WindowInsetsCompat.Type.systemBars());
    }

    @Override
    protected void onStart() {
        super.onStart();
        initializePlayer();
        Log.d(TAG, "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStart normally builds the player already; this covers resuming with a null player.
        // Bars are hidden again because they can reappear after the activity was paused in
        // fullscreen.
        if (player == null) {
            initializePlayer();
        }
        if (isFullscreen) {
            hideSystemUi();
        }
        Log.d(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pauses here; the player is kept until onStop releases it and saves its state.
        if (player != null) {
            player.pause();
            Log.d(TAG, "onPause - Player paused");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
        Log.d(TAG, "onStop");
    }

    @Override
    public void onBackPressed() {
        // In fullscreen the first back press only leaves fullscreen; a second press leaves the
        // activity.
        if (isFullscreen) {
            toggleFullscreenMode();
        } else {
            super.onBackPressed();
        }
    }

    // handle device rotation changes
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape while not fullscreen enters fullscreen, and portrait while fullscreen exits
        // it. The other two combinations already match the UI, so nothing changes.
        boolean isNowLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        Log.d(TAG, "onConfigurationChanged - Is Landscape: " + isNowLandscape + ", isFullscreen Var: " + isFullscreen);

        // update ui based on orientation changes
        if (isNowLandscape && !isFullscreen) {
            Log.d(TAG, "Device rotated landscape externally, forcing fullscreen UI state.");
            enterFullscreenUI();
        } else if (!isNowLandscape && isFullscreen) {
            Log.d(TAG, "Device rotated portrait externally, forcing exit fullscreen UI state.");
            exitFullscreenUI();
        }
    }

    /**
     * Creates a new request queue on each call and POSTs the email as a form field. On success the
     * user_id is shown as "ID <id>".
     */
    private void loadUserProfile(String email) {
        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, PROFILE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("res", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString and getBoolean throw JSONException when a key is missing,
                            // so a response without name, user_id or is_premium lands in the catch
                            // and shows a JSON error toast. When success is false, the server's
                            // "message" value is shown instead.
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                jsonObject.getString("name");
                                String id = jsonObject.getString("user_id");
                                jsonObject.getBoolean("is_premium");
                                userIdTextView.setText("ID " + id);

                            } else {
                                Toast.makeText(CustomVideoPlayActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(CustomVideoPlayActivity.this, "JSON Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Covers network failures and error HTTP statuses; the profile text keeps
                        // the intent's user_id.
                        Toast.makeText(CustomVideoPlayActivity.this, "Volley Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                return params;
            }
        };

        queue.add(stringRequest);
    }
}

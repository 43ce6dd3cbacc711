/*
 * Binds a list of VideoItem objects to rows inflated from list_item_video, each showing a title, a
 * "Duration: " label and a thumbnail loaded by Glide. onCreateViewHolder inflates a row and
 * VideoViewHolder looks up its views once. onBindViewHolder takes the item at the position, calls
 * bind, sets the lock icon and attaches a click listener. The adapter reads the list, context and
 * flag it was given at bind and click time.
 */
package com.syriza.clientfaruk.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syriza.clientfaruk.Model.VideoItem;
import com.syriza.clientfaruk.R;
import com.syriza.clientfaruk.CustomVideoPlayActivity;

import java.util.List;

/**
 * One is_premium flag applies to every row: it hides the lock icon and decides whether a tap opens
 * CustomVideoPlayActivity or only shows a toast.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    /**
     * Stored as given, not copied; both getItemCount and the per-position lookup in
     * onBindViewHolder read it.
     */
    private List<VideoItem> videoList;
    /**
     * Used on tap, both to start CustomVideoPlayActivity and to show the toast.
     */
    private Context context;
    /**
     * A boxed Boolean that is unboxed in onBindViewHolder and onClick, so a null here throws
     * NullPointerException on the first bind.
     */
    private Boolean is_premium;

    // Constructor
    public VideoAdapter(List<VideoItem> videoList, Context context, Boolean is_premium) {
        this.videoList = videoList;
        this.context = context;
        this.is_premium = is_premium;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // RecyclerView asks only for positions from 0 to getItemCount() - 1.
        VideoItem video = videoList.get(position);
        holder.bind(video);
        // Both branches set visibility so a recycled holder never keeps the state left by the
        // layout or by an earlier bind.
        if (is_premium) {
            holder.lock_cource.setVisibility(View.GONE);
        } else {
            holder.lock_cource.setVisibility(View.VISIBLE);
        }

        // Set click listener for the entire item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_premium){
                    // The extra keys must match what CustomVideoPlayActivity reads.
                    Intent intent = new Intent(context, CustomVideoPlayActivity.class);
                    intent.putExtra("title", video.getTitle());
                    intent.putExtra("description", video.getdescription());
                    intent.putExtra("video_url", video.getvideo_url());
                    context.startActivity(intent);
                }else {
                    // Rows without premium access show only a short toast and open nothing.
                    Toast.makeText(context, "\u0995\u09cb\u09b0\u09cd\u09b8 \u0995\u09cd\u09b0\u09af\u09bc \u0995\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    // ViewHolder class
    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView ivThumbnail, lock_cource;
        ImageView ivProfilePic;
        TextView tvTitle, duration;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are found once here and reused across binds; if an id is missing from
            // list_item_video, findViewById returns null and the setters in bind throw.
            ivThumbnail = itemView.findViewById(R.id.iv_thumbnail);
            lock_cource = itemView.findViewById(R.id.lock_cource);
            tvTitle = itemView.findViewById(R.id.tv_title);
            duration = itemView.findViewById(R.id.duration);
        }

        // Method to bind data to views
        public void bind(VideoItem video) {
            tvTitle.setText(video.getTitle());
            // String concatenation turns a null duration into "Duration: null".
            duration.setText("Duration: " + video.getduration());

            // Load thumbnail
            Glide.with(itemView.getContext())
                    .load(video.getThumbnailUrl())
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.error)
                    .into(ivThumbnail);

        }
    }
}

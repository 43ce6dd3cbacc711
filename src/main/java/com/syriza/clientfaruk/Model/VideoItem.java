/*
 * Holds one video's id, URLs and display text as strings that are set once in the constructor and
 * read through getters.
 */
package com.syriza.clientfaruk.Model;

public class VideoItem {
    private String id;
    private String thumbnailUrl;
    private String video_url;
    private String title;
    private String duration;
    /**
     * The constructor never sets viewCount or profilePicUrl, so getViewCount returns null.
     */
    private String viewCount;
    private String profilePicUrl;
    private String description;

    /**
     * duration is kept as the given text and is never parsed.
     */
    public VideoItem(String id, String thumbnailUrl, String video_url, String title, String duration, String description) {
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.video_url = video_url;
        this.title = title;
        this.duration = duration;
        this.description = description;
    }

    public String getId() { return id; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public String getvideo_url() { return video_url; }
    public String getTitle() { return title; }
    public String getduration() { return duration; }
    public String getViewCount() { return viewCount; }
    public String getdescription() { return description; }

}

// A plain stand-in for the Umeng share service (com.umeng.socialize), which is not rebuilt.
package com.umeng.socialize.media;

/**
 * Web link to share, with title, thumbnail and description.
 */
public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public UMImage getThumbImage() {
        return thumb;
    }

    public String getDescription() {
        return description;
    }
}

/*
 * Holds one post's four strings, set only by the constructor and never changed afterwards. Being
 * Serializable, it can be passed as an Intent or Bundle extra.
 */
package com.ixronex.blogvideos.activity;

import java.io.Serializable;

/**
 * One post of the posts API. title, image and description each hold a JSON-array string such as
 * ["A","B"], which the list adapters split into entries.
 */
public class PostDetailsPojo implements Serializable {

    /**
     * Stored by the constructor but never read back, since no getter exposes it.
     */
    private String id;
    private String title;
    private String image;
    private String description;

    public PostDetailsPojo(String id, String title, String image, String description) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}

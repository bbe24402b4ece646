/*
 * Holds a video's name and url. equals and hashCode both use the two fields, so instances built
 * separately with the same values match.
 */
package com.ixronex.blogvideos.pojo;

import java.util.Objects;

/**
 * One video: its title and its YouTube url. Equal when both match, which the favourite list's
 * contains and remove rely on.
 */
public class VideosPojo {

    private String name;
    private String url;

    /**
     * The no-argument constructor leaves both fields null. equals and hashCode still work, because
     * Objects.equals and Objects.hash accept nulls.
     */
    public VideosPojo() {
    }

    public VideosPojo(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also returns false for null, so no separate null check is needed.
        if (!(o instanceof VideosPojo)) {
            return false;
        }
        VideosPojo other = (VideosPojo) o;
        return Objects.equals(name, other.name) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects always share a hash
        // code.
        return Objects.hash(name, url);
    }
}

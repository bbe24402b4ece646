/*
 * Mutable bean for one post, with a getter and setter for each of its six fields. Three of the
 * fields are also public and can be read or written directly. Both routes use the same storage, so
 * a setter call is seen by direct readers.
 */
package com.ixronex.blogvideos.pojo;

/**
 * One WordPress post. title, date and header_image are public because
 * adapter.PostListAdapter reads them directly.
 */
public class DataPojo {

    /**
     * post_id, link and content can be reached only through their accessors.
     */
    private String post_id;
    public String date;
    private String link;
    public String title;
    private String content;
    public String header_image;

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }
}

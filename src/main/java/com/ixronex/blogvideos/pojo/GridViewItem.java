/*
 * Mutable bean for one grid tile. Until its setters run, the name is null and both drawable ids
 * are 0.
 */
package com.ixronex.blogvideos.pojo;

/**
 * One tile of the home grid: the craft's name, its photo and its icon (drawable ids).
 */
public class GridViewItem {

    private String artName;
    /**
     * Holds an int resource id rather than a path. 0 is never a valid resource id, so an unset
     * value cannot resolve to a drawable.
     */
    private int photoPath;
    private int mIconPath;

    public String getArtName() {
        return artName;
    }

    public void setArtName(String artName) {
        this.artName = artName;
    }

    public int getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(int photoPath) {
        this.photoPath = photoPath;
    }

    public int getmIconPath() {
        return mIconPath;
    }

    public void setmIconPath(int mIconPath) {
        this.mIconPath = mIconPath;
    }
}

// Stand-in for ImageSelector (com.donkingliang.imageselector, not served): a media folder and its
// pictures or videos.
package com.donkingliang.imageselector.entry;

import java.util.ArrayList;
import java.util.List;

public class Folder {
    private final String name;
    private final ArrayList<Image> images = new ArrayList<>();

    public Folder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public void addImageList(List<Image> list) {
        images.addAll(list);
    }
}

/*
 * Holds one image_info string from the upload answer, which is null until set.
 */
package com.cyberia.game.bean;

/** Answer of an image upload: the stored image. */
public class ImageUpdateInfo {
    private String image_info;

    public String getImage_info() {
        return image_info;
    }
}

/*
 * Each helper builds one Glide request into the given ImageView. display is the plain load that
 * the FIT_XY variant reuses, and every displayCorners overload funnels into the four-argument one,
 * which adds a crop and rounded corners.
 */
package com.cyberia.common.commonutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Loads images from a URL into an ImageView (Glide), with a placeholder shown until and unless it arrives. */
public class ImageLoaderUtils {
    private static final int CORNER_DP = 8;

    public static void display(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void displayFITXY(Context context, ImageView imageView, String url, int placeholder) {
        // Set before loading, so the scale type is already in place when the image arrives.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        display(context, imageView, url, placeholder);
    }

    public static void displayCorners(Context context, ImageView imageView, String url) {
        // 0 is Glide's value for no placeholder resource, so nothing shows until the image loads.
        displayCorners(context, imageView, url, 0);
    }

    public static void displayCorners(Context context, ImageView imageView, String url, int placeholder) {
        // The radius is 8 dp converted to pixels and truncated: at density 2.75 it is 22 px.
        int radius = (int) (CORNER_DP * context.getResources().getDisplayMetrics().density);
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped result and
        // stay visible at the view's edges.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    public static void displayCornersx(Context context, ImageView imageView, String url, int placeholder) {
        displayCorners(context, imageView, url, placeholder);
    }
}

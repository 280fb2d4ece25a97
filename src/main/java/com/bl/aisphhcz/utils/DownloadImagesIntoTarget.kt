/*
 * Glide target that hands each delivered bitmap to FileUtil.saveImageToGallery2 and drops the
 * returned uri; it holds no bitmap, so clearing has nothing to release.
 */
package com.bl.aisphhcz.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Saves each loaded picture to the gallery.
 */
class DownloadImagesIntoTarget(private val context: Context) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        FileUtil.saveImageToGallery2(context, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

/*
 * Pairs one bitmap with an int index. Unlike the other beans, it is not Serializable.
 */
package com.bl.aisphhcz.network.bean;

import android.graphics.Bitmap;

/**
 * 切图的一块
 */
public class ImagePiece {
    public int index;
    public Bitmap bitmap;
}

package com.bl.baseutils.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide signature from a time stamp: the same url loads anew once the stamp changes (for an
 * image file that was replaced in place).
 */
public class TimestampSignature implements Key {

    private final long timestamp;

    public TimestampSignature(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ByteBuffer.allocate(Long.SIZE / Byte.SIZE).putLong(timestamp).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimestampSignature && ((TimestampSignature) o).timestamp == timestamp;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timestamp);
    }
}

// Stand-in for Qiyu's UnicornImageLoader (com.qiyukf.unicorn.api): the image loader the app hands to
// the SDK for its chat screen. This stand-in has no chat screen, so it never asks it for an image.
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}

// Stand-in for the support library's android.support.v4.app.Fragment (Google Maven only): just the
// type, so javac can tell uCrop 2.2.0's start(Context, Fragment[, int]) overloads apart. The app
// only calls the Activity overloads and never passes one of these.
package android.support.v4.app;

public class Fragment {
}

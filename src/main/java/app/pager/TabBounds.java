package app.pager;

/**
 * A {@link TabCallback} that also reports the bounds of its content.
 */
public interface TabBounds extends TabCallback {

    /**
     * Left, right, top and bottom edges of the content, each read separately.
     */
    int getContentLeft();

    int getContentRight();

    int getContentTop();

    int getContentBottom();
}

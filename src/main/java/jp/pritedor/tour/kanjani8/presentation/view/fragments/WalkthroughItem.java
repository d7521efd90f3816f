/*
 * An immutable value object for one walkthrough page. imageId is an int resource id, and both
 * titles are stored as given, null included.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

/**
 * One walkthrough page: image resource, main title and subtitle.
 */
public final class WalkthroughItem {
    public final int imageId;
    public final String mainTitle;
    public final String subTitle;

    public WalkthroughItem(int imageId, String mainTitle, String subTitle) {
        this.imageId = imageId;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
    }
}

/*
 * Bus event describing one content entry tagged with a kind; each constructor fills a different
 * subset of fields and leaves the rest at Java defaults.
 */
package jp.pritedor.tour.kanjani8.event;

import android.graphics.Bitmap;

import java.util.ArrayList;

import jp.pritedor.tour.kanjani8.presentation.goods.GoodsItem;

public class ContentItem implements Event {

    public enum ContentKind {
        /**
         * Each code equals the constant's ordinal: IMAGE 0, DESCRIPTION 1, COUNT 2.
         */
        IMAGE(0), DESCRIPTION(1), COUNT(2);

        public int code;

        ContentKind(int code) {

            this.code = code;
        }
    }

    public ContentKind kind;
    public String title;
    private Bitmap image;
    private boolean ready;

    public ArrayList<GoodsItem> sections;
    public int position;


    public ContentItem(ContentKind kind, String title) {
        this.kind = kind;
        this.title = title;
        this.image = null;
        this.ready = false;
    }

    /**
     * Sets position as well; image stays null and ready false, as with the first constructor.
     */
    public ContentItem(ContentKind kind, String title, int position) {
        this.kind = kind;
        this.title = title;
        this.position = position;
    }

    /**
     * Only kind and sections are set here; title stays null and position 0.
     */
    public ContentItem(ContentKind kind, ArrayList<GoodsItem> sections) {
        this.kind = kind;
        this.sections = sections;
    }
}

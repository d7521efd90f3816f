/*
 * Serializable note with a title, category, content and label. The public constructor takes
 * category, content, title in that order and leaves id at 0 and label null. copyOf carries all
 * five fields into a new Memo through the private constructor.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import java.io.Serializable;

public class Memo implements Serializable{

	public long id;

	public String title;

	public String category;

	public String content;

	public String label;

	public Memo() {
	}

	private Memo(long id, String title, String category, String content, String label) {
        this.id = id;
        this.title = title;
        this.category = category;
        this.content = content;
        this.label = label;
	}

    public Memo(String category, String content, String title) {
        this.category = category;
        this.content = content;
        this.title = title;
    }

    public static Memo copyOf(Memo m) {
		return new Memo(m.id, m.title, m.category, m.content, m.label);
	}
}

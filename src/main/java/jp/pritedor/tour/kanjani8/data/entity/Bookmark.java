/*
 * Serializable record of a position, a label and a timestamp; the three-argument constructor
 * leaves id at 0.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import java.io.Serializable;

public class Bookmark implements Serializable {

	public long id;

	public int position;

	public String label;

	public long timestamp;

	public Bookmark() {
	}

	public Bookmark(int position, long timestamp, String label) {
        this.position = position;
        this.label = label;
        this.timestamp = timestamp;
	}
}

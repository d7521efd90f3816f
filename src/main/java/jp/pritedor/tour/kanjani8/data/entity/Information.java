/*
 * One notice with its message and insert time, plus a selected flag kept only in memory;
 * InformationSchema has no column for it.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.kanjani8.data.api.InformationResponse;

public class Information {

	String id;

	public String message;

	public long insertDate;

	public boolean selected = false;

	public Information() {
	}

	private Information(String id, String message, long insertDate) {
		this.id = id;
		this.message = message;
		this.insertDate = insertDate;
    }

	/**
	 * Builds one entity per response item, in the same order; an empty list gives an empty result.
	 */
	public static List<Information> fromItems(List<InformationResponse.Information> items) {
		List<Information> result = new ArrayList<>();
		for (InformationResponse.Information i : items) {
            long insertDateLong = i.insertDate;
            result.add(new Information(i.informationId, i.message, insertDateLong));
		}
		return result;
	}

}

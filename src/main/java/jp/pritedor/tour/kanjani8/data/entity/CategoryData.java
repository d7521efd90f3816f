/*
 * Plain data holder for one category entry, filled either field by field through the empty
 * constructor or copied from an ImageFile response item.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import jp.pritedor.tour.kanjani8.data.api.ConcertDataResponse.ImageFile;

public class CategoryData {

	public long id;

	public String venueId;

	public int count;

	public String imageFileName;

	public long updateDate;

	public long updateDateBefore;

	public boolean soldOut;

	public CategoryData() {

	}

	/**
	 * Copies five ImageFile fields under differing names (zoomable into soldOut, localPath into
	 * venueId, localVersion into count); id and updateDateBefore keep their default of 0.
	 */
	public CategoryData(ImageFile imageFile) {
		imageFileName = imageFile.imageFileName;
		updateDate = imageFile.imageFileUpdateDate;
		soldOut = imageFile.zoomable;
		venueId = imageFile.localPath;
		count = imageFile.localVersion;
	}
}

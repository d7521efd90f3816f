/*
 * Holds one row of per-data-set update stamps as public fields, filled after construction by
 * whoever reads or writes the table.
 */
package jp.pritedor.tour.kanjani8.data.entity;

/**
 * Row of the AppInformation table (AppInformationSchema): the last update stamp of each data set.
 */
public class AppInformation {

    public long id;

    public long concertUpdateDate;

    public long goodsUpdateDate;

    public long categoryUpdateDate;

    public long salesUpdateDate;

    public long salesVenueUpdateDate;

    public long informationUpdateDate;

    public long dictionaryUpdateDate;

    public long appVersionUpdateDate;

    public long qaUpdateDate;

    public long manualUpdateDate;

    /**
     * A switch kept beside the stamps, not an update time.
     */
    public boolean isEnableSmartAR;

    public AppInformation() {
    }
}

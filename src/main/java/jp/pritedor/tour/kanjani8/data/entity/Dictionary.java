/*
 * Mutable record for one downloadable content entry, stored by DictionarySchema, which reads and
 * writes these fields directly and maps each to a column of the same name. The no-arg constructor
 * is what newModelFromCursor uses when a row is read back. The ContentItem constructor builds a
 * fresh entry from an update-check response, turning every absent optional value into "", 0 or
 * false. id and the two ...Before timestamps are not set by that constructor and stay 0.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import jp.pritedor.tour.kanjani8.data.api.UpdateCheckResponse;

public class Dictionary {
    public String url;
    public long updateTime;
    public long updateTimeBefore;

    public int contentsType;
    public String movieFileName;
    public long movieUpdateDate;
    public long movieUpdateDateBefore;
    public int xPosition;
    public int yPosition;
    public int zPosition;
    public int xRotate;
    public int yRotate;
    public int zRotate;
    public double delay;
    public double fateIn;
    public boolean loop;
    public int trigger;
    public int endFrame;
    public int outFrame;
    public int size;
    public String chromaKeyColor;
    /**
     * Package-private unlike its neighbours; DictionarySchema, in the same package, still reads
     * and writes it.
     */
    boolean chromaKey;
    public boolean sound;
    public long startDateTime;
    public long endDateTime;
    public int id;

    public Dictionary(){
    }

    public Dictionary(UpdateCheckResponse.ContentItem contentItem) {
        url = contentItem.downloadUrl;
        updateTime = contentItem.dictionaryUpdateDate;
        contentsType = contentItem.contentsType;
        // The "" fallback here and for chromaKeyColor matters: DictionarySchema.convertToArgs
        // rejects a null in either field, and the table declares both NOT NULL.
        movieFileName = contentItem.movieFileName != null ? contentItem.movieFileName : "";
        movieUpdateDate = contentItem.movieUpdateDate != null ? contentItem.movieUpdateDate : 0;
        xPosition = contentItem.xPosition != null ? contentItem.xPosition : 0;
        yPosition = contentItem.yPosition != null ? contentItem.yPosition : 0;
        zPosition = contentItem.zPosition != null ? contentItem.zPosition : 0;
        xRotate = contentItem.xRotate != null ? contentItem.xRotate : 0;
        yRotate = contentItem.yRotate != null ? contentItem.yRotate : 0;
        zRotate = contentItem.zRotate != null ? contentItem.zRotate : 0;
        delay = contentItem.delay != null ? contentItem.delay : 0;
        fateIn = contentItem.fadeIn != null ? contentItem.fadeIn : 0;
        loop = contentItem.loop != null ? contentItem.loop : false;
        trigger = contentItem.trigger != null ? contentItem.trigger : 0;
        endFrame = contentItem.endFrame != null ? contentItem.endFrame : 0;
        outFrame = contentItem.outFrame != null ? contentItem.outFrame : 0;
        size = contentItem.size != null ? contentItem.size : 0;
        chromaKeyColor = contentItem.chromakeyColor != null ? contentItem.chromakeyColor : "";
        chromaKey = contentItem.chromakey != null ? contentItem.chromakey : false;
        sound = contentItem.sound != null ? contentItem.sound : false;
        startDateTime = contentItem.publishStartDatetime != null ? contentItem.publishStartDatetime : 0;
        endDateTime = contentItem.publishEndDatetime != null ? contentItem.publishEndDatetime : 0;
    }
}

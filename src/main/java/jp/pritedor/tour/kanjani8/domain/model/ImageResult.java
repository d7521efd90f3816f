/*
 * Holds a bitmap together with a result code that defaults to Success.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import android.graphics.Bitmap;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class ImageResult {
    public Bitmap image;
    public ResultCode status = ResultCode.Success;

    /**
     * Leaves image null with status Success, for the caller to fill in.
     */
    public ImageResult() {
    }

    public ImageResult(ResultCode status) {
        this.status = status;
    }
}

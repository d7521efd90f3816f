/*
 * Emits the manual as a ProductDetail, preferring the downloaded file and falling back to the
 * bundled asset when the file is missing, unreadable or fails validation.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import jp.pritedor.tour.kanjani8.data.entity.CategoryResponse;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.ProductDetail;

final class ManualLoader implements io.reactivex.SingleOnSubscribe<ProductDetail> {

    private final ManualRepository repository;

    ManualLoader(ManualRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<ProductDetail> emitter) {
        boolean fromAssets;
        try {
            CategoryResponse categoryResponse = ManualRepository.loadManualFromFile();
            if (categoryResponse == null) {
                categoryResponse = ManualRepository.loadManualFromAssets();
                // fromAssets tells the consumer which source was used. The asset copy is not
                // validated and is null if it cannot be read, yet the status is still Success.
                fromAssets = true;
            } else {
                fromAssets = false;
            }
            ProductDetail productDetail = new ProductDetail(ResultCode.Success, categoryResponse, fromAssets);
            emitter.onSuccess(productDetail);
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}

/*
 * Consumer that loads a bitmap for a GoodsViewModel: it reads a file path from the incoming
 * ShopInput, decodes it, caches the result under the key given at construction, and pushes it into
 * the view model.
 */
package jp.pritedor.tour.kanjani8.presentation.goods;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.domain.model.ShopInput;

public final class GoodsBitmapLoader implements Consumer {

    private final GoodsViewModel viewModel;
    private final String key;

    public GoodsBitmapLoader(GoodsViewModel viewModel, String key) {
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public final void accept(Object value) {
        GoodsViewModel viewModel = this.viewModel;
        String key = this.key;
        // The received value must be a ShopInput, or the cast throws; its code field is used as
        // the file path, and decodeFile returns null when that file cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(((ShopInput)value).code);
        if (bitmap != null) {
            // Nothing is cached or shown when decoding fails, so a failed key stays absent from
            // the cache and the view model keeps its previous bitmap.
            GoodsViewModel.bitmapCache.put(key, bitmap);
            viewModel.setBitmap(bitmap);
        }
    }
}

/*
 * A Consumer for the member repository's ProductDetail stream, used by refreshResources. For a
 * successful detail that did not come from the cache, it deletes the cached file behind every
 * non-empty page of every category content and appends each page url to the list refreshResources
 * built. It then emits that list. Cached or failed details add nothing but still trigger the emit.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import jp.pritedor.tour.kanjani8.data.entity.CategoryResponse;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ItemList;
import jp.pritedor.tour.kanjani8.domain.model.ProductDetail;
import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.util.ResourceUtil;

import java.io.File;
import java.util.List;

final class ManifestResourceConsumer implements Consumer {
    private final TourRepositoryImpl repository;
    private final List items;
    private final SingleEmitter emitter;

    ManifestResourceConsumer(TourRepositoryImpl repository, List items, SingleEmitter emitter) {
        this.repository = repository;
        this.items = items;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object o) {
        List items = this.items;
        SingleEmitter emitter = this.emitter;
        ProductDetail detail = (ProductDetail) o;
        if (detail.status == CardDefinitions.ResultCode.Success && !detail.fromCache) {
            for (CategoryResponse.Category category : detail.product.categories) {
                for (CategoryResponse.Content page : category.contents) {
                    for (String str : page.pages) {
                        if (!AppUtils.isNullOrEmpty(str)) {
                            // Remove the cached file so the page is fetched again
                            try {
                                // The local path is the page's file name resolved by
                                // ResourceManager; any failure to delete is ignored, and the page
                                // is still listed.
                                ResourceUtil.deleteFile(
                                        new File(
                                                ResourceManager.resolveUrl(
                                                        ResourceUtil.getFileName(str)
                                                )
                                        )
                                );
                            } catch (Exception exception) {
                            }
                            // These entries carry the raw page url, unlike the resolved paths that
                            // refreshResources adds.
                            items.add(new ItemList.NamedEntry(str));
                        }
                    }
                }
            }
        }

        // The same list object that refreshResources built, now with the pages appended, becomes
        // the result.
        emitter.onSuccess(new ItemList(true, items));
    }
}

/*
 * Loads the information list for a token. It fetches from the API for every venue whose
 * notice-receive flag is set. On a usable response it caches the full list in the database and
 * emits at most 30 entries, newest first. When the response is not Success, has no data, or the
 * cache step throws, it instead reads up to 30 rows from the database. Each emitted entry has its
 * selected flag set by markNewInformation.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import java.util.Collections;
import java.util.List;

import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.InformationResponse;
import jp.pritedor.tour.kanjani8.data.entity.Information;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.ItemListResult;

final class InformationListLoader implements io.reactivex.SingleOnSubscribe<ItemListResult> {

    private final InformationRepository repository;
    private final String keyword;

    InformationListLoader(InformationRepository repository, String keyword) {
        this.repository = repository;
        this.keyword = keyword;
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<ItemListResult> emitter) {
        InformationRepository repository = this.repository;
        String keyword = this.keyword;
        try {
            ApiResult<InformationResponse> apiResult = repository.fetchInformations(
                    keyword,
                    repository.database.selectFromGoodsSalesVenue().whereNoticeReceive(true).toList()
            );
            // A non-Success status or a null body sends control straight to the database read
            // below.
            boolean requirePageingFromDB = apiResult.status != ResultCode.Success || apiResult.data == null;
            if (!requirePageingFromDB) {
                try {
                    List<Information> informationList = Information.fromItems(apiResult.data.informations);
                    Collections.sort(informationList, NewestFirstComparator.INSTANCE);
                    repository.replaceInformation(informationList);
                    InformationRepository.markNewInformation(informationList);
                    // Only the first 30 are emitted, while replaceInformation above has already
                    // stored the whole list; e.g. with 45 fetched items, all 45 are cached but
                    // only items 0 to 29 are emitted.
                    if (informationList.size() > 30) {
                        emitter.onSuccess(new ItemListResult(informationList.subList(0, 30)));
                    } else {
                        emitter.onSuccess(new ItemListResult(informationList));
                    }
                    requirePageingFromDB = false;
                } catch (Exception e) {
                    requirePageingFromDB = true;
                }
            }
            if (requirePageingFromDB) {
                List<Information> informationList = repository.database.selectFromInformation().orderByInsertDate().limit(30L).toList();
                InformationRepository.markNewInformation(informationList);
                emitter.onSuccess(new ItemListResult(informationList));
            }
        } catch (Exception e) {
            // Errors are only signalled to a subscriber that is still live.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}

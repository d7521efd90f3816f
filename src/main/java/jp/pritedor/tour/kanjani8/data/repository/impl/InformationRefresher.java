/*
 * Refreshes the cached information list for a token without emitting it. It fetches from the API
 * for venues with the notice-receive flag set and, on a usable response, replaces the stored rows.
 * The result is only a ResultCode; fetch or conversion failures that throw become onError.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.InformationResponse;
import jp.pritedor.tour.kanjani8.data.entity.Information;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

final class InformationRefresher implements io.reactivex.SingleOnSubscribe<ResultCode> {

    private final InformationRepository repository;
    private final String keyword;

    InformationRefresher(InformationRepository repository, String keyword) {
        this.repository = repository;
        this.keyword = keyword;
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<ResultCode> emitter) {
        InformationRepository repository = this.repository;
        String keyword = this.keyword;
        try {
            ApiResult<InformationResponse> apiResult = repository.fetchInformations(
                    keyword,
                    repository.database.selectFromGoodsSalesVenue().whereNoticeReceive(true).toList()
            );
            // The API status is passed through unchanged, so Success with a null body still emits
            // Success even though the database is untouched.
            boolean requirePageingFromDB = apiResult.status != ResultCode.Success || apiResult.data == null;
            if (requirePageingFromDB) {
                emitter.onSuccess(apiResult.status);
            } else {
                // Unlike InformationListLoader, no sorting or new-flag marking happens here.
                List<Information> informationList = Information.fromItems(apiResult.data.informations);
                repository.replaceInformation(informationList);
                emitter.onSuccess(ResultCode.Success);
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}

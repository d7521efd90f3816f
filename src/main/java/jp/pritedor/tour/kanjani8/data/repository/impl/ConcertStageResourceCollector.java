/*
 * Builds the list of concert stage images that need fetching, looking at the before image and the
 * checkin image of the stage row the selector returns. A name is listed when its file is absent on
 * disk, or when the file exists but its stored update date is newer than the matching before date.
 * It only reads, so the before dates stay unchanged. It then emits a successful ItemList, which is
 * empty when there is no stage row.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ItemList;

import java.util.ArrayList;
import java.util.List;

final class ConcertStageResourceCollector implements Runnable {
    private final TourRepositoryImpl repository;
    private final SingleEmitter emitter;

    ConcertStageResourceCollector(TourRepositoryImpl repository, SingleEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public final void run() {
        TourRepositoryImpl repository = this.repository;
        SingleEmitter emitter = this.emitter;
        List<ItemList.NamedEntry> list = new ArrayList<>();
        ConcertStage schedule = (ConcertStage) repository.database.selectFromConcertStage().valueOrNull();
        if (schedule != null) {
            // A null or empty file name means the stage has no such image, so it is skipped.
            if (!AppUtils.isNullOrEmpty(schedule.beforeImageFileName)) {
                if (TourRepositoryImpl.resourceExists(schedule.beforeImageFileName)) {
                    // For example, a before date of 100 and an update date of 150 lists the image;
                    // equal values of 150 and 150 do not.
                    if (schedule.beforeImageUpdateDateBefore < schedule.beforeImageUpdateDate) {
                        list.add(TourRepositoryImpl.createResultItem(CardDefinitions.ImageKind.CONCERT_STAGE, schedule.beforeImageFileName));
                    }
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Resource");
                    sb.append("[");
                    sb.append(schedule.beforeImageFileName);
                    sb.append("]");

                    // A file absent from disk is listed whatever the two dates hold.
                    list.add(TourRepositoryImpl.createResultItem(CardDefinitions.ImageKind.CONCERT_STAGE, schedule.beforeImageFileName));
                }
            }
            // The checkin image goes through the same checks and is appended to the same list,
            // after the before image.
            if (!AppUtils.isNullOrEmpty(schedule.checkinImageFileName)) {
                if (TourRepositoryImpl.resourceExists(schedule.checkinImageFileName)) {
                    if (schedule.checkinImageUpdateDateBefore < schedule.checkinImageUpdateDate) {
                        list.add(TourRepositoryImpl.createResultItem(CardDefinitions.ImageKind.CONCERT_STAGE, schedule.checkinImageFileName));
                    }
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Resource");
                    sb2.append("[");
                    sb2.append(schedule.checkinImageFileName);
                    sb2.append("]");

                    list.add(TourRepositoryImpl.createResultItem(CardDefinitions.ImageKind.CONCERT_STAGE, schedule.checkinImageFileName));
                }
            }
        }
        // Every entry carries the CONCERT_STAGE kind, resolved into a path by createResultItem.
        emitter.onSuccess(new ItemList(true, list));
    }
}

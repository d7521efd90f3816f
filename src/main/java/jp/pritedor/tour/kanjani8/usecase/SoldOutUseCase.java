/*
 * Checks bookmarks for sold-out goods by passing the list straight to SoldOutRepository. The
 * repository given to the constructor is disposed with this use case.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.repository.SoldOutRepository;
import jp.pritedor.tour.kanjani8.domain.model.VenueBundle;

public final class SoldOutUseCase extends BaseUseCase {
    public SoldOutRepository repository;

    @Inject
    SoldOutUseCase(SoldOutRepository repository) {
        this.repository = repository;
        this.disposables.add(repository);
    }

    public final Single<VenueBundle> checkSoldOut(List<Bookmark> bookmarks) {
        return repository.checkSoldOutGoods(bookmarks);
    }
}

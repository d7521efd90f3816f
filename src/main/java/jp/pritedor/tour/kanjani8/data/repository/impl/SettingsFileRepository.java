/*
 * Serves the settings data as a ranking repository: getRanking returns a Single that reads and
 * validates the file through SettingsFileLoadTask. That task calls the static isValidSettings
 * defined here. dispose and isDisposed delegate to a CompositeDisposable.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.kanjani8.data.entity.CategoryList;
import jp.pritedor.tour.kanjani8.data.repository.RankingRepository;
import jp.pritedor.tour.kanjani8.domain.model.Detail;

public final class SettingsFileRepository implements RankingRepository {
   protected CompositeDisposable disposables = new CompositeDisposable();

   // Every category needs a name and contents, and every content a title and a page.
   static boolean isValidSettings(CategoryList item) {
      if (item == null || item.categories == null || item.categories.size() <= 0) {
         return false;
      }
      // Validation stops at the first failing category or content. For example, a second category
      // with one content whose page is empty makes the result false, even when the first category
      // is complete.
      boolean ret = true;
      for (CategoryList.Category category : item.categories) {
         if (category.categoryName == null || category.categoryName.isEmpty() ||
                 (category.contents == null || category.contents.size() <= 0)) {
            ret = false;
            break;
         }
         for (CategoryList.Content content : category.contents) {
            if (content.title == null || content.title.isEmpty() ||
                    content.page == null || content.page.isEmpty()) {
               ret = false;
               break;
            }
         }
         // Carries the inner loop's break out of the outer loop as well.
         if (!ret) {
            break;
         }
      }
      return ret;
   }

   @Override
   public Single<Detail> getRanking() {
      return Single.create(new SettingsFileLoadTask(this));
   }

   @Override
   public void dispose() {
      this.disposables.dispose();
   }

   @Override
   public boolean isDisposed() {
      return disposables.isDisposed();
   }
}

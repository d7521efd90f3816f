package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.h;

import jp.pritedor.tour.kanjani8.data.entity.Dictionary;
import jp.pritedor.tour.kanjani8.data.entity.DictionarySelector;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

/**
 * Copies a dictionary row's current date into its "before" column, marking that version as
 * handled. updateName true copies movieUpdateDate; false copies updateTime.
 */
final class DictionaryUpdateTask implements Runnable {
    private final TokenRepository database;
    private final String word;
    private final boolean updateName;
    private final h emitter;

    DictionaryUpdateTask(TokenRepository database, String word, boolean updateName, h emitter) {
        this.database = database;
        this.word = word;
        this.updateName = updateName;
        this.emitter = emitter;
    }

    @Override
    public void run() {
        // 対象データを取得
        DictionarySelector selector = database.db.selectFromDictionary();
        Dictionary dic = selector.a(selector.schema.name, "=", word).j();
        if (dic != null) {
            if (updateName) {
                database.db.updateDictionary().nameEq(word).movieUpdateDateBefore(dic.movieUpdateDate).a();
            } else {
                database.db.updateDictionary().nameEq(word).updateTimeBefore(dic.updateTime).a();
            }
        }

        // Success is emitted even when no row has this name.
        emitter.onSuccess(CardDefinitions.ResultCode.Success);
    }
}

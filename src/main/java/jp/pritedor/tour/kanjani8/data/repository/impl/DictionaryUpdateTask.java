/*
 * Copies a dictionary row's current update mark into its matching "before" field, so the entry for
 * that URL counts as up to date. It then emits Success to the emitter it was given. It is a
 * Runnable that carries the emitter, not a Single body, so whoever runs it decides the thread and
 * the transaction.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;

import jp.pritedor.tour.kanjani8.data.entity.Dictionary;
import jp.pritedor.tour.kanjani8.data.entity.DictionaryRelation;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

final class DictionaryUpdateTask implements Runnable {
    private final TokenRepository database;
    private final String word;
    private final boolean updateName;
    private final SingleEmitter emitter;

    DictionaryUpdateTask(TokenRepository database, String word, boolean updateName, SingleEmitter emitter) {
        this.database = database;
        this.word = word;
        this.updateName = updateName;
        this.emitter = emitter;
    }

    @Override
    public void run() {
        // 対象データを取得
        DictionaryRelation selector = database.db.selectFromDictionary();
        Dictionary dic = selector.where(selector.schema.urlColumn, "=", word).valueOrNull();
        // updateName chooses which mark is copied: movieUpdateDate into movieUpdateDateBefore, or
        // otherwise updateTime into updateTimeBefore. A missing row changes nothing, and Success
        // is emitted in both cases.
        if (dic != null) {
            if (updateName) {
                database.db.updateDictionary().whereUrl(word).setMovieUpdateDateBefore(dic.movieUpdateDate).execute();
            } else {
                database.db.updateDictionary().whereUrl(word).setUpdateTimeBefore(dic.updateTime).execute();
            }
        }

        emitter.onSuccess(CardDefinitions.ResultCode.Success);
    }
}

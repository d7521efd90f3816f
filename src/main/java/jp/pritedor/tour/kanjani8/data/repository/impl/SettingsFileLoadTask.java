/*
 * Loads the settings file named by ResourceStrings.faqFileName. It resolves the path, reads the
 * file line by line into one string, and parses that string with Gson into a CategoryList. The
 * data is emitted with Success only if SettingsFileRepository.isValidSettings accepts it. A
 * missing file, or one that parses but fails validation, emits InternalError with null data, while
 * read and parse exceptions go to onError.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import com.google.gson.Gson;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import jp.pritedor.tour.kanjani8.data.entity.CategoryList;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;
import jp.pritedor.tour.kanjani8.domain.model.Detail;
import jp.pritedor.tour.kanjani8.usecase.ResourceManager;

final class SettingsFileLoadTask implements SingleOnSubscribe {
   private final SettingsFileRepository repository;

   SettingsFileLoadTask(SettingsFileRepository repository) {
      this.repository = repository;
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      String fileName = ResourceManager.resolveUrl(ResourceStrings.faqFileName);
      File file = new File(fileName);
      if (!file.exists()) {
         emitter.onSuccess(new Detail(CardDefinitions.ResultCode.InternalError, null));
      } else {
         StringBuilder stringBuilder = new StringBuilder();
         String line;
         BufferedReader reader;
         try {
            reader = new BufferedReader(new FileReader(file));
            while ( (line = reader.readLine()) != null) {
               // readLine strips the line terminator, so a newline is appended after each line to
               // keep the text line-aligned.
               stringBuilder.append(line);
               stringBuilder.append("\n");
            }
            reader.close();
            // Gson returns null for empty input, and isValidSettings rejects null, so an empty
            // file ends as InternalError.
            CategoryList data = new Gson().fromJson(stringBuilder.toString(), CategoryList.class);
            if (SettingsFileRepository.isValidSettings(data)) {
               emitter.onSuccess(new Detail(CardDefinitions.ResultCode.Success, data));
            } else {
               emitter.onSuccess(new Detail(CardDefinitions.ResultCode.InternalError, null));
            }
         } catch (Exception e) {
            if (!emitter.isDisposed()) {
               emitter.onError(e);
            }
         }
      }
   }
}

/*
 * Reads the in-app manual and four stored flags. getMember loads the manual through ManualLoader,
 * which tries loadManualFromFile and then loadManualFromAssets, both built on readManualJson. The
 * other four Single methods each wrap one singleton that reads or clears a boolean in shared
 * preferences, and their names do not describe those flags.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.res.AssetManager;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.data.entity.CategoryResponse;
import jp.pritedor.tour.kanjani8.data.repository.MemberRepository;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;
import jp.pritedor.tour.kanjani8.domain.model.ProductDetail;
import jp.pritedor.tour.kanjani8.usecase.ResourceManager;

public final class ManualRepository implements MemberRepository {

    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Joins every line with a trailing newline and parses the text with Gson; any read or parse
     * exception gives null.
     */
    private static CategoryResponse readManualJson(BufferedReader bufferedReader) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            return new Gson().fromJson(stringBuilder.toString(), CategoryResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A manual is valid only when it has at least one category, every category has a non-empty
     * name and at least one content, and every content has a non-empty title and at least one
     * page. For example, one category whose only content has an empty pages list fails. The inner
     * break leaves only the content loop, so the check after it is what stops the outer loop.
     */
    private static boolean isManualValid(CategoryResponse categoryResponse) {
        boolean isValid = categoryResponse != null && categoryResponse.categories.size() > 0;
        if (isValid) {
            for (CategoryResponse.Category category : categoryResponse.categories) {
                if (category.categoryName == null || category.categoryName.isEmpty() ||
                        category.contents == null || category.contents.size() <= 0) {
                    isValid = false;
                    break;
                }
                for (CategoryResponse.Content content : category.contents) {
                    if (content.title == null || content.title.isEmpty() ||
                            content.pages == null || content.pages.size() == 0) {
                        isValid = false;
                        break;
                    }
                }
                if (!isValid) {
                    break;
                }
            }
        }
        return isValid;
    }

    /**
     * Reads the bundled manual.json without validation; any failure gives null, and the reader is
     * closed in finally.
     */
    static CategoryResponse loadManualFromAssets() {
        BufferedReader bufferedReader = null;
        CategoryResponse result = null;
        try {
            AssetManager am = GoodsApplication.getInstance().getAssets();
            InputStream is = am.open("manual.json");
            bufferedReader = new BufferedReader(new InputStreamReader(is));
            result = readManualJson(bufferedReader);
        } catch (Exception e) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
        return result;
    }

    /**
     * Reads the downloaded file at the path resolved from the manual file name and returns it only
     * when isManualValid accepts it; a missing file or any other failure gives null.
     */
    static CategoryResponse loadManualFromFile() {
        CategoryResponse result = null;
        BufferedReader bufferedReader = null;
        try {
            String path = ResourceManager.resolveUrl(ResourceStrings.manualFileName);
            File file = new File(path);
            bufferedReader = new BufferedReader(new FileReader(file));
            CategoryResponse temp = readManualJson(bufferedReader);
            if (isManualValid(temp)) {
                result = temp;
            }
        } catch (Exception e) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
        return result;
    }

    @Override
    public io.reactivex.Single<ProductDetail> getMember() {
        return io.reactivex.Single.create(new ManualLoader(this));
    }

    @Override
    public io.reactivex.Single<Boolean> isMemberActive() {
        // Emits the manual-shown flag, which stays true until isMemberPaid has run.
        return io.reactivex.Single.create(ManualShownReader.INSTANCE);
    }

    @Override
    public io.reactivex.Single<Boolean> isMemberPaid() {
        // Clears the manual-shown flag and emits true.
        return io.reactivex.Single.create(ManualShownWriter.INSTANCE);
    }

    @Override
    public io.reactivex.Single<Boolean> isMemberVerified() {
        // Emits the manual-dialog flag, which stays true until isMemberNotified has run.
        return io.reactivex.Single.create(ManualDialogShownReader.INSTANCE);
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }

    @Override
    public io.reactivex.Single<Boolean> isMemberNotified() {
        // Clears the manual-dialog flag and emits true.
        return io.reactivex.Single.create(ManualDialogShownWriter.INSTANCE);
    }
}

package jp.pritedor.tour.kanjani8.definition;

import java.io.File;

import jp.pritedor.tour.kanjani8.GoodsApplication;

/**
 * 端末内の保存先
 */
public final class StoragePaths {
    /**
     * ダウンロードしたリソースの保存先 (アプリのキャッシュディレクトリ、末尾に区切り文字)
     */
    public static String cacheDirPath = GoodsApplication.getInstance().getCacheDir().getPath() + File.separator;
}

/*
 * Builds image URLs by joining the resource base URL, the resource path, a folder chosen by image
 * kind, and a file name. It also takes the file name from a URL and deletes single files.
 * resolvePath() falls back to buildDefaultPath() for any unknown kind.
 */
package jp.pritedor.tour.kanjani8.util;

import java.io.File;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;

/**
 * リソースファイルに関するユーティリティクラス
 */
public final class ResourceUtil {
    /**
     * カードの画像種別に応じた画像ファイルのURLを取得する。
     */
    public static String resolvePath(int imageKind, String imageFileName) {
        String imagePath;
        // Five kinds get their own folder, and every other value uses the guidance folder. The
        // parts are joined without adding separators, so imageFileName is appended exactly as
        // given.
        switch (imageKind) {
            case CardDefinitions.ImageKind.EVENTS:  // イベント一覧画像
                imagePath = ResourceStrings.resourceBaseUrl
                        + ResourceStrings.resourcePath
                        + ResourceStrings.eventsPath
                        + imageFileName;
                break;
            case CardDefinitions.ImageKind.CONTENTS:  // コンテンツ画像
                imagePath = ResourceStrings.resourceBaseUrl
                        + ResourceStrings.resourcePath
                        + ResourceStrings.contentsPath
                        + imageFileName;
                break;
            case CardDefinitions.ImageKind.GOODS:  // グッズ画像
                imagePath = ResourceStrings.resourceBaseUrl
                        + ResourceStrings.resourcePath
                        + ResourceStrings.goodsPath
                        + imageFileName;
                break;
            case CardDefinitions.ImageKind.DICTIONARY:  // 用語辞典画像
                imagePath = ResourceStrings.resourceBaseUrl
                        + ResourceStrings.resourcePath
                        + ResourceStrings.dictionaryPath
                        + imageFileName;
                break;
            case CardDefinitions.ImageKind.SMART_AR:  // SmartAR画像
                imagePath = ResourceStrings.resourceBaseUrl
                    + ResourceStrings.resourcePath
                    + ResourceStrings.smartArPath
                    + imageFileName;
                break;
            default:
                imagePath = buildDefaultPath(imageFileName);
                break;
        }
        return imagePath;
    }

    /**
     * resourceディレクトリ以下のファイルパスを取得する
     */
    public static String buildDefaultPath(String imageFileName) {
        return ResourceStrings.resourceBaseUrl
                + ResourceStrings.resourcePath
                + ResourceStrings.guidancePath
                + imageFileName;
    }

    /**
     * URLからファイル名を取得する。
     */
    public static String getFileName(String url) {
        int slashIndex;
        // Examples: "a/b/c.png" gives "c.png", a string with no slash comes back unchanged, and
        // one ending in a slash gives an empty string. A null url throws NullPointerException.
        if ((slashIndex = url.lastIndexOf('/')) >= 0)
            url = url.substring(slashIndex + 1);

        return url;
    }

    /**
     * ファイル削除
     */
    public static boolean deleteFile(File file) {
        // Returns true when the file does not exist or is a directory, because nothing is
        // attempted in those cases. Otherwise it returns the result of File.delete().
        boolean result = true;
        if (file.exists() && !file.isDirectory()) {
            result = file.delete();
            // 組み立てた文字列は使用されない
            new StringBuilder("Resource[").append(file.getName()).append("]");
        }
        return result;
    }
}

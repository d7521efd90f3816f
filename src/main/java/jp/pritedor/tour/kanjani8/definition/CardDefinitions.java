/*
 * Gathers shared constants: enums for result codes, caller screens, card status and image display
 * types, plus int constant classes whose alias names reuse the same values.
 */
package jp.pritedor.tour.kanjani8.definition;

/**
 * 画面・通信で共有する定数
 */
public final class CardDefinitions {

    /**
     * 処理結果
     */
    public enum ResultCode {
        Success,
        InternalError,
        NetworkError,
        NoInternetError,
        NotDataError,
        DataBaseError,
        TimeoutError
    }

    /**
     * クレジットカード情報の取得元画面 (id はサーバーへ caller_screen_id として送る)
     */
    public enum CallerScreen {
        TOP(1),
        QRCODE(2),
        CREDIT_CARD_LOADING(3),
        CREDIT_CARD_REGISTER(4);

        /**
         * The server sees this number, not the ordinal, so constants may be reordered but each id
         * must stay fixed.
         */
        public final int id;

        CallerScreen(int id) {
            this.id = id;
        }
    }

    /**
     * クレジットカードの状態 (名前で保存・比較される)
     */
    public enum CreditCardStatusCode {
        /**
         * Values are stored by name, so renaming a constant stops old stored values from matching
         * it.
         */
        VALID,
        INVALID,
        EXPIRED,
        DELETED,
        COMMUNICATION_ERROR,
        SERVER_ERROR,
        REFERENCE_ERROR
    }

    /**
     * リソース同期の状態
     */
    public static final class LoadState {
        public static final int LOADING = 0;
        public static final int COMPLETED = 1;
        public static final int FAILED = 2;
        /**
         * DOWNLOADING and DOWNLOADED equal LOADING and COMPLETED, so a switch cannot list both
         * names of a pair as separate cases.
         */
        public static final int DOWNLOADING = LOADING;
        public static final int DOWNLOADED = COMPLETED;
    }

    /**
     * 画像種別 (ResourceUtil.resolvePath でディレクトリを決める)
     */
    public static final class ImageKind {
        public static final int EVENTS = 1;
        public static final int CONTENTS = 2;
        public static final int GOODS = 3;
        public static final int DICTIONARY = 4;
        public static final int SMART_AR = 5;
        // ステージ画像
        public static final int CONCERT_STAGE = EVENTS;
        public static final int STAGE = EVENTS;
        public static final int PHOTO = EVENTS;
        // グッズ画像
        public static final int IMAGE = GOODS;
        public static final int GoodsImage = GOODS;
        // SmartAR 動画
        public static final int MOVIE = SMART_AR;
    }

    /**
     * 画像の表示種別
     */
    public enum ImageType {
        Category,
        CategoryGoods,
        NonCategoryGoods
    }
}

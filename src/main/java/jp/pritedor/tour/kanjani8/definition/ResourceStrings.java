/*
 * Builds every server address from one base value, read from a system property when the class
 * loads. The fields are public static and not final, so they can be reassigned. The derived URLs
 * are joined only once, at load time, so they do not follow a later change to server.
 */
package jp.pritedor.tour.kanjani8.definition;

/**
 * 接続先とリソース名。接続先はシステムプロパティ kanjani8.server から決まる
 */
public final class ResourceStrings {
    public static String server = System.getProperty("kanjani8.server", "http://127.0.0.1:8480");

    // API サーバー
    public static String baseUrl = server + "/api/";
    public static String baseLogUrl = server + "/api/log";

    // リソースサーバー
    public static String resourceBaseUrl = server + "/files/";
    /**
     * Each path piece ends in "/" so pieces can be joined by plain concatenation.
     */
    public static String resourcePath = "resource/";
    public static String eventsPath = "events/";
    public static String contentsPath = "contents/";
    public static String goodsPath = "goods/";
    public static String dictionaryPath = "dictionary/";
    public static String smartArPath = "smartar/";
    public static String guidancePath = "guidance/";
    public static String faqFileName = "faq.json";
    public static String manualFileName = "manual.json";

    // Web ページ
    public static String contentUrlFormat = server + "/contents/%s?token=%s";
    public static String privacyPolicyUrl = server + "/privacy_policy.html";

    // クレジットカード
    public static String creditCardListUrl = server + "/card/list";
    public static String creditCardRegisterUrl = server + "/card/register";
    public static String creditCardApiEndpoint = server + "/card/api";
    public static String creditCardApiKey = "kanjani8-card-api-key";

    // QR コードの暗号化 (AES: 16 バイトの鍵と IV)
    public static String encryptionKey = "k8VdtpyHxCrtTll8";
    public static String initializeVector = "k8GoodsQrAesIv01";
}

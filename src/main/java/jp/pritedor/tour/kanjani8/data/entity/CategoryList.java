/*
 * Gson target for a JSON payload shaped as a "data" array of categories, each with a "category"
 * name and a "contents" array of items carrying "title" and "page" strings.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryList {

    /**
     * Starts as an empty list, so a payload lacking the "data" key yields no categories rather
     * than a null list.
     */
    @SerializedName("data")
    public List<Category> categories = new ArrayList<>();

    public static final class Category {
        @SerializedName("category")
        public String categoryName;

        @SerializedName("contents")
        public List<Content> contents = new ArrayList<>();
    }

    public static final class Content {
        @SerializedName("title")
        public String title;

        @SerializedName("page")
        public String page;
    }
}

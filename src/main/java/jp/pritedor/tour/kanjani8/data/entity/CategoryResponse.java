/*
 * Gson target for a category list. The JSON "data" array maps to categories, each with a name and
 * contents whose entries hold a title and a list of page strings. Every list starts empty rather
 * than null.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryResponse {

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

        @SerializedName("pages")
        public ArrayList<String> pages = new ArrayList<>();
    }

}

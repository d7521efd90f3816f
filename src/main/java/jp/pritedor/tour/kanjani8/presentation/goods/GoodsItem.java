/*
 * Serializable value for one image entry on a goods card, holding its name, an in-stock flag and
 * its CardDefinitions.ImageType.
 */
package jp.pritedor.tour.kanjani8.presentation.goods;

import java.io.Serializable;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

public final class GoodsItem implements Serializable {

    public String name;

    public boolean inStock;

    public CardDefinitions.ImageType type;

    public GoodsItem(String placeholder, boolean activity, CardDefinitions.ImageType goodsCategory) {
        name = placeholder;
        inStock = activity;
        type = goodsCategory;
    }
}

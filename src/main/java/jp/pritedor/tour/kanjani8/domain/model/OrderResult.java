/*
 * Carries a result code with a list of order lines, each joining a sales venue to a text label.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesVenue;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class OrderResult {
    public ResultCode status;
    public List<OrderLine> lines;

    public OrderResult(ResultCode status, List<OrderLine> lines) {
        this.status = status;
        this.lines = lines;
    }

    /**
     * Joins one venue profile to the label shown with it; both are set here and stay publicly
     * mutable.
     */
    public static final class OrderLine {
        public GoodsSalesVenue profile;
        public String label;

        public OrderLine(GoodsSalesVenue profile, String label) {
            this.profile = profile;
            this.label = label;
        }
    }
}

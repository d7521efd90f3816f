/*
 * Carries a result code, a name and a code, plus canceled and dirty flags for an input step.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class ShopInput {
    public ResultCode status;
    public boolean canceled;
    public boolean dirty;
    public String name;
    public String code;

    /**
     * Leaves status, name and code null and both flags false.
     */
    public ShopInput() {
    }

    /**
     * Sets canceled to false explicitly; dirty keeps its default of false.
     */
    public ShopInput(ResultCode status, String name, String code) {
        this.status = status;
        this.canceled = false;
        this.name = name;
        this.code = code;
    }

}

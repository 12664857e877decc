/*
 * Derives availability and out-of-stock figures from a raw available count and the total number of
 * visits. Wherever available feeds a result, it is first capped at totalVisits.
 */
package com.brilalin.main.blocbo;

public class ProductsAvailability {
    private int available;
    private int facings;
    private int totalVisits;

    public int getFacings() {
        return facings;
    }

    public void setFacings(int facings) {
        this.facings = facings;
    }

    /**
     * Counts out-of-stock visits from the capped available value. For example, 10 visits with 7
     * available gives 3.
     */
    public int getOosVisits() {
        int oos = totalVisits - getAvailable();
        return oos;
    }

    public int getTotalVisits() {
        return totalVisits;
    }

    public void setTotalVisits(int totalVisits) {
        this.totalVisits = totalVisits;
    }

    /**
     * Caps available at totalVisits. For example, 12 available over 10 visits returns 10, while
     * getStockCount still returns 12.
     */
    public int getAvailable() {
        int available = this.available;
        int totalVisits = this.totalVisits;
        if (available > totalVisits) {
            return totalVisits;
        }
        return available;
    }

    public int getStockCount() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    /**
     * Divides as float, then rounds: 3 out-of-stock visits in 10 gives 30. With totalVisits 0 and
     * a non-negative available the result is 0, because 0/0 is NaN and Math.round(NaN) is 0.
     */
    public int oosPercentage() {
        int oos = totalVisits - getAvailable();
        return Math.round((float) oos / totalVisits * 100.0f);
    }

    /**
     * For example, 7 available in 10 visits gives 70, and 2 in 3 gives 66.67, which rounds to 67.
     */
    public int availablePercentage() {
        return Math.round((float) getAvailable() / totalVisits * 100.0f);
    }
}

/*
 * Plain holder for a lot string and a model string with getters and setters; both start null.
 */
package com.evmedor.ifdive.data.common.bean;

public class ManufacturerBean {

    private String lot;
    private String model;

    public String getLot() {
        return lot;
    }

    public String getModel() {
        return model;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public void setModel(String model) {
        this.model = model;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, so an empty bean reads ManufacturerBean{lot='null',
        // model='null'}.
        return "ManufacturerBean{" +
                "lot='" + lot + '\'' +
                ", model='" + model + '\'' +
                '}';
    }
}

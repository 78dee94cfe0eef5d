/*
 * Wraps a single TaxiBookModel behind a getter and setter; the model stays null until set.
 */
package com.velratro.tmc.usecar.bean;

public class BookBook {
    private TaxiBookModel model;
    public TaxiBookModel getModel()
    {
        return model;
    }
    public void setModel(TaxiBookModel model)
    {
        this.model = model;
    }

}

/*
 * Stores company settings in serializable holders, and no member validates or derives a value. The
 * outer bean links a product-set holder, a train fee holder, a string-keyed map of per-product fee
 * entries and two delivery prices. When a reply omits a field, primitive fields fall back to 0 or
 * 0.0 and object fields stay null. Any reader of a nested holder must therefore allow for null
 * before walking into it.
 */
package com.velratro.tmc.train.bean;

import com.velratro.tmc.base.MyList;

import java.io.Serializable;
import java.util.Map;

/**
 * Company settings returned by the company setting request and stored with SpUtil: product
 * switches (proconfvalue, a JSON list of name/value entries, parsed into proconfValue), the train
 * agency fee rules, the service fee of each product and the paper-ticket delivery prices.
 */
public class ComSettingBean implements Serializable {
    private ProductSetBean productSet;
    private FuwufeiBean fuwufei;
    /**
     * Keys are whatever strings the server sends. Map.get gives null for a product with no entry,
     * and the map itself is null until it is set.
     */
    private Map<String, CrmCompanyServiceFee> serviceMap;
    /**
     * Both delivery prices are primitive doubles, so an omitted price reads as 0.0 and cannot be
     * told apart from a price of zero.
     */
    private double expensePrice;
    private double cgExpensePrice;

    public ProductSetBean getProductSet() {
        return productSet;
    }

    public void setProductSet(ProductSetBean productSet) {
        this.productSet = productSet;
    }

    public FuwufeiBean getFuwufei() {
        return fuwufei;
    }

    public void setFuwufei(FuwufeiBean fuwufei) {
        this.fuwufei = fuwufei;
    }

    public Map<String, CrmCompanyServiceFee> getServiceMap() {
        return serviceMap;
    }

    public void setServiceMap(Map<String, CrmCompanyServiceFee> serviceMap) {
        this.serviceMap = serviceMap;
    }

    public double getExpensePrice() {
        return expensePrice;
    }

    public void setExpensePrice(double expensePrice) {
        this.expensePrice = expensePrice;
    }

    public double getCgExpensePrice() {
        return cgExpensePrice;
    }

    public void setCgExpensePrice(double cgExpensePrice) {
        this.cgExpensePrice = cgExpensePrice;
    }

    public static class ProductSetBean implements Serializable {
        /**
         * proconfvalue and proconfValue differ only in the case of one letter. Nothing here parses
         * the text into the list or keeps the two in step, so setting one leaves the other as it
         * was.
         */
        private String proconfvalue;
        private MyList<ProconfvalueBean> proconfValue;
        private ConfBean conf;

        /**
         * The switches as the JSON text sent by the server.
         */
        public String getProconfvalue() {
            return proconfvalue;
        }

        public void setProconfvalue(String proconfvalue) {
            this.proconfvalue = proconfvalue;
        }

        /**
         * The switches parsed from proconfvalue.
         */
        public MyList<ProconfvalueBean> getProconfValue() {
            return proconfValue;
        }

        public void setProconfValue(MyList<ProconfvalueBean> proconfValue) {
            this.proconfValue = proconfValue;
        }

        public ConfBean getConf() {
            return conf;
        }

        public void setConf(ConfBean conf) {
            this.conf = conf;
        }

        /**
         * Both parts of an entry are plain strings, so any numeric or on/off meaning of value is
         * up to the code that compares it.
         */
        public static class ProconfvalueBean implements Serializable {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class ConfBean implements Serializable {
            /**
             * 1 when paper-ticket delivery for trains is on.
             */
            private int trainexpense;

            /**
             * An omitted value leaves the int at 0, so delivery reads as off unless the server
             * sends 1.
             */
            public int getTrainexpense() {
                return trainexpense;
            }

            public void setTrainexpense(int trainexpense) {
                this.trainexpense = trainexpense;
            }
        }
    }

    /**
     * Train agency fee: traintype "order" charges trainapp per order, otherwise trainpertype "1"
     * charges trainper percent of the fare and insurance.
     */
    public static class FuwufeiBean implements Serializable {
        /**
         * traintype, trainpertype and trainper are all strings, so the caller must parse the
         * per-cent value in trainper before any arithmetic. The per-order amount trainapp is
         * already a double and reads 0.0 when omitted.
         */
        private String traintype;
        private String trainpertype;
        private String trainper;
        private double trainapp;

        public String getTraintype() {
            return traintype;
        }

        public void setTraintype(String traintype) {
            this.traintype = traintype;
        }

        public String getTrainpertype() {
            return trainpertype;
        }

        public void setTrainpertype(String trainpertype) {
            this.trainpertype = trainpertype;
        }

        public String getTrainper() {
            return trainper;
        }

        public void setTrainper(String trainper) {
            this.trainper = trainper;
        }

        public double getTrainapp() {
            return trainapp;
        }

        public void setTrainapp(double trainapp) {
            this.trainapp = trainapp;
        }
    }
}

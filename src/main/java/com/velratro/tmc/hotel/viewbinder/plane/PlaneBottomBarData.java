package com.velratro.tmc.hotel.viewbinder.plane;

import com.telvobex.filterbar.FilterBarItem;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;

import java.util.ArrayList;

/**
 * Data of the flight booking bottom bar: the button texts, the total price and, for the price
 * panel, one entry per leg.
 */
public class PlaneBottomBarData extends FilterBarItem {
    private String cancelText;
    private String price;
    /**
     * Null until setRoutes. The panel reads one Route per leg.
     */
    private ArrayList<Route> routes;

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(ArrayList<Route> routes) {
        this.routes = routes;
    }

    /**
     * One leg of the price panel. It is a PlaneRouteBeanWF whose flight and cabin are built from the
     * figures given, so the panel's route rows read it like a chosen leg.
     */
    public static class Route extends PlaneRouteBeanWF {

        /**
         * The figures given fill a new flight (PlaneListBean) and cabin (CangweisBean). Airport
         * tax, fuel tax and dates go on the flight; price, seats and class text go on the cabin;
         * routeType and baoxian go on the route itself.
         */
        public Route(String routeType, String orgname, String arriname, String depttime, String airline,
                     String disdes, String code, String codeDes, double airporttax, double fueltax,
                     String deptdate, String arridate, double price, int seatNum, double baoxian) {
            PlaneListBean bean = new PlaneListBean();
            bean.setOrgname(orgname);
            bean.setArriname(arriname);
            bean.setDepttime(depttime);
            bean.setAirline(airline);
            bean.setAirporttax(airporttax);
            bean.setFueltax(fueltax);
            bean.setDeptdate(deptdate);
            bean.setArridate(arridate);
            PlaneListBean.CangweisBean cangwei = new PlaneListBean.CangweisBean();
            cangwei.setDisdes(disdes);
            cangwei.setCode(code);
            cangwei.setCodeDes(codeDes);
            cangwei.setPrice(price);
            // The cabin stores seats as text, so 3 becomes "3".
            cangwei.setSeatNum(String.valueOf(seatNum));
            // Set through the route's own setters, so the flight and cabin read here are the ones
            // just built.
            setBean(bean);
            setCangweiBean(cangwei);
            setRouteType(routeType);
            setBaoxian(baoxian);
        }
    }
}

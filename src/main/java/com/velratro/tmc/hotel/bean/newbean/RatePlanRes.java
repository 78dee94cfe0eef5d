/*
 * Response bean, extending BaseRes, that carries rate plan results for one hotel and stay: the
 * hotel number, stay length, check-in value and the list of rooms, plus string-keyed maps of
 * value-added services and of booking, guarantee, restriction, prepay and refund rules. The rule
 * maps sit beside the room list rather than inside each plan, while RatePlanDTO holds its rules
 * only as String id fields.
 */
package com.velratro.tmc.hotel.bean.newbean;

import com.velratro.tmc.common.bean.newModel.BaseRes;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 多个Room，每个Room下面有多个RatePlan
 * 每个RatePlan下面有多个Rate
 * 每个Room可能有多张图片
 */
public class RatePlanRes extends BaseRes implements Serializable {

    private String hotelNo;
    /**
     * Boxed, so null means the stay length was never set, which is distinct from zero.
     */
    private Integer stayDays;
    /**
     * Held as a String; no format is checked or parsed here.
     */
    private String checkIn;
    private Map<String, ValueAddDTO> valueAdds; // 加床 增值服务
    private List<RoomDTO> rooms;
    private Map<String, RuleBookingDTO> bookingRules; // 补给ratePlanDTO 预订规则
    private Map<String, RuleGuranteeDTO> guranteeRules;// 补给ratePlanDTO -担保规则
    private Map<String, RuleDrrDTO> drrRules;// 补给ratePlanDTO -限制规则
    private Map<String, RulePrepayDTO> prepayRules;// 补给ratePlanDTO - 预付规则
    private Map<String, RuleRefundDTO> refundRules;// 补给ratePlanDTO- 退款规则
    private static final long serialVersionUID = -2308560871891329557L;

    public String getHotelNo() {
        return hotelNo;
    }

    public void setHotelNo(String hotelNo) {
        this.hotelNo = hotelNo;
    }

    public Integer getStayDays() {
        return stayDays;
    }

    public void setStayDays(Integer stayDays) {
        this.stayDays = stayDays;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public List<RoomDTO> getRooms() {
        return rooms;
    }

    /**
     * Stores the list passed in, not a copy, so later changes the caller makes to it show through
     * getRooms.
     */
    public void setRooms(List<RoomDTO> rooms) {
        this.rooms = rooms;
    }

    public Map<String, RuleBookingDTO> getBookingRules() {
        return bookingRules;
    }

    /**
     * Like the other map setters, this keeps the caller's map itself, and null is stored as given,
     * so readers must handle a missing map.
     */
    public void setBookingRules(Map<String, RuleBookingDTO> bookingRules) {
        this.bookingRules = bookingRules;
    }

    public Map<String, RuleGuranteeDTO> getGuranteeRules() {
        return guranteeRules;
    }

    public void setGuranteeRules(Map<String, RuleGuranteeDTO> guranteeRules) {
        this.guranteeRules = guranteeRules;
    }

    public Map<String, RuleDrrDTO> getDrrRules() {
        return drrRules;
    }

    public void setDrrRules(Map<String, RuleDrrDTO> drrRules) {
        this.drrRules = drrRules;
    }

    public Map<String, RulePrepayDTO> getPrepayRules() {
        return prepayRules;
    }

    public void setPrepayRules(Map<String, RulePrepayDTO> prepayRules) {
        this.prepayRules = prepayRules;
    }

    public Map<String, RuleRefundDTO> getRefundRules() {
        return refundRules;
    }

    public void setRefundRules(Map<String, RuleRefundDTO> refundRules) {
        this.refundRules = refundRules;
    }

    public Map<String, ValueAddDTO> getValueAdds() {
        return valueAdds;
    }

    public void setValueAdds(Map<String, ValueAddDTO> valueAdds) {
        this.valueAdds = valueAdds;
    }
}

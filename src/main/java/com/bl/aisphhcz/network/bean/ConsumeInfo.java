/*
 * The account state after spending: coins, VIP status and VIP end time, all strings, next to the
 * status and descinfo pair.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 消费后的账户状态
 */
public class ConsumeInfo implements Serializable {
    public String status;
    public String descinfo;
    public String coins;
    public String vipStatus;
    public String vipendtime;
}

package com.bl.aisphhcz.manager.bean;

import java.io.Serializable;

/**
 * A user's violation record: how many violations ("number", as text) and whether the account is
 * banned ("state" "1") or only warned ("0").
 */
public class BanInfo implements Serializable {
    public String userid;
    public String number;
    public String state;
}

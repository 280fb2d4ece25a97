/*
 * Reply of the ban check: a top-level status and description, then one entry per user with the
 * user id, that user's ban status, the reason and the end time. Every value is kept as the text
 * the server sent, with getters only.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户封禁查询: status "0" in a user entry means not banned.
 */
public class BanBean implements Serializable {
    private String status;
    private String descinfo;
    private List<UsersDTO> users;

    public String getStatus() {
        return status;
    }

    public String getDescinfo() {
        return descinfo;
    }

    public List<UsersDTO> getUsers() {
        return users;
    }

    public static class UsersDTO implements Serializable {
        private String userid;
        private String status;
        private String reason;
        private String endtime;

        public String getUserid() {
            return userid;
        }

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}

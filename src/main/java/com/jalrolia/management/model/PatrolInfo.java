package com.jalrolia.management.model;

import java.util.List;

/** Reply to action GetCheckList. */
public class PatrolInfo {
    private String size;
    private List<InfoBean> info;

    public String getSize() {
        return size;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String Id;
        private String Time;
        private String Remark;
        private int Status;
        private int Result;
        private String ReplyContent;

        public String getId() {
            return Id;
        }

        public String getTime() {
            return Time;
        }

        public String getRemark() {
            return Remark;
        }

        public int getStatus() {
            return Status;
        }

        public int getResult() {
            return Result;
        }

        public String getReplyContent() {
            return ReplyContent;
        }
    }
}

/*
 * Extends PageInfo with rows that mix strings and two int codes, Status and Result.
 */
package com.jalrolia.management.model;

/** Reply to action GetCheckList. */
public class PatrolInfo extends PageInfo<PatrolInfo.InfoBean> {
    public static class InfoBean {
        private String Id;
        private String Time;
        private String Remark;
        /**
         * Status and Result are ints, so a row whose fields were never filled reads 0 for both,
         * not null, and callers cannot tell a missing value from a real 0.
         */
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

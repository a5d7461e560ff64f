/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: the code dictionaries the
 * services name, each entry a value (stored in the tables) and its text. Only the codes that the
 * comments of the callers give are fixed by them (CHECKFAILURE 17, SEND_FAIL 47, SEND_T24 53,
 * PROCESS_WAIT_SPECIFIED_DATE 50, REFUNDED 21); the others are this stand-in's own.
 */
package com.melvavio.cnaps2.service.common;

public final class Cnaps2Dict {

    private Cnaps2Dict() {
    }

    public static final class Entry {
        public final String value;
        public final String text;

        Entry(String value, String text) {
            this.value = value;
            this.text = text;
        }
    }

    public static final class SYS_CODE {
        public static final Entry HVPS = new Entry("HVPS", "大额支付系统");
    }

    public static final class DRCT_TYPE {
        public static final Entry SND = new Entry("1", "往账");
        public static final Entry RCV = new Entry("2", "来账");
    }

    public static final class CS_SOURCE_TYPE {
        public static final Entry T24 = new Entry("T24", "核心系统");
        public static final Entry CPG = new Entry("CPG", "支付前置");
    }

    public static final class CP2_STATUS {
        public static final Entry AUDITED = new Entry("12", "已审核");
        public static final Entry CHECKSUCCESS = new Entry("16", "STP检查通过");
        public static final Entry CHECKFAILURE = new Entry("17", "STP检查失败");
        public static final Entry ForceSEND = new Entry("18", "强制发送");
        public static final Entry CS_QUEUE = new Entry("19", "排队中");
        public static final Entry SENT = new Entry("20", "已发送");
        public static final Entry REFUNDED = new Entry("21", "已退汇");
        public static final Entry T24_RETCODE_SUCCESS = new Entry("31", "T24处理成功");
        public static final Entry T24_RETCODE_FAILED = new Entry("32", "T24处理失败");
        public static final Entry T24_DELETED = new Entry("33", "T24已删除");
        public static final Entry SEND_FAIL = new Entry("47", "发送T24失败");
        public static final Entry PROCESS_WAIT_SPECIFIED_DATE = new Entry("50", "等待指定日期处理");
        public static final Entry SEND_T24 = new Entry("53", "已发送T24");
    }

    public static final class CS_CUST_TXN_STATUS {
        public static final Entry IMPORTED = new Entry("01", "已导入");
        public static final Entry PENDING = new Entry("02", "待处理");
    }

    public static final class CS_CUST_TXN_NSTP_TYPE {
        public static final Entry PASS = new Entry("00", "通过");
    }

    public static final class NSTP_TYPE {
        public static final Entry SUCCESS = new Entry("00", "STP检查通过");
        public static final Entry REQUIRED_FIELD_VALIDATION_FAILED = new Entry("01", "必输项校验失败");
        public static final Entry ERR_09 = new Entry("09", "来账黑名单检查未通过");
        public static final Entry ILLEGAL = new Entry("97", "参数不合法");
        public static final Entry EXCEPTION = new Entry("98", "STP检查异常");
    }

    public static final class NstpOptype {
        public static final Entry FORCESEND = new Entry("1", "强制发送");
    }

    public static final class COM_STATUS {
        public static final Entry NOTPROC = new Entry("0", "未处理");
        public static final Entry SENDING = new Entry("1", "发送中");
    }

    public static final class CS_RETCODE_STATUS {
        public static final Entry SUCCESS = new Entry("SUCCESS", "成功");
        public static final Entry FAILED = new Entry("FAILED", "失败");
        public static final Entry DELETE = new Entry("DELETE", "删除");
    }

    public static final class DEST_FLAG {
        public static final Entry CENTER = new Entry("0", "清算中心");
    }

    public static final class RESND_FLAG {
        public static final Entry NORMAL = new Entry("0", "正常发送");
    }

    public static final class EXCEPTION_TYPE {
        public static final Entry EXCEPTION_TYPE_02 = new Entry("02", "发送CNAPS2失败");
    }
}

/*
 * The position API offered to the other programs: a position check for an amount of a system,
 * the processing of a position result for a queued payment, and the rollback of a core id.
 */
package com.melvavio.cs.busi.api;

public interface IHandlePosition {

    /** @return "00" enough position, "01" not enough, "02" error */
    String execute(String sysCode, String CDFlag, Long amount);

    /** @return "00" processed, "02" error */
    String procResult(String result, String coreId, String msgType, String CDFlag, Long amount);

    void roolback(String coreId);
}

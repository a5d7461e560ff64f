/*
 * Guards of the STP message services: a missing service or source row, or an update of no row,
 * raises BaseException.
 */
package com.melvavio.cs.busi.utils;

import com.melvavio.cpg.core.exception.BaseException;
import com.melvavio.cs.busi.service.stp.ops.tools.STPCheckUtils;

import org.springframework.stereotype.Component;

@Component
public class CSValidateUtil {

    public <T> T serviceFind(T service) {
        if (null == service) {
            throw new BaseException("报文服务未发现");
        }
        return service;
    }

    public <T> T orgFind(T org) {
        return STPCheckUtils.orgFind(org);
    }

    public void update(int updateNum) {
        STPCheckUtils.update(updateNum);
    }
}

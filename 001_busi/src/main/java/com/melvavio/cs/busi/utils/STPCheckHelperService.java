/*
 * Builds the check request map of a payment, keyed by check type, and hands the payment to the
 * STP checks.
 */
package com.melvavio.cs.busi.utils;

import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.api.model.CheckRequest;
import com.melvavio.cs.busi.service.stp.StpCheckCall;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class STPCheckHelperService {

    @Resource
    private StpCheckCall stpCheckCall;

    public Map<String, CheckRequest> setRequestParam(CheckRequest... requests) {
        Map<String, CheckRequest> requestMap = new LinkedHashMap<>();
        for (CheckRequest request : requests) {
            requestMap.put(request.getType(), request);
        }
        return requestMap;
    }

    public CheckModel sendCheck(CheckModel entry) {
        return stpCheckCall.execute(entry);
    }
}

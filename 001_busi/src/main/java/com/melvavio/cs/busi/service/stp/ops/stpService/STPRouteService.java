/*
 * Routes each message type to the STPMsgService bean that reports it. Spring hands in every
 * STPMsgService bean, each is keyed by its getMsgType value, and getService looks the handler up
 * by type.
 */
package com.melvavio.cs.busi.service.stp.ops.stpService;

import com.melvavio.cs.busi.utils.CSValidateUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class STPRouteService {
    private static final Logger log = LoggerFactory.getLogger(STPRouteService.class);
    Map<String, STPMsgService> serviceMap;
    @Resource
    CSValidateUtil csValidateUtil;

    public STPMsgService getService(String msgType ) {
        // An unknown type gives null from the map, and that value is passed to
        // csValidateUtil.serviceFind as it is.
        return   csValidateUtil.serviceFind (serviceMap.get (msgType));

    }
    @Autowired
    public void setServices(List<STPMsgService> services) {
        serviceMap = new HashMap<>();
        for (STPMsgService service : services) {
            serviceMap.put(service.getMsgType(), service);
        }
    }

}

/*
 * A core service called with a request map ({msgType, data}) that answers with a response map.
 */
package com.melvavio.cs.busi.core;

import java.util.Map;

public interface IBaseCoreService {

    Map<String, Object> execute(Map<String, Object> request);
}

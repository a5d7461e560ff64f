/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: MyBatis mapper of CP2_SAPS604; the SQL is in Cp2Saps604Mapper.xml.
 */
package com.melvavio.cnaps2.mapper;

import com.melvavio.cnaps2.model.Cp2Saps604;
import com.melvavio.mybatis.ext.plugin.Lock;

public interface Cp2Saps604Mapper {
    Cp2Saps604 selectByPrimaryKey(String id, Lock lock);
}

/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: MyBatis mapper of CP2_HVPS115001; the SQL is in Cp2Hvps115001Mapper.xml.
 */
package com.melvavio.cnaps2.mapper;

import com.melvavio.cnaps2.model.Cp2Hvps115001;
import com.melvavio.mybatis.ext.plugin.Lock;

public interface Cp2Hvps115001Mapper {
    Cp2Hvps115001 selectByPrimaryKey(String id, Lock lock);

    int updateByPrimaryKey(Cp2Hvps115001 record);
}
